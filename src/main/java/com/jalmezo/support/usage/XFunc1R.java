/*
 * A one-argument function that maps a value to a result.
 */
package com.jalmezo.support.usage;

public interface XFunc1R<T, R> {
    R call(T t);
}
