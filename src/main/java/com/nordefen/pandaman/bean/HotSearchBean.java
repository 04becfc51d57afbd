/*
 * A single hot-search keyword, read-only and null until filled.
 */
package com.nordefen.pandaman.bean;

public class HotSearchBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
