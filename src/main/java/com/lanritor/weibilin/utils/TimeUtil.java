/*
 * Converts server timestamps, which arrive as seconds in strings, to Chinese-style date texts and
 * back. Each method builds its own SimpleDateFormat, which uses the device's default time zone.
 */
package com.lanritor.weibilin.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具. 服务器的时间戳都是秒(字符串)
 */
public class TimeUtil {

    /**
     * 秒时间戳 -> "2016-07-05 14:30"
     */
    public static String timesOne(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The seconds are multiplied by 1000 as a long before the Date is built. A non-numeric
        // string throws NumberFormatException from parseLong.
        return format.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 秒时间戳 -> "2016年07月05日"
     */
    public static String times2(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return format.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 秒时间戳 -> "星期二"
     */
    public static String changeweek(String time) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(time) * 1000L);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, which starts with Sunday.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "2016年7月5日00时00分00秒" -> 秒时间戳(字符串), 月和日可以不补0
     */
    public static String data(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        Date date = format.parse(time, new ParsePosition(0));
        // The milliseconds are divided back to whole seconds, dropping any remainder.
        return String.valueOf(date.getTime() / 1000L);
    }

    /**
     * 当前日期, 格式同times2: "2016年07月05日"
     */
    public static String getCurrentTime2() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return format.format(new Date());
    }
}
