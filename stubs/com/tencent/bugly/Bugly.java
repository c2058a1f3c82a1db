// Stands in for Bugly (com.tencent.bugly:crashreport_upgrade 1.3.5). The served AAR can't run under Robolectric
// here: its classes are version-51 class files without stack map frames (built for dex only), so the JVM's
// verifier rejects Bugly.init with a VerifyError; running it would also send reports to Tencent's servers.
// This plain stand-in keeps what the app sets (app id, channel, user) and reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;
    static String appId;
    public static String appChannel;

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
        Bugly.appId = appId;
    }

    public static synchronized String getAppChannel() {
        return appChannel;
    }
}
