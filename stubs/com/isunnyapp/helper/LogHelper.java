// Stands in for LogHelper of the isunnyapp helper library (com.isunnyapp.helper), which no registry here serves.
// Keeps a log file: each uncaught exception of the app is appended to it (and to logcat when debug is set)
// before the previous handler runs.
package com.isunnyapp.helper;

import android.content.Context;
import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogHelper {
    private static String logFile;
    private static boolean debug;

    public static synchronized void initialize(Context context, String logFilePath, boolean isDebug) {
        boolean first = logFile == null;
        logFile = logFilePath;
        debug = isDebug;
        if (first) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                write(thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
    }

    static synchronized void write(String threadName, Throwable e) {
        if (debug) {
            Log.e("LogHelper", "uncaught in " + threadName, e);
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + threadName);
            e.printStackTrace(out);
        } catch (IOException ignored) {
            // no storage: the crash still goes to the previous handler
        }
    }
}
