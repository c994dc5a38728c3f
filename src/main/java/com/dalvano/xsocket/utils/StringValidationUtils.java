/*
 * Full-string regex match via String.matches; null input returns false instead of throwing.
 */
package com.dalvano.xsocket.utils;

public class StringValidationUtils {
    public static boolean validateRegex(String input, String regexStr) {
        if (input == null) {
            return false;
        }
        return input.matches(regexStr);
    }
}
