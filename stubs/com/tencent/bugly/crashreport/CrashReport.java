// Stands in for Bugly's CrashReport (com.tencent.bugly:crashreport_upgrade 1.3.5); see stubs/com/tencent/bugly/Bugly.java
// for why the served one can't run here. It keeps the channel, user id and user data and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.Bugly;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    static final Map<String, String> userData = new HashMap<>();
    static String userId;

    public static void setAppChannel(Context context, String channel) {
        Bugly.appChannel = channel;
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }
}
