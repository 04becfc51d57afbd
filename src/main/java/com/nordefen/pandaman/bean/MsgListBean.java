/*
 * A read-only message row; it carries both time and addTime, and both the numeric state and its
 * text stateStr.
 */
package com.nordefen.pandaman.bean;

/**
 * A letter or notice; state 1 means read.
 */
public class MsgListBean {
    private String detailsId;
    private String title;
    private String content;
    private String time;
    private String addTime;
    /**
     * Compared as an int; stateStr is separate text and nothing here keeps the two in step.
     */
    private int state;
    private String stateStr;

    public String getDetailsId() {
        return detailsId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }
}
