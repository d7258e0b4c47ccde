/*
 * Mutable holder for a string code and a fractional scale, read and written through plain getters
 * and setters.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

public class ConfigsDTO {

    private String ptCode;
    private double deductScale;

    public String getPtCode() {
        return ptCode;
    }

    public void setPtCode(String ptCode) {
        this.ptCode = ptCode;
    }

    public double getDeductScale() {
        return deductScale;
    }

    /**
     * The parameter is an int, so any value set here is a whole number widened to double.
     */
    public void setDeductScale(int deductScale) {
        this.deductScale = deductScale;
    }
}
