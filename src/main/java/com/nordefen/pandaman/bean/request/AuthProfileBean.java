/*
 * Profile-update payload holding a nickname and gender, set only through the constructor with no
 * accessors.
 */
package com.nordefen.pandaman.bean.request;

/**
 * 更新个人信息
 */
public class AuthProfileBean {
    String username = "";  //用户昵称
    String gender = ""; //性别

    public AuthProfileBean(String username, String gender) {
        this.username = username;
        this.gender = gender;
    }
}
