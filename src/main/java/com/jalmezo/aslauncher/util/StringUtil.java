/*
 * Formats numbers for display and keeps only the digits of text. Counts under ten thousand stay as
 * they are, larger counts become whole units of ten thousand with 万+, and non-positive counts
 * become empty.
 */
package com.jalmezo.aslauncher.util;

import java.math.BigDecimal;

public class StringUtil {

    public static String convertUnit(int v) {
        if (v <= 0) {
            return "";
        }
        if (v < 10000) {
            return v + "";
        }
        // The rounding to one decimal is thrown away by intValue, so the value is truncated:
        // 123456 gives 12.3456, then 12.3, then 12万+.
        double d = v / 10000.0;
        BigDecimal bd = new BigDecimal(d).setScale(1,
                BigDecimal.ROUND_DOWN);
        return bd.intValue() + "万+";
    }

    public static String convertUnit(String text) {
        try {
            int v = Integer.parseInt(text);
            if (v <= 0) {
                return "";
            }
            if (v < 10000) {
                return v + "";
            }
            double d = v / 10000.0;
            BigDecimal bd = new BigDecimal(d).setScale(1,
                    BigDecimal.ROUND_DOWN);
            return bd.intValue() + "万+";
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getNumberStr(String s) {

        String str = "";
        if (s == null || "".equals(s))
            return str;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                str = str + s.charAt(i);
            }
        }

        return str;
    }
}
