package com.galvalix.app.config;

public class AppConstants {
    public static long timeoutMillis = 1000;
    public static int timeoutSeconds = 60;

}
