/*
 * Accepts a bike number only when it is non-null, exactly ten characters long, and passes
 * DateUtils.isNumeric.
 */
package com.galvalix.app.utils;

/**
 * 车辆编号校验
 */
public class ValidationUtil {
    /** 车辆编号: 10位数字 */
    private static final int BIKE_NO_LENGTH = 10;

    public static boolean isValidNumber(String bikeNo) {
        return bikeNo != null && bikeNo.length() == BIKE_NO_LENGTH && DateUtils.isNumeric(bikeNo);
    }
}
