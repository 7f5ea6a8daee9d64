/*
 * Maps WallpaperCollectionBean onto a two-column SQLite table for RapidORM. parseAllConfigs
 * registers id as the key and category as the only other column. The bind methods fill statement
 * placeholders from those fields, parseFromCursor reads them back, and createTable issues the DDL.
 * Both columns are TEXT, both fields are strings, and id comes before category in every list and
 * statement.
 */
package com.jalmezo.dal.entity;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class WallpaperCollectionBean_RORM extends TableConfig<WallpaperCollectionBean> {

    /**
     * Column-name constants matching the literals used throughout this class.
     */
    public static final String ID = "id";
    public static final String CATEGORY = "category";

    public WallpaperCollectionBean_RORM() {
        super(WallpaperCollectionBean.class);
    }

    /**
     * id goes to pkColumnConfigs and category to noPkColumnConfigs, so update binding covers
     * category alone and key binding covers id alone.
     */
    @Override
    protected void parseAllConfigs() {
        tableName = "WallpaperCollectionBean";

        // `id`
        ColumnConfig id = buildColumnConfig("id", false, false, "", false, false, false, true, "TEXT");

        allColumnConfigs.add(id);
        allFieldColumnConfigMapper.put("id", id);
        pkColumnConfigs.add(id);

        // `category`
        ColumnConfig category = buildColumnConfig("category", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(category);
        allFieldColumnConfigMapper.put("category", category);
        noPkColumnConfigs.add(category);
    }

    /**
     * With startIndex 0 it binds id at 1 and category at 2, then returns 2. Each slot is
     * incremented before binding, and a null field binds SQL NULL.
     */
    @Override
    public int bindInsertArgs(WallpaperCollectionBean entity, RapidORMSQLiteStatementDelegate statementDelegate, int startIndex) {
        startIndex++;
        // `id`
        String id = entity.id;
        if (id == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, id);
        }

        startIndex++;
        // `category`
        String category = entity.category;
        if (category == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, category);
        }

        return startIndex;
    }

    /**
     * Binds just category: from 0 it fills slot 1 and returns 1, so passing that result to
     * bindPkArgs puts id at 2.
     */
    @Override
    public int bindUpdateArgs(WallpaperCollectionBean entity, RapidORMSQLiteStatementDelegate statementDelegate, int startIndex) {
        startIndex++;
        // `category`
        String category = entity.category;
        if (category == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, category);
        }

        return startIndex;
    }

    /**
     * Binds id one past startIndex and returns that index.
     */
    @Override
    public int bindPkArgs(WallpaperCollectionBean entity, RapidORMSQLiteStatementDelegate statementDelegate, int startIndex) {
        startIndex++;
        // `id`
        String id = entity.id;
        if (id == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, id);
        }

        return startIndex;
    }

    /**
     * Reads the cursor's current row by column name. A column absent from the cursor (index -1)
     * leaves its field unassigned, and SQL NULL becomes Java null.
     */
    @Override
    public WallpaperCollectionBean parseFromCursor(Cursor cursor) {
        WallpaperCollectionBean entity = new WallpaperCollectionBean();

        // `id`
        int id_Index = cursor.getColumnIndex("id");
        if (-1 != id_Index) {
            entity.id = cursor.isNull(id_Index) ? null : cursor.getString(id_Index);
        }

        // `category`
        int category_Index = cursor.getColumnIndex("category");
        if (-1 != category_Index) {
            entity.category = cursor.isNull(category_Index) ? null : cursor.getString(category_Index);
        }

        return entity;
    }

    /**
     * IF NOT EXISTS is added only when createIfNotExists is true, and id is the TEXT PRIMARY KEY.
     * Without that flag, creating the table a second time fails and the error is thrown.
     */
    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate databaseDelegate, boolean createIfNotExists) throws Exception {
        databaseDelegate.execSQL("CREATE TABLE " + (createIfNotExists ? "IF NOT EXISTS " : "") + "`WallpaperCollectionBean` ( \n" +
                        "`id` TEXT PRIMARY KEY ,\n" +
                        "`category` TEXT);"
        );
    }

}
