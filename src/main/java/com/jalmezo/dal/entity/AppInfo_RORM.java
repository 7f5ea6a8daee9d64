/*
 * Maps AppInfo objects to and from the SQLite table AppInfo through the rapidorm TableConfig base.
 * parseAllConfigs registers eleven column configs, with packageName as the only primary-key column
 * and the other ten as non-key columns. The three bind methods write entity fields into
 * consecutive statement slots and return the last slot they used, so their results can be chained.
 * parseFromCursor reads a row back by column name, and createTable issues the matching DDL. The
 * column order is set once in parseAllConfigs and repeated in the bind methods and in the CREATE
 * TABLE text, so all of them must change together.
 */
package com.jalmezo.dal.entity;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class AppInfo_RORM extends TableConfig<AppInfo> {
    /**
     * Column names as used in the DDL and in the cursor lookups; each equals the key its config is
     * stored under in allFieldColumnConfigMapper.
     */
    public static final String TYPE = "type";
    public static final String PACKAGENAME = "packageName";
    public static final String APPNAME = "appname";
    public static final String POSITION = "position";
    public static final String UPDATETIME = "updateTime";
    public static final String HASBANNER = "hasBanner";
    public static final String ISSYSTEM = "isSystem";
    public static final String ISRECOMMEND = "isRecommend";
    public static final String ISFROMNET = "isFromNet";
    public static final String BANNERURL = "bannerUrl";
    public static final String LAUNCHERACTION = "launcherAction";

    /**
     * Ties this config to AppInfo through both the type parameter and the class passed to the base
     * constructor.
     */
    public AppInfo_RORM() {
        super(AppInfo.class);
    }

    @Override
    protected void parseAllConfigs() {
        this.tableName = "AppInfo";
        ColumnConfig columnConfigType = buildColumnConfig("type", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfigType);
        allFieldColumnConfigMapper.put("type", columnConfigType);
        noPkColumnConfigs.add(columnConfigType);
        // packageName is the only column built with the final flag true and the only one added to
        // pkColumnConfigs, matching PRIMARY KEY in createTable; it is still second in
        // allColumnConfigs, so inserts bind it second.
        ColumnConfig columnConfigPackageName = buildColumnConfig("packageName", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(columnConfigPackageName);
        allFieldColumnConfigMapper.put("packageName", columnConfigPackageName);
        pkColumnConfigs.add(columnConfigPackageName);
        ColumnConfig columnConfigAppname = buildColumnConfig("appname", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfigAppname);
        allFieldColumnConfigMapper.put("appname", columnConfigAppname);
        noPkColumnConfigs.add(columnConfigAppname);
        ColumnConfig columnConfigPosition = buildColumnConfig("position", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfigPosition);
        allFieldColumnConfigMapper.put("position", columnConfigPosition);
        noPkColumnConfigs.add(columnConfigPosition);
        ColumnConfig columnConfigUpdateTime = buildColumnConfig("updateTime", false, false, "", false, false, false, false, "LONG");
        allColumnConfigs.add(columnConfigUpdateTime);
        allFieldColumnConfigMapper.put("updateTime", columnConfigUpdateTime);
        noPkColumnConfigs.add(columnConfigUpdateTime);
        ColumnConfig columnConfigHasBanner = buildColumnConfig("hasBanner", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfigHasBanner);
        allFieldColumnConfigMapper.put("hasBanner", columnConfigHasBanner);
        noPkColumnConfigs.add(columnConfigHasBanner);
        ColumnConfig columnConfigIsSystem = buildColumnConfig("isSystem", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfigIsSystem);
        allFieldColumnConfigMapper.put("isSystem", columnConfigIsSystem);
        noPkColumnConfigs.add(columnConfigIsSystem);
        ColumnConfig columnConfigIsRecommend = buildColumnConfig("isRecommend", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfigIsRecommend);
        allFieldColumnConfigMapper.put("isRecommend", columnConfigIsRecommend);
        noPkColumnConfigs.add(columnConfigIsRecommend);
        ColumnConfig columnConfigIsFromNet = buildColumnConfig("isFromNet", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfigIsFromNet);
        allFieldColumnConfigMapper.put("isFromNet", columnConfigIsFromNet);
        noPkColumnConfigs.add(columnConfigIsFromNet);
        ColumnConfig columnConfigBannerUrl = buildColumnConfig("bannerUrl", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfigBannerUrl);
        allFieldColumnConfigMapper.put("bannerUrl", columnConfigBannerUrl);
        noPkColumnConfigs.add(columnConfigBannerUrl);
        ColumnConfig columnConfigLauncherAction = buildColumnConfig("launcherAction", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfigLauncherAction);
        allFieldColumnConfigMapper.put("launcherAction", columnConfigLauncherAction);
        noPkColumnConfigs.add(columnConfigLauncherAction);
    }

    @Override
    public int bindInsertArgs(AppInfo appInfo, RapidORMSQLiteStatementDelegate delegate, int index) {
        int i = index + 1;
        delegate.bindLong(i, appInfo.type);
        int i2 = i + 1;
        // A null string goes through bindNull, so the column receives SQL NULL and bindString is
        // never called with null.
        if (appInfo.packageName == null) {
            delegate.bindNull(i2);
        } else {
            delegate.bindString(i2, appInfo.packageName);
        }
        int i3 = i2 + 1;
        if (appInfo.appname == null) {
            delegate.bindNull(i3);
        } else {
            delegate.bindString(i3, appInfo.appname);
        }
        int i4 = i3 + 1;
        delegate.bindLong(i4, appInfo.position);
        int i5 = i4 + 1;
        delegate.bindLong(i5, appInfo.updateTime);
        int i6 = i5 + 1;
        // Booleans are stored as 1 or 0; parseFromCursor turns only 1 back into true.
        delegate.bindLong(i6, appInfo.hasBanner ? 1 : 0);
        int i7 = i6 + 1;
        delegate.bindLong(i7, appInfo.isSystem ? 1 : 0);
        int i8 = i7 + 1;
        delegate.bindLong(i8, appInfo.isRecommend ? 1 : 0);
        int i9 = i8 + 1;
        delegate.bindLong(i9, appInfo.isFromNet ? 1 : 0);
        int i10 = i9 + 1;
        if (appInfo.bannerUrl == null) {
            delegate.bindNull(i10);
        } else {
            delegate.bindString(i10, appInfo.bannerUrl);
        }
        int i11 = i10 + 1;
        if (appInfo.launcherAction == null) {
            delegate.bindNull(i11);
        } else {
            delegate.bindString(i11, appInfo.launcherAction);
        }
        return i11;
    }

    @Override
    public int bindUpdateArgs(AppInfo appInfo, RapidORMSQLiteStatementDelegate delegate, int index) {
        int i = index + 1;
        delegate.bindLong(i, appInfo.type);
        int i2 = i + 1;
        if (appInfo.appname == null) {
            delegate.bindNull(i2);
        } else {
            delegate.bindString(i2, appInfo.appname);
        }
        int i3 = i2 + 1;
        delegate.bindLong(i3, appInfo.position);
        int i4 = i3 + 1;
        delegate.bindLong(i4, appInfo.updateTime);
        int i5 = i4 + 1;
        delegate.bindLong(i5, appInfo.hasBanner ? 1 : 0);
        int i6 = i5 + 1;
        delegate.bindLong(i6, appInfo.isSystem ? 1 : 0);
        int i7 = i6 + 1;
        delegate.bindLong(i7, appInfo.isRecommend ? 1 : 0);
        int i8 = i7 + 1;
        delegate.bindLong(i8, appInfo.isFromNet ? 1 : 0);
        int i9 = i8 + 1;
        if (appInfo.bannerUrl == null) {
            delegate.bindNull(i9);
        } else {
            delegate.bindString(i9, appInfo.bannerUrl);
        }
        int i10 = i9 + 1;
        if (appInfo.launcherAction == null) {
            delegate.bindNull(i10);
        } else {
            delegate.bindString(i10, appInfo.launcherAction);
        }
        return i10;
    }

    @Override
    public int bindPkArgs(AppInfo appInfo, RapidORMSQLiteStatementDelegate delegate, int index) {
        int i = index + 1;
        if (appInfo.packageName == null) {
            delegate.bindNull(i);
        } else {
            delegate.bindString(i, appInfo.packageName);
        }
        return i;
    }

    @Override
    public AppInfo parseFromCursor(Cursor cursor) {
        AppInfo appInfo = new AppInfo();
        int columnIndex = cursor.getColumnIndex("type");
        // getColumnIndex gives -1 for a column the cursor lacks, and the field is then left
        // untouched.
        if (-1 != columnIndex) {
            // SQL NULL is tested first, so it maps to null rather than to the 0 that getInt would
            // return.
            appInfo.type = cursor.isNull(columnIndex) ? null : Integer.valueOf(cursor.getInt(columnIndex));
        }
        int columnIndex2 = cursor.getColumnIndex("packageName");
        if (-1 != columnIndex2) {
            appInfo.packageName = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex("appname");
        if (-1 != columnIndex3) {
            appInfo.appname = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
        }
        int columnIndex4 = cursor.getColumnIndex("position");
        if (-1 != columnIndex4) {
            appInfo.position = cursor.isNull(columnIndex4) ? null : Integer.valueOf(cursor.getInt(columnIndex4));
        }
        int columnIndex5 = cursor.getColumnIndex("updateTime");
        if (-1 != columnIndex5) {
            appInfo.updateTime = cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5));
        }
        int columnIndex6 = cursor.getColumnIndex("hasBanner");
        if (-1 != columnIndex6) {
            // Only a stored 1 gives true; 0 or any other integer, such as 2, gives false.
            appInfo.hasBanner = cursor.isNull(columnIndex6) ? null : Boolean.valueOf(cursor.getInt(columnIndex6) == 1);
        }
        int columnIndex7 = cursor.getColumnIndex("isSystem");
        if (-1 != columnIndex7) {
            appInfo.isSystem = cursor.isNull(columnIndex7) ? null : Boolean.valueOf(cursor.getInt(columnIndex7) == 1);
        }
        int columnIndex8 = cursor.getColumnIndex("isRecommend");
        if (-1 != columnIndex8) {
            appInfo.isRecommend = cursor.isNull(columnIndex8) ? null : Boolean.valueOf(cursor.getInt(columnIndex8) == 1);
        }
        int columnIndex9 = cursor.getColumnIndex("isFromNet");
        if (-1 != columnIndex9) {
            appInfo.isFromNet = cursor.isNull(columnIndex9) ? null : Boolean.valueOf(cursor.getInt(columnIndex9) == 1);
        }
        int columnIndex10 = cursor.getColumnIndex("bannerUrl");
        if (-1 != columnIndex10) {
            appInfo.bannerUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
        }
        int columnIndex11 = cursor.getColumnIndex("launcherAction");
        if (-1 != columnIndex11) {
            appInfo.launcherAction = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
        }
        return appInfo;
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate delegate, boolean isIfNotExists) throws Exception {
        delegate.execSQL("CREATE TABLE " + (isIfNotExists ? "IF NOT EXISTS " : "") + "`AppInfo` ( \n`type` INTEGER,\n`packageName` TEXT PRIMARY KEY ,\n`appname` TEXT,\n`position` INTEGER,\n`updateTime` LONG,\n`hasBanner` INTEGER,\n`isSystem` INTEGER,\n`isRecommend` INTEGER,\n`isFromNet` INTEGER,\n`bannerUrl` TEXT,\n`launcherAction` TEXT" + ");");
    }
}
