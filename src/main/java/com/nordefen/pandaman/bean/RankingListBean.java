/*
 * Every field is read through a getter, and there are twenty of them. star and isGiveUp are the
 * only ones with setters, so code holding a row can change those two in place while the rest keep
 * the values they were loaded with.
 */
package com.nordefen.pandaman.bean;

/**
 * A ranking row; which fields are filled depends on the list (ads, prophecies, news).
 */
public class RankingListBean {
    private String id;
    private String adId;
    private String adName;
    private String adState;
    private String adAddTime;
    private String addTime;
    private String title;
    private String title_img;
    private String userName;
    private String jysName;
    private String website;
    private String proName;
    private String newProName;
    private String proDate;
    private String proType;
    private String prophecyType;
    /**
     * The four int fields default to 0 when never set, so a row whose list lacks them reads as
     * zero rather than null.
     */
    private int star;
    private int plNum;
    private int forwardNum;
    private int isGiveUp;

    public String getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdState() {
        return adState;
    }

    public String getAdAddTime() {
        return adAddTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_img() {
        return title_img;
    }

    public String getUserName() {
        return userName;
    }

    public String getJysName() {
        return jysName;
    }

    public String getWebsite() {
        return website;
    }

    public String getProName() {
        return proName;
    }

    public String getNewProName() {
        return newProName;
    }

    public String getProDate() {
        return proDate;
    }

    public String getProType() {
        return proType;
    }

    public String getProphecyType() {
        return prophecyType;
    }

    public int getStar() {
        return star;
    }

    /**
     * Any int is accepted, because no range is checked here.
     */
    public void setStar(int star) {
        this.star = star;
    }

    public int getPlNum() {
        return plNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public int getIsGiveUp() {
        return isGiveUp;
    }

    /**
     * Overwrites isGiveUp on this row only; nothing here passes the change on anywhere else.
     */
    public void setIsGiveUp(int isGiveUp) {
        this.isGiveUp = isGiveUp;
    }
}
