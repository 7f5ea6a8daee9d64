/*
 * Adapts RxJava's Observer to overridable hooks. The four Observer methods are final and forward
 * to them, so subclasses must implement onNextCompat and may override the subscribe, error and
 * complete hooks.
 */
package com.jalmezo.support.compat;

import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with overridable *Compat hooks; errors arrive wrapped in RxCompatException.
 */
public abstract class RxCompatObserver<T> implements Observer<T> {
    private static final String TAG = "RxCompatObserver";

    @Override
    public final void onSubscribe(Disposable d) {
        onSubscribeCompat(d);
    }

    @Override
    public final void onNext(T t) {
        onNextCompat(t);
    }

    @Override
    public final void onError(Throwable e) {
        onErrorCompat(new RxCompatException(e));
    }

    @Override
    public final void onComplete() {
        onCompleteCompat();
    }

    public void onSubscribeCompat(Disposable d) {
    }

    public abstract void onNextCompat(T t);

    public void onErrorCompat(RxCompatException e) {
        // By default the error is only logged, unwrapped to its cause when there is one. A
        // subclass that must react to failures overrides this hook.
        XLog.e(TAG, e.getCause() == null ? e : e.getCause());
    }

    public void onCompleteCompat() {
    }
}
