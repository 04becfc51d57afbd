/*
 * Plain holder for one uploadable coin entry: its id, market type and market class name, all
 * strings.
 */
package com.nordefen.pandaman.bean;

/**
 *描述 ：上传币列表实体类$
 */
public class UploadTypeList {
    /**
     * No field has an initializer, so each getter returns null until its setter runs.
     */
    private String classid;   //STRING 币类ID
    private String marketType;   //STRING 分类名
    private String marketClassname;  //STRING 分类名

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public String getMarketClassname() {
        return marketClassname;
    }

    public void setMarketClassname(String marketClassname) {
        this.marketClassname = marketClassname;
    }
}
