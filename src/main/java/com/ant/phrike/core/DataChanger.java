/*
 * Registry of one PhrikeListener per entity class, looked up by exact class, so a listener
 * registered for a superclass is not reached.
 */
package com.ant.phrike.core;

import com.ant.phrike.aidl.contract.PhrikeListener;
import com.ant.phrike.aidl.entity.DownloadEntityParent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按实体类型保存下载回调，并向其通知下载进度和状态变化
 */
public class DataChanger {
    private static final DataChanger INSTANCE = new DataChanger();
    private final Map<Class<?>, PhrikeListener> listeners = new ConcurrentHashMap<>();

    public static DataChanger getInstance() {
        return INSTANCE;
    }

    public void addPhrikeListener(Class<? extends DownloadEntityParent> cls, PhrikeListener listener) {
        // Registering again for the same class replaces the earlier listener; ConcurrentHashMap
        // rejects a null listener with NullPointerException.
        listeners.put(cls, listener);
    }

    public PhrikeListener getPhrikeListener(Class<?> cls) {
        return listeners.get(cls);
    }

    public void postUpdate(Class<?> cls, DownloadEntityParent entry) {
        PhrikeListener listener = listeners.get(cls);
        // Updates for a class with no listener are dropped.
        if (listener != null) {
            listener.onPhrikeUpdate(entry);
        }
    }
}
