package com.nordefen.pandaman.bean;

public class ReviewSortBean {
    private String classId;

    public String getClassId() {
        return classId;
    }
}
