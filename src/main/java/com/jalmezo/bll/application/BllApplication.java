/*
 * Acts as the process-wide entry point of the business layer. It holds the dependency components,
 * wires the data layer and schedulers at startup, and picks a model-specific IFavorite from the
 * device model string. setApplicationConfiguration must run first, because it builds the
 * application component and stores the configuration that onSwitchUser and getCurrentUserToken
 * read. onSwitchUser must then run before getCurrentUser or isLogin, because only onSwitchUser
 * builds the per-user component they read from.
 */
package com.jalmezo.bll.application;

import android.app.Application;
import android.os.Build;

import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.application.favorite.C2Favorite;
import com.jalmezo.bll.application.favorite.DefaultFavorite;
import com.jalmezo.bll.application.favorite.H1Favorite;
import com.jalmezo.bll.application.favorite.IFavorite;
import com.jalmezo.bll.application.favorite.M1Favorite;
import com.jalmezo.bll.application.favorite.ModelType;
import com.jalmezo.bll.application.favorite.X3Favorite;
import com.jalmezo.bll.application.favorite.Z1proFavorite;
import com.jalmezo.bll.inject.application.DaggerProviderApplicationComponent;
import com.jalmezo.bll.inject.application.ProviderApplicationComponent;
import com.jalmezo.bll.inject.interactor.DaggerProviderUserInteractorComponent;
import com.jalmezo.bll.inject.interactor.ProviderUserInteractorComponent;
import com.jalmezo.bll.inject.prefs.ProviderApplicationPrefsModule;
import com.jalmezo.dal.application.DalApplication;
import com.jalmezo.dal.db.pojo.User;
import com.jalmezo.dal.proxy.db.factory.DatabaseFactoryProxy;
import com.jalmezo.support.application.ApplicationConfiguration;

public class BllApplication {

    /**
     * Built in setApplicationConfiguration and passed to every per-user component that
     * onSwitchUser creates.
     */
    public ProviderApplicationComponent providerApplicationComponent;
    /**
     * Rebuilt on each onSwitchUser call and null until the first one, so the login accessors below
     * depend on that call having run.
     */
    public ProviderUserInteractorComponent providerUserInteractorComponent;
    private ApplicationConfiguration applicationConfiguration;
    /**
     * Cached model implementation, filled by initFavorite on the first getFavoriteOperate call
     * that finds it null.
     */
    IFavorite favoriteOperate;

    private BllApplication() {
    }

    /**
     * Lazy holder: the JVM initialises Holder, and so creates the single instance, on the first
     * getInstance call, and class initialisation runs only once.
     */
    private static class Holder {
        private static BllApplication instance = new BllApplication();
    }

    public static BllApplication getInstance() {
        return Holder.instance;
    }

    public IFavorite getFavoriteOperate() {
        // Once the field is set, later calls return the same object, so the model switch runs only
        // while it is null.
        return favoriteOperate == null ? initFavorite() : favoriteOperate;
    }


    /**
     * 判断是否是M1/H1型号（废弃）
     */
    @Deprecated
    public boolean isEmotnTopTech() {
        // Compares with literals equal to ModelType's H1 and M1 values; initFavorite makes the
        // same distinction through its switch.
        return "M1".equals(Build.MODEL) || "H1".equals(Build.MODEL);
    }

    /**
     * 根据设备型号初始化对应的渠道配置
     */
    private IFavorite initFavorite() {
        // Build.MODEL must equal a ModelType constant exactly, spaces and case included: "DBZ1
        // Pro" picks Z1proFavorite, while "EMOTN_H1" matches no case and falls to the default.
        switch (Build.MODEL) {
            case ModelType.CHANNEL_C2:
                favoriteOperate = new C2Favorite();
                break;
            case ModelType.CHANNEL_X3:
                favoriteOperate = new X3Favorite();
                break;
            case ModelType.CHANNEL_Z1PRO:
                favoriteOperate = new Z1proFavorite();
                break;
            case ModelType.CHANNEL_EMOTN_TOPTECH_H1:
                favoriteOperate = new H1Favorite();
                break;
            case ModelType.CHANNEL_EMOTN_TOPTECH_M1:
                favoriteOperate = new M1Favorite();
                break;
            // Any model not listed gets the generic Android settings behaviour.
            default:
                favoriteOperate = new DefaultFavorite();
                break;
        }
        return favoriteOperate;
    }


    public void onSwitchUser(String userId) {
        // Each user gets a database file named from the token: userId "42" gives "42debug.db" in a
        // debug build and "42.db" otherwise. The database is reset before the user component is
        // rebuilt.
        DatabaseFactoryProxy.getInstance().resetDatabase(getInstance().getCurrentUserToken(userId) + ".db");
        // Built from the application component, so setApplicationConfiguration must have run
        // before any user switch.
        providerUserInteractorComponent = DaggerProviderUserInteractorComponent.builder()
                .providerApplicationComponent(providerApplicationComponent)
                .build();
    }

    /**
     * 获取当前应用的application
     */
    public Application getApplication() {
        return ApplicationConfiguration.getApplication();
    }

    /**
     * 初始化基础服务配置
     */
    public BllApplication setApplicationConfiguration(ApplicationConfiguration applicationConfiguration) {
        this.applicationConfiguration = applicationConfiguration;

        providerApplicationComponent = DaggerProviderApplicationComponent.builder()
                .providerApplicationPrefsModule(new ProviderApplicationPrefsModule())
                .build();

        // The data layer receives the same configuration before its initialize call, and
        // schedulers are registered in between, so they exist by the time
        // DalApplication.initialize runs.
        DalApplication.getInstance().setApplicationConfiguration(applicationConfiguration);

        ProviderSchedulers.initialize();

        DalApplication.getInstance().initialize();

        return this;
    }


    /**
     * 获取当前用户信息
     */
    public User getCurrentUser() {
        // Requires a prior onSwitchUser call, since the user component is null until then.
        return providerUserInteractorComponent.providerCurrentLoginCache().getCurrentUser();
    }

    /**
     * 判断当前用户是否已登录
     */
    public boolean isLogin() {
        return providerUserInteractorComponent.providerCurrentLoginCache().isLogin();
    }

    /**
     * 获取用户token，调试版本在用户id后添加调试标识
     */
    public String getCurrentUserToken(String userID) {
        // Needs applicationConfiguration to be set already; "42" becomes "42debug" only when the
        // configuration reports a debug build, keeping debug and release data apart per user.
        return applicationConfiguration.isBuildConfigDebug() ? userID + "debug" : userID;
    }

}
