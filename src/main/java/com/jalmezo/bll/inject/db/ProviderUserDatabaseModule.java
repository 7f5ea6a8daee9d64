/*
 * Binds eight DAO contracts to their concrete implementations, each created with a no-argument
 * constructor. Seven methods carry the user scope, so a user-scoped component keeps one instance
 * of each DAO for its lifetime and a new component starts with fresh ones. The AppInfoDao method
 * alone is marked @Singleton. Because the module mixes both scopes, any component that installs it
 * must be annotated with both scopes.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.bll.inject.scope.Provider_Scope_User;
import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.db.dao.contract.AppInfoDao;
import com.jalmezo.dal.db.dao.contract.FastUploadFileInfoDao;
import com.jalmezo.dal.db.dao.contract.SpiderEventDao;
import com.jalmezo.dal.db.dao.contract.UserDao;
import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperCollectionBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;
import com.jalmezo.dal.db.dao.impl.AdInfoDaoImpl;
import com.jalmezo.dal.db.dao.impl.AppInfoDaoImpl;
import com.jalmezo.dal.db.dao.impl.FastUploadFileInfoDaoImpl;
import com.jalmezo.dal.db.dao.impl.SpiderEventDaoImpl;
import com.jalmezo.dal.db.dao.impl.UserDaoImpl;
import com.jalmezo.dal.db.dao.impl.WallpaperBeanDaoImpl;
import com.jalmezo.dal.db.dao.impl.WallpaperCollectionBeanDaoImpl;
import com.jalmezo.dal.db.dao.impl.WallpaperOperationBeanDaoImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ProviderUserDatabaseModule {

    /**
     * One UserDao per user-scoped component; building another component yields another UserDao.
     */
    @Provider_Scope_User
    @Provides
    public UserDao providerUserDao() {
        return new UserDaoImpl();
    }

    @Singleton
    @Provides
    public AppInfoDao providerAppInfoInfoDao() {
        return new AppInfoDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public WallpaperBeanDao providerWallpaperBeanDao() {
        return new WallpaperBeanDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public WallpaperCollectionBeanDao providerWallpaperCollectionBeanDao() {
        return new WallpaperCollectionBeanDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public WallpaperOperationBeanDao providerWallpaperOperationBeanDao() {
        return new WallpaperOperationBeanDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public FastUploadFileInfoDao providerFastUploadFileInfoDao() {
        return new FastUploadFileInfoDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public SpiderEventDao providerSpiderEventDao() {
        return new SpiderEventDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public AdInfoDao providerAdInfoDao() {
        return new AdInfoDaoImpl();
    }
}
