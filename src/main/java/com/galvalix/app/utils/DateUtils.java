/*
 * Date formatting and parsing helpers built on shared static SimpleDateFormat instances, plus
 * small helpers for zero-padding numbers, turning fractional hours into clock strings and checking
 * strings. Both StringToDate overloads fall back to the current time when parsing fails, so
 * toFromatString formats "now" for an unparseable timestamp instead of failing.
 */
package com.galvalix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:  日期格式化工具类
 */

public class DateUtils {
    /**
     * Space-separated hour and minute, for example "09 05". sdf11 is the colon form, "09:05".
     */
    private static SimpleDateFormat sdf1 = new SimpleDateFormat("HH mm", Locale.CHINA);
    private static SimpleDateFormat sdf11 = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static SimpleDateFormat sdf3 = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    private static SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy年MM月dd日HH:mm的骑行", Locale.CHINA);

    public static String DateToStringHM(Date date, boolean flag) {
        return (flag) ? sdf11.format(date) : sdf1.format(date);
    }

    public static String DateToString(Date date, SimpleDateFormat sdf) {
        return sdf.format(date);
    }

    public static String toFromatString(String date) {
        // Input must hold at least a full "yyyy-MM-dd HH:mm:ss" prefix of 19 characters; anything
        // after it, such as fractional seconds, is cut off before parsing with sdf2.
        if (date.length() < 19) {
            return "";
        }
        date = date.substring(0, 19);
        return DateToString(StringToDate(date), sdf4);
    }

    public static Date StringToDate(String dateStr, SimpleDateFormat sdf) {
        Date date;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // A bad string yields the current time, so callers cannot tell a parse failure from a
            // real value.
            date = new Date();
        }
        return date;
    }

    public static Date StringToDate(String dateStr) {
        Date date;
        try {
            date = sdf2.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public static String DateToStringYMdhms(Date date) {
        return sdf2.format(date);
    }

    public static String DateToStringHM(Date date) {
        return DateToStringHM(date, true);
    }

    public static boolean isNumeric(String str) {
        // The star allows zero digits, so an empty string counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }


    public static String getStringValue(long value) {
        // Any value up to 9 gets a leading zero, so 7 gives "07" and 12 gives "12". Negative
        // values also get one, so -3 gives "0-3".
        String stringValue = value > 9 ? "" : "0";
        return stringValue + value;
    }

    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }


    /**
     * Time is in hours: 1.5 gives hour 1, minute (0.5 × 60) = 30 and second (5400 % 60) = 0, so
     * "1:30:00". The hour is not zero-padded.
     */
    public static String phraseTime(float time) {
        int hour = (int) time;
        int second = ((int) (time * 3600)) % 60;
        int minute = (int) ((time - hour) * 60);
        return hour + ":" + phraseNumber(minute) + ":" + phraseNumber(second);
    }

    public static String phraseSimpleTime(float time, boolean showColon) {
        // Zero or negative durations short-circuit to an all-zero string in the requested
        // separator style.
        if (time <= 0) {
            return showColon ? "00:00" : "00 00";
        }
        int hour = (int) time;
        int minute = (int) ((time - hour) * 60);
        int second = ((int) (time * 3600)) % 60;
        // From one hour up, hours and minutes are shown. Below that, minutes and seconds are
        // shown: 0.25 gives minute 15 and second 900 % 60 = 0, so "15 00".
        if (time >= 1f) {
            if (showColon) {
                return phraseNumber(hour) + ":" + phraseNumber(minute);
            } else {
                return phraseNumber(hour) + " " + phraseNumber(minute);
            }
        } else {
            //如果仅是进行了几分钟，那么展示分钟和秒
            if (showColon) {
                return phraseNumber(minute) + ":" + phraseNumber(second);
            } else {
                return phraseNumber(minute) + " " + phraseNumber(second);
            }
        }
    }

    public static String phraseSimpleTime(float time) {
        // Defaults to the space-separated style.
        return phraseSimpleTime(time,false);
    }
    public static String phraseNumber(int count) {
        String zero = "";
        // Same padding rule as getStringValue but for int: 5 gives "05".
        if (count > 9) {
            return zero + count;
        } else {
            return zero + "0" + count;
        }
    }


    /**
     * 计算字符串长度，每个字符（包括汉字）计为1
     */
    @SuppressWarnings("unused")
    public static int stringLength(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        // Both branches add 1, so the result always equals value.length(). A character outside the
        // Basic Multilingual Plane is two chars and counts as 2.
        for (int i = 0; i < value.length(); i++) {
            // 获取一个字符
            String temp = value.substring(i, i + 1);
            // 判断是否为中文字符
            if (temp.matches(chinese)) {
                // 中文字符长度为1
                valueLength += 1;
            } else {
                // 其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 返回保留小数点后一位的字符串
     */
    public static String getFloatString(float d) {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, so 12.34f
        // gives "12.3".
        return String.format(Locale.ENGLISH, "%.1f", d);
    }
}
