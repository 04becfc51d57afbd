package com.nordefen.pandaman.bean;

/**
 * A row of the author's gold-pavilion posts: a hearsay (reason, price) or a quota exchange (exchangeNum, exchangePrice).
 */
public class UGoldPavilionBean {
    private String recName;
    private String reason;
    private String price;
    private String exchangeNum;
    private String exchangePrice;
    private String addTime;

    public String getRecName() {
        return recName;
    }

    public String getReason() {
        return reason;
    }

    public String getPrice() {
        return price;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }

    public String getExchangePrice() {
        return exchangePrice;
    }

    public String getAddTime() {
        return addTime;
    }
}
