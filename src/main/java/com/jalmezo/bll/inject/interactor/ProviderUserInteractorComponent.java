/*
 * Dagger component for the per-user scope, built on ProviderApplicationComponent and the listed
 * network, database, file, prefs and cache modules. Its provision methods hand the user's DAOs,
 * file accessor and login cache to any code holding the component. Its inject methods fill the
 * injected fields of the main, wallpaper-setting and fast-upload interactors. BaseInteractor reads
 * the current instance from BllApplication.
 */
package com.jalmezo.bll.inject.interactor;

import com.jalmezo.bll.inject.application.ProviderApplicationComponent;
import com.jalmezo.bll.inject.cache.ProviderUserCacheModule;
import com.jalmezo.bll.inject.cache.UserScopeCacheModule;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule;
import com.jalmezo.bll.inject.file.ProviderUserFileModule;
import com.jalmezo.bll.inject.net.ProviderUserNetworkModule;
import com.jalmezo.bll.inject.prefs.ProviderUserPrefsModule;
import com.jalmezo.bll.inject.scope.Provider_Scope_User;
import com.jalmezo.bll.interactor.cache.CurrentLoginCache;
import com.jalmezo.bll.interactor.impl.FastUploadFileInteractorImpl;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl;
import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.db.dao.contract.FastUploadFileInfoDao;
import com.jalmezo.dal.db.dao.contract.UserDao;
import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperCollectionBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;
import com.jalmezo.dal.file.FileAccessor;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Both scope annotations sit on this component, so a binding scoped with either one is created
 * once per component instance.
 */
@Singleton
@Provider_Scope_User
@Component(dependencies = ProviderApplicationComponent.class, modules = {
        ProviderUserNetworkModule.class,
        ProviderUserDatabaseModule.class,
        ProviderUserFileModule.class,
        ProviderUserPrefsModule.class,
        ProviderUserCacheModule.class,
        UserScopeCacheModule.class,
})
public interface ProviderUserInteractorComponent {

    UserDao providerUserDao();

    WallpaperBeanDao providerWallpaperBeanDao();

    AdInfoDao providerAdInfoDao();

    WallpaperCollectionBeanDao providerWallpaperCollectionBeanDao();

    WallpaperOperationBeanDao providerWallpaperOperationBeanDao();

    FileAccessor providerFileAccessor();

    FastUploadFileInfoDao providerFastUploadFileInfoDao();

    CurrentLoginCache providerCurrentLoginCache();

    // Dagger injects only the members visible through the declared parameter type, so each
    // interactor class needs its own method here.
    void inject(MainInteractorImpl mainInteractorImpl);

    void inject(WallpaperSettingInteractorImpl wallpaperSettingInteractorImpl);

    void inject(FastUploadFileInteractorImpl fastUploadFileInteractorImpl);
}
