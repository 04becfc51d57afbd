/*
 * A banner's image and the link it carries, both read-only strings.
 */
package com.nordefen.pandaman.bean;

public class BannerInfo {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
