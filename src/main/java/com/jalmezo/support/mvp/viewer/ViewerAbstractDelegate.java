/*
 * Holds the listeners bound to a viewer in two lists and relays resume, pause and destroy to them.
 * The host screen must call onViewerResume, onViewerPause and onViewerDestroy from its own
 * lifecycle for any listener to hear them. Subclasses supply the Context and the messages shown to
 * the user.
 */
package com.jalmezo.support.mvp.viewer;

import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.contract.OnViewerLifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners bound to a viewer and calls them from the viewer's resume, pause and destroy.
 */
public abstract class ViewerAbstractDelegate implements Viewer {
    private final List<OnViewerLifecycleListener> lifecycleListeners = new ArrayList<>();
    private final List<OnViewerDestroyListener> destroyListeners = new ArrayList<>();

    @Override
    public Viewer bind(OnViewerLifecycleListener listener) {
        // Null and already-bound listeners are skipped, so a listener bound twice is still called
        // once per event.
        if (listener != null && !lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
        return this;
    }

    @Override
    public Viewer bind(OnViewerDestroyListener listener) {
        if (listener != null && !destroyListeners.contains(listener)) {
            destroyListeners.add(listener);
        }
        return this;
    }

    public void onViewerResume() {
        // Iterating over a copy lets a listener bind another listener during the callback without
        // a ConcurrentModificationException.
        for (OnViewerLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onViewerResume();
        }
    }

    public void onViewerPause() {
        for (OnViewerLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onViewerPause();
        }
    }

    /**
     * Lifecycle listeners are told first, then destroy-only ones. A listener bound through both
     * overloads hears onViewerDestroy twice.
     */
    public void onViewerDestroy() {
        for (OnViewerLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onViewerDestroy();
        }
        for (OnViewerDestroyListener listener : new ArrayList<>(destroyListeners)) {
            listener.onViewerDestroy();
        }
        // Clearing after destroy means later events reach no listener unless it is bound again.
        lifecycleListeners.clear();
        destroyListeners.clear();
    }
}
