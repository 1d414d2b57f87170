package com.fensato.shoppingguide.util;

/**
 * Keeps the difference between the server clock and the device clock, in seconds.
 */
public class ServerTimeUtil {

    private static long offset;

    public static void saveServerTime(long serverSeconds) {
        // If the server says 1000 and the device says 990, the offset is 10; it is positive when
        // the device is behind. Milliseconds become whole seconds by truncation.
        offset = serverSeconds - System.currentTimeMillis() / 1000;
    }
}
