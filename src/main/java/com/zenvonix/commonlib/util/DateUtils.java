/*
 * Static helpers that turn millisecond timestamps and slash-separated date strings into display
 * text, using the blankj TimeUtils converters with a fresh SimpleDateFormat on every call. The
 * duration formatters share one scheme: take the absolute gap between two timestamps, split it
 * into days, hours, minutes and seconds by integer division, and print from the largest non-zero
 * unit down. formatTimeLeftSince logs its inputs and then hands off to the colon-style duration
 * formatter, and formatDayLabel relies on isToday for its day test.
 */
package com.zenvonix.commonlib.util;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {
    /**
     * 将 yyyy/MM/dd hh:mm:ss 格式的时间转为 yyyy.MM.dd
     */
    public static String toDotDate(String date) {
        // Round-trips the string through milliseconds: it parses with the slash pattern, then
        // prints with the dotted date-only pattern, so the time of day is dropped from the result.
        return TimeUtils.millis2String(TimeUtils.string2Millis(date, new SimpleDateFormat("yyyy/MM/dd hh:mm:ss")), new SimpleDateFormat("yyyy.MM.dd"));
    }

    public static String formatDateDot(long time) {
        return TimeUtils.millis2String(time, new SimpleDateFormat("yyyy.MM.dd"));
    }

    public static String formatDateMinuteDot(long time) {
        return TimeUtils.millis2String(time, new SimpleDateFormat("yyyy.MM.dd HH:mm"));
    }

    public static String formatDateTimeDot(long time) {
        return TimeUtils.millis2String(time, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss"));
    }


    public static String formatDateTimeDash(long time) {
        return TimeUtils.millis2String(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static String toDashDateTime(String date) {
        return TimeUtils.millis2String(TimeUtils.string2Millis(date, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 格式化日期和时间，例:今天12:01，明天12:01，6-23 12:01
     *
     * @param time 要转换的时间，毫秒
     */
    public static String formatDayLabel(long time, long currentTime) {
        if (isToday(time)) {
            return "今天" + TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm"));
        } else if (isToday(time - 24L * 60 * 60 * 1000)) {
            return "明天" + TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm"));
        } else {
            return TimeUtils.millis2String(time, new SimpleDateFormat("MM-dd HH:mm"));
        }
    }

    /**
     * 判断时间是否是今天
     */
    public static boolean isToday(long time) {
        // The given time and the current clock are both printed as date-only strings in the
        // default time zone, so equal strings mean the same calendar day whatever the hour.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        if (formater.format(new Date(time)).equals(formater.format(new Date()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 计算时间间隔，并格式化，例：1天2时3分30秒
     */
    public static String formatDurationFull(long time, long currentTime) {
        // The order of the two arguments does not matter, because only the absolute gap is used.
        long duration = time < currentTime ? currentTime - time : time - currentTime;
        long allDays = duration / (1000 * 60 * 60 * 24);
        long allHours = duration / (1000 * 60 * 60);
        long allMinutes = duration / (1000 * 60);
        long allSeconds = duration / 1000;

        long days = allDays;
        // Each smaller unit subtracts what the larger units already account for. Example:
        // 93,810,000 ms gives allDays 1, allHours 26, hours 2, allMinutes 1563, minutes 3,
        // allSeconds 93810, seconds 30, and prints as 1天2时3分30秒.
        long hours = allHours - days * 24;
        long minutes = allMinutes - days * 24 * 60 - hours * 60;
        long seconds = allSeconds - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

        StringBuffer strBuffer = new StringBuffer();
        if (days > 0) {
            strBuffer.append(days).append("天").append(hours).append("时").append(minutes).append("分").append(seconds).append("秒");
        } else if (hours > 0) {
            strBuffer.append(hours).append("时").append(minutes).append("分").append(seconds).append("秒");
        } else if (minutes > 0) {
            strBuffer.append(minutes).append("分").append(seconds).append("秒");
        } else if (seconds > 0) {
            strBuffer.append(seconds).append("秒");
        }
        return strBuffer.toString();
    }

    /**
     * 计算时间间隔，并格式化，例：1天2:3:30
     */
    public static String formatDurationColon(long time, long currentTime) {
        long duration = time < currentTime ? currentTime - time : time - currentTime;
        long allDays = duration / (1000 * 60 * 60 * 24);
        long allHours = duration / (1000 * 60 * 60);
        long allMinutes = duration / (1000 * 60);
        long allSeconds = duration / 1000;

        long days = allDays;
        long hours = allHours - days * 24;
        long minutes = allMinutes - days * 24 * 60 - hours * 60;
        long seconds = allSeconds - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

        StringBuffer strBuffer = new StringBuffer();
        // Uses the same split as formatDurationFull, but only the day and hour branches switch to
        // colons, with no zero padding, so 93,810,000 ms prints 1天2:3:30; gaps under an hour keep
        // the 分/秒 style.
        if (days > 0) {
            strBuffer.append(days).append("天").append(hours).append(":").append(minutes).append(":").append(seconds);
        } else if (hours > 0) {
            strBuffer.append(hours).append(":").append(minutes).append(":").append(seconds);
        } else if (minutes > 0) {
            strBuffer.append(minutes).append("分").append(seconds).append("秒");
        } else if (seconds > 0) {
            strBuffer.append(seconds).append("秒");
        }
        return strBuffer.toString();
    }


    /**
     * 计算时间间隔，并格式化，例：1天2时
     */
    public static String formatDurationHours(long time, long currentTime) {
        long duration = time < currentTime ? currentTime - time : time - currentTime;
        long allDays = duration / (1000 * 60 * 60 * 24);
        // Hours are reduced here to the remainder within the day, so a 26-hour gap prints 1天2时,
        // and any gap under one hour gives an empty string.
        long allHours = duration / (1000 * 60 * 60) - allDays * 24;
        long allMinutes = duration / (1000 * 60);
        long allSeconds = duration / 1000;

        long days = allDays;
        long hours = allHours;

        StringBuffer strBuffer = new StringBuffer();
        if (days > 0) {
            strBuffer.append(days).append("天").append(hours).append("时");
        } else if (hours > 0) {
            strBuffer.append(hours).append("时");
        }
        return strBuffer.toString();
    }


    public static String formatTimeLeftSince(long createOrderTime, long currentTime) {
        LogUtils.w("-----创建订单时间：" + formatDateTimeDash(createOrderTime) + ",    " + formatDateTimeDash(currentTime));
        // Converting to a string with TimeUtils' default pattern and parsing it back discards any
        // precision that pattern does not carry, before the gap to currentTime is measured.
        Date date = TimeUtils.string2Date(TimeUtils.millis2String(createOrderTime));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The creation time may come before or after currentTime, since the colon formatter uses
        // the absolute difference.
        return DateUtils.formatDurationColon(calendar.getTimeInMillis(), currentTime);
    }


    /**
     * 对时间进行偏移
     *
     * @param date 当前时间
     * @param sum  偏移多少个月
     */
    public static String addMonthsToDate(String date, int sum) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date_1 = new Date(TimeUtils.string2Millis(date, sdf));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date_1);
        // Adds the months and then steps back one day, so day 15 plus one month gives day 14 of
        // the next month. Calendar pins a day that does not exist, so day 31 plus one month first
        // becomes the last day of a shorter month and then steps back from there.
        calendar.add(Calendar.MONTH, sum);
        calendar.add(Calendar.DATE, -1);
        return sdf.format(calendar.getTime());
    }
}
