// Stand-in for RapidORM (com.wangjie.rapidorm): a table's columns, binders and parser, which each *_RORM fills in.
package com.wangjie.rapidorm.core.config;

import android.database.Cursor;

import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class TableConfig<T> {
    protected String tableName;
    protected List<ColumnConfig> allColumnConfigs = new ArrayList<>();
    protected List<ColumnConfig> pkColumnConfigs = new ArrayList<>();
    protected List<ColumnConfig> noPkColumnConfigs = new ArrayList<>();
    protected HashMap<String, ColumnConfig> allFieldColumnConfigMapper = new HashMap<>();

    protected TableConfig(Class<T> tableClazz) {
        parseAllConfigs();
    }

    /**
     * This stub keeps only the name and the autoincrement flag and drops the other arguments (not
     * null, default value, index, unique, primary key, database type), which RapidORM records in
     * the column config it builds.
     */
    protected ColumnConfig buildColumnConfig(String name, boolean autoincrement, boolean notNull, String defaultValue,
                                             boolean index, boolean unique, boolean uniqueCombo, boolean primaryKey, String dbType) {
        return new ColumnConfig(name, autoincrement);
    }

    protected abstract void parseAllConfigs();

    /** Each binder starts after index and returns the last index it bound. */
    public abstract int bindInsertArgs(T model, RapidORMSQLiteStatementDelegate statement, int index);

    public abstract int bindUpdateArgs(T model, RapidORMSQLiteStatementDelegate statement, int index);

    public abstract int bindPkArgs(T model, RapidORMSQLiteStatementDelegate statement, int index);

    public abstract T parseFromCursor(Cursor cursor);

    public abstract void createTable(RapidORMSQLiteDatabaseDelegate db, boolean ifNotExists) throws Exception;

    /** Parses every row of the cursor, then closes it. */
    public List<T> parseAllFromCursor(Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(parseFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public String getTableName() {
        return tableName;
    }

    public List<ColumnConfig> getAllColumnConfigs() {
        return allColumnConfigs;
    }

    public List<ColumnConfig> getPkColumnConfigs() {
        return pkColumnConfigs;
    }

    public List<ColumnConfig> getNoPkColumnConfigs() {
        return noPkColumnConfigs;
    }
}
