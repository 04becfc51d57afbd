/*
 * One read-only quota exchange offer; every field is a string, including prices, amounts and the
 * end date.
 */
package com.nordefen.pandaman.bean;

public class QuotaExchangeBean {
    private String quoId;
    private String userId;
    private String recName;
    private String exchangePrice;
    private String exchangeNum;
    /**
     * Kept as its own field rather than derived from exchangePrice and exchangeNum, so nothing
     * here checks that it equals their product.
     */
    private String exchangeTotalprice;
    private String purchase;
    /**
     * endDate is text, so comparing dates means parsing it first.
     */
    private String endDate;
    private String imageUrl;

    public String getQuoId() {
        return quoId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRecName() {
        return recName;
    }

    public String getExchangePrice() {
        return exchangePrice;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }

    public String getExchangeTotalprice() {
        return exchangeTotalprice;
    }

    public String getPurchase() {
        return purchase;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
