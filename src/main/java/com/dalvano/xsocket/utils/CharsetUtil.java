/*
 * Converts between byte arrays and strings with a named charset; null input or an unsupported
 * charset name yields null, and the encoding exception's stack trace is printed rather than
 * thrown.
 */
package com.dalvano.xsocket.utils;

import java.io.UnsupportedEncodingException;

public class CharsetUtil {

    public static String dataToString(byte[] data, String charset) {
        if (data != null)
            try {
                return new String(data, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        return null;
    }

    public static byte[] stringToData(String str, String charset) {
        if (str != null)
            try {
                return str.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        return null;
    }
}
