/*
 * Runs the launcher's home screen: a top bar with settings, network and clock entries, a pager of
 * cards (weather, ad, clean, input source), and a horizontal row of recommended apps. The injected
 * presenter fills the cards and the app row through the IMainViewer callbacks onRequestAppInfo,
 * onRequestWeatherInfo and onRequestAdInfoList. onCreateView builds the view once and then runs
 * initView, initData and initRegister in that order, because the later steps use the views that
 * initView looks up. Bus subscriptions, a settings observer, a Bluetooth listener and two interval
 * timers keep the screen current, and onDestroy releases them. Ad impressions, clicks and page
 * stay time are recorded through SpiderManager.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.RectF;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.mstar.android.tv.TvCommonManager;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.application.configuration.receiver.BatteryStatusEvent;
import com.jalmezo.aslauncher.application.configuration.receiver.ListenerManager;
import com.jalmezo.aslauncher.application.configuration.receiver.MainScreenCardEvent;
import com.jalmezo.aslauncher.application.configuration.receiver.ReceiverManagerEvent;
import com.jalmezo.aslauncher.application.configuration.receiver.RefreshLocalAdInfoEvent;
import com.jalmezo.aslauncher.application.configuration.receiver.TimeChangeEvent;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.CardViewPager;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.BaseFragment;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.base.view.WeatherCardWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.adapter.MainFragmentItemAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.AdCardWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.CleanWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.InputSourceWidget;
import com.jalmezo.aslauncher.ui.main.view.FocusTabTitle;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.ui.main.weather.WeatherDetailActivity;
import com.jalmezo.aslauncher.util.AdManager;
import com.jalmezo.aslauncher.util.BatteryInfoUtil;
import com.jalmezo.aslauncher.util.BluetoothAdmin;
import com.jalmezo.aslauncher.util.NetInfoUtil;
import com.jalmezo.aslauncher.util.NetUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.aslauncher.util.router.RapidRouterHelper;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.rxevents.AppItemAlphaViewEvent;
import com.jalmezo.bll.rxevents.InputSourceChangeEvent;
import com.jalmezo.bll.rxevents.PackageChangeEvent;
import com.jalmezo.bll.rxevents.WallpaperBeanUpdateEvent;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainFragment extends BaseFragment implements MainContact.IMainViewer, View.OnFocusChangeListener,
        View.OnClickListener {
    /**
     * Created lazily by formatCalculateTime, which reapplies its pattern and zone on each call;
     * onConfigurationChanged replaces it with a fresh "hh:mm" instance.
     */
    SimpleDateFormat sdf = null;
    /**
     * Zone override for the clock; when null the device default zone is used. It is set from the
     * stored or weather-provided timezone only when config_weather_local_auto is not 1.
     */
    TimeZone timeZone = null;

    /**
     * Cached root view; onCreateView inflates and initialises only while this is null, so a later
     * onCreateView returns the same root without registering listeners a second time.
     */
    private View view;

    /**
     * Null until getViewerComponent().inject runs in onCreate; initData and the card-event handler
     * call it, so injection must happen before onCreateView.
     */
    @Inject
    MainPresenter presenter;

    /**
     * Bus subscriptions created in initRegister (the battery one only in initBatteryRegister, on
     * certain models, so it can stay null) and unregistered in onDestroy.
     */
    RxBusSubscription<AppItemAlphaViewEvent> viewEventRxBusSubscription;
    RxBusSubscription<PackageChangeEvent> packageChangeEventRxBusSubscription;
    RxBusSubscription<ReceiverManagerEvent> networkRxBusSubscription;
    RxBusSubscription<InputSourceChangeEvent> inputSourceChangeEventRxBusSubscription;
    RxBusSubscription<TimeChangeEvent> timeChangeEventRxBusSubscription;
    RxBusSubscription<BatteryStatusEvent> batteryStatusEventRxBusSubscription;
    RxBusSubscription<WallpaperBeanUpdateEvent> wallpaperBeanUpdateEventRxBusSubscription;
    RxBusSubscription<RefreshLocalAdInfoEvent> refreshLocalAdInfoEventRxBusSubscription;
    RxBusSubscription<MainScreenCardEvent> mainScreenCardEventRxBusSubscription;
    /**
     * Handles for the two interval timers started in initData: ad refresh every 30 minutes and
     * clock refresh every 30 seconds; both are disposed in onDestroy.
     */
    Disposable getAdInfoDisposable;
    Disposable freshTimeDisposable;
    /**
     * Registered with a connect/disconnect listener in initRegister and unregistered in onDestroy;
     * updateBluetoothView asks it whether any device is connected.
     */
    BluetoothAdmin bluetoothAdmin = new BluetoothAdmin();

    CardViewPager cardViewPager;
    FocusTabTitle wifiSetView, settingView;
    ZuiHorizontalRecyclerView recyclerView;
    ZuiTextView timeFocusTv, timeTv;
    /**
     * Replaced by a new instance on every non-empty onRequestAppInfo; the package-removal handler
     * edits its list in place and notifies single removals.
     */
    MainFragmentItemAdapter mainItemAdapter; // 推荐应用rv adapter
    ZuiImageView batteryIv, bluetoothIv;
    /**
     * Bottom overlay shown or hidden by hideMaskView.
     */
    private View bottomMask;
    ZuiRelativeLayout timelayout;
    /**
     * elapsedRealtime captured when the fragment becomes visible; onUserInvisible subtracts it to
     * report stay time, e.g. visible at 10000 ms and hidden at 25000 ms gives stay_time "15000".
     */
    long startTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is filled by this injection, so bind must come after it; binding
        // hands the presenter this viewer for its callbacks.
        getViewerComponent().inject(this);
        presenter.bind(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guard that makes inflation and all three init steps run once per fragment instance, even
        // if the framework asks for the view again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragmnet_main, container, false);
            // initView must run first: initData and initRegister use cardViewPager, the clock
            // views and wifiSetView that it looks up.
            initView();
            initData();
            initRegister();
        }
        return view;
    }


    /**
     * Draws the clock immediately, asks the presenter for apps, weather and ads, then starts two
     * repeating timers on the main scheduler. Observable.interval emits its first tick only after
     * one full period, which is why the first clock draw and the first requests are made here
     * directly.
     */
    private void initData() {
        fleshTimeDisplay();
        presenter.requestRecommendAppInfo();
        presenter.requestWeatherInfo();
        presenter.requestAdList();
        // Every 30 seconds redraws the clock and sends broadcast 1000 through ListenerManager, so
        // the displayed minute lags the real one by at most about 30 seconds.
        freshTimeDisposable =
                Observable.interval(30, TimeUnit.SECONDS).observeOn(AppSchedulers.main()).subscribe(aLong -> {
                    fleshTimeDisplay();
                    ListenerManager.getInstance().sendBroadCast(1000);
                });

        // 30 * 60 = 1800 seconds, so the ad list is re-requested every 30 minutes while the
        // fragment lives.
        getAdInfoDisposable = Observable.interval(30 * 60, TimeUnit.SECONDS).observeOn(AppSchedulers.main()).subscribe
                (aLong -> {
                    presenter.requestAdList();
                });
    }

    /**
     * Wires every listener the screen reacts to: pager page selection, page clicks and key events,
     * a delayed clean-card insert, nine bus event types (battery only on some models), the
     * 12/24-hour setting observer and Bluetooth connection changes.
     */
    private void initRegister() {
        // The battery icon and the battery event subscription exist only on devices whose
        // Build.MODEL is one of these three strings; on others batteryIv stays as laid out and no
        // battery events are handled.
        if ("DBC2".equals(Build.MODEL) || "H1".equals(Build.MODEL) || "M1".equals(Build.MODEL)) {
            batteryIv.setVisibility(View.VISIBLE);
            initBatteryRegister();
        }
        cardViewPager.addCardViewPagerListener(new CardViewPager.OnCurrentPageListener() {
            @Override
            public void onPageSelected(View view, View lastAb, int position) {
                XLog.e("onPageSelected", position + "|" + lastAb);
                if (view != null && view instanceof CleanWidget) {
                    CleanWidget cleanWidget = (CleanWidget) view;
                    cleanWidget.onSelectedShow(true);
                } else if (view != null && view instanceof AdCardWidget) {//当前卡片是广告卡片
                    AdCardWidget adCardWidget = (AdCardWidget) view;
                    AdInfoBean adInfoBean = adCardWidget.getCurrentAdInfoBean();
                    // The jump object is required because the record reads its type and its
                    // param's package name; ads without a jump produce no impression record.
                    if (adInfoBean != null && adInfoBean.getJump() != null) {
                        SpiderBuild spiderBuild = SpiderBuild.builder();
                        spiderBuild.param("adv_id", String.valueOf(adInfoBean.getId()))
                                .param("adv_name", adInfoBean.getTitle())
                                .param("adv_from", String.valueOf(adInfoBean.getMaterial_type()))
                                .param("adv_jump_type", String.valueOf(adInfoBean.getJump().getType()))
                                .param("adv_jump_app", String.valueOf(adInfoBean.getJump().getParam().getPackageName()))
                                .setTopic("adv_space_show").setAction("show");
                        SpiderManager.getInstance().putSpiderBuild(spiderBuild);
                    }
                } else if (lastAb instanceof CleanWidget) {
                    CleanWidget cleanWidget = (CleanWidget) lastAb;
                    cleanWidget.onSelectedShow(false);
                }
            }

            @Override
            public void onClickPage(View view) {
                int currentItem = 0;
                if (cardViewPager != null && cardViewPager.getViewPager() != null) {
                    currentItem = cardViewPager.getViewPager().getCurrentItem();
                }
                // Dispatches the click by card type; each card type sends its own FlurryUtil event
                // and a SpiderBuild record before acting.
                if (view != null && view instanceof AdCardWidget) {
                    AdCardWidget adCardWidget = (AdCardWidget) view;
                    AdInfoBean adInfoBean = adCardWidget.getCurrentAdInfoBean();
                    if (adInfoBean != null && adInfoBean.getJump() != null) {
                        XLog.e("onClickPage", adInfoBean.getAlready_look_num() + "  ");
                        SpiderBuild spiderBuild = SpiderBuild.builder();
                        spiderBuild.param("adv_id", String.valueOf(adInfoBean.getId()))
                                .param("adv_name", adInfoBean.getTitle())
                                .param("adv_from", String.valueOf(adInfoBean.getMaterial_type()))
                                .param("adv_jump_type", String.valueOf(adInfoBean.getJump().getType()))
                                .param("adv_jump_app",
                                        String.valueOf(adInfoBean.getJump().getParam().getPackageName())).setAction(
                                "click");
                        // With the ad tip showing, the click hides this ad through
                        // AdManager.hideOne and tags the record "adv_space_unshow". Otherwise it
                        // attempts the ad's jump, and only when goJump returns true is the ad
                        // marked read and the record tagged "adv_space_click"; if it returns false
                        // no topic is set here before the record is submitted.
                        if (adCardWidget.isAdTipViewShow()) {
                            FlurryUtil.event("Card_AD");
                            AdManager.getInstance().hideOne(adInfoBean.getId());
                            spiderBuild.setTopic("adv_space_unshow");
                        } else {
                            FlurryUtil.event("Card_AD_close");
                            if (RapidRouterHelper.goJump(getContext(), adInfoBean.getJump())) {
                                AdManager.getInstance().readOne(adInfoBean.getId());
                                spiderBuild.setTopic("adv_space_click");
                            }
                        }
                        SpiderManager.getInstance().putSpiderBuild(spiderBuild);
                    }
                } else if (view != null && view instanceof WeatherCardWidget) {
                    FlurryUtil.event("Card_weather");
                    SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "weather")
                            .setTopic("special_func").click());
                    Intent intent = new Intent(getContext(), WeatherDetailActivity.class);
                    getContext().startActivity(intent);
                } else if (view != null && view instanceof CleanWidget) {
                    FlurryUtil.event("Card_cache");
                    SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "clear_memory")
                            .setTopic("special_func").click());
                    CleanWidget cleanWidget = (CleanWidget) view;
                    cleanWidget.cleanAppProcess();
                } else if (view != null && view instanceof InputSourceWidget) {
                    FlurryUtil.event("Card_HDMI");
                    SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "hdmi")
                            .setTopic("special_func").click());
                    InputSourceWidget inputSourceWidget = (InputSourceWidget) view;
                    inputSourceWidget.openInputSource();
                }
            }
        });

        cardViewPager.setOnCardViewPagerListener(new CardViewPager.OnCardViewPagerListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                XLog.e("-------------yzg onKey", keyCode + "  " + event.getAction());
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        FocusTabTitle settingView = MainFragment.this.settingView;
                        settingView.requestFocus();
                    }
                }
                return false;
            }
        });

        // Adds the clean card 200 ms later unless the favorite-operate configuration asks to hide
        // it; the post runs on the UI thread through the pager view.
        cardViewPager.postDelayed(() -> {
            if (!BllApplication.getInstance().getFavoriteOperate().needHideCleanWidget()) {
                cardViewPager.setCleanWidget();
            }
        }, 200);

        // 注册时间改变事件，更新时间显示
        timeChangeEventRxBusSubscription = RxBus2.get().register(TimeChangeEvent.class);
        Objects.requireNonNull(timeChangeEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timeChangeEventRxBusSubscription.new RestrictedSubscriber<TimeChangeEvent>() {
                    @Override
                    public void onNextCompat(TimeChangeEvent event) {
                        // Only events whose isChange is true redraw the clock; others are ignored.
                        if (event.isChange()) {
                            XLog.i("zxh", "onReceive time change" + event.isChange());
                            MainFragment.this.fleshTimeDisplay();
                        }
                    }
                });

        // Locally refreshed ad lists go through the same onRequestAdInfoList path as the presenter
        // result, so they replace or remove the ad card the same way.
        refreshLocalAdInfoEventRxBusSubscription = RxBus2.get().register(RefreshLocalAdInfoEvent.class);
        Objects.requireNonNull(refreshLocalAdInfoEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshLocalAdInfoEventRxBusSubscription.new RestrictedSubscriber<RefreshLocalAdInfoEvent>() {
                    @Override
                    public void onNextCompat(RefreshLocalAdInfoEvent event) {
                        if (event != null) {
                            onRequestAdInfoList(event.getAdInfoBeans());
                        }
                    }
                });
        // Toggles home cards by cardType "ad", "clean" or "weather". Closing removes the card;
        // opening "clean" adds it directly, while opening "ad" or "weather" re-requests data and
        // the card is added when the presenter answers. Other types fall through the switch and do
        // nothing.
        mainScreenCardEventRxBusSubscription = RxBus2.get().register(MainScreenCardEvent.class);
        Objects.requireNonNull(mainScreenCardEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainScreenCardEventRxBusSubscription.new RestrictedSubscriber<MainScreenCardEvent>() {
                    @Override
                    public void onNextCompat(MainScreenCardEvent event) {
                        if (event == null) {
                            return;
                        }
                        // A string switch throws NullPointerException on null, so events must
                        // carry a non-null cardType.
                        switch (event.cardType) {
                            case "ad":
                                if (!event.isOpen) {
                                    if (cardViewPager != null) {
                                        cardViewPager.removeAdCardWidget();
                                    }
                                } else {
                                    if (presenter != null) {
                                        presenter.requestAdList();
                                    }
                                }
                                break;

                            case "clean":
                                if (!event.isOpen) {
                                    if (cardViewPager != null) {
                                        cardViewPager.removeCleanCardWidget();
                                    }
                                } else {
                                    if (cardViewPager != null) {
                                        cardViewPager.setCleanWidget();
                                    }
                                }
                                break;
                            case "weather":
                                if (!event.isOpen) {
                                    if (cardViewPager != null) {
                                        cardViewPager.removeWeatherCardWidget();
                                    }
                                } else {
                                    if (presenter != null) {
                                        presenter.requestWeatherInfo();
                                    }
                                }
                                break;
                        }
                    }
                });
        // 应用安装&卸载广播。当发生变化时，更新常用应用
        packageChangeEventRxBusSubscription = RxBus2.get().register(PackageChangeEvent.class);
        Objects.requireNonNull(packageChangeEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packageChangeEventRxBusSubscription.new RestrictedSubscriber<PackageChangeEvent>() {
                    @Override
                    public void onNextCompat(PackageChangeEvent event) {
                        // Only removals are handled. If the removed package is in AppInfoUtil's
                        // stored list it is deleted there, then the first adapter row with the
                        // same package name is removed and notified at that index; the return
                        // after the first match leaves any later duplicates in the row.
                        if (event.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                            if (AppInfoUtil.isContainPackageName(event.getPackageName())) {
                                AppInfoUtil.deleteApp(new AppInfo(event.getPackageName()));
                                for (int i = 0; MainFragment.this.mainItemAdapter.getList().size() > i; i++) {
                                    if (event.getPackageName().equals(MainFragment.this.mainItemAdapter.getList().get(i).getModel().getPackageName())) {
                                        MainFragment.this.mainItemAdapter.getList().remove(i);
                                        MainFragment.this.mainItemAdapter.notifyItemRemoved(i);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });

        networkRxBusSubscription = RxBus2.get().register(ReceiverManagerEvent.class);
        Objects.requireNonNull(networkRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(networkRxBusSubscription.new RestrictedSubscriber<ReceiverManagerEvent>() {
                    @Override
                    public void onNextCompat(ReceiverManagerEvent event) {
                        // Event types 0 and 3 redraw the network icon, keeping the focused or
                        // unfocused variant that matches wifiSetView's current focus; other types
                        // are ignored.
                        if (event.getType() == 0 || event.getType() == 3) {
                            MainFragment.this.checkNetState(wifiSetView.hasFocus());
                        }
                    }
                });

        viewEventRxBusSubscription = RxBus2.get().register(AppItemAlphaViewEvent.class);
        Objects.requireNonNull(viewEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewEventRxBusSubscription.new RestrictedSubscriber<AppItemAlphaViewEvent>() {
                    @Override
                    public void onNextCompat(AppItemAlphaViewEvent event) {
                        event.isDataChange();
                    }
                });
        inputSourceChangeEventRxBusSubscription = RxBus2.get().register(InputSourceChangeEvent.class);
        Objects.requireNonNull(inputSourceChangeEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inputSourceChangeEventRxBusSubscription.new RestrictedSubscriber<InputSourceChangeEvent>() {
                    @Override
                    public void onNextCompat(InputSourceChangeEvent event) {
                        // Maps the event's input ID to a card label and source number by comparing
                        // it with the configured IDs in order HDMI 1, HDMI 2, AV (main or back-up
                        // ID) and VGA; the first match wins. Example: an ID equal to the
                        // configured HDMI 2 ID yields sourceId 2 and name "HDMI 2".
                        String aHdmi1Name = "HDMI";
                        String aHdmi2Name = "HDMI 2";
                        String aAvName = "AV";
                        String aVgaName = "VGA";
                        String inputname = "";
                        int sourceId = -1;

                        String aHdmi1ID = BllApplication.getInstance().getFavoriteOperate().inputSourceHdmi1ID();
                        String aHdmi2ID = BllApplication.getInstance().getFavoriteOperate().inputSourceHdmi2ID();
                        String aAvID = BllApplication.getInstance().getFavoriteOperate().inputSourceAvID();
                        String aAvIDBack = BllApplication.getInstance().getFavoriteOperate().inputSourceAvIDBack();
                        String aVgaID = BllApplication.getInstance().getFavoriteOperate().inputSourceVgaID();

                        String currentInputID = event.getInputID();
                        boolean isConnect = event.isConnect();

                        // Empty configured IDs never match, so an input with no configured ID
                        // cannot be mistaken for one of these sources.
                        if (!TextUtil.isEmpty(currentInputID)) {
                            if (!TextUtil.isEmpty(aHdmi1ID) && aHdmi1ID.equals(currentInputID)) {
                                sourceId = 1;
                                inputname = aHdmi1Name;
                            } else if (!TextUtil.isEmpty(aHdmi2ID) && aHdmi2ID.equals(currentInputID)) {
                                sourceId = 2;
                                inputname = aHdmi2Name;
                            } else if ((!TextUtil.isEmpty(aAvID) && aAvID.equals(currentInputID)) ||
                                    (!TextUtil.isEmpty(aAvIDBack) && aAvIDBack.equals(currentInputID))) {
                                sourceId = 3;
                                inputname = aAvName;
                            } else if (!TextUtil.isEmpty(aVgaID) && aVgaID.equals(currentInputID)) {
                                sourceId = 4;
                                inputname = aVgaName;
                            }
                        }

                        // An empty or unmatched input ID leaves inputname empty, and the card is
                        // then left unchanged.
                        if (!TextUtil.isEmpty(inputname)) {
                            cardViewPager.updateInoutSourceCard(isConnect, currentInputID, inputname, sourceId);
                        }
                    }
                });

        wallpaperBeanUpdateEventRxBusSubscription = RxBus2.get().register(WallpaperBeanUpdateEvent.class);
        Objects.requireNonNull(wallpaperBeanUpdateEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wallpaperBeanUpdateEventRxBusSubscription.new RestrictedSubscriber<WallpaperBeanUpdateEvent>() {
                    @Override
                    public void onNextCompat(WallpaperBeanUpdateEvent event) {
                        // Accepted only when the event has an entity whose image list is non-empty
                        // and whose first image is non-null; the entity is stored on the
                        // application and every app row is redrawn.
                        if (event != null && event.getWallpaperEntity() != null && !CollectionUtil.isEmpty(
                                event.getWallpaperEntity().getImageList()) && event.getWallpaperEntity().getImageList().get(0) != null) {
                            ASApplication.getInstance().setWallpaperEntity(event.getWallpaperEntity());
                            if (mainItemAdapter != null) {
                                mainItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        // Watches the 12/24-hour system setting, including descendant URIs, so the clock redraws
        // when the user switches format; onDestroy unregisters the observer.
        getContext().getContentResolver()
                .registerContentObserver(Settings.System.getUriFor("time_12_24"), true, mLauncherObserver);

        if (bluetoothAdmin != null) {
            // Both connect and disconnect re-query bluetoothAdmin and show the Bluetooth icon only
            // while some device is connected.
            bluetoothAdmin.register(getContext(), new BluetoothAdmin.DefaultBluetoothStateListener() {
                @Override
                public void onBluetoothDisconnected(BluetoothDevice device) {
                    super.onBluetoothDisconnected(device);
                    updateBluetoothView();
                }

                @Override
                public void onBluetoothConnected(BluetoothDevice device) {
                    super.onBluetoothConnected(device);
                    updateBluetoothView();
                }
            });
        }

    }

    @Override
    public void findLastFocusView(boolean fromTB) {
        // Selects position 0 and focuses its item view; if that row has no view holder yet (not
        // laid out), focus goes to the recycler itself instead.
        XLog.i("zxh", "findLastFocusView");
        if (recyclerView != null) {

            recyclerView.setSelectedPosition(0);
            RecyclerView.ViewHolder viewHolderForPosition = recyclerView.findViewHolderForPosition(0);
            if (viewHolderForPosition != null && viewHolderForPosition.itemView != null) {
                viewHolderForPosition.itemView.requestFocus();
            } else {
                recyclerView.requestFocus();
            }
        }
    }

    /**
     * Called from initRegister only on battery-equipped models. Each event's level arrives as text
     * and is parsed with Integer.parseInt, so it must be numeric; charge status and level are
     * stored on the application, then the icon is redrawn.
     */
    public void initBatteryRegister() {
        batteryStatusEventRxBusSubscription = RxBus2.get().register(BatteryStatusEvent.class);
        Objects.requireNonNull(batteryStatusEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(batteryStatusEventRxBusSubscription.new RestrictedSubscriber<BatteryStatusEvent>() {
                    @Override
                    public void onNextCompat(BatteryStatusEvent event) {
                        if (event != null) {
                            XLog.e("BatteryStatusEvent", event.getBatterystatus());
                            ASApplication.getInstance().setChargeStatus(event.getChargeStatus());
                            ASApplication.getInstance().setBatterystatus(Integer.parseInt(event.getBatterystatus()));
                            checkBatteryStatus(event.getChargeStatus(), Integer.parseInt(event.getBatterystatus()));
                        }
                    }
                });
    }

    private void initView() {
        // Looks up all views from the inflated root; every later method assumes these fields are
        // non-null, so this must run before anything that touches them.
        batteryIv = (ZuiImageView) view.findViewById(R.id.fragment_main_battery_iv);
        bluetoothIv = (ZuiImageView) view.findViewById(R.id.fragment_main_bluetooth_iv);
        bottomMask = view.findViewById(R.id.bottom_mask);
        timeTv = (ZuiTextView) view.findViewById(R.id.fragment_main_title_time_tv);
        cardViewPager = (CardViewPager) view.findViewById(R.id.card_view_pager);
        settingView = (FocusTabTitle) view.findViewById(R.id.fragment_main_title_setting_view);
        wifiSetView = (FocusTabTitle) view.findViewById(R.id.fragment_main_wifi_setting_view);
        timeFocusTv = (ZuiTextView) view.findViewById(R.id.fragment_main_title_time_canfocus_tv);
        recyclerView = (ZuiHorizontalRecyclerView) view.findViewById(R.id.rv);
        timelayout = (ZuiRelativeLayout) view.findViewById(R.id.timelayout);
        // Unfocused background color for the focusable clock; onFocusChange restores the same
        // value when focus leaves.
        timeFocusTv.setBackgroundColor(0x1ae0e0e0);
        timeFocusTv.roundCorner();
        // The corner radius of 35 is scaled by GonScreenAdapter so it keeps the same proportion on
        // different screen sizes; the same radius is used for all three top-bar entries.
        timeFocusTv.setRoundRadius(GonScreenAdapter.getInstance().scaleX(35));
        settingView.init(R.drawable.ic_icon_bars_setting_white, R.drawable.ic_icon_bars_setting_foc, getString(R.string.fragment_main_title_setting));
        settingView.roundCorner();
        settingView.setRoundRadius(GonScreenAdapter.getInstance().scaleX(35));
        // Builds the left/right focus chain settings → network → clock across the top bar.
        settingView.setNextFocusRightId(wifiSetView.getId());
        settingView.setOnClickListener(this);
        wifiSetView.setNextFocusLeftId(settingView.getId());
        wifiSetView.setNextFocusRightId(timeFocusTv.getId());
        wifiSetView.setOnFocusChangeListener(this);
        wifiSetView.setOnClickListener(this);
        wifiSetView.roundCorner();
        wifiSetView.setRoundRadius(GonScreenAdapter.getInstance().scaleX(35));
        timeFocusTv.setText(formatCalculateTime());
        timeFocusTv.setNextFocusLeftId(wifiSetView.getId());
        timeFocusTv.setOnClickListener(this);
        timeFocusTv.setOnFocusChangeListener(this::onFocusChange);
        cardViewPager.setIndicatorDrawableChecked(R.drawable.site_edit_page_tab_circle_focus);
        cardViewPager.setIndicatorDrawableUnchecked(R.drawable.site_edit_page_tab_circle_nor);
        cardViewPager.setIndicatorGravity(Gravity.RIGHT);
        // Waits 2000 ms before probing input-source connections so the pager can finish building
        // before an input card is updated.
        checkInputSourceStatues(2000);
        if ("H1".equals(Build.MODEL) || "M1".equals(Build.MODEL)) {
            checkBluetoothState(1000);
        }
        // Reset so the first ad list received after view creation logs one impression record.
        isAdWidgetShow = false;
    }

    private void checkBluetoothState(long delayeTime) {
        // Posted on the pager so the check runs on the UI thread after the given delay.
        cardViewPager.postDelayed(() -> {
            updateBluetoothView();
        }, delayeTime);
    }

    private void updateBluetoothView() {
        if (bluetoothAdmin != null) {
            boolean hasConnectedDev = bluetoothAdmin.hasConnectedDev();
            // Icon visible only while bluetoothAdmin reports a connected device; otherwise hidden
            // without keeping space.
            bluetoothIv.setVisibility(hasConnectedDev ? View.VISIBLE : View.GONE);
        } else {
            bluetoothIv.setVisibility(View.GONE);
        }
    }

    //检测输入源状态
    private void checkInputSourceStatues(long delayeTime) {
        // On API 23+ for these models, the delayed task lists all TV inputs, and for each one
        // whose ID matches the configured HDMI 1 or HDMI 2 ID and whose state is connected posts
        // InputSourceChangeEvent(true, id); initRegister's subscriber turns that into a card
        // update. Disconnected inputs post nothing, and any Throwable is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ("DBX3".equals(Build.MODEL) || "M1".equals(Build.MODEL) ||
                "H1".equals(Build.MODEL))) { // X3更新tv input信号源的连接
            cardViewPager.postDelayed(() -> {
                try {
                    TvInputManager tvInputManager = (TvInputManager) getContext().getSystemService(Context.TV_INPUT_SERVICE);
                    if (tvInputManager == null) {
                        return;
                    }
                    List<TvInputInfo> tvInputList = tvInputManager.getTvInputList();
                    if (tvInputList == null) {
                        return;
                    }
                    for (TvInputInfo info : tvInputList) {
                        if (info.getId().equals(BllApplication.getInstance().getFavoriteOperate().inputSourceHdmi1ID())
                                || info.getId().equals(BllApplication.getInstance().getFavoriteOperate().inputSourceHdmi2ID())) {
                            int inputState = tvInputManager.getInputState(info.getId());
                            XLog.d("zxh", "addX3HDMIListener:" + info.getId() + " the state is " + inputState);
                            if (inputState == TvInputManager.INPUT_STATE_CONNECTED) {
                                RxBus2.get().post(new InputSourceChangeEvent(true, info.getId()));
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }, delayeTime);

        } else if ("DBC2".equals(Build.MODEL)) {
            cardViewPager.postDelayed(() -> {
                try {
                    boolean isConnect = TvCommonManager.getInstance().GetInputSourceStatus()[23];
                    RxBus2.get().post(new InputSourceChangeEvent(isConnect, BllApplication.getInstance()
                            .getFavoriteOperate()
                            .inputSourceHdmi1ID()));
                    XLog.e("zxh", "BATTERY_STATUS_UPDATE_ACTION  isConnect:" + isConnect);
                } catch (Throwable e) {

                }
            }, delayeTime);
        }
    }

    @Override
    public void onFirstUserVisible() {
        // Starts the stay-time clock on the first time the page is shown; later showings go
        // through onUserVisible.
        super.onFirstUserVisible();
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Restarts the stay-time clock and logs an impression for the ad card if one is on screen.
        startTime = SystemClock.elapsedRealtime();
        setAdWidgetShowSpider();
    }

    boolean isAdWidgetShow;

    /**
     * Takes the pager child whose index equals the current item, and logs an "adv_space_show"
     * record only when that child is an AdCardWidget whose current ad has a jump target.
     */
    public void setAdWidgetShowSpider() {
        int currentItem = cardViewPager.getViewPager().getCurrentItem();
        View childAt = cardViewPager.getViewPager().getChildAt(currentItem);
        if (childAt instanceof AdCardWidget) {
            AdInfoBean adInfoBean = ((AdCardWidget) childAt).getCurrentAdInfoBean();
            if (adInfoBean != null && adInfoBean.getJump() != null) {
                SpiderBuild spiderBuild = SpiderBuild.builder();
                spiderBuild.param("adv_id", String.valueOf(adInfoBean.getId()))
                        .param("adv_name", adInfoBean.getTitle())
                        .param("adv_from", String.valueOf(adInfoBean.getMaterial_type()))
                        .param("adv_jump_type", String.valueOf(adInfoBean.getJump().getType()))
                        .param("adv_jump_app", String.valueOf(adInfoBean.getJump().getParam().getPackageName()))
                        .setTopic("adv_space_show").setAction("show");
                SpiderManager.getInstance().putSpiderBuild(spiderBuild);
            }
        }
    }

    /**
     * Set by initGuideCommunity when the first-launch guide is shown; removeGuideView dismisses it
     * if it was ever created.
     */
    Controller guidecontroller;

    public void removeGuideView() {
        if (guidecontroller != null) {
            guidecontroller.remove();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Reports page_type 8 with the time since startTime as stay_time, in milliseconds from
        // elapsedRealtime.
        long endTime = SystemClock.elapsedRealtime();
        long timebirth = endTime - startTime;
        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("page_type", String.valueOf(8))
                .param("page_name", "常用应用").param("stay_time", String.valueOf(timebirth)).setTopic
                        ("page_view")
                .setAction("out"));
    }


    @Override
    public void refreshData() {
        // Re-requests weather and ads only; the recommended-app row is not refreshed here.
        super.refreshData();
        presenter.requestWeatherInfo();
        presenter.requestAdList();
    }

    private void fleshTimeDisplay() {
        // The favorite-operate configuration chooses which clock is shown: the focusable,
        // clickable timeFocusTv that opens time settings, or the plain timeTv. Only the visible
        // one receives the new text.
        if (BllApplication.getInstance().getFavoriteOperate().exposeTimeSettings()) {
            timeFocusTv.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.GONE);

            if (timeFocusTv != null && timeFocusTv.getVisibility() == View.VISIBLE) {
                timeFocusTv.setText(formatCalculateTime());
            }

        } else {
            timeFocusTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);
            if (timeTv != null && timeTv.getVisibility() == View.VISIBLE) {
                timeTv.setText(formatCalculateTime());
            }
        }
    }

    /**
     * 格式化时间显示
     *
     * @return 12小时格式：01:01pm，24小时格式：13:01
     */
    private String formatCalculateTime() {
        if (null == sdf) {
            sdf = new SimpleDateFormat("hh:mm", Locale.getDefault());
            if (SpUtils.getInstance().getInt("config_weather_local_auto", 1) != 1) {
                String timezone = SpUtils.getInstance().getString("timezone", "");
                if (!TextUtil.isEmpty(timezone)) {
                    timeZone = TimeZone.getTimeZone(timezone);
                }
            }
        }
        try {
            String strTimeFormat = Settings.System.getString(this.getContext().getContentResolver(), Settings.System
                    .TIME_12_24);
            XLog.i("zxh", "strTimeFormat :" + strTimeFormat);
            if (strTimeFormat != null && strTimeFormat.equals("12")) {
                // applyPattern changes the shared formatter, so the pattern persists into later
                // calls until the setting changes or onConfigurationChanged replaces the
                // formatter.
                sdf.applyPattern("hh:mm a");
            }
            if (strTimeFormat != null && strTimeFormat.equals("24")) {
                sdf.applyPattern("HH:mm");
            }
            // The zone is reapplied on every call, so clearing timeZone to null takes effect on
            // the next format.
            if (timeZone != null) {
                sdf.setTimeZone(timeZone);
            } else {
                sdf.setTimeZone(TimeZone.getDefault());
            }
            String cal = sdf.format(System.currentTimeMillis());
            // Only the literal markers "AM" and "PM" are lowered; markers in other locales are
            // left as formatted.
            if (cal.contains("AM")) {
                cal = cal.replace("AM", "am");
            } else if (cal.contains("PM")) {
                cal = cal.replace("PM", "pm");
            }
            return cal;
        } catch (Throwable e) {
        }
        // If reading the setting or formatting throws, this fixed text is returned.
        return "13:10";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the formatter with the new default locale; the 12/24 pattern and zone are
        // reapplied on the next formatCalculateTime call, and the timeZone field is kept.
        sdf = new SimpleDateFormat("hh:mm", Locale.getDefault());
    }

    @Override
    public void onResume() {
        // Re-syncs everything that may have changed while the launcher was in the background:
        // settings icon, network icon, weather card from the cached response, input sources with
        // no delay, Bluetooth after 1000 ms on two models, and the ad list.
        super.onResume();
        if (settingView != null) {
            settingView.setIconUpdate();
        }
        if (wifiSetView != null) {
            checkNetState(wifiSetView.hasFocus());
        }

        if (cardViewPager != null && ASApplication.getInstance().getWeatherResponse() != null) {
            cardViewPager.renderHomeCardItemView(ASApplication.getInstance().getWeatherResponse().getData());
        }
        checkInputSourceStatues(0);
        if ("H1".equals(Build.MODEL) || "M1".equals(Build.MODEL)) {
            checkBluetoothState(1000);
        }
        if (presenter != null) {
            XLog.e("-----------yzg", "onResume");
            presenter.requestAdList();
        }
    }

    // 推荐应用回调
    @Override
    public void onRequestAppInfo(List<AppInfoVm> data) {
        // A null or empty list is ignored and the current row stays. Otherwise the guide check
        // runs, a new adapter replaces the old one, and first-item focus is requested 80 ms later.
        if (!CollectionUtil.isEmpty(data)) {
            try {
                List<AppInfoVm> list =
                        mainItemAdapter == null ? new ArrayList<>() : mainItemAdapter.getList();
                if (!CollectionUtil.isEmpty(list) && data.size() == list.size()) {
                    int i = 0;
                    for (; i < data.size(); i++) {
                        if (!data.get(i).getModel().getPackageName().equals(list.get(i).getModel().getPackageName())) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
            initGuideCommunity(data);
            XLog.i("zxh", "onRequestAppInfo  list: " + data.toString());
            mainItemAdapter = new MainFragmentItemAdapter(new MainFragmentItemAdapter.OnMainFragmentItemAdapterListener() {
                @Override
                public void onUpFocus(int position) {
                    XLog.i("zxh", "up up-1-1");
                    if (cardViewPager != null) {
                        if (cardViewPager.isCardEmpty() == false) {
                            settingView.post(new Runnable() {
                                @Override
                                public void run() {
                                    cardViewPager.requestFocus();
                                }
                            });
                        } else {
                            settingView.requestFocus();
                        }
                    }
                }
            });
            recyclerView.setAdapter(CommonRecyclerAdapter.single(mainItemAdapter));
            // The add-entry flag is set when the last item has an empty package name; e.g. five
            // items whose fifth has an empty package name give true.
            mainItemAdapter.setContainAddView(data.size() > 0 && TextUtil.isEmpty(data.get(data.size() - 1).getModel().getPackageName()));
            mainItemAdapter.setList(data);
            recyclerView.setHorizontalMargin(GonScreenAdapter.getInstance().scaleX(40));
            mainItemAdapter.notifyDataSetChanged();
            // The 80 ms delay gives the recycler time to lay out so a view holder for position 0
            // exists; if not, the recycler itself takes focus.
            recyclerView.postDelayed(() -> {
                if (recyclerView != null) {
                    recyclerView.setSelectedPosition(0);
                    RecyclerView.ViewHolder viewHolderForPosition = recyclerView.findViewHolderForPosition(0);
                    if (viewHolderForPosition != null && viewHolderForPosition.itemView != null) {
                        viewHolderForPosition.itemView.requestFocus();
                    } else {
                        recyclerView.requestFocus();
                    }
                }
            }, 80);
        }
    }

    /**
     * 首次启动展示聊家
     *
     * @param data
     */
    private void initGuideCommunity(List<AppInfoVm> data) {
        // The first-launch flag is read and cleared before the other checks, so the one chance to
        // show the guide is used on the first non-empty list even when the first app is not the
        // recommended one. The guide then needs the first item to be recommended and to have the
        // expected package name.
        if (data == null || data.size() <= 0) {
            return;
        }
        boolean isFristStart = SpUtils.getInstance().getBoolean("LAUNCHER_FIRST_START", true);
        SpUtils.getInstance().putBoolean("LAUNCHER_FIRST_START", false);
        if (!isFristStart) {
            return;
        }
        AppInfo firstAppInfo = data.get(0).getModel();
        if (!firstAppInfo.isRecommend() || !firstAppInfo.getPackageName().equals("com.emton.community")) {
            return;
        }
        // Highlight rectangle in design coordinates (50, 784) to (430, 1000), scaled to the screen
        // by GonScreenAdapter.
        RectF rectF = new RectF(GonScreenAdapter.getInstance().scaleX(50),
                GonScreenAdapter.getInstance().scaleY(784), GonScreenAdapter.getInstance().scaleX(430),
                GonScreenAdapter.getInstance().scaleY(1000));
        // Tapping anywhere dismisses the guide. alwaysShow(true) turns off the guide library's own
        // show-once record, so the preference flag above alone limits the guide to first launch.
        guidecontroller = NewbieGuide.with(getActivity())
                .setLabel("HomePage")
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(true)
                                .addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE,
                                        GonScreenAdapter.getInstance().scaleX(20),
                                        new RelativeGuide(R.layout.view_guide_dialog,
                                                Gravity.TOP, GonScreenAdapter.getInstance().scaleY(33)))).alwaysShow(true).build();
        guidecontroller.show();
    }

    @Override
    public void onRequestWeatherInfo(WeatherResponse weatherResponse) {
        // Caches the response on the application so onResume can re-render the weather card;
        // weatherResponse and its data must be non-null, since both are read without checks.
        ASApplication.getInstance().setWeatherResponse(weatherResponse);
        // The weather card is added and rendered unless the configuration hides it, but the
        // timezone handling below runs either way.
        if (!BllApplication.getInstance().getFavoriteOperate().needHideWeatherWidget()) {
            cardViewPager.setHomeCardItemView();
            cardViewPager.renderHomeCardItemView(weatherResponse.getData());
        }

        XLog.d("lhbbb", "weather data goted.");
        String timezone = weatherResponse.getData().getTimezone();

        // A non-empty timezone is saved. If auto-location is off (setting not 1) it becomes the
        // clock's zone override, and the formatCalculateTime call first makes sure sdf exists so
        // the null check passes. If auto-location is on, the override is cleared and the device
        // zone is used.
        if (!TextUtil.isEmpty(timezone)) {
            SpUtils.getInstance().putString("timezone", timezone);
            if (SpUtils.getInstance().getInt("config_weather_local_auto", 1) != 1) {
                formatCalculateTime();

                if (null != sdf) {
                    TimeZone tz = TimeZone.getTimeZone(timezone);
                    XLog.d("lhbbb", tz.getDisplayName() + "|" + tz.getID() + "|" + tz.getRawOffset());
                    timeZone = tz;
                }
            } else {
                timeZone = null;
            }
        }
        // Redraws the clock so a changed zone shows at once rather than at the next 30-second
        // tick.
        fleshTimeDisplay();
    }

    @Override
    public void onRequestAdInfoList(List<AdInfoBean> adInfoBeans) {
        // Only the first ad of the list is shown. A null or empty list removes the ad card.
        if (adInfoBeans != null && adInfoBeans.size() > 0) {
            AdInfoBean adInfoBean = adInfoBeans.get(0);
            if (adInfoBean != null) {
                cardViewPager.setAdCardWidget();
                cardViewPager.renderAdCardWidgetData(adInfoBean);
            }

            // The impression is logged once per view creation: isAdWidgetShow is reset only in
            // initView, so later ad refreshes do not log again here.
            if (!isAdWidgetShow && adInfoBean != null && adInfoBean.getJump() != null) {
                SpiderBuild spiderBuild = SpiderBuild.builder();
                spiderBuild.param("adv_id", String.valueOf(adInfoBean.getId()))
                        .param("adv_name", adInfoBean.getTitle())
                        .param("adv_from", String.valueOf(adInfoBean.getMaterial_type()))
                        .param("adv_jump_type", String.valueOf(adInfoBean.getJump().getType()))
                        .param("adv_jump_app", String.valueOf(adInfoBean.getJump().getParam().getPackageName()))
                        .setTopic("adv_space_show").setAction("show");
                SpiderManager.getInstance().putSpiderBuild(spiderBuild);
                isAdWidgetShow = true;
            }
        } else {
            if (cardViewPager != null) {
                cardViewPager.removeAdCardWidget();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases every bus subscription, the settings observer, the Bluetooth listener and both
        // timers before the superclass teardown, so no callback touches the views after
        // destruction.
        if (viewEventRxBusSubscription != null) {
            RxBus2.get().unregister(AppItemAlphaViewEvent.class, viewEventRxBusSubscription);
        }
        if (packageChangeEventRxBusSubscription != null) {
            RxBus2.get().unregister(PackageChangeEvent.class, packageChangeEventRxBusSubscription);
        }
        if (networkRxBusSubscription != null) {
            RxBus2.get().unregister(ReceiverManagerEvent.class, networkRxBusSubscription);
        }
        RxBus2.get().unregister(InputSourceChangeEvent.class, inputSourceChangeEventRxBusSubscription);
        if (timeChangeEventRxBusSubscription != null) {
            RxBus2.get().unregister(TimeChangeEvent.class, timeChangeEventRxBusSubscription);
        }
        if (batteryStatusEventRxBusSubscription != null) {
            RxBus2.get().unregister(BatteryStatusEvent.class, batteryStatusEventRxBusSubscription);
        }
        if (wallpaperBeanUpdateEventRxBusSubscription != null) {
            RxBus2.get().unregister(WallpaperBeanUpdateEvent.class, wallpaperBeanUpdateEventRxBusSubscription);
        }
        if (refreshLocalAdInfoEventRxBusSubscription != null) {
            RxBus2.get().unregister(RefreshLocalAdInfoEvent.class, refreshLocalAdInfoEventRxBusSubscription);
        }
        if (mainScreenCardEventRxBusSubscription != null) {
            RxBus2.get().unregister(MainScreenCardEvent.class, mainScreenCardEventRxBusSubscription);
        }
        if (mLauncherObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(mLauncherObserver);
        }
        if (bluetoothAdmin != null) {
            bluetoothAdmin.unregister(getContext());
        }
        if (getAdInfoDisposable != null) {
            getAdInfoDisposable.dispose();
        }
        if (freshTimeDisposable != null) {
            freshTimeDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focusable clock inverts its colors: white background with black text when focused,
        // the translucent default with white text when not. The network entry redraws its icon in
        // the matching variant.
        if (v.getId() == R.id.fragment_main_title_time_canfocus_tv) {
            timeFocusTv.setBackgroundColor(hasFocus ? ResUtil.getColor(R.color.white) : 0x1ae0e0e0);
            timeFocusTv.setTextColor(hasFocus ? 0xff000000 : 0xffffffff);
        } else if (v.getId() == wifiSetView.getId()) {
            checkNetState(hasFocus);
        }
    }

    @Override
    public void onClick(View v) {
        // Each top-bar entry opens its settings screen through the favorite-operate object and
        // records the click; the clock sends no SpiderBuild record.
        if (v == settingView) {
            BllApplication.getInstance().getFavoriteOperate().openSettings(getContext());
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "setting")
                    .setTopic("special_func")
                    .click());
            FlurryUtil.event("Top_settings");
        } else if (v == wifiSetView) {
            BllApplication.getInstance().getFavoriteOperate().openNetSetting(getContext());
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().setTopic("special_func")
                    .param("func_type", "network").click());
            FlurryUtil.event("Top_wifi");
        } else if (v == timeFocusTv) {
            FlurryUtil.event("Top_time");
            BllApplication.getInstance().getFavoriteOperate().openTimeSettings(getContext());
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment; every change to the
     * observed 12/24 setting redraws the clock.
     */
    public ContentObserver mLauncherObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            fleshTimeDisplay();
        }
    };

    /**
     * When not charging (status 0), BatteryInfoUtil maps the level to buckets 1 to 6, shown from
     * full down to empty; bucket 0 or any unlisted value leaves resid 0, which clears the image.
     * Any non-zero charge status shows the charging icon.
     */
    public void checkBatteryStatus(int chargeStatus, int batterystatus) {
        if (chargeStatus == 0) { //未充电
            int battertLevel = BatteryInfoUtil.getBattertLevel(batterystatus);
            int resid = 0;
            switch (battertLevel) {
                case 0:
                    resid = 0;
                    break;
                case 1:
                    resid = R.drawable.icon_bars_battery_full;
                    break;
                case 2:
                    resid = R.drawable.icon_bars_battery_4;
                    break;
                case 3:
                    resid = R.drawable.icon_bars_battery_3;
                    break;
                case 4:
                    resid = R.drawable.icon_bars_battery_2;
                    break;
                case 5:
                    resid = R.drawable.icon_bars_battery_1;
                    break;
                case 6:
                    resid = R.drawable.icon_bars_battery_no_electricity;
                    break;
            }
            batteryIv.setImageResource(resid);
        } else {//充电中
            batteryIv.setImageResource(R.drawable.icon_bars_battery_charge);
        }
    }

    /**
     * Network type 0 picks the wired icon, type 1 the Wi-Fi icon for the signal level (1 full, 2
     * and 3 lower, anything else the lowest), and any other type the no-network icon. Only the
     * variant for the current focus is filled in; the other stays 0. Example: focused on Wi-Fi
     * level 2 gives focusedResId = wifi_1_foc and resId 0, and that focused id is returned.
     */
    int checkNetState(boolean isFocus) {
        int netWorkTypeInt = NetUtil.getNetWorkTypeInt(ASApplication.getInstance().getApplicationContext());
        int resId = 0;
        int focusedResId = 0;
        if (!isFocus) {
            switch (netWorkTypeInt) {
                case 0:
                    resId = R.drawable.ic_icon_bars_wired_on_white;
                    break;
                case 1:
                    int wifiLevel = NetInfoUtil.getWifiLevel(ASApplication.getInstance().getApplicationContext());
                    switch (wifiLevel) {
                        case 1:
                            resId = R.drawable.ic_icon_bars_wifi_full_white;
                            break;
                        case 2:
                            resId = R.drawable.ic_icon_bars_wifi_1_white;
                            break;
                        case 3:
                            resId = R.drawable.ic_icon_bars_wifi_2_white;
                            break;
                        default:
                            resId = R.drawable.ic_icon_bars_wifi_3_white;
                            break;
                    }
                    break;
                default:
                    resId = R.drawable.ic_icon_bars_wifi_nonet_white;
                    break;
            }
        } else {
            switch (netWorkTypeInt) {
                case 0:
                    focusedResId = R.drawable.ic_icon_bars_wired_on_foc;
                    break;
                case 1:
                    int wifiLevel = NetInfoUtil.getWifiLevel(ASApplication.getInstance().getApplicationContext());
                    switch (wifiLevel) {
                        case 1:
                            focusedResId = R.drawable.ic_icon_bars_wifi_full_foc;
                            break;
                        case 2:
                            focusedResId = R.drawable.ic_icon_bars_wifi_1_foc;
                            break;
                        case 3:
                            focusedResId = R.drawable.ic_icon_bars_wifi_2_foc;
                            break;
                        default:
                            focusedResId = R.drawable.ic_icon_bars_wifi_3_foc;
                            break;
                    }
                    break;
                default:
                    focusedResId = R.drawable.ic_icon_bars_wifi_nonet_foc;
            }
        }
        // Passes both ids plus the focus flag so the title view can pick which icon to draw
        // alongside the network label.
        wifiSetView.setIconByFocus(resId, focusedResId, ResUtil.getString(R.string.fragment_main_network_setting),
                isFocus);
        return isFocus ? focusedResId : resId;
    }


    public void hideMaskView(boolean hide) {
        // true removes the bottom overlay without keeping its space; false shows it.
        bottomMask.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Wraps each AppInfo in an AppInfoVm and reuses onRequestAppInfo, so the row is rebuilt
     * exactly as for a presenter result; an empty list leaves the current row unchanged.
     */
    public void setRecommendApp(List<AppInfo> appEntityList) {
        List<AppInfoVm> vmList = new ArrayList<>();
        for (int i = 0; appEntityList.size() > i; i++) {
            XLog.i("zxh", "requestSpApp:" + appEntityList.get(i).toString());
            AppInfo appInfo = appEntityList.get(i);
            vmList.add(new AppInfoVm(appInfo));
        }
        onRequestAppInfo(vmList);
    }
}
