/*
 * Maps FastUploadFileInfo objects to and from the SQLite table FastUploadFileInfo through the
 * rapidorm TableConfig base. parseAllConfigs registers six columns, with id as the only primary
 * key. The bind methods write fields into consecutive statement slots and return the last slot
 * used, parseFromCursor rebuilds an object from a row, and createTable issues the DDL. All of them
 * follow the same column order, id first, so a column change has to be made in each of them.
 */
package com.jalmezo.dal.entity;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class FastUploadFileInfo_RORM extends TableConfig<FastUploadFileInfo> {
    /**
     * Column names as used in the DDL and cursor lookups, and as keys in
     * allFieldColumnConfigMapper.
     */
    public static final String ID = "id";
    public static final String FTYPE = "fType";
    public static final String NAME = "name";
    public static final String FILEPATH = "filePath";
    public static final String TIME = "time";
    public static final String SIZE = "size";

    public FastUploadFileInfo_RORM() {
        super(FastUploadFileInfo.class);
    }

    @Override
    protected void parseAllConfigs() {
        // Each column gets one ColumnConfig that goes into allColumnConfigs, is keyed by name in
        // allFieldColumnConfigMapper, and then lands in either pkColumnConfigs or
        // noPkColumnConfigs; the bind methods follow this order.
        this.tableName = "FastUploadFileInfo";
        // id is the only column built with the final flag true and the only entry in
        // pkColumnConfigs, matching TEXT PRIMARY KEY in createTable; because it is first, inserts
        // bind it first.
        ColumnConfig columnConfigId = buildColumnConfig("id", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(columnConfigId);
        allFieldColumnConfigMapper.put("id", columnConfigId);
        pkColumnConfigs.add(columnConfigId);
        ColumnConfig columnConfigFType = buildColumnConfig("fType", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(columnConfigFType);
        allFieldColumnConfigMapper.put("fType", columnConfigFType);
        noPkColumnConfigs.add(columnConfigFType);
        ColumnConfig columnConfigName = buildColumnConfig("name", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfigName);
        allFieldColumnConfigMapper.put("name", columnConfigName);
        noPkColumnConfigs.add(columnConfigName);
        ColumnConfig columnConfigFilePath = buildColumnConfig("filePath", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfigFilePath);
        allFieldColumnConfigMapper.put("filePath", columnConfigFilePath);
        noPkColumnConfigs.add(columnConfigFilePath);
        ColumnConfig columnConfigTime = buildColumnConfig("time", false, false, "", false, false, false, false, "LONG");
        allColumnConfigs.add(columnConfigTime);
        allFieldColumnConfigMapper.put("time", columnConfigTime);
        noPkColumnConfigs.add(columnConfigTime);
        // size is a TEXT column and is bound with bindString, not as a number.
        ColumnConfig columnConfigSize = buildColumnConfig("size", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(columnConfigSize);
        allFieldColumnConfigMapper.put("size", columnConfigSize);
        noPkColumnConfigs.add(columnConfigSize);
    }

    @Override
    public int bindInsertArgs(FastUploadFileInfo fastUploadFileInfo, RapidORMSQLiteStatementDelegate delegate, int index) {
        int i = index + 1;
        if (fastUploadFileInfo.id == null) {
            delegate.bindNull(i);
        } else {
            delegate.bindString(i, fastUploadFileInfo.id);
        }
        int i2 = i + 1;
        delegate.bindLong(i2, fastUploadFileInfo.fType);
        int i3 = i2 + 1;
        if (fastUploadFileInfo.name == null) {
            delegate.bindNull(i3);
        } else {
            delegate.bindString(i3, fastUploadFileInfo.name);
        }
        int i4 = i3 + 1;
        if (fastUploadFileInfo.filePath == null) {
            delegate.bindNull(i4);
        } else {
            delegate.bindString(i4, fastUploadFileInfo.filePath);
        }
        int i5 = i4 + 1;
        delegate.bindLong(i5, fastUploadFileInfo.time);
        int i6 = i5 + 1;
        if (fastUploadFileInfo.size == null) {
            delegate.bindNull(i6);
        } else {
            delegate.bindString(i6, fastUploadFileInfo.size);
        }
        return i6;
    }

    @Override
    public int bindUpdateArgs(FastUploadFileInfo fastUploadFileInfo, RapidORMSQLiteStatementDelegate delegate, int index) {
        int i = index + 1;
        delegate.bindLong(i, fastUploadFileInfo.fType);
        int i2 = i + 1;
        if (fastUploadFileInfo.name == null) {
            delegate.bindNull(i2);
        } else {
            delegate.bindString(i2, fastUploadFileInfo.name);
        }
        int i3 = i2 + 1;
        if (fastUploadFileInfo.filePath == null) {
            delegate.bindNull(i3);
        } else {
            delegate.bindString(i3, fastUploadFileInfo.filePath);
        }
        int i4 = i3 + 1;
        delegate.bindLong(i4, fastUploadFileInfo.time);
        int i5 = i4 + 1;
        if (fastUploadFileInfo.size == null) {
            delegate.bindNull(i5);
        } else {
            delegate.bindString(i5, fastUploadFileInfo.size);
        }
        return i5;
    }

    @Override
    public int bindPkArgs(FastUploadFileInfo fastUploadFileInfo, RapidORMSQLiteStatementDelegate delegate, int index) {
        int i = index + 1;
        if (fastUploadFileInfo.id == null) {
            delegate.bindNull(i);
        } else {
            delegate.bindString(i, fastUploadFileInfo.id);
        }
        return i;
    }

    @Override
    public FastUploadFileInfo parseFromCursor(Cursor cursor) {
        FastUploadFileInfo fastUploadFileInfo = new FastUploadFileInfo();
        int columnIndex = cursor.getColumnIndex("id");
        // Here -1 means the cursor has no such column, and a SQL NULL becomes null rather than a
        // default value.
        if (-1 != columnIndex) {
            fastUploadFileInfo.id = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("fType");
        if (-1 != columnIndex2) {
            fastUploadFileInfo.fType = cursor.isNull(columnIndex2) ? null : Integer.valueOf(cursor.getInt(columnIndex2));
        }
        int columnIndex3 = cursor.getColumnIndex("name");
        if (-1 != columnIndex3) {
            fastUploadFileInfo.name = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
        }
        int columnIndex4 = cursor.getColumnIndex("filePath");
        if (-1 != columnIndex4) {
            fastUploadFileInfo.filePath = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
        }
        int columnIndex5 = cursor.getColumnIndex("time");
        if (-1 != columnIndex5) {
            fastUploadFileInfo.time = cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5));
        }
        int columnIndex6 = cursor.getColumnIndex("size");
        if (-1 != columnIndex6) {
            fastUploadFileInfo.size = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
        }
        return fastUploadFileInfo;
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate delegate, boolean isIfNotExists) throws Exception {
        delegate.execSQL("CREATE TABLE " + (isIfNotExists ? "IF NOT EXISTS " : "") + "`FastUploadFileInfo` ( \n`id` TEXT PRIMARY KEY ,\n`fType` INTEGER,\n`name` TEXT,\n`filePath` TEXT,\n`time` LONG,\n`size` TEXT" + ");");
    }
}
