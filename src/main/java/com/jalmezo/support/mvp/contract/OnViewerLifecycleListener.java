/*
 * Adds resume and pause callbacks to the destroy callback.
 */
package com.jalmezo.support.mvp.contract;

public interface OnViewerLifecycleListener extends OnViewerDestroyListener {
    void onViewerResume();

    void onViewerPause();
}
