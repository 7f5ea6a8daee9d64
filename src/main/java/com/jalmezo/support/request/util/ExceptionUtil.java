package com.jalmezo.support.request.util;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    /**
     * Whether the throwable or one of its causes is a failure to reach the host (no route,
     * refused, reset, unknown host, timeout, TLS).
     */
    public static boolean isNetworkError(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof SocketException || t instanceof InterruptedIOException
                    || t instanceof UnknownHostException || t instanceof SSLException) {
                return true;
            }
        }
        return false;
    }
}
