/*
 * Serializable result of a successful quota exchange: total, coin count and unit price, plus the
 * other party's QR image, avatar, nickname and phone, all kept as strings with plain getters and
 * setters.
 */
package com.nordefen.pandaman.bean;

import java.io.Serializable;

/**
 *描述 ：额度兑换成功实体类$
 */
public class QuotaExchangeSucBean implements Serializable {
     /**
      * Fields are package-private and start as "", so getters return an empty string rather than
      * null until something assigns null.
      */
     String allMoney = "";  //STRING 兑换总价
     String number = "";  //STRING 金币数
     String Price = "";    //STRING 单价
     String wxImg = "";     //STRING 微信二维码
     String avatar = "";    //STRING 他人头像
     String recName = "";   //STRING 他人昵称
     String username = "";  //STRING 他人电话号吗

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return Price;
    }

    /**
     * The parameter is lowercase while the field is Price, so no this qualifier is needed to tell
     * them apart.
     */
    public void setPrice(String price) {
        Price = price;
    }

    public String getWxImg() {
        return wxImg;
    }

    public void setWxImg(String wxImg) {
        this.wxImg = wxImg;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
