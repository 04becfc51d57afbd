/*
 * Eleven read-only string fields describing one message entry, including its author's id, name and
 * avatar; this class offers no way to change them.
 */
package com.nordefen.pandaman.bean;

public class SmallMsgBean {
    private String id;
    private String userId;
    private String userName;
    private String avatar;
    private String createData;
    private String reason;
    private String recName;
    /**
     * price and endPrice are strings, so any comparison or sum on them needs parsing first, and
     * parsing throws for null or non-numeric text.
     */
    private String price;
    private String endPrice;
    private String upPrpo;
    private String addTime;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateData() {
        return createData;
    }

    public String getReason() {
        return reason;
    }

    public String getRecName() {
        return recName;
    }

    public String getPrice() {
        return price;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getUpPrpo() {
        return upPrpo;
    }

    public String getAddTime() {
        return addTime;
    }
}
