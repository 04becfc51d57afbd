/*
 * One invited user's row: avatar, name, the isRealStr text and the invitation reward, all
 * read-only strings.
 */
package com.nordefen.pandaman.bean;

public class InvisitRewardListBean {
    private String avatar;
    private String userName;
    private String isRealStr;
    private String invitationReward;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getIsRealStr() {
        return isRealStr;
    }

    public String getInvitationReward() {
        return invitationReward;
    }
}
