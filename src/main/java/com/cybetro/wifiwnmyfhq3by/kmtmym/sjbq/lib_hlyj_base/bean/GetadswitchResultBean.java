/*
 * Holds a result of string switches, identifiers and a numeric time value. Fields are public and
 * also have getters and setters, so direct access and accessors read and write the same storage.
 * Except now, every field starts as null until assigned, and toString renders them all for
 * logging.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

public class GetadswitchResultBean {

    public String adSwitch;
    public String hardwareInfo;
    public String sessionId;
    public String privacyId;
    /**
     * now is a primitive long, so it reads as 0 when never set, while the String fields read as
     * null.
     */
    public long now;
    public String natureAdSwitch;
    public String privacySwitch;
    public String channel;
    public String isBlacklist;
    public String isMonitor;
    /**
     * isWait has no comment or type constraint; like the other flags, it holds whatever string is
     * assigned.
     */
    public String isWait;

    public String getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(String adSwitch) {
        this.adSwitch = adSwitch;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getHardwareInfo() {
        return hardwareInfo;
    }

    public void setHardwareInfo(String hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    public String getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(String isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public String getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(String isMonitor) {
        this.isMonitor = isMonitor;
    }

    public String getIsWait() {
        return isWait;
    }

    public void setIsWait(String isWait) {
        this.isWait = isWait;
    }

    public String getNatureAdSwitch() {
        return natureAdSwitch;
    }

    public void setNatureAdSwitch(String natureAdSwitch) {
        this.natureAdSwitch = natureAdSwitch;
    }

    /**
     * Returns the raw long. No unit or conversion is applied here.
     */
    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public String getPrivacyId() {
        return privacyId;
    }

    public void setPrivacyId(String privacyId) {
        this.privacyId = privacyId;
    }

    public String getPrivacySwitch() {
        return privacySwitch;
    }

    public void setPrivacySwitch(String privacySwitch) {
        this.privacySwitch = privacySwitch;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * now is printed inside quotes, as the strings are, even though it is numeric. Null fields
     * appear as 'null'.
     */
    @Override
    public String toString() {
        return "GetadswitchResultBean{" +
                "adSwitch='" + adSwitch + '\'' +
                ", hardwareInfo='" + hardwareInfo + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", privacyId='" + privacyId + '\'' +
                ", natureAdSwitch='" + natureAdSwitch + '\'' +
                ", privacySwitch='" + privacySwitch + '\'' +
                ", channel='" + channel + '\'' +
                ", isBlacklist='" + isBlacklist + '\'' +
                ", isMonitor='" + isMonitor + '\'' +
                ", isWait='" + isWait + '\'' +
                ", now='" + now + '\'' +
                '}';
    }
}
