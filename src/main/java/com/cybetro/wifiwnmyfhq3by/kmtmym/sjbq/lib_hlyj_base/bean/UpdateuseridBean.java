/*
 * Holds five device and app identifier strings in public fields, filled by one constructor, with a
 * toString for logging.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

public class UpdateuseridBean {

    public String oaId;
    public String hardwareInfo;
    public String androidId;
    public String appCode;
    public String imei;


    /**
     * The parameter order differs from the field order: appCode comes third and androidId fourth.
     * Being all Strings, a swap still compiles.
     */
    public UpdateuseridBean(String oaId, String hardwareInfo, String appCode, String androidId, String imei) {
        this.oaId = oaId;
        this.hardwareInfo = hardwareInfo;
        this.appCode = appCode;
        this.androidId = androidId;
        this.imei = imei;
    }

    @Override
    public String toString() {
        return "UpdateuseridBean{" +
                "androidId='" + androidId + '\'' +
                ", oaId='" + oaId + '\'' +
                ", hardwareInfo='" + hardwareInfo + '\'' +
                ", appCode='" + appCode + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }
}
