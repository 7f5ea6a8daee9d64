/*
 * Closes each given Closeable in turn, skipping nulls and swallowing IOException so that one
 * failed close does not stop the rest.
 */
package com.jalmezo.support.request.util;

import java.io.Closeable;
import java.io.IOException;

public final class XIOUtil {

    private XIOUtil() {
    }

    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
