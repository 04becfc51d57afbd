/*
 * One post with its counts, labels and images; only the star count and the like flag can change
 * once filled.
 */
package com.nordefen.pandaman.bean;

import java.util.ArrayList;

/**
 * A leek-circle post; isGiveUp is 1 when the user liked it, sourceType 1 marks an author post.
 */
public class LeekCircleListBean {
    private String id;
    private String avatar;
    private String userName;
    private String addTime;
    private String content;
    private int star;
    /**
     * plNum and forwardNum are ints here, unlike RankDetailBean2, which keeps the same names as
     * strings.
     */
    private int plNum;
    private int forwardNum;
    private int sourceType;
    private int isGiveUp;
    /**
     * labelList and imgs are null, not empty, unless the reply filled them, so readers check
     * before iterating.
     */
    private ArrayList<LeekCircleLableBean> labelList;
    private ArrayList<String> imgs;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getPlNum() {
        return plNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getIsGiveUp() {
        return isGiveUp;
    }

    /**
     * Independent of setStar; neither setter changes the other field.
     */
    public void setIsGiveUp(int isGiveUp) {
        this.isGiveUp = isGiveUp;
    }

    public ArrayList<LeekCircleLableBean> getLabelList() {
        return labelList;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }
}
