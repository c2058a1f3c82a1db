package cc.ralnenex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.WindowManager;

import cc.ralnenex.statusbar.StatusBarHelper;

/**
 * StatusBarHelper, with the tint for a screen whose content is a DrawerLayout.
 */
public class StatusBarUtils extends StatusBarHelper {

    /** The window's bar is left clear and the drawer paints the colour, at the given alpha, behind it. */
    public static void tintStatusBarForDrawer(Activity activity, DrawerLayout drawerLayout, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            drawerLayout.setStatusBarBackgroundColor(colorWithAlpha(color, alpha));
        }
    }
}
