/*
 * Mutable static app settings: a click interval in milliseconds and a timeout in seconds.
 */
package com.galvalix.app.config;

public class AppConstants {
    public static long clickIntervalMillis = 1000;
    public static int timeoutSeconds = 60;

}
