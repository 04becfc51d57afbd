/*
 * Holds a day's count and date string and maps that date to a Chinese weekday label, parsing it
 * itself with SimpleDateFormat.
 */
package com.nordefen.pandaman.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WholeDataNumBean {

    /**
     * dayNum : number
     * day : string
     */

    private int dayNum;
    private String day;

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

    public String getWeekDay() {


        Calendar calendar = Calendar.getInstance();
        // A null or empty day falls back to the current time, so the label is today's weekday.
        if (getDay() == null || getDay().equals("")) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date curDate;
            try {
                // The pattern needs the time part, so a date-only string throws ParseException
                // here.
                curDate = sdf.parse(getDay());
            } catch (ParseException e) {
                e.printStackTrace();
                curDate = null;
            }
            // After a failed parse the calendar keeps the instant from Calendar.getInstance(), so
            // bad input also yields today's weekday rather than an empty label.
            if (curDate != null) {
                calendar.setTime(new Date(curDate.getTime()));
            }
        }
        int type = calendar.get(Calendar.DAY_OF_WEEK);
        String str = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the default branch is never
        // reached.
        switch (type) {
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
