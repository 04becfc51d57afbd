/*
 * Carries a user's profile, grade and invitation figures, all as strings. Most fields start with a
 * default, so a getter gives a usable value before any setter runs: empty text for names, images
 * and mobile, "1" for the level and "0" for the counts. The USDT total and member type have no
 * default and stay null until set.
 */
package com.nordefen.pandaman.bean.response;

public class RespIvisiteMineInfo {
    private String gradeName = "";//等级名称
    /**
     * Level is kept as text, not a number, so code that compares levels must parse it, and "1" is
     * what it sees if the level is never set.
     */
    private String userLevel = "1";//等级
    private String mobile = "";//手机号
    private String gradeImg = "";//等级图标
    private String avatar = "";//头像
    private String nickName = "";//昵称
    /**
     * Both counts start at "0", so parsing the default gives 0, but each setter stores any text it
     * is given, null included.
     */
    private String invitationNum = "0";
    private String memberNum = "0"; //团队人数
    /**
     * Unlike the fields above it has no default, so getTotalInvitationUSDT returns null until its
     * setter runs.
     */
    private String totalInvitationUSDT;//总USDT数

    /**
     * The setter does not check for the two values named in the comment, so any string or null can
     * be stored.
     */
    private String memeberType;       //P会员:P，LG会员:LG


    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getInvitationNum() {
        return invitationNum;
    }

    public void setInvitationNum(String invitationNum) {
        this.invitationNum = invitationNum;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public void setGradeImg(String gradeImg) {
        this.gradeImg = gradeImg;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getTotalInvitationUSDT() {
        return totalInvitationUSDT;
    }

    public void setTotalInvitationUSDT(String totalInvitationUSDT) {
        this.totalInvitationUSDT = totalInvitationUSDT;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemeberType() {
        return memeberType;
    }

    public void setMemeberType(String memeberType) {
        this.memeberType = memeberType;
    }
}
