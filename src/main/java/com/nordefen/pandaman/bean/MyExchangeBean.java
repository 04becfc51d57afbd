/*
 * One exchange entry: quoId, quoName, mechanism and avatar, read-only strings that stay null until
 * filled.
 */
package com.nordefen.pandaman.bean;

public class MyExchangeBean {
    private String quoId;
    private String quoName;
    private String mechanism;
    private String avatar;

    public String getQuoId() {
        return quoId;
    }

    public String getQuoName() {
        return quoName;
    }

    public String getMechanism() {
        return mechanism;
    }

    public String getAvatar() {
        return avatar;
    }
}
