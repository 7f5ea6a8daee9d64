/*
 * Shows memory use on the clean card. cleanAppProcess releases app process memory through
 * CleanCommander on an IO thread, then writes the new usage, or a failure text, on the main
 * thread. onSelectedShow refreshes the usage line only when it is passed true.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.view.CardText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The clean card: memory in use; OK frees the background apps through CleanCommander.
 */
public class CleanWidget extends LinearLayout implements ICardWidget {
    TextView titleTv, usageTv;
    CleanCommander cleanCommander;

    public CleanWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.home_card_clean_bg);
        // Given the application context, so the commander does not hold on to the view's own
        // context.
        cleanCommander = new CleanCommander(context.getApplicationContext());
        titleTv = CardText.add(this, 18);
        usageTv = CardText.add(this, 24);
        titleTv.setText(R.string.home_card_clean);
        // Fills the usage line once at construction, so the card never starts blank.
        onSelectedShow(true);
    }

    public void onSelectedShow(boolean selected) {
        if (selected) {
            usageTv.setText(getContext().getString(R.string.home_card_clean_usage, cleanCommander.getUsageMemory()));
        }
    }

    public void cleanAppProcess() {
        Observable.fromCallable(() -> cleanCommander.releaseAppProcessMemory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(released -> usageTv.setText(getContext().getString(R.string.home_card_clean_done, cleanCommander.getUsageMemory())),
                        e -> usageTv.setText(R.string.home_card_clean_failed));
    }

    @Override
    public int priority() {
        return 10;
    }
}
