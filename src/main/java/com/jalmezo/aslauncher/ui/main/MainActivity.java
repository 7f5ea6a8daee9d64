/*
 * Hosts the launcher home as an MVP viewer. onCreate injects and binds the presenter, builds the
 * pager, registers the package receiver and the RxBus subscriptions, fires the first data requests
 * and starts the monitor tasks; onDestroy undoes each of these. Results come back through the
 * IMainViewer callbacks, which store shared state on ASApplication, set the wallpaper or forward
 * to the home fragment. Key handling moves between page 0 and page 1 when D-pad focus has nowhere
 * further to go, and bus events switch or hide the pages.
 */
package com.jalmezo.aslauncher.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.receiver.HomeKeyEvent;
import com.jalmezo.aslauncher.application.configuration.receiver.ScreenMirrorEvent;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.BaseFragment;
import com.jalmezo.aslauncher.ui.main.adapter.MainPagerAdapter;
import com.jalmezo.aslauncher.ui.main.monitor.BootUpMonitorTask;
import com.jalmezo.aslauncher.ui.main.monitor.DefaultMonitorTask;
import com.jalmezo.aslauncher.ui.main.monitor.GetBatteryInfoMonitorTask;
import com.jalmezo.aslauncher.ui.main.monitor.SysPerformanceTask;
import com.jalmezo.aslauncher.ui.main.monitor.WifiLevelMonitorTask;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.ui.screensaver.event.ScreenSaverEvent;
import com.jalmezo.aslauncher.ui.update.UpdateActivity;
import com.jalmezo.aslauncher.ui.update.UpdateCommander;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.rxevents.PackageChangeEvent;
import com.jalmezo.bll.rxevents.UpdateEvent;
import com.jalmezo.bll.rxevents.UsbChangeEvent;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.entity.wallpaper.IWallpaper;
import com.jalmezo.dal.http.response.ConfigResponse;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The launcher's home: a pager with the home page (MainFragment) and the all-apps page
 * (AppFragment) over the current wallpaper. It loads the app lists, recommendations, config,
 * cities, wallpaper, screen saver and self-update, runs the monitor tasks and turns package
 * broadcasts into PackageChangeEvents for both pages.
 */
public class MainActivity extends BaseActivity implements MainContact.IMainViewer {

    /**
     * Set by getViewerComponent().inject in onCreate; any use before that line sees null.
     */
    @Inject
    MainPresenter presenter;

    /**
     * Recommended apps from the network that are not installed; AppFragment lists them after the
     * installed ones.
     */
    public List<AppInfo> appInfoList = new ArrayList<>();

    ViewPager viewPager;
    ImageView wallpaperIv;
    MainPagerAdapter mainPagerAdapter;
    /**
     * Each task is started in onCreate and stopped in onDestroy.
     */
    List<DefaultMonitorTask> monitorTasks = new ArrayList<>();
    /**
     * Keyed by event class, so at most one subscription per class is kept; onDestroy unregisters
     * every entry.
     */
    Map<Class, RxBusSubscription> subscriptions = new HashMap<>();

    BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Package broadcasts carry a package: URI. Without data there is no package name to
            // report, so the broadcast is dropped.
            if (intent.getData() == null) {
                return;
            }
            // The scheme-specific part of package:com.example.app is com.example.app, the bare
            // package name; the full data string is passed as well.
            RxBus2.get().post(new PackageChangeEvent(intent.getAction(), intent.getData().getSchemeSpecificPart(), intent.getDataString()));
            // Only an install refreshes the home page's app list, while both install and removal
            // refresh the full app list below.
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                presenter.requestMainLocalApp();
            }
            presenter.requestAllAppInfo();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before bind, since bind is called on the injected presenter.
        getViewerComponent().inject(this);
        presenter.bind(this);
        setContentView(R.layout.activity_main);
        wallpaperIv = findViewById(R.id.activity_main_wallpaper_iv);
        viewPager = findViewById(R.id.activity_main_vp);
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);

        // The package data scheme is needed: package broadcasts carry a package: URI, and a filter
        // with actions but no data scheme would not match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        initRegister();

        // Each result comes back later through its matching callback below.
        presenter.requestAllAppInfo();
        presenter.requestRecommendAppFromNet();
        presenter.requestAppConfig();
        presenter.requestCityInfo();
        presenter.requestSelfUpdate();

        monitorTasks.add(new BootUpMonitorTask());
        monitorTasks.add(new SysPerformanceTask());
        monitorTasks.add(new WifiLevelMonitorTask());
        monitorTasks.add(new GetBatteryInfoMonitorTask());
        for (DefaultMonitorTask task : monitorTasks) {
            task.startLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the wallpaper pages shows what was chosen there.
        presenter.requestWallpaperLocal();
        presenter.requestScreenSaverLocal();
    }

    /**
     * Registers for one event class on RxBus2 and records the subscription for onDestroy. Events
     * are delivered on the main thread because every handler touches views. An exception thrown by
     * the handler is logged inside onNextCompat instead of escaping it.
     */
    private <T> void subscribe(Class<T> type, io.reactivex.functions.Consumer<T> consumer) {
        RxBusSubscription<T> subscription = RxBus2.get().register(type);
        subscriptions.put(type, subscription);
        subscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscription.new RestrictedSubscriber<T>() {
                    @Override
                    public void onNextCompat(T event) {
                        try {
                            consumer.accept(event);
                        } catch (Exception e) {
                            XLog.e("MainActivity", e);
                        }
                    }
                });
    }

    private void initRegister() {
        // The Home key goes back to the home page; switchPage also shows the pager again if the
        // screen saver hid it.
        subscribe(HomeKeyEvent.class, event -> switchPage(0));
        subscribe(UsbChangeEvent.class, event -> showToast(event.isMount() ? R.string.home_usb_mounted : R.string.home_usb_removed));
        subscribe(ScreenMirrorEvent.class, event -> {
            // The screen going off brings the home page back for when it comes on again.
            if (!event.isScreenOn) {
                switchPage(0);
            }
        });
        // The saver would play the video that is already the wallpaper: the pages step aside.
        subscribe(ScreenSaverEvent.class, event -> viewPager.setVisibility(View.INVISIBLE));
    }

    /**
     * Shows the pager first, undoing any hiding by the saver. The home fragment's guide view is
     * removed whenever the target is not page 0. The page change is immediate, with no smooth
     * scroll. The now-current fragment then reloads its data and findLastFocusView(true) is called
     * on it.
     */
    void switchPage(int page) {
        viewPager.setVisibility(View.VISIBLE);
        if (mainPagerAdapter.getMainFragment() != null && page != 0) {
            mainPagerAdapter.getMainFragment().removeGuideView();
        }
        viewPager.setCurrentItem(page, false);
        BaseFragment fragment = mainPagerAdapter.getCurrentFragment();
        if (fragment != null) {
            fragment.refreshData();
            fragment.findLastFocusView(true);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here. Key-up events, and events arriving before the
        // pager exists, go straight to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && viewPager != null) {
            // While the pager is hidden, the first pressed key only makes it visible again and is
            // consumed, so it does not also move focus or trigger anything.
            if (viewPager.getVisibility() != View.VISIBLE) {
                viewPager.setVisibility(View.VISIBLE);
                return true;
            }
            int page = viewPager.getCurrentItem();
            View focused = getCurrentFocus();
            int keyCode = event.getKeyCode();
            // Down past the home page's last row opens all apps; up past the first row, or
            // back, returns home.
            if (page == 0 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && noFocusTo(focused, View.FOCUS_DOWN)) {
                switchPage(1);
                return true;
            }
            // On page 0, Back is not caught here; it reaches onBackPressed, which does nothing.
            if (page == 1 && (keyCode == KeyEvent.KEYCODE_BACK
                    || (keyCode == KeyEvent.KEYCODE_DPAD_UP && noFocusTo(focused, View.FOCUS_UP)))) {
                switchPage(0);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * True when nothing has focus or FocusFinder finds no focusable view inside the pager in that
     * direction. For example, with focus on the home page's bottom row, FOCUS_DOWN gives null, so
     * the key opens page 1.
     */
    private boolean noFocusTo(View focused, int direction) {
        return focused == null || FocusFinder.getInstance().findNextFocus((ViewGroup) viewPager, focused, direction) == null;
    }

    @Override
    public void onBackPressed() {
        // The home screen stays: Back never leaves the launcher.
    }

    /**
     * The home fragment may not exist yet if the adapter has not created it; in that case the list
     * is dropped.
     */
    @Override
    public void requestMainLocalApp(List<AppInfo> loadApps) {
        if (mainPagerAdapter.getMainFragment() != null) {
            mainPagerAdapter.getMainFragment().setRecommendApp(loadApps);
        }
    }

    @Override
    public void onRequestAppInfo(List<AppInfoVm> vmList) {
        // Kept on ASApplication, not on this activity.
        ASApplication.getInstance().setAppInfoVmList(vmList);
    }

    @Override
    public void onRequestAppConfig(ConfigResponse config) {
        XLog.i("MainActivity", "config:" + config);
    }

    @Override
    public void onRequestRecommendApp(List<AppInfo> recommendApp) {
        // Replaces the list rather than adding to it, then posts UpdateEvent(true) on the bus.
        appInfoList = recommendApp;
        RxBus2.get().post(new UpdateEvent(true));
    }

    @Override
    public void onRequestWallpaper(GlobalWallpaperEntity wallpaper) {
        // The entity is stored even when it is null or has no images.
        ASApplication.getInstance().setWallpaperEntity(wallpaper);
        Object uri = null;
        if (wallpaper != null && !CollectionUtil.isEmpty(wallpaper.getImageList())) {
            // currentWallpaperIndex falls back to 0 when it is past the end of the list: with 2
            // images, index 1 stays 1, while index 2 becomes 0.
            int index = ASApplication.currentWallpaperIndex < wallpaper.getImageList().size() ? ASApplication.currentWallpaperIndex : 0;
            uri = ((IWallpaper) wallpaper.getImageList().get(index)).getImageUri();
        }
        // Also reached when the chosen image has no URI. Glide then loads the default background
        // resource id, which is why uri is typed Object.
        if (uri == null) {
            uri = BllApplication.getInstance().getFavoriteOperate().defaultBackgroundResID();
        }
        Glide.with(this).load(uri).into(wallpaperIv);
    }

    @Override
    public void onRequestScreenSaver(GlobalWallpaperEntity wallpaper) {
        // Only stored; nothing is shown here.
        ASApplication.getInstance().setScreenSaverEntity(wallpaper);
    }

    @Override
    public void onRequestMyLocalApp(List<AppInfo> laAppInfo) {
    }

    @Override
    public void onRequestSelfUpdate(HomeUpdateEntity update) {
        // Only the FORCE and UPDATE statuses open UpdateActivity; any other status leaves the home
        // screen as it is.
        int status = UpdateCommander.getUpdateStatus(update);
        if (status == UpdateCommander.UPDATE_STATUS_FORCE || status == UpdateCommander.UPDATE_STATUS_UPDATE) {
            startActivity(new Intent(this, UpdateActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the tasks are stopped, every bus subscription is
        // unregistered, then the receiver is unregistered before super.onDestroy.
        for (DefaultMonitorTask task : monitorTasks) {
            task.stop();
        }
        for (Map.Entry<Class, RxBusSubscription> entry : subscriptions.entrySet()) {
            RxBus2.get().unregister(entry.getKey(), entry.getValue());
        }
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }
}
