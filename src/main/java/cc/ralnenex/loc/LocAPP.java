/*
 * Application subclass whose onCreate only runs the platform default.
 */
package cc.ralnenex.loc;

import android.app.Application;

public class LocAPP extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
