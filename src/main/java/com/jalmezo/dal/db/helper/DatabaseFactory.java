/*
 * Supplies the RapidORM connection for this app: it maps eight entity classes to their generated
 * table configs and builds SQLite helpers through HaquDatabaseOpenHelper. resetDatabase points the
 * shared DatabaseProcessor at a helper for a named database and remembers that name.
 * resetDatabaseIfCrash later builds a fresh helper for the same remembered name. It therefore does
 * nothing until resetDatabase has switched at least once.
 */
package com.jalmezo.dal.db.helper;

import com.jalmezo.dal.application.DalApplication;
import com.jalmezo.dal.db.model.SpiderRecord;
import com.jalmezo.dal.db.model.SpiderRecord_RORM;
import com.jalmezo.dal.db.pojo.User;
import com.jalmezo.dal.db.pojo.User_RORM;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.entity.AdInfoBean_RORM;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.AppInfo_RORM;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.dal.entity.FastUploadFileInfo_RORM;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.entity.WallpaperBean_RORM;
import com.jalmezo.dal.entity.WallpaperCollectionBean;
import com.jalmezo.dal.entity.WallpaperCollectionBean_RORM;
import com.jalmezo.dal.entity.WallpaperOperationBean;
import com.jalmezo.dal.entity.WallpaperOperationBean_RORM;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;
import com.wangjie.rapidorm.core.connection.RapidORMConnection;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDefaultSQLiteOpenHelperDelegate;

import java.util.HashMap;

/**
 * Database factory, to change db and reset db when errors occur
 */
public class DatabaseFactory extends RapidORMConnection<RapidORMDefaultSQLiteOpenHelperDelegate> {
    /**
     * Name of the database the processor currently uses. It is null until the first switch in
     * resetDatabase, which is the only place it is written.
     */
    private String databaseName;

    /**
     * Returns true only when a switch happened. A null argument throws on the equals call, because
     * the argument, not the field, is the receiver.
     */
    @Override
    public boolean resetDatabase(String databaseName) {
        // Already using this database
        if (databaseName.equals(this.databaseName)) {
            return false;
        }

        // The name is stored after the helper swap, so a repeated call with the same name retries
        // if the swap throws.
        DatabaseProcessor.getInstance().resetRapidORMDatabaseOpenHelper(getRapidORMDatabaseOpenHelper(databaseName));
        DatabaseProcessor.getInstance().getDb();
        this.databaseName = databaseName;

        return true;
    }

    @Override
    public boolean resetDatabaseIfCrash() {
        // Without a remembered name there is no database to rebuild, so the call reports false.
        if (databaseName == null) {
            return false;
        }
        // Unlike resetDatabase, this always replaces the helper even though the name is unchanged,
        // giving a new helper for the same database file.
        DatabaseProcessor.getInstance().resetRapidORMDatabaseOpenHelper(getRapidORMDatabaseOpenHelper(databaseName));
        DatabaseProcessor.getInstance().getDb();
        return true;
    }

    @Override
    protected RapidORMDefaultSQLiteOpenHelperDelegate getRapidORMDatabaseOpenHelper(String databaseName) {
        // Each call creates a new helper bound to the application context from DalApplication, at
        // the helper's default schema version.
        return new RapidORMDefaultSQLiteOpenHelperDelegate(new HaquDatabaseOpenHelper(DalApplication.getInstance().getApplication(), databaseName));
    }

    @Override
    protected void registerTableConfigMapper(HashMap<Class, TableConfig> map) {
        map.put(User.class, new User_RORM());
        map.put(AppInfo.class, new AppInfo_RORM());
        map.put(WallpaperOperationBean.class, new WallpaperOperationBean_RORM());
        map.put(WallpaperCollectionBean.class, new WallpaperCollectionBean_RORM());
        map.put(WallpaperBean.class, new WallpaperBean_RORM());
        map.put(FastUploadFileInfo.class, new FastUploadFileInfo_RORM());
        map.put(SpiderRecord.class, new SpiderRecord_RORM());
        map.put(AdInfoBean.class, new AdInfoBean_RORM());
    }
}
