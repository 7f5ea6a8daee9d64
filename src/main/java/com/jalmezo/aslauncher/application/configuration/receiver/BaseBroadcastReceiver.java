/*
 * Combines several IBroadcastHandler objects into one receiver. Their actions and schemes are
 * merged into one filter, and each broadcast is offered to them in insertion order until one
 * claims it.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmezo.support.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseBroadcastReceiver extends BroadcastReceiver {
    List<IBroadcastHandler> handlers = new ArrayList<IBroadcastHandler>();

    protected void addHandler(IBroadcastHandler iBroadcastHandler)
    {
        // Add handlers before calling getFilter, since the filter is built from the list at that
        // moment.
        handlers.add(iBroadcastHandler);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (IBroadcastHandler iHomeKeyReceiverHandler:handlers)
        {
            // A true return stops dispatch, so later handlers never see a broadcast that an
            // earlier one claimed.
            if(iHomeKeyReceiverHandler.handlerReceiver(context,intent))
                break;
        }

    }

    public IntentFilter getFilter()
    {
        IntentFilter intentFilter = new IntentFilter();
        for (IBroadcastHandler iHomeKeyReceiverHandler:handlers)
        {
            for (String action:iHomeKeyReceiverHandler.getActions())
            {
                intentFilter.addAction(action);
            }
            // A null or empty scheme adds no data scheme.
            if(!TextUtil.isEmpty(iHomeKeyReceiverHandler.getScheme()))
                intentFilter.addDataScheme(iHomeKeyReceiverHandler.getScheme());
        }

        return intentFilter;
    }
}
