/*
 * Handles the close-system-dialogs broadcast for a combining receiver and posts a HomeKeyEvent on
 * RxBus2 when the broadcast's reason extra is homekey.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.Context;
import android.content.Intent;

import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeKeyReceiverHandler implements IBroadcastHandler {

    /**
     * Extra key and reason values of the close-system-dialogs broadcast; only the home key value
     * is compared below.
     */
    final String SYSTEM_DIALOG_REASON_KEY = "reason";
    final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
    final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";


    @Override
    public List<String> getActions() {
        List<String> actions = new ArrayList<String>();
        actions.add("android.intent.action.CLOSE_SYSTEM_DIALOGS");

        return actions;
    }

    @Override
    public String getScheme() {
        return null;
    }

    @Override
    public boolean handlerReceiver(Context context, Intent intent) {
        return _onReceive(context, intent);
    }

    private boolean _onReceive(Context context, Intent intent)
    {
        final String action = intent.getAction();
        try
        {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action))      //关闭系统对话框广播：ACTION_CLOSE_SYSTEM_DIALOGS
            {
                String reason = getStringExtraSafe(intent, SYSTEM_DIALOG_REASON_KEY);

                if(SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason))
                {
                    HomeKeyEvent homeKeyEvent = new HomeKeyEvent();
                    RxBus2.get().post(homeKeyEvent);
                }

                // Every close-system-dialogs broadcast is claimed whatever its reason, so later
                // handlers in a BaseBroadcastReceiver do not receive it.
                return true;
            }
        }
        catch (Exception e)
        {
            // An exception while reading the extra or posting the event leaves the broadcast
            // unclaimed.
            return false;
        }

        return false;
    }

    private static String getStringExtraSafe(Intent _intent, String extra)
    {
        // Maps a null intent, or a null or empty extra, to an empty string, so the equals check
        // above never sees null.
        if (_intent == null)
            return "";

        String value = _intent.getStringExtra(extra);

        if (TextUtil.isEmpty(value))
            value = "";

        return value;
    }
}
