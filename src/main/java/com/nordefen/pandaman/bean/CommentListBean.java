/*
 * Holds one comment with its like state; only the like count and the liked flag can change after
 * the fields are filled.
 */
package com.nordefen.pandaman.bean;

import java.util.ArrayList;

/**
 * A comment; its replies come in commentReplyInfoList. Top-level rows show username, replies userName.
 */
public class CommentListBean {
    private String id;
    private String userId;
    private String username;
    private String userName;
    private String avater;
    private String content;
    private String addTime;
    private int giveupNum;
    private boolean isGiveUp;
    /**
     * Replies are the same type, so the structure can nest; the field stays null when no list was
     * filled.
     */
    private ArrayList<CommentListBean> commentReplyInfoList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvater() {
        return avater;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getGiveupNum() {
        return giveupNum;
    }

    /**
     * Nothing ties giveupNum to isGiveUp; a caller toggling the like adjusts both itself.
     */
    public void setGiveupNum(int giveupNum) {
        this.giveupNum = giveupNum;
    }

    public boolean isGiveUp() {
        return isGiveUp;
    }

    /**
     * With the isGiveUp and setGiveUp pair, bean-style tools see a property named giveUp, not
     * isGiveUp.
     */
    public void setGiveUp(boolean isGiveUp) {
        this.isGiveUp = isGiveUp;
    }

    public ArrayList<CommentListBean> getCommentReplyInfoList() {
        return commentReplyInfoList;
    }
}
