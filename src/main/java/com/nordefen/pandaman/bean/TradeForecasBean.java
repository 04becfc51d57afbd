/*
 * Market forecast entry with currency type, price and 24-hour change, whose getters round through
 * NumberUtils.
 */
package com.nordefen.pandaman.bean;

import com.zenvonix.commonlib.util.NumberUtils;

public class TradeForecasBean {


    /**
     * percentChange24h : 0.1
     * currencyType : string
     * price : 0
     */

    private double percentChange24h;
    private String currencyType;
    private double price;

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public double getPercentChange24h() {
        // The stored value stays exact; rounding happens on every read.
        return NumberUtils.round(percentChange24h);
    }

    public void setPercentChange24h(double percentChange24h) {
        this.percentChange24h = percentChange24h;
    }

    public String getPrice() {
        double value = this.price;

    // Only prices above 1.0 are rounded; 1.0 and smaller values are printed by String.valueOf, so
    // 0.000123 comes out as "1.23E-4".
    return String.valueOf(value >1.0? NumberUtils.round(value):value) ;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
