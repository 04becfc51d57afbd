package com.nordefen.pandaman.bean;

import java.util.ArrayList;

/**
 * Paged list as android/marketList/tyeps and the invite rewards answer it: list plus the page count.
 */
public class BaseListBean<T> {
    private ArrayList<T> list;
    private int totalPages;

    public ArrayList<T> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
