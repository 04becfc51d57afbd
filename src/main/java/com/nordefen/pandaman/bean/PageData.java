package com.nordefen.pandaman.bean;

/**
 * Paged reply: data holds the page (a list), total_page the page count.
 */
public class PageData<T> {
    private T data;
    private int total_page;

    public T getData() {
        return data;
    }

    public int getTotal_page() {
        return total_page;
    }
}
