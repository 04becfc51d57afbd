/*
 * One inviter row: avatar, name and two counts; the counts are strings, so a reader parses them
 * before any arithmetic.
 */
package com.nordefen.pandaman.bean;

public class HomeInviteListBean {
    private String avatar;
    private String username;
    private String invitationNum;
    private String memberNum;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getInvitationNum() {
        return invitationNum;
    }

    public String getMemberNum() {
        return memberNum;
    }
}
