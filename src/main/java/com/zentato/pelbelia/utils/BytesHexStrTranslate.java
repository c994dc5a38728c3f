package com.zentato.pelbelia.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Byte and hex-string helpers of the device frames (ProtocolDataBean) and the device login.
 */
public class BytesHexStrTranslate {

    /** The ASCII bytes of a frame's hex fields (14 characters give 14 bytes). */
    public static byte[] stringToBytes(String str) {
        if (str == null) return new byte[0];
        return str.getBytes(StandardCharsets.US_ASCII);
    }

    /** The sum of the block's bytes (unsigned), as a hex string. */
    public static String getCheckedSum(byte[] data) {
        long sum = 0;
        if (data != null) {
            for (byte b : data) sum += b & 0xFF;
        }
        return Long.toHexString(sum);
    }

    /** The low byte of a hex number, as a one-byte array. */
    public static byte[] getHexLowByte(String hex) {
        long value = hex == null || hex.isEmpty() ? 0 : Long.parseLong(hex, 16);
        return new byte[]{(byte) (value & 0xFF)};
    }

    /** SHA-256 of the UTF-8 text, as lowercase hex. */
    public static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
