/*
 * Holds a single read-only url string, null until filled.
 */
package com.nordefen.pandaman.bean.response;

public class RespUploadImg {
    private String url;

    public String getUrl() {
        return url;
    }
}
