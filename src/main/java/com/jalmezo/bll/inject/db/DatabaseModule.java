/*
 * Binds five DAO contracts to concrete implementations, each built with its no-argument
 * constructor. Every method carries @Singleton, so a singleton-scoped component that installs this
 * module keeps one instance of each DAO. Dagger refuses to install these scoped bindings in a
 * component that lacks that scope.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.db.dao.contract.AppInfoDao;
import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperCollectionBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;
import com.jalmezo.dal.db.dao.impl.AdInfoDaoImpl;
import com.jalmezo.dal.db.dao.impl.AppInfoDaoImpl;
import com.jalmezo.dal.db.dao.impl.WallpaperBeanDaoImpl;
import com.jalmezo.dal.db.dao.impl.WallpaperCollectionBeanDaoImpl;
import com.jalmezo.dal.db.dao.impl.WallpaperOperationBeanDaoImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    /**
     * Callers depend only on the WallpaperBeanDao contract, so changing the implementation class
     * touches just this line.
     */
    @Singleton
    @Provides
    public WallpaperBeanDao providerWallpaperBeanDao() {
        return new WallpaperBeanDaoImpl();
    }

    @Singleton
    @Provides
    public WallpaperOperationBeanDao providerWallpaperOperationDao() {
        return new WallpaperOperationBeanDaoImpl();
    }

    @Singleton
    @Provides
    public WallpaperCollectionBeanDao providerWallpaperCollectionDao() {
        return new WallpaperCollectionBeanDaoImpl();
    }

    @Singleton
    @Provides
    public AppInfoDao providerAppInfoDao() {
        return new AppInfoDaoImpl();
    }

    @Singleton
    @Provides
    public AdInfoDao providerAdInfoDao() {
        return new AdInfoDaoImpl();
    }
}
