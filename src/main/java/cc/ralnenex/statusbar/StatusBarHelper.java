/*
 * Sets the status bar icon mode and colour through Window flags and decor system UI visibility.
 * The path is chosen by API level, and for dark icons below API 23 also by the vendor system that
 * RomUtils detects. Colouring on API 21+ goes through paintStatusBar, with the alpha merged in by
 * colorWithAlpha, which StatusBarUtils also uses. On API 19–20 only the translucent flag is set,
 * and below API 19 nothing changes.
 */
package cc.ralnenex.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cc.ralnenex.util.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar colour and icon mode. An alpha of 0 leaves the bar see-through, 1 paints the colour solid.
 */
public class StatusBarHelper {

    public static boolean isMIUI6Later() {
        return RomUtils.isMIUI6Later();
    }

    public static boolean isFlyme4Later() {
        return RomUtils.isFlyme4Later();
    }

    /** Dark status bar icons, for a light bar. */
    public static void setStatusBarDarkMode(Activity activity) {
        Window window = activity.getWindow();
        // API 23+ uses the platform light-status-bar flag, ORed in so other visibility flags
        // survive. The MIUI and Flyme branches run only on older releases; on any other system
        // below API 23 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (isMIUI6Later()) {
            try {
                // MIUI's dark-mode flag is read from its own layout params class by reflection.
                // Any failure, such as the class or method being absent, is swallowed and leaves
                // the window as it was.
                Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkFlag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
                Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                setExtraFlags.invoke(window, darkFlag, darkFlag);
            } catch (Exception ignored) {
            }
        } else if (isFlyme4Later()) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Flyme keeps the dark-icon bit in a hidden meizuFlags field. The bit is ORed into
                // the current params, which must then be written back with setAttributes to take
                // effect.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                meizuFlags.setInt(lp, meizuFlags.getInt(lp) | darkFlag.getInt(null));
                window.setAttributes(lp);
            } catch (Exception ignored) {
            }
        }
    }

    /** The content is laid out under the status bar, which is left see-through by the given alpha. */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            // These flags let content draw under the bar while insets stay stable. Black at the
            // given alpha then fills the bar, so alpha 0 leaves it fully see-through.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            paintStatusBar(window, Color.BLACK, alpha);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar colour API, so only the translucent flag is set and alpha
            // is ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** The status bar takes the colour, at the given alpha. */
    public static void tintStatusBar(Activity activity, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paintStatusBar(activity.getWindow(), color, alpha);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected static int colorWithAlpha(int color, float alpha) {
        // Alpha 0..1 is scaled to 0..255 with rounding, so 0.5 gives 128. The red, green and blue
        // parts are kept and the colour's own alpha is replaced.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    private static void paintStatusBar(Window window, int color, float alpha) {
        // The translucent flag is cleared because setStatusBarColor has no visible effect while it
        // is set. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorWithAlpha(color, alpha));
    }
}
