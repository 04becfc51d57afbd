/*
 * A record row: recName, reason and addTime, the same names UGoldPavilionAdapter shows in mode 0.
 */
package com.nordefen.pandaman.bean;

public class MyRecordItemBean {
    private String recName;
    private String reason;
    private String addTime;

    public String getRecName() {
        return recName;
    }

    public String getReason() {
        return reason;
    }

    public String getAddTime() {
        return addTime;
    }
}
