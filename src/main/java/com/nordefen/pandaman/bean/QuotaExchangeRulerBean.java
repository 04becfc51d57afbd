/*
 * Read-only rule text plus pass flags and required amounts, all strings.
 */
package com.nordefen.pandaman.bean;

/**
 * Quota purchase rules: membertrue, cbzs and daystrue are "1" when that condition is met.
 */
public class QuotaExchangeRulerBean {
    private String content;
    private String membertrue;
    private String cbzs;
    private String daystrue;
    /**
     * needcbzs and needdays pair with cbzs and daystrue; being strings, nothing here compares them
     * numerically.
     */
    private String needcbzs;
    private String needdays;

    public String getContent() {
        return content;
    }

    public String getMembertrue() {
        return membertrue;
    }

    public String getCbzs() {
        return cbzs;
    }

    public String getDaystrue() {
        return daystrue;
    }

    public String getNeedcbzs() {
        return needcbzs;
    }

    public String getNeeddays() {
        return needdays;
    }
}
