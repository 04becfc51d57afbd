/*
 * A read-only entry whose state appears twice, as the int state and as the text stateStr; nothing
 * here keeps the two in step.
 */
package com.nordefen.pandaman.bean;

public class WholeNetRankData {
    private String id;
    private String name;
    private String addTime;
    private int state;
    private String stateStr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }
}
