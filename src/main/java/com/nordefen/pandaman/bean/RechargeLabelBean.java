/*
 * Pairs a display text with an id, both fixed by the constructor because there are no setters.
 */
package com.nordefen.pandaman.bean;

public class RechargeLabelBean {
    private String text;
    private String id;

    public RechargeLabelBean(String text, String id) {
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
