/*
 * Application entry point that wires the app's layers in a fixed order during onCreate and then
 * keeps a few shared values in memory. The business layer is configured and switched to the single
 * default user before schedulers, networking and JSON assets are set up; crash handling, lifecycle
 * and receiver registration, download events and data gathering follow, and the Dagger components
 * are built last. Other code reaches the process-wide state through getInstance and the static
 * fields.
 */
package com.jalmezo.aslauncher.application;

import android.app.Application;

import com.jalmezo.aslauncher.BuildConfig;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.request.RequestExtraParamsInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.request.RequestHeaderInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.request.RequestSignAndEncryptInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.response.OriginResponseEmptyCheckInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.response.ResponseRetryInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.interceptor.response.ResponseTokenExpiresInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.json.XJsonFileManager;
import com.jalmezo.aslauncher.application.configuration.network.json.impl.AssetsJsonFileReader;
import com.jalmezo.aslauncher.application.configuration.network.json.impl.DefaultJsonConverter;
import com.jalmezo.aslauncher.application.configuration.phrike.PhrikeAppEventListener;
import com.jalmezo.aslauncher.application.configuration.receiver.ReceiverHelp;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.inject.app.AppComponent;
import com.jalmezo.aslauncher.inject.app.AppModule;
import com.jalmezo.aslauncher.inject.app.DaggerAppComponent;
import com.jalmezo.aslauncher.inject.modules.InteractorModule;
import com.jalmezo.aslauncher.inject.user.DaggerUserComponent;
import com.jalmezo.aslauncher.inject.user.UserComponent;
import com.jalmezo.aslauncher.inject.user.UserModule;
import com.jalmezo.aslauncher.spider.OsDataGathering;
import com.jalmezo.aslauncher.spider.SpiderBootPlayUtils;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.gathering.DataGatheringHelper;
import com.jalmezo.bll.rxevents.phrike.XPhrikeAppCreator;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.application.ApplicationConfiguration;
import com.jalmezo.support.request.XHttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：按依赖顺序初始化各层与各模块
 */
public class ASApplication extends Application {

    /**
     * 单用户设备，数据库按此用户建立
     */
    private static final String DEFAULT_USER = "default";

    /**
     * Set at the start of onCreate; null before the application has been created.
     */
    public static ASApplication instance;
    /**
     * 是否有界面处于前台（GlobalLifeCycle维护）
     */
    public static boolean isForeground;
    /**
     * 由ScreenMirrorHandler维护，为true时SpiderManager不上报
     */
    public static boolean IS_SCREEN_ON;
    public static int currentWallpaperIndex;

    /**
     * Null until the end of onCreate, since it is built from the application component.
     */
    public UserComponent userComponent;

    private GlobalWallpaperEntity wallpaperEntity;
    private GlobalWallpaperEntity screenSaverEntity;
    private WeatherResponse weatherResponse;
    /**
     * Starts empty so getAppInfoVmList returns a list before any setter is called, unless a setter
     * later passes null.
     */
    private List<AppInfoVm> appInfoVmList = new ArrayList<>();
    private int chargeStatus;
    private int batterystatus;

    public static ASApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code run during the steps below can already reach this instance
        // through getInstance.
        instance = this;
        // The build type's debug flag, shared by the business layer, JSON files and download
        // registration below.
        boolean debug = BuildConfig.DEBUG;

        // The configuration with this application and the debug flag is set before onSwitchUser
        // switches to DEFAULT_USER.
        BllApplication.getInstance().setApplicationConfiguration(new ApplicationConfiguration(this, debug));
        BllApplication.getInstance().onSwitchUser(DEFAULT_USER);
        AppSchedulers.initialize();

        // Requests get three interceptors, given in the order header, extra parameters,
        // sign-and-encrypt; responses get token-expiry, retry and empty-origin checks and a JSON
        // converter.
        XHttpManager.getInstance()
                .setApplication(this)
                .setRequestInterceptors(new RequestHeaderInterceptor(), new RequestExtraParamsInterceptor(), new RequestSignAndEncryptInterceptor())
                .setResponseInterceptors(new ResponseTokenExpiresInterceptor())
                .setResponseRetryInterceptor(new ResponseRetryInterceptor())
                .setOriginResponseInterceptor(new OriginResponseEmptyCheckInterceptor())
                .setResponseConverter(DefaultJsonConverter.create());
        // JSON files are read from the app's assets with a converter of the same type and the same
        // debug flag as the network layer.
        XJsonFileManager.getInstance()
                .setxJsonFileReader(new AssetsJsonFileReader())
                .setDefaultXJsonConverter(DefaultJsonConverter.create())
                .setDebug(debug);

        CrashHandler.getInstance().init();
        // Registered for the whole process, so every activity's lifecycle is reported to
        // GlobalLifeCycle.
        registerActivityLifecycleCallbacks(GlobalLifeCycle.getInstance());
        ReceiverHelp.get().registerReceiver(this);

        // Download events go to PhrikeAppEventListener, with the build's debug flag.
        XPhrikeAppCreator.getInstance().register(this, new PhrikeAppEventListener(), debug);
        DataGatheringHelper.initSender(new OsDataGathering());
        SpiderBootPlayUtils.getInstance().initDevbootId();

        // The application component is built and injected into this instance before the user
        // component, which takes it as a dependency.
        AppComponent appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        userComponent = DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .interactorModule(new InteractorModule())
                .build();
    }

    public GlobalWallpaperEntity getWallpaperEntity() {
        return wallpaperEntity;
    }

    public void setWallpaperEntity(GlobalWallpaperEntity wallpaperEntity) {
        this.wallpaperEntity = wallpaperEntity;
    }

    public GlobalWallpaperEntity getScreenSaverEntity() {
        return screenSaverEntity;
    }

    public void setScreenSaverEntity(GlobalWallpaperEntity screenSaverEntity) {
        this.screenSaverEntity = screenSaverEntity;
    }

    public WeatherResponse getWeatherResponse() {
        return weatherResponse;
    }

    public void setWeatherResponse(WeatherResponse weatherResponse) {
        this.weatherResponse = weatherResponse;
    }

    public List<AppInfoVm> getAppInfoVmList() {
        return appInfoVmList;
    }

    public void setAppInfoVmList(List<AppInfoVm> appInfoVmList) {
        this.appInfoVmList = appInfoVmList;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setBatterystatus(int batterystatus) {
        this.batterystatus = batterystatus;
    }
}
