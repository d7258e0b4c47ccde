package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

/**
 * One key/value entry of the stored dicts list.
 */
public class DictsDTO {
    private String k;
    private String v;

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }
}
