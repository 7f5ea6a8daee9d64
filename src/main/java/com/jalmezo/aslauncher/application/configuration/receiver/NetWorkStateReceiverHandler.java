/*
 * Reacts to connectivity changes either as a receiver registered on its own or as a handler inside
 * a combining receiver. Both paths read the current network type from NetUtil and post it on
 * RxBus2 in a ReceiverManagerEvent tagged NET_WORK_RECEIVER.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jalmezo.aslauncher.util.NetUtil;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class NetWorkStateReceiverHandler extends BroadcastReceiver implements IBroadcastHandler {


    public NetWorkStateReceiverHandler()
    {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        _onReceive(context,intent);
    }

    @Override
    public List<String> getActions() {
        List<String> actions = new ArrayList<String>();
        actions.add(ConnectivityManager.CONNECTIVITY_ACTION);
        return actions;
    }

    @Override
    public String getScheme() {
        return null;
    }

    @Override
    public boolean handlerReceiver(Context context, Intent intent) {
        return _onReceive(context,intent);
    }

    private boolean _onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // Switching on the action string requires a non-null action, and any action other than the
        // connectivity one is left unclaimed.
        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION: {
                int netWorkType = NetUtil.getNetWorkTypeInt(context);
                ReceiverManagerEvent event = new ReceiverManagerEvent(netWorkType,"NET_WORK_RECEIVER",0);
                RxBus2.get().post(event);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the same kind of filter BaseBroadcastReceiver does, from this handler alone. Here
     * that means one connectivity action and, since getScheme returns null, no data scheme.
     */
    public IntentFilter getFilter()
    {
        IntentFilter intentFilter = new IntentFilter();
        for (String action:getActions())
        {
            intentFilter.addAction(action);
        }
        if(!TextUtil.isEmpty(getScheme()))
            intentFilter.addDataScheme(getScheme());

        return intentFilter;
    }
}
