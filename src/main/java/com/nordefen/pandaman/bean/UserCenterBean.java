/*
 * Twenty-nine fields, all with getters and none with setters, so one loaded instance is a
 * read-only snapshot of the user's data. Most values, including counts and balances, are strings;
 * only isMember and isReal are booleans. Several names come in two spellings, and each spelling is
 * its own field.
 */
package com.nordefen.pandaman.bean;

/**
 * The user's own data (android/personalCenter/userInfo and android/auth/memberinfo).
 */
public class UserCenterBean {
    private String userId;
    private String username;
    private String nickName;
    private String mobile;
    private String avatarUrl;
    private String gradeImg;
    private String memberName;
    private String memberId;
    private String memeberType;
    /**
     * An unset boolean reads as false, so absent data shows as not a member rather than causing a
     * failure.
     */
    private boolean isMember;
    private String memberExpireTime;
    /**
     * Same default as isMember: false unless set.
     */
    private boolean isReal;
    private String invitationCode;
    private String invitationNum;
    private String inviteRewards;
    private String memberNum;
    private String nextGradeMemberNum;
    private String realNameNum;
    /**
     * Distinct from realNameNum because Java names are case-sensitive. The two can hold different
     * values, and code must call the getter for whichever spelling was filled.
     */
    private String realnameNum;
    private String nextGradeRealNameNum;
    private String fans;
    private String follow;
    private String release;
    /**
     * Balances are kept as text. Converting them, for example "12.5" to 12.5, is left to the
     * caller and fails on null.
     */
    private String totalUSDT;
    private String totalXMB;
    /**
     * Like realnameNum, this is a separate field from totalXMB with its own getter; reading one
     * when only the other was set yields null.
     */
    private String totalXmb;
    private String canWithdrawXMB;
    private String tradeAddress;
    private String tronTradeAddress;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemeberType() {
        return memeberType;
    }

    public boolean isMember() {
        return isMember;
    }

    public String getMemberExpireTime() {
        return memberExpireTime;
    }

    public boolean isReal() {
        return isReal;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationNum() {
        return invitationNum;
    }

    public String getInviteRewards() {
        return inviteRewards;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getNextGradeMemberNum() {
        return nextGradeMemberNum;
    }

    public String getRealNameNum() {
        return realNameNum;
    }

    public String getRealnameNum() {
        return realnameNum;
    }

    public String getNextGradeRealNameNum() {
        return nextGradeRealNameNum;
    }

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public String getRelease() {
        return release;
    }

    public String getTotalUSDT() {
        return totalUSDT;
    }

    public String getTotalXMB() {
        return totalXMB;
    }

    public String getTotalXmb() {
        return totalXmb;
    }

    public String getCanWithdrawXMB() {
        return canWithdrawXMB;
    }

    public String getTradeAddress() {
        return tradeAddress;
    }

    public String getTronTradeAddress() {
        return tronTradeAddress;
    }
}
