package com.nordefen.pandaman.bean;

/**
 * Login/register reply: the session token and the user's data.
 */
public class LoginRepBean {
    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private String invitationCode;

        public String getInvitationCode() {
            return invitationCode;
        }
    }
}
