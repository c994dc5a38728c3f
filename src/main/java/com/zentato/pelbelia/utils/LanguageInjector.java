/*
 * Rewrites a UTF-8 JSON object body so it carries a language flag. The flag is 1 when the device's
 * first locale is Chinese and 0 otherwise. Empty input, input that does not start with "{", and
 * input that fails to parse come back unchanged.
 */
package com.zentato.pelbelia.utils;

import android.os.LocaleList;

import org.json.JSONObject;

import java.util.Locale;

public class LanguageInjector {


    public static byte[] injectIfNeeded(byte[] originalBytes) {
        if (originalBytes == null || originalBytes.length == 0) {
            return originalBytes;
        }

        try {
            String jsonStr = new String(originalBytes, "UTF-8").trim();
            if (!jsonStr.startsWith("{")) {
                return originalBytes; // 非JSON，不处理
            }

            JSONObject json = new JSONObject(jsonStr);
            // An existing language value is kept as is; for example, {"a":1} on a zh device gains
            // "language":1.
            if (!json.has("language")) {
                json.put("language", isChinese() ? 1 : 0);
            }
            // The object is re-serialized even when the key already existed, so the input's
            // original whitespace is not preserved.
            return json.toString().getBytes("UTF-8");
        } catch (Exception e) {
            // 解析失败，返回原数据
            return originalBytes;
        }
    }


    public static boolean isChinese() {
        LocaleList locales = LocaleList.getDefault();
        // Only the first, highest-priority locale decides, and any regional variant whose language
        // code is zh counts.
        Locale locale = locales.get(0);
        return "zh".equalsIgnoreCase(locale.getLanguage());
    }
}
