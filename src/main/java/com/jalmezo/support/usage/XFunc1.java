/*
 * A one-argument callback with no result, run for its side effects.
 */
package com.jalmezo.support.usage;

public interface XFunc1<T> {
    void call(T t);
}
