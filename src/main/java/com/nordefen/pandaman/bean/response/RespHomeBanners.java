/*
 * Holds the three lists for a home screen response: top and centor hold BannerInfo items and
 * noticeList holds MsgListBean notices, each read and replaced whole through its getter and
 * setter.
 */
package com.nordefen.pandaman.bean.response;

import com.nordefen.pandaman.bean.BannerInfo;
import com.nordefen.pandaman.bean.MsgListBean;

import java.util.ArrayList;

public class RespHomeBanners {
    /**
     * No field here has an initializer, so each getter returns null until its setter runs, and
     * callers must check before iterating.
     */
    private ArrayList<BannerInfo> top;
    private ArrayList<BannerInfo> centor;
    private ArrayList<MsgListBean> noticeList;

    public ArrayList<BannerInfo> getTop() {
        return top;
    }

    public void setTop(ArrayList<BannerInfo> top) {
        this.top = top;
    }

    public ArrayList<BannerInfo> getCentor() {
        return centor;
    }

    public void setCentor(ArrayList<BannerInfo> centor) {
        this.centor = centor;
    }

    public ArrayList<MsgListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(ArrayList<MsgListBean> noticeList) {
        this.noticeList = noticeList;
    }
}
