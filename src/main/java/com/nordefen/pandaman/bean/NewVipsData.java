/*
 * Holds one day's new-user count and date string, and turns that date into a Chinese weekday
 * label.
 */
package com.nordefen.pandaman.bean;

import com.nordefen.pandaman.util.CommonUtils;

/**
 * 新用户一览数据
 *
 */
public class NewVipsData {

    private int dayNum = 0;// NUMBER 当天新用户数
    private String day = "";// STRING 日期

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
    /**
     *
     * @des 获取周X
     *
     */
    public String getDayStr(){
        // The date is expected in "yyyy-MM-dd HH:mm:ss"; how CommonUtils handles any other format
        // decides the number returned.
        int dayOfWeek = CommonUtils.getDayOfWeek(getDay(), "yyyy-MM-dd HH:mm:ss");
        String str = "";
        // Numbering runs from Sunday as 1 to Saturday as 7, so a returned 2 gives 周一; any value
        // outside 1 to 7 leaves an empty label.
        switch (dayOfWeek){
            case 1:
                str = "周日";
                break;
            case 2:
                str = "周一";
                break;
            case 3:
                str = "周二";
                break;
            case 4:
                str = "周三";
                break;
            case 5:

                str = "周四";
                break;
            case 6:
                str = "周五";
                break;
            case 7:
                str = "周六";
                break;
            default:
                break;
        }
        return str;
    }

}
