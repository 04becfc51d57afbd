/*
 * A review list row with nine string fields. id, name, content and other are read-only. type,
 * sortId, jysName, website and noSamll have setters, so code holding a row can change those five
 * after it is loaded.
 */
package com.nordefen.pandaman.bean;

public class ReviewListDataBean {
    private String id;
    private String type;
    private String sortId;
    private String name;
    private String content;
    private String other;
    private String jysName;
    private String website;
    private String noSamll;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * No check ties type to sortId; each setter changes its own field and nothing else.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getOther() {
        return other;
    }

    public String getJysName() {
        return jysName;
    }

    public void setJysName(String jysName) {
        this.jysName = jysName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getNoSamll() {
        return noSamll;
    }

    public void setNoSamll(String noSamll) {
        this.noSamll = noSamll;
    }
}
