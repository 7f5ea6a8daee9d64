/*
 * Tracks removable media. On mount it stores the mount path under the USB_PATH preference and
 * posts UsbChangeEvent(true) on RxBus2; on eject or removal it stores an empty path and posts
 * UsbChangeEvent(false). Callers get the receiver's own IntentFilter from getFilter when
 * registering it. Preference writes are deferred and subscribed on ProviderSchedulers.db(), while
 * bus posts happen on the receiving thread.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.rxevents.UsbChangeEvent;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UsbReceiver extends BroadcastReceiver {

    private static final String TAG = UsbReceiver.class.getSimpleName();

    private IntentFilter filter;

    public UsbReceiver() {
        filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Media broadcasts carry a file URI, and an IntentFilter with no data scheme does not
        // match intents that have data, so without this line none of the actions below would
        // arrive.
        filter.addDataScheme("file");
        // MEDIA_CHECKING is accepted by the filter but falls to the default branch, so it does
        // nothing.
        filter.addAction(Intent.ACTION_MEDIA_CHECKING);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
    }

    public IntentFilter getFilter() {
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        XLog.e(TAG, intent.getAction() + "");
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        switch (intent.getAction()) {
            // No break here: EJECT falls through to REMOVED, so both clear USB_PATH and post
            // UsbChangeEvent(false).
            case Intent.ACTION_MEDIA_EJECT:
                //sd卡被移除
            case Intent.ACTION_MEDIA_REMOVED:
                // defer runs the preference write only when subscribed, on the db scheduler; the
                // post below is not chained to its completion, so listeners may read USB_PATH
                // before it changes.
                Observable.defer(() -> {
                    SpUtils.getInstance().putString("USB_PATH", "");
                    return Observable.empty();
                }).subscribeOn(ProviderSchedulers.db()).subscribe(new RxCompatObserver<Object>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                    }

                    @Override
                    public void onNextCompat(Object o) {

                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                    }
                });
                RxBus2.get().post(new UsbChangeEvent(false));
                break;
            case Intent.ACTION_MEDIA_MOUNTED:
                // Without a data URI there is no path to store, so nothing is written or posted.
                if (intent.getData() == null) {
                    return;
                }
                final String path = intent.getData().getPath();
                XLog.e(TAG, path);
                Observable.defer(() -> {
                    SpUtils.getInstance().putString("USB_PATH", path);
                    return Observable.empty();
                }).subscribeOn(ProviderSchedulers.db()).subscribe(new RxCompatObserver<Object>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {

                    }

                    @Override
                    public void onNextCompat(Object o) {

                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                    }
                });
                RxBus2.get().post(new UsbChangeEvent(true));
                break;
            default:
                break;
        }
    }
}
