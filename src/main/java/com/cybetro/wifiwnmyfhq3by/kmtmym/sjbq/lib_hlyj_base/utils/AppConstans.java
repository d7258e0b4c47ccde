/*
 * Holds global constants: a DEBUG flag, an ad app id, and string keys for protection, feature-use,
 * permission-prompt and agreement state.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

public final class AppConstans {
    /****************************************** 全局变量设置**********************************/
    public final static boolean DEBUG = Boolean.parseBoolean("true");

    public static final String csjAppId = "YOUR_CSJ_APP_ID";

    public static final String IS_OPEN_WANGLUO_PROTECT = "is_open_wangluo_protect";
    public static final String WANGLUO_PROTECT_TIME = "wangluo_protect_time";

    public static final String IS_USE_FUNCTION = "is_use_function";


    public static final String ISSHOW_PermissonTOP = "isshow_permisson_top";
    public static final String ISUSER_COUNT_NOGETPermisson = "isuser_count_noget";

    //是否已经同意用户协议

    public static final String isAgreeMent = "is_agreement";

}
