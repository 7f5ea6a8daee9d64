/*
 * Shows a long toast with the change_language string whenever the system locale changes. Its
 * filter holds only the locale-changed action.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.util.ActivityUtils;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LOCALEReceiver extends BroadcastReceiver {


    private IntentFilter filter = new IntentFilter();


    public LOCALEReceiver()
    {
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
    }

    public IntentFilter getFilter()
    {
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            //系统语言切换完成，提示用户

            XLog.e("dbg","语言切花了");
            // Uses the ASApplication instance for both the toast and the string lookup, not the
            // context passed in.
            Toast.makeText(ASApplication.instance,ASApplication.instance.getString(R.string.change_language),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Empty, so calling it has no effect.
     */
    public static void reStartApp() {
    }

    /**
     * Waits 500 ms, then starts this launcher package's launch intent on the main scheduler with
     * the clear-task and clear-top flags. subscribeOn(db) affects only the first emission, because
     * delay moves work to RxJava's computation scheduler.
     */
    private static void rebootApplication() {

        Observable.just("").delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(ProviderSchedulers.db())
                .observeOn(AppSchedulers.main())
                .doOnNext(o -> {
                    Intent i = ASApplication.instance.getPackageManager().getLaunchIntentForPackage("com.jalmezo.aslauncher");
                    if (i != null) {
                        // setFlags replaces any flags the launch intent already had, and clear-top
                        // is then added on top.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    ActivityUtils.startActivity(i);
                }).subscribe();

    }
}
