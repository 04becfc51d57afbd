/*
 * Read-only fields of one details reply, mostly strings, so counts such as heatNum, star, plNum
 * and forwardNum arrive as text.
 */
package com.nordefen.pandaman.bean;

import java.util.ArrayList;

/**
 * The android/marketList/adinfo reply as the review details read it (RespRankDetail reads the same reply).
 */
public class RankDetailBean2 {
    private String adName;
    private String heatNum;
    private String link;
    private String price;
    private String subReq;
    /**
     * Read through getEnabled rather than isEnabled; bean-style tools accept either for a boolean,
     * and it stays false when unfilled.
     */
    private boolean enabled;
    /**
     * modeType is text, so mode checks compare strings.
     */
    private String modeType;
    private String content;
    private String imgUrl;
    private String star;
    /**
     * plNum and forwardNum are strings here while LeekCircleListBean keeps ints, so code moving
     * values between them must convert.
     */
    private String plNum;
    private String forwardNum;
    /**
     * The only int field; left unfilled it reads as 0.
     */
    private int isGiveUp;
    private String jysName;
    private String noSamll;
    private String website;
    private String coinsNum;
    private String establishTime;
    private String jysExplain;
    private String jysImg;
    /** A famous person's called projects (ReviewFamousDetail). */
    private ArrayList<ReviewFamousDetailBean> historyList;

    public String getAdName() {
        return adName;
    }

    public String getHeatNum() {
        return heatNum;
    }

    public String getLink() {
        return link;
    }

    public String getPrice() {
        return price;
    }

    public String getSubReq() {
        return subReq;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getModeType() {
        return modeType;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStar() {
        return star;
    }

    public String getPlNum() {
        return plNum;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    public int getIsGiveUp() {
        return isGiveUp;
    }

    public String getJysName() {
        return jysName;
    }

    public String getNoSamll() {
        return noSamll;
    }

    public String getWebsite() {
        return website;
    }

    public String getCoinsNum() {
        return coinsNum;
    }

    public String getEstablishTime() {
        return establishTime;
    }

    public String getJysExplain() {
        return jysExplain;
    }

    public String getJysImg() {
        return jysImg;
    }

    /**
     * Returns the list as held, null if the reply had none.
     */
    public ArrayList<ReviewFamousDetailBean> getHistoryList() {
        return historyList;
    }
}
