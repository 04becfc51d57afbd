/*
 * A label's id and text, as held in a post's labelList.
 */
package com.nordefen.pandaman.bean;

public class LeekCircleLableBean {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
