/*
 * A read-only category id and name pair; ReviewSortBean extends it to reuse both.
 */
package com.nordefen.pandaman.bean;

public class RankTypeListBean {
    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
