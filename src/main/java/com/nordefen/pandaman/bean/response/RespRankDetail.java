/*
 * A read-only reply holding fifty fields, of which forwardNum alone has a setter. Strings cover
 * most values, including heatNum and price. star, plNum, forwardNum, isGiveUp and sourceType are
 * ints; enabled, isMember and isOnlyMember are booleans; labelList is the only collection.
 */
package com.nordefen.pandaman.bean.response;

import com.nordefen.pandaman.bean.LeekCircleLableBean;
import java.util.ArrayList;

/**
 * The android/marketList/adinfo reply as the detail screens read it. Counts are numbers; avatar/avater
 * and content/contenr are separate keys (the entry's and the latest comment's).
 */
public class RespRankDetail {
    private String title;
    private String adName;
    private String proName;
    private String userName;
    private String avatar;
    private String mobile;
    private String addTime;
    private String imgUrl;
    private String link;
    private String jysName;
    /**
     * heatNum is text while the other counters are ints, so it needs parsing before any
     * arithmetic, for example "120" to 120, and that parsing fails on null.
     */
    private String heatNum;
    private String price;
    private String subReq;
    private String modeType;
    private String marketclass;
    private String content;
    private String coverDate;
    private String teOne;
    private String teTwo;
    private String reason;
    private String expectShelvesTime;
    private String investmentInstitution;
    private String scripIssued;
    private String circulationFundraising;
    private String fundraisingPrice;
    private String communityParticipationRepresentative;
    private String projectHighlights;
    private String qImg;
    private String qName;
    private String contenr;
    private String avater;
    private String plName;
    /**
     * The five int fields read 0 when the reply leaves them out, so here a missing count cannot be
     * told apart from a real zero.
     */
    private int star;
    private int plNum;
    private int forwardNum;
    private int isGiveUp;
    private int sourceType;
    /**
     * The three booleans read false when unset, so an absent isOnlyMember value behaves the same
     * as an explicit false.
     */
    private boolean enabled;
    private boolean isMember;
    private boolean isOnlyMember;
    /**
     * Stays null, not empty, when never filled, so callers iterating it must check for null first.
     */
    private ArrayList<LeekCircleLableBean> labelList;
    /**
     * Nine separate image fields rather than a list, matching ReqAddLeekCircle. Each slot is read
     * on its own, and any unset slot is null.
     */
    private String imgOne;
    private String imgTwo;
    private String imgThree;
    private String imgFour;
    private String imgFive;
    private String imgSix;
    private String imgSeven;
    private String imgEight;
    private String imgNine;

    public String getTitle() {
        return title;
    }

    public String getAdName() {
        return adName;
    }

    public String getProName() {
        return proName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getJysName() {
        return jysName;
    }

    public String getHeatNum() {
        return heatNum;
    }

    public String getPrice() {
        return price;
    }

    public String getSubReq() {
        return subReq;
    }

    public String getModeType() {
        return modeType;
    }

    public String getMarketclass() {
        return marketclass;
    }

    public String getContent() {
        return content;
    }

    public String getCoverDate() {
        return coverDate;
    }

    public String getTeOne() {
        return teOne;
    }

    public String getTeTwo() {
        return teTwo;
    }

    public String getReason() {
        return reason;
    }

    public String getExpectShelvesTime() {
        return expectShelvesTime;
    }

    public String getInvestmentInstitution() {
        return investmentInstitution;
    }

    public String getScripIssued() {
        return scripIssued;
    }

    public String getCirculationFundraising() {
        return circulationFundraising;
    }

    public String getFundraisingPrice() {
        return fundraisingPrice;
    }

    public String getCommunityParticipationRepresentative() {
        return communityParticipationRepresentative;
    }

    public String getProjectHighlights() {
        return projectHighlights;
    }

    public String getqImg() {
        return qImg;
    }

    public String getqName() {
        return qName;
    }

    public String getContenr() {
        return contenr;
    }

    public String getAvater() {
        return avater;
    }

    public String getPlName() {
        return plName;
    }

    public int getStar() {
        return star;
    }

    public int getPlNum() {
        return plNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    /**
     * The only setter in this class: it lets code change the forward count on the loaded object,
     * for example from 3 to 4, without touching any other field. It sends nothing anywhere.
     */
    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getIsGiveUp() {
        return isGiveUp;
    }

    public int getSourceType() {
        return sourceType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * isMember and isOnlyMember are separate flags; neither getter derives one from the other.
     */
    public boolean isMember() {
        return isMember;
    }

    public boolean isOnlyMember() {
        return isOnlyMember;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<LeekCircleLableBean> getLabelList() {
        return labelList;
    }

    public String getImgOne() {
        return imgOne;
    }

    public String getImgTwo() {
        return imgTwo;
    }

    public String getImgThree() {
        return imgThree;
    }

    public String getImgFour() {
        return imgFour;
    }

    public String getImgFive() {
        return imgFive;
    }

    public String getImgSix() {
        return imgSix;
    }

    public String getImgSeven() {
        return imgSeven;
    }

    public String getImgEight() {
        return imgEight;
    }

    public String getImgNine() {
        return imgNine;
    }
}
