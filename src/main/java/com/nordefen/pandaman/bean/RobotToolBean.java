/*
 * A read-only name and url pair, also reused by SearchResultBean through extension.
 */
package com.nordefen.pandaman.bean;

public class RobotToolBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
