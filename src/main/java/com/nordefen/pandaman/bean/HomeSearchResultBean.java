/*
 * A read-only search hit; every field is a string, including type and hot.
 */
package com.nordefen.pandaman.bean;

/**
 * A search hit; type "1".."9" picks the screen that opens detailsId (or link).
 */
public class HomeSearchResultBean {
    private String detailsId;
    /**
     * Being text, the codes "1".."9" match as strings unless a reader parses them first.
     */
    private String type;
    private String name;
    private String img;
    /**
     * hot is text, not a number, so sorting by it needs parsing first.
     */
    private String hot;
    private String link;
    private String jys;

    public String getDetailsId() {
        return detailsId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getHot() {
        return hot;
    }

    public String getLink() {
        return link;
    }

    public String getJys() {
        return jys;
    }
}
