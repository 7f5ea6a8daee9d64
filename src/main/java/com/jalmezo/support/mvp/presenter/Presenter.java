package com.jalmezo.support.mvp.presenter;

import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.viewer.Viewer;

public interface Presenter extends OnViewerDestroyListener {
    /**
     * Ties the presenter to the viewer's life: the viewer's destroy calls onViewerDestroy.
     */
    void bind(Viewer viewer);
}
