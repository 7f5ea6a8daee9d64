/*
 * Lets the user pick how long the device idles before the screen saver starts, and restore the
 * default wallpaper and saver. The chosen time is kept in the "current_start_up_time" preference
 * and shown on timeTv. The time dialog lists the same choices and reports the pick through
 * onSelectTime. Restore asks for confirmation; the presenter then restores, and the result is
 * posted on the bus as both a wallpaper and a screen-saver update.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.screensaver.dialog.WPAndScreenDialog;
import com.jalmezo.aslauncher.ui.wallpaper.dialog.RestoreDefaultDialog;
import com.jalmezo.bll.rxevents.ScreenSaverUpdateEvent;
import com.jalmezo.bll.rxevents.WallpaperBeanUpdateEvent;
import com.jalmezo.dal.entity.TimeSetEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 壁纸与屏保设置：屏保启动时间（秒，0 为关闭），恢复默认壁纸与屏保
 */
public class WpAndScreenSettingActivity extends BaseActivity implements SettingContract.ISettingViewer,
        WPAndScreenDialog.OnSelectTimeListener, RestoreDefaultDialog.OnSelectDialogListener, View.OnClickListener {

    /**
     * Times in seconds, paired by index with TIME_NAMES; the two arrays must keep the same length
     * and order.
     */
    private static final int[] TIMES = {60, 5 * 60, 10 * 60, 30 * 60, 60 * 60, 0};
    private static final int[] TIME_NAMES = {R.string.saver_time_1_min, R.string.saver_time_5_min,
            R.string.saver_time_10_min, R.string.saver_time_30_min, R.string.saver_time_1_hour, R.string.saver_time_never};

    @Inject
    SettingPresenter presenter;

    private ZuiTextView timeTv;
    private ZuiTextView restoreTv;
    private WPAndScreenDialog timeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_screen_setting);
        timeTv = findViewById(R.id.wp_screen_time_tv);
        restoreTv = findViewById(R.id.wp_screen_restore_tv);
        timeTv.setOnClickListener(this);
        restoreTv.setOnClickListener(this);
        getViewerComponent().inject(this);
        presenter.bind(this);
        showStartTime();
        timeTv.requestFocus();
    }

    private void showStartTime() {
        // With nothing stored the time is 600 seconds, shown with the ten-minute label.
        int time = SpUtils.getInstance().getInt("current_start_up_time", 600);
        // A stored value not in TIMES falls back to the "never" label.
        int name = R.string.saver_time_never;
        for (int i = 0; i < TIMES.length; i++) {
            if (TIMES[i] == time) {
                name = TIME_NAMES[i];
            }
        }
        timeTv.setText(getString(R.string.saver_start_time, getString(name)));
    }

    @Override
    public void onClick(View v) {
        if (v == timeTv) {
            List<TimeSetEntity> list = new ArrayList<>();
            for (int i = 0; i < TIMES.length; i++) {
                // Each entry carries its label and its time in seconds, which comes back through
                // onSelectTime.
                list.add(new TimeSetEntity(getString(TIME_NAMES[i]), TIMES[i]));
            }
            timeDialog = new WPAndScreenDialog(this, this);
            timeDialog.setDataList(list);
            timeDialog.show();
        } else if (v == restoreTv) {
            new RestoreDefaultDialog(this, this).show();
        }
    }

    @Override
    public void onSelectTime(TimeSetEntity data) {
        // Stored in seconds, then the label is refreshed from the preference.
        SpUtils.getInstance().putInt("current_start_up_time", data.getRealTime());
        showStartTime();
        // timeDialog is the dialog opened in onClick.
        timeDialog.dismiss();
    }

    @Override
    public void onOk() {
        presenter.restoreWallpaperScreenSaver();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRestoreWallpaperScreenSaver(GlobalWallpaperEntity entity) {
        // Both events carry the same restored entity, one for wallpaper listeners and one for
        // screen-saver listeners.
        RxBus2.get().post(new WallpaperBeanUpdateEvent(entity));
        RxBus2.get().post(new ScreenSaverUpdateEvent(entity));
        // The label is read again from the preference after the restore.
        showStartTime();
    }
}
