/*
 * Holds seven identifying strings, set once through the constructor. The class declares no getters
 * or setters.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

public class Head {
    private String ANDROIDID;
    private String BRAND;
    private String CHANNEL;
    private String IPV6;
    private String OAID;
    private String PKG;
    private String VERSION;

    /**
     * All seven parameters are Strings in the same order as the fields, so a swapped argument
     * still compiles.
     */
    public Head(String ANDROIDID, String BRAND, String CHANNEL, String IPV6, String OAID, String PKG, String VERSION) {
        this.ANDROIDID = ANDROIDID;
        this.BRAND = BRAND;
        this.CHANNEL = CHANNEL;
        this.IPV6 = IPV6;
        this.OAID = OAID;
        this.PKG = PKG;
        this.VERSION = VERSION;
    }

}
