/*
 * Holds only an empty nested Result type, and neither class has any members.
 */
package com.galvalix.app.utils;

/**
 * 页面返回结果
 */
public class ResultHelper {

    public static class Result {
    }
}
