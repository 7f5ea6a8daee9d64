/*
 * Callback for the destruction of the viewer it is bound to.
 */
package com.jalmezo.support.mvp.contract;

public interface OnViewerDestroyListener {
    void onViewerDestroy();
}
