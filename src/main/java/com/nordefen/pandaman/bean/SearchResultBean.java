package com.nordefen.pandaman.bean;

public class SearchResultBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
