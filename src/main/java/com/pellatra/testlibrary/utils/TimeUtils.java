package com.pellatra.testlibrary.utils;

/**
 * Clock of the base screens (their double-tap guard on startActivity).
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }
}
