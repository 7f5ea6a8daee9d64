/*
 * Presenter that takes RxJava subscriptions through attachDisposable and drops them through
 * detachDisposable.
 */
package com.jalmezo.aslauncher.ui.base.presenter;

import com.jalmezo.support.mvp.presenter.Presenter;

import io.reactivex.disposables.Disposable;

public interface RxPresenter extends Presenter {
    void attachDisposable(Disposable disposable);

    void detachDisposable(Disposable disposable);
}
