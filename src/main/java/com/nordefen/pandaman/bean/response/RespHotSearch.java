/*
 * Pairs a list of HotSearchBean keywords with one default HotSearchBean, and the getters hand back
 * the stored references as they are.
 */
package com.nordefen.pandaman.bean.response;

import com.nordefen.pandaman.bean.HotSearchBean;

import java.util.ArrayList;

public class RespHotSearch {
    private ArrayList<HotSearchBean> hotKeywordList;
    /**
     * Kept apart from hotKeywordList: nothing in this class requires it to be one of that list's
     * items, and like the list it stays null until set.
     */
    private HotSearchBean defaultKeyword;

    public ArrayList<HotSearchBean> getHotKeywordList() {
        return hotKeywordList;

    }

    public void setHotKeywordList(ArrayList<HotSearchBean> hotKeywordList) {
        this.hotKeywordList = hotKeywordList;
    }

    public HotSearchBean getDefaultKeyword() {
        return defaultKeyword;
    }

    public void setDefaultKeyword(HotSearchBean defaultKeyword) {
        this.defaultKeyword = defaultKeyword;
    }
}
