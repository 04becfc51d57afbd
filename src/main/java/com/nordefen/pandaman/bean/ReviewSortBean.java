package com.nordefen.pandaman.bean;

public class ReviewSortBean {
    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
