/*
 * Turns a ride length in seconds into hour, minute and charge strings for display; every method
 * treats negative input as zero.
 */
package com.galvalix.app.utils;

import java.util.Locale;

public class RideTimeFormatter {

  public static String getHour(long intervalSecond) {
    if (intervalSecond < 0) intervalSecond = 0L;
    float seconds = intervalSecond;

    return ((long) (seconds / 3600)) + "";
  }

  // 1~59分返回自身,0分返回1
  // 大于等于60分钟,返回剩余的分钟
  public static String getMin(long intervalSecond) {
    if (intervalSecond < 0) intervalSecond = 0L;
    float seconds = intervalSecond;

    // e.g. 3725 s is 62 min, so only the remainder is returned, zero-padded as "02"; 30 s gives 0
    // and so "1".
    long min = (int) (seconds / 60);
    if (min >= 60) {
      min = min % 60;
      return String.format(Locale.ENGLISH, "%02d", min);
    }
    if (min == 0) return "1";
    return String.valueOf(min);
  }

  public static String getCost(long intervalSecond) {
    if (intervalSecond < 0) intervalSecond = 0L;
    // One second is added before rounding up to 1800 s blocks: 0 s and 1799 s give "1.0", 1800 s
    // gives "2.0".
    intervalSecond += 1;
    float seconds = intervalSecond;
    double cost = java.lang.Math.ceil(seconds / (float) 1800);
    return String.format(Locale.ENGLISH, "%.1f", cost);
  }


  public static String getItineraryTime(long intervalSecond) {
    String hour = getHour(intervalSecond);
    String min = getMin(intervalSecond);
    // e.g. 1800 s gives "30分钟" and 3725 s gives "1小时02分钟".
    return "0".equals(hour) ? min + "分钟": hour + "小时" + min + "分钟";
  }

}
