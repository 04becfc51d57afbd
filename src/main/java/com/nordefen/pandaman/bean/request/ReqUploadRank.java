/*
 * A mutable request: each of the nine fields has a getter and a setter, no value is checked here,
 * and unset strings stay null.
 */
package com.nordefen.pandaman.bean.request;

/**
 * A ranking entry to upload; sent field by field as multipart parts (with the token).
 */
public class ReqUploadRank {
    private String adType;
    private String marketclassId;
    private String name;
    private String link;
    private String content;
    /**
     * heatnum is an int and defaults to 0 when never set, so an unset value reads as 0 rather than
     * null.
     */
    private int heatnum;
    /**
     * Defaults to false; its getter is getEnabled, not isEnabled.
     */
    private boolean enabled;
    private String state;
    /**
     * state and price are strings passed through as given; no format or range is enforced here.
     */
    private String price;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getMarketclassId() {
        return marketclassId;
    }

    public void setMarketclassId(String marketclassId) {
        this.marketclassId = marketclassId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHeatnum() {
        return heatnum;
    }

    public void setHeatnum(int heatnum) {
        this.heatnum = heatnum;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
