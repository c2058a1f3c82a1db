/*
 * Styles the status bar through StatusBarHelper on Android 4.4 and above and does nothing on older
 * versions. Where the helper's two ROM checks pass or the API level is 23 or higher,
 * immersiveStatusBar makes the bar immersive, optionally in dark mode, and tintStatusBar tints it
 * #FAFAFA in dark mode. Otherwise immersiveStatusBar falls back to a #bbbbbb tint, and
 * tintStatusBar does nothing.
 */
package com.galvalix.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

import cc.ralnenex.statusbar.StatusBarHelper;

public class StatusBarUtils {

  //设置沉浸式状态栏
   public static void immersiveStatusBar(Activity activity){
    immersiveStatusBar(activity, false);
  }

  public static void immersiveStatusBar(Activity activity, boolean dark) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//如果大于等于4.4
      // API 23 added the platform flag for dark status bar icons; the two helper checks open the
      // same branch on earlier versions.
      if (StatusBarHelper.isMIUI6Later() || StatusBarHelper.isFlyme4Later() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (dark) StatusBarHelper.setStatusBarDarkMode(activity);//设置为深色
        StatusBarHelper.immersiveStatusBar(activity, 0);
      }else{
        StatusBarHelper.tintStatusBar(activity, Color.parseColor("#bbbbbb"), 0);
      }

    }
  }

  public static void tintStatusBar(Activity activity) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (StatusBarHelper.isMIUI6Later() || StatusBarHelper.isFlyme4Later() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StatusBarHelper.tintStatusBar(activity, Color.parseColor("#FAFAFA"), 1);
        StatusBarHelper.setStatusBarDarkMode(activity);
      }
    }
  }

}
