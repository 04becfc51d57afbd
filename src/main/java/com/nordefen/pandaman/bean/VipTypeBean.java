/*
 * One member type with an int id, a name, a description and four image strings, all read-only.
 * Implementing Serializable lets instances go through Java object serialization, and VipStatus
 * keeps a list of them.
 */
package com.nordefen.pandaman.bean;

import java.io.Serializable;

public class VipTypeBean implements Serializable {
    private int id;
    private String membername;
    private String memberdesc;
    private String imgone;
    private String imgtwo;
    private String imgthree;
    private String imgfour;

    public int getId() {
        return id;
    }

    public String getMembername() {
        return membername;
    }

    public String getMemberdesc() {
        return memberdesc;
    }

    public String getImgone() {
        return imgone;
    }

    public String getImgtwo() {
        return imgtwo;
    }

    public String getImgthree() {
        return imgthree;
    }

    public String getImgfour() {
        return imgfour;
    }
}
