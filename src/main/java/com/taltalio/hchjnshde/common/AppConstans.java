/*
 * Holds only string constants: lowercase identifiers, two agreement page addresses and key strings
 * grouped by purpose. The class is final and declares no instance members, so the values are read
 * statically.
 */
package com.taltalio.hchjnshde.common;

public final class AppConstans {
    /**
     * These five values are all lowercase, so any comparison against them must use the same case.
     */
    public static final String VIVO = "vivo";
    public static final String OPPO = "oppo";
    public static final String XIAOMI ="xiaomi";
    public static final String HUAWEI ="huawei";
    public static final String BAIDU ="baidu";
    public static final String APP_PROCESS = "app_process";
    /**
     * User_Agreement and Privacy_Policy are fixed addresses for the two agreement pages.
     */
    public static final String User_Agreement = "https://agreement.example/terms.html";
    public static final String Privacy_Policy = "https://agreement.example/privacy.html";
    /**
     * The values, not the constant names, are what get stored or compared. For example,
     * CALLRECOEDLISTBEAN holds "callrecordlistbean".
     */
    public static final String AUDIOLISTBEAN = "audioitembean";
    public static final String VIDEOLISTBEAN = "videolistbean";
    public static final String ALBUMLISTBEAN = "albumlistbean";
    public static final String ALLPHOTOLISTBEAN = "allphotolistbean";
    public static final String CONTACTLISTBEAN = "contactlistbean";
    public static final String SMSLISTBEAN = "smslistbean";
    public static final String CALLRECOEDLISTBEAN = "callrecordlistbean";

    public static final String SELECTVIDEOLISTBEAN = "selectvideolistbean";
    public static final String APPINFOLISTBEAN = "appinfolistbean";
    public static final String APPSENDBEAN = "appsendbean";

    /**
     * Each count key has a matching _RECIVED key, which gives separate sent and received values
     * for contacts, THJL and apps.
     */
    public static final String History_CONTACT_COUNT = "history_contact_count";
    public static final String History_CONTACT_COUNT_RECIVED = "history_contact_count_recived";
    public static final String History_THJL_COUNT = "history_thjl_count";
    public static final String History_THJL_COUNT_RECIVED = "history_thjl_count_recived";
    public static final String History_app_COUNT = "history_app_count";
    public static final String History_app_COUNT_RECIVED = "history_app_count_recived";
    public static final String IS_USE_FUNCTION = "is_use_function";

    /**
     * IS_USED_RECICED holds "is_used_recived", so code that builds or matches the string must use
     * that exact spelling.
     */
    public static final String IS_USED_SEND = "is_used_send";
    public static final String IS_USED_RECICED = "is_used_recived";
    public static final String isAgreeMent = "is_agreement";

    /**
     * The IS_show_TAB constants hold "is_used_tab" values, not "is_show_tab" values.
     */
    public static final String IS_show_TAB1 = "is_used_tab1";
    public static final String IS_show_TAB2 = "is_used_tab2";
    public static final String IS_show_TAB3 = "is_used_tab3";
}
