/*
 * Base observer that discards items: its final, empty onNextCompat stops subclasses from handling
 * them.
 */
package com.jalmezo.support.compat;

public abstract class RxCompatOnCompleteObserver<T> extends RxCompatObserver<T> {

    @Override
    public final void onNextCompat(T t) {

    }
}
