/*
 * Three read-only strings; multiple and actuality are kept as text, not numbers, so any arithmetic
 * needs parsing first.
 */
package com.nordefen.pandaman.bean;

public class ReviewFamousDetailBean {
    private String projectName;
    private String multiple;
    private String actuality;

    public String getProjectName() {
        return projectName;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getActuality() {
        return actuality;
    }
}
