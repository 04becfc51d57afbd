/*
 * The constructor builds the whole object at once. After that, page and hasMore can be moved
 * forward through their setters, while idString and sortId stay fixed.
 */
package com.nordefen.pandaman.bean;

import java.util.ArrayList;

/**
 * Where the review pager stands (kept in SharedPreferences as JSON).
 */
public class ReviewNowListData {
    private int page;
    private boolean hasMore;
    private ArrayList<GoReviewBean> idString;
    private String sortId;

    /**
     * The list is stored as passed, not copied, so the caller and getIdString share one list and a
     * change through either shows in both.
     */
    public ReviewNowListData(int page, boolean hasMore, ArrayList<GoReviewBean> idString, String sortId) {
        this.page = page;
        this.hasMore = hasMore;
        this.idString = idString;
        this.sortId = sortId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public ArrayList<GoReviewBean> getIdString() {
        return idString;
    }

    public String getSortId() {
        return sortId;
    }
}
