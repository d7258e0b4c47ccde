/*
 * Carries device state and switch values, all as strings, in public mutable fields. All fifteen
 * fields are filled at once by the single constructor. The field comments mark the flag fields as
 * "1" for true and "0" for false. toString renders most of the fields for logging.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

public class GetadswitchBean {

    public String hardwareInfo;
    public String currentTime;
    public String nativeAdSwitch;
    public String nativePrivacySwitch;
    /**
     * Per its comment, "1" means the device has been complained about and "0" means it has not.
     */
    public String isBlacklist;// 当前设备是否被投诉，是 1 ；否0
    public String isMonitor;
    public String hasProxy;//1:true 0:false
    public String isCharging;//1:true 0:false
    /**
     * Unlike the flag fields, these hold free text: the charging type, the CPU model and the
     * battery level.
     */
    public String chargingType;//充电类型
    public String isRooted;//1:true 0:false
    public String cpuName;//cpu  型号
    public String hasSimCard;//1:true 0:false
    public String power;//电池电量
    public String hasVpn;//1:true 0:false
    public String oaid;

    /**
     * Every parameter is a String, so swapping two arguments still compiles. The order is
     * hardwareInfo, currentTime, nativeAdSwitch, nativePrivacySwitch, isBlacklist, isMonitor,
     * hasProxy, isCharging, chargingType, isRooted, cpuName, hasSimCard, power, hasVpn, oaid.
     */
    public GetadswitchBean(String hardwareInfo, String currentTime, String nativeAdSwitch, String nativePrivacySwitch, String isBlacklist,
                           String isMonitor, String hasProxy, String isCharging, String chargingType, String isRooted, String cpuName,
                           String hasSimCard, String power, String hasVpn, String oaid) {
        this.hardwareInfo = hardwareInfo;
        this.chargingType = chargingType;
        this.cpuName = cpuName;
        this.currentTime = currentTime;
        this.hasProxy = hasProxy;
        this.hasSimCard = hasSimCard;
        this.hasVpn = hasVpn;
        this.isBlacklist = isBlacklist;
        this.isCharging = isCharging;
        this.isMonitor = isMonitor;
        this.isRooted = isRooted;
        this.nativeAdSwitch = nativeAdSwitch;
        this.nativePrivacySwitch = nativePrivacySwitch;
        this.power = power;
        this.oaid = oaid;
    }

    @Override
    public String toString() {
        // Only hardwareInfo, currentTime and cpuName are quoted, and oaid is left out of the
        // output.
        return "GetadswitchBean{" +
                "chargingType=" + chargingType +
                ", hardwareInfo='" + hardwareInfo + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", nativeAdSwitch=" + nativeAdSwitch +
                ", nativePrivacySwitch=" + nativePrivacySwitch +
                ", isBlacklist=" + isBlacklist +
                ", isMonitor=" + isMonitor +
                ", hasProxy=" + hasProxy +
                ", isCharging=" + isCharging +
                ", isRooted=" + isRooted +
                ", cpuName='" + cpuName + '\'' +
                ", hasSimCard=" + hasSimCard +
                ", power=" + power +
                ", hasVpn=" + hasVpn +
                '}';
    }
}
