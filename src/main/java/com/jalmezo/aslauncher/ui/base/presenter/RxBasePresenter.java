/*
 * Collects the subscriptions handed to it in one CompositeDisposable and disposes all of them when
 * the viewer is destroyed; null disposables are ignored.
 */
package com.jalmezo.aslauncher.ui.base.presenter;

import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base that disposes the subscriptions it was handed when its viewer is destroyed.
 */
public class RxBasePresenter implements RxPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void detachDisposable(Disposable disposable) {
        if (disposable != null) {
            // CompositeDisposable.remove also disposes the removed subscription rather than just
            // dropping it.
            disposables.remove(disposable);
        }
    }

    @Override
    public void bind(Viewer viewer) {
        viewer.bind(this);
    }

    @Override
    public void onViewerDestroy() {
        // clear disposes every held subscription but keeps the container usable for later
        // additions.
        disposables.clear();
    }
}
