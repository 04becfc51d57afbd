package com.nordefen.pandaman.bean;

/**
 * Pre-check before paying with the pay password: a non-empty notice replaces the payment.
 */
public class BuyInfoBean {
    private String amount;
    private String notice;
    private String totalUSDT;

    public String getAmount() {
        return amount;
    }

    public String getNotice() {
        return notice;
    }

    public String getTotalUSDT() {
        return totalUSDT;
    }
}
