/*
 * Always throws IllegalStateException, with a fixed "XAndroidSocket : " prefix on the message.
 */
package com.dalvano.xsocket.utils;

public class ExceptionUtils {
    public static void throwException(String message) {
        throw new IllegalStateException("XAndroidSocket : " + message);
    }
}
