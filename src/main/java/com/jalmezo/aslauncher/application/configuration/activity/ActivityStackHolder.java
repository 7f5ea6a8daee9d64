/*
 * One shared, synchronized list of activities in push order; getTop returns the last one pushed
 * that has not been removed, or null when the list is empty.
 */
package com.jalmezo.aslauncher.application.configuration.activity;

import com.jalmezo.aslauncher.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The managed activities, oldest first.
 */
public class ActivityStackHolder {

    private final List<BaseActivity> stack = new ArrayList<>();

    private static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        private static ActivityStackHolder instance = new ActivityStackHolder();
    }

    public static ActivityStackHolder getInstance() {
        return Holder.instance;
    }

    public synchronized void push(BaseActivity activity) {
        stack.add(activity);
    }

    public synchronized void remove(BaseActivity activity) {
        stack.remove(activity);
    }

    public synchronized BaseActivity getTop() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }
}
