/*
 * Handles screen on and screen off broadcasts for a receiver that dispatches to IBroadcastHandler
 * instances. getActions names the two actions to listen for, and getScheme returns null, so no
 * data scheme is requested. Each matching broadcast posts a ScreenMirrorEvent on RxBus2 and
 * updates the shared ASApplication.IS_SCREEN_ON flag.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.Context;
import android.content.Intent;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

public class ScreenMirrorHandler implements IBroadcastHandler {

    final String ACTION_SCREEN_ON = "android.intent.action.SCREEN_ON";

    final String ACTION_SCREEN_OFF = "android.intent.action.SCREEN_OFF";


    @Override
    public List<String> getActions() {
        // A new list is built on each call, so a caller can modify it without affecting later
        // calls.
        List<String> extArray = new ArrayList<>();
        extArray.add(ACTION_SCREEN_ON);
        extArray.add(ACTION_SCREEN_OFF);
        return extArray;
    }

    @Override
    public String getScheme() {
        return null;
    }

    @Override
    public boolean handlerReceiver(Context context, Intent intent) {
       return _onReceive(context,intent);
    }


    private boolean _onReceive(Context context, Intent intent) {
        XLog.e("_onReceive","监听");
        String action = intent.getAction();
        // A null or empty action returns false, telling the caller this handler did not consume
        // the broadcast.
        if (TextUtil.isEmpty(action)) return false;
        if (action.equals(ACTION_SCREEN_OFF)) {
            ASApplication.IS_SCREEN_ON=true;
            RxBus2.get().post(new ScreenMirrorEvent(false));
            return true;
        }
        if (action.equals(ACTION_SCREEN_ON)) {
            RxBus2.get().post(new ScreenMirrorEvent(true));
            ASApplication.IS_SCREEN_ON=false;
            return true;
        }
        return false;
    }

}
