/*
 * Validates ID card numbers. The input is trimmed and upper-cased; a 15-character number must be
 * all numeric with a valid birth date formed as 19 plus characters 6 to 11. An 18-character number
 * needs 17 numeric characters, a valid birth date in characters 6 to 13, and a last character
 * equal to the weighted check code. Null or any other length fails.
 */
package com.galvalix.app.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 身份证号码校验(GB 11643): 18位(17位数字+校验码)或15位旧号码(全数字)，出生日期须为有效日期
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean checkIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lower-case x in the last place match the X check code.
        String id = idCard.trim().toUpperCase();
        if (id.length() == 15) {
            return DateUtils.isNumeric(id) && isValidDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !DateUtils.isNumeric(id.substring(0, 17))
                || !isValidDate(id.substring(6, 14))) {
            return false;
        }
        return id.charAt(17) == checkCode(id);
    }

    /** 18位号码的校验码: 前17位加权和模11 */
    static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /** yyyyMMdd 是否为不晚于今天的有效日期 */
    static boolean isValidDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        // The day is capped by the month's real length: 19000229 fails because that February has
        // 28 days, while 20000229 passes; dates after today also fail.
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = new GregorianCalendar(year, month - 1, 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        return !birth.after(Calendar.getInstance());
    }
}
