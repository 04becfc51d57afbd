/*
 * One balance record: title, time and amount, all strings; with no setters the fields stay as
 * filled.
 */
package com.nordefen.pandaman.bean;

public class BalanceRecordBean {
    private String title;
    private String addTime;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getMoney() {
        return money;
    }
}
