/*
 * Base service that can move itself to the foreground with a persistent notification built from
 * resources given earlier to the static init method. Because init stores its arguments in static
 * fields shared by every instance, init has to run before startForeground builds the notification.
 * Tapping the notification opens the configured activity as a launcher task. The service does not
 * support binding, and on destruction it leaves the foreground and removes the notification.
 */
package cc.ralnenex.loc.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/** 前台服务，调用startForeground()后变成前台 */
public class ForegroundService extends Service {
    private static Class<?> mainActivity;
    private static int titleStringRes;
    private static int tickStrinRes;
    private static int contentStringRes;
    private static int colorRes;
    private static int smallIconRes;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stores the activity class and resource ids used by every later notification; call it once,
     * before any subclass calls startForeground.
     */
    public static void init(Class<?> mainActivity,int titleStringRes,int contentStringRes,int tickStrinRes,int smallIconRes,int colorRes){
        ForegroundService.mainActivity = mainActivity;
        ForegroundService.titleStringRes = titleStringRes;
        ForegroundService.tickStrinRes = tickStrinRes;
        ForegroundService.contentStringRes = contentStringRes;
        ForegroundService.tickStrinRes = tickStrinRes;
        ForegroundService.smallIconRes = smallIconRes;
        ForegroundService.colorRes = colorRes;
    }

    /** 开启前台 */
    public void startForeground(){
        Notification notification = getNotification();
        notification.iconLevel = 1;
        notification.flags |= Notification.FLAG_NO_CLEAR; // 永远显示在系统栏
        // The notification id is fixed at 1, so a repeated call replaces the same notification
        // rather than adding another.
        startForeground(1, notification);
    }

    /** 获取notification */
    private Notification getNotification() {
        Intent contentIntent = new Intent(Intent.ACTION_MAIN);
        contentIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        contentIntent.setClass(this, mainActivity);
        // Starting an activity from a service context needs NEW_TASK; RESET_TASK_IF_NEEDED makes a
        // tap bring the app forward like a launcher tap.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent mainIntent = PendingIntent.getActivity(this, 0,
                contentIntent, 0);
        return new NotificationCompat.Builder(this)
                .setContentIntent(mainIntent)
                .setSmallIcon(smallIconRes)
                .setTicker(getString(tickStrinRes))
                .setContentTitle(getString(titleStringRes))
                .setContentText(getString(contentStringRes))
                .setColor(colorRes).setWhen(System.currentTimeMillis())
                .getNotification();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

}
