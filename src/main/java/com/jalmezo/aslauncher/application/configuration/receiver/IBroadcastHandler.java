/*
 * Contract for BaseBroadcastReceiver handlers: the actions and scheme build its filter, and a true
 * return from handlerReceiver claims the broadcast.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface IBroadcastHandler {
    List<String> getActions();
    String getScheme();
    boolean handlerReceiver(Context context, Intent intent);
}
