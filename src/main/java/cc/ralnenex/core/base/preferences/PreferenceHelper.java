package cc.ralnenex.core.base.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 *  Android preference helper
 */
public class PreferenceHelper {

    /** Tag */
    private static final String TAG = PreferenceHelper.class.getSimpleName();

    /** Application context */
    private static Context context;

    /** cache */
    private static HashMap<String, SharedPreferences> preferencesCache = new HashMap<String, SharedPreferences>();

    /**
     * {@link android.content.SharedPreferences} wrapper initializer
     * @param appContext Application context
     */
    public static void init(Context appContext) {
        // Must run before any other method. Until it does, the context is null and the first
        // lookup of a preference file throws NullPointerException.
        context = appContext;
        // Clearing drops files opened through an earlier context, so later lookups reopen them
        // through the new one.
        preferencesCache.clear();
    }

    /**
     * Determines whether preference exists with the given key in default preference file.
     * @param key Key
     * @return True if the key exists in this preference file
     */
    public static boolean contains(String key) {
        // "config" is the default file for every overload that takes no file name.
        return contains(key, "config");
    }

    /**
     * Determines whether preference exists with the given key in specified preference file.
     * @param key Key
     * @param preferencesName Preference file name
     * @return True if the key exists in specified preference file
     */
    public static boolean contains(String key, String preferencesName) {
        return getPreferences(preferencesName).contains(key);
    }

    /**
     * Remove all elements included in specified preference file.
     * @param preferencesName Preference file name
     */
    public static void clear(String preferencesName) {
        // apply() changes the in-memory values at once and writes to disk in the background, so
        // nothing reports whether the write failed.
        getPreferences(preferencesName).edit().clear().apply();
    }

    /**
     * Remove the specified key from default preference file.
     * @param key Key to remove
     */
    public static void remove(String key) {
        remove(key, "config");
    }

    /**
     * Remove the specified key from specified preference file.
     * @param key Key to remove
     * @param preferencesName Preference file name
     */
    public static void remove(String key, String preferencesName) {
        // Unlike clear(), this uses commit(), which blocks the caller until the disk write ends.
        // Its boolean result is dropped.
        getPreferences(preferencesName).edit().remove(key).commit();
    }

    /**
     * Read a value of defined key from default preference file.
     * @param key A key to read
     * @return Read value
     */
    public static String getString(String key) {
        // A missing key yields an empty string here, never null. The two-argument overload returns
        // null if null is passed as the default.
        return getString(key, "");
    }

    /**
     * Read a value of defined key from default preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @return Read value
     */
    public static String getString(String key, String defaultValue) {
        return getString(key, defaultValue, "config");
    }

    /**
     * Read a value of defined key and preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @param preferencesName Preference file name
     * @return Read value
     */
    public static String getString(String key, String defaultValue, String preferencesName) {
        // The default is returned only when the key is absent. A key stored with another type
        // throws ClassCastException instead.
        return getPreferences(preferencesName).getString(key, defaultValue);
    }

    /**
     * Read a value of defined key from default preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @return Read value
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, "config");
    }

    /**
     * Read a value of defined key and preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @param preferencesName Preference file name
     * @return Read value
     */
    public static boolean getBoolean(String key, boolean defaultValue, String preferencesName) {
        return getPreferences(preferencesName).getBoolean(key, defaultValue);
    }

    /**
     * Read an integer value of defined key from default preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @return Read value
     */
    public static int getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, "config");
    }

    /**
     * Read an integer value of defined key and preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @param preferencesName Preference file name
     * @return Read value
     */
    public static int getInt(String key, int defaultValue, String preferencesName) {
        // A value stored with putLong or putFloat under this key is not converted and throws
        // ClassCastException.
        return getPreferences(preferencesName).getInt(key, defaultValue);
    }

    /**
     * Read an long value of defined key from default preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @return Read value
     */
    public static long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, "config");
    }

    /**
     * Read an long value of defined key and preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @param preferencesName Preference file name
     * @return Read value
     */
    public static long getLong(String key, long defaultValue, String preferencesName) {
        return getPreferences(preferencesName).getLong(key, defaultValue);
    }

    /**
     * Read an float value of defined key from default preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @return Read value
     */
    public static float getFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue, "config");
    }

    /**
     * Read an float value of defined key and preference file.
     * @param key A key to read
     * @param defaultValue A default value is returned if no any value exists
     * @param preferencesName Preference file name
     * @return Read value
     */
    public static float getFloat(String key, float defaultValue, String preferencesName) {
        return getPreferences(preferencesName).getFloat(key, defaultValue);
    }

    /**
     * Save an item to the default preference file with default asynchronous fashion
     * @param key A key to save
     * @param value A value to save
     */
    public static void putString(String key, String value) {
        putString(key, value, "config");
    }

    /**
     * Save an item to the specified preference file with default asynchronous fashion
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     */
    public static void putString(String key, String value, String preferencesName) {
        putString(key, value, preferencesName, true);
    }

    /**
     * Save an item to the specified preference file
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     * @param async Doing asynchronous
     */
    public static void putString(String key, String value, String preferencesName, boolean async) {
        // With async set, apply() returns at once. Otherwise commit() blocks on disk I/O, so the
        // synchronous path should stay off the main thread.
        if (async) {
            getPreferences(preferencesName).edit().putString(key, value).apply();
        } else {
            getPreferences(preferencesName).edit().putString(key, value).commit();
        }
    }

    /**
     * Save an item to the default preference file with default asynchronous fashion
     * @param key A key to save
     * @param value A value to save
     */
    public static void putBoolean(String key, boolean value) {
        putBoolean(key, value, "config");
    }

    /**
     * Save an item to the specified preference file with default asynchronous fashion
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     */
    public static void putBoolean(String key, boolean value, String preferencesName) {
        putBoolean(key, value, preferencesName, true);
    }

    /**
     * Save an item to the specified preference file
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     * @param async Doing asynchronous
     */
    public static void putBoolean(String key, boolean value, String preferencesName, boolean async) {
        if (async) {
            getPreferences(preferencesName).edit().putBoolean(key, value).apply();
        } else {
            getPreferences(preferencesName).edit().putBoolean(key, value).commit();
        }
    }

    /**
     * Writes to "config" through the asynchronous apply() path.
     */
    public static void putInt(String key, int value) {
        putInt(key, value, "config");
    }

    /**
     * Save an item to the specified preference file with default asynchronous fashion
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     */
    public static void putInt(String key, int value, String preferencesName) {
        putInt(key, value, preferencesName, true);
    }

    /**
     * Save an item to the specified preference file
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     * @param async Doing asynchronous
     */
    public static void putInt(String key, int value, String preferencesName, boolean async) {
        if (async) {
            getPreferences(preferencesName).edit().putInt(key, value).apply();
        } else {
            getPreferences(preferencesName).edit().putInt(key, value).commit();
        }
    }

    /**
     * Writes to "config" through the asynchronous apply() path.
     */
    public static void putLong(String key, long value) {
        putLong(key, value, "config");
    }

    /**
     * Save an item to the specified preference file with default asynchronous fashion
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     */
    public static void putLong(String key, long value, String preferencesName) {
        putLong(key, value, preferencesName, true);
    }

    /**
     * Save an item to the specified preference file
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     * @param async Doing asynchronous
     */
    public static void putLong(String key, long value, String preferencesName, boolean async) {
        if (async) {
            getPreferences(preferencesName).edit().putLong(key, value).apply();
        } else {
            getPreferences(preferencesName).edit().putLong(key, value).commit();
        }
    }

    /**
     * Writes to "config" through the asynchronous apply() path.
     */
    public static void putFloat(String key, float value) {
        putFloat(key, value, "config");
    }

    /**
     * Save an item to the specified preference file with default asynchronous fashion
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     */
    public static void putFloat(String key, float value, String preferencesName) {
        putFloat(key, value, preferencesName, true);
    }

    /**
     * Save an item to the specified preference file
     * @param key A key to save
     * @param value A value to save
     * @param preferencesName Preference file name
     * @param async Doing asynchronous
     */
    public static void putFloat(String key, float value, String preferencesName, boolean async) {
        if (async) {
            getPreferences(preferencesName).edit().putFloat(key, value).apply();
        } else {
            getPreferences(preferencesName).edit().putFloat(key, value).commit();
        }
    }

    /**
     * Each file name is opened through the context at most once per init() call. Later calls reuse
     * the cached instance, so every caller shares one SharedPreferences object for that name.
     */
    public static SharedPreferences getPreferences(String preferencesName) {
        SharedPreferences preferences;
        if (preferencesCache.containsKey(preferencesName)) {
            preferences = preferencesCache.get(preferencesName);
        } else {
            // MODE_PRIVATE keeps the file readable only by this app's user id.
            preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            preferencesCache.put(preferencesName, preferences);
        }
        return preferences;
    }

}
