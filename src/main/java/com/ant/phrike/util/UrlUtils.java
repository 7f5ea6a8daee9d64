/*
 * Percent-encodes a URL byte by byte over its UTF-8 form.
 */
package com.ant.phrike.util;

import java.nio.charset.StandardCharsets;

public class UrlUtils {
    /**
     * 对URL中的空格和非ASCII字符进行百分号编码，保留其它字符
     */
    public static String encodeUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            // Encodes control bytes, space, DEL and every non-ASCII byte; for example é (UTF-8 C3
            // A9) becomes %C3%A9 and a space becomes %20.
            if (c <= 0x20 || c >= 0x7f) {
                sb.append('%').append(String.format("%02X", c));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
