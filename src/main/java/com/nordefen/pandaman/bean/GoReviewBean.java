package com.nordefen.pandaman.bean;

/**
 * One page of the review pager: the item id and its review type.
 */
public class GoReviewBean {
    private String id;
    private String goType;

    public GoReviewBean(String id, String goType) {
        this.id = id;
        this.goType = goType;
    }

    /** The third argument is not kept: no reader uses it. */
    public GoReviewBean(String id, String goType, String unused) {
        this(id, goType);
    }

    public String getId() {
        return id;
    }

    public String getGoType() {
        return goType;
    }
}
