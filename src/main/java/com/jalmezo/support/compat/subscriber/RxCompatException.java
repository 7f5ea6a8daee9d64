package com.jalmezo.support.compat.subscriber;

/**
 * The error that RxCompatObserver hands to onErrorCompat, wrapping the stream's Throwable.
 */
public class RxCompatException extends Exception {
    public RxCompatException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
