/*
 * Encrypts or decrypts a byte array with AES in CBC mode, taking both the key and the IV from one
 * byte array that the caller supplies. encrypt and decrypt each call setKey first, which pads the
 * key and stores it with a new Cipher in the instance fields, and then run init and doFinal on
 * that Cipher. Any exception after setKey is logged and the method returns null.
 */
package com.bytedance.sdk.open.aweme.openprofile;

import com.bytedance.sdk.open.aweme.utils.LogUtils;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private final String transformation = "AES/CBC/PKCS7Padding";
    /**
     * Every call to encrypt or decrypt overwrites this field and the cipher below, so both hold
     * the key from the most recent call.
     */
    private Key key;
    private Cipher cipher;

    public void setKey(byte[] key) {
        // Zero-pad the key up to the next multiple of 16 bytes
        if ((key.length % 16) != 0) {
            // Example: a 20-byte key becomes (20 / 16 + 1) * 16 = 32 bytes, the last 12 of them
            // zero, and a 24-byte key also becomes 32 bytes.
            byte[] meteAuthKey = new byte[(key.length / 16 + 1) * 16];
            Arrays.fill(meteAuthKey, (byte) 0);
            System.arraycopy(key, 0, meteAuthKey, 0, key.length);
            key = meteAuthKey;
        }

        this.key = new SecretKeySpec(key, "AES");
        try {
            // If this lookup throws, cipher keeps its earlier value, which is null before any
            // successful lookup. init then fails inside the caller's try and the caller returns
            // null.
            cipher = Cipher.getInstance(transformation);
        } catch (Exception ignore) {
        }
    }

    public byte[] encrypt(byte[] data, byte[] key) {
        // setKey runs outside the try, so a null key throws NullPointerException to the caller
        // instead of returning null.
        setKey(key);
        try {
            // The IV is the first 16 bytes of the key
            byte[] aesIv = new byte[16];
            // The IV is copied from the unpadded argument, so a key shorter than 16 bytes throws
            // here and the method logs the error and returns null.
            System.arraycopy(key, 0, aesIv, 0, 16);
            cipher.init(Cipher.ENCRYPT_MODE, this.key, new IvParameterSpec(aesIv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.w("AES", e.getMessage());
        }

        return null;
    }

    /**
     * Takes the key and IV from the key array the same way encrypt does, so it recovers the
     * plaintext only with the array used to encrypt. A padding failure is caught and gives null.
     */
    public byte[] decrypt(byte[] data, byte[] key) {
        setKey(key);
        try {
            byte[] aesIv = new byte[16];
            System.arraycopy(key, 0, aesIv, 0, 16);
            cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(aesIv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.w("AES", e.getMessage());
        }

        return null;
    }
}
