// Stands in for ToastUtil of the isunnyapp helper library (com.isunnyapp.helper), which no registry here serves.
// Shows a real short Toast through the running application, on the main thread.
package com.isunnyapp.helper;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> toast(text));
        }
    }
}
