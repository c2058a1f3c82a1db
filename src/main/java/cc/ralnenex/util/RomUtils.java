package cc.ralnenex.util;

import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Which phone system the app runs on, for the status bar work that MIUI and Flyme do their own way.
 */
public class RomUtils {
    private static final Pattern FLYME_VERSION = Pattern.compile("Flyme[^0-9]*(\\d+)", Pattern.CASE_INSENSITIVE);

    /** MIUI V6 and later report a UI version code of 4 or more. */
    public static boolean isMIUI6Later() {
        try {
            return Integer.parseInt(systemProperty("ro.miui.ui.version.code")) >= 4;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Flyme names itself and its version in the build's display id, as in "Flyme OS 4.5.4.2U". */
    public static boolean isFlyme4Later() {
        Matcher matcher = FLYME_VERSION.matcher(Build.DISPLAY == null ? "" : Build.DISPLAY);
        return matcher.find() && Integer.parseInt(matcher.group(1)) >= 4;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
