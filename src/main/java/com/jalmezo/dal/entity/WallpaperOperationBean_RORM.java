/*
 * Maps WallpaperOperationBean objects to a SQLite table for the RapidORM library, with a TEXT
 * primary key "id" and a TEXT "category" column. parseAllConfigs fills the column lists and name
 * map inherited from TableConfig. The bind methods write entity fields into statement placeholders
 * and return the last index they used. parseFromCursor rebuilds an entity from a query row, and
 * createTable issues the matching DDL.
 */
package com.jalmezo.dal.entity;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class WallpaperOperationBean_RORM extends TableConfig<WallpaperOperationBean> {

    public static final String ID = "id";
    public static final String CATEGORY = "category";


    public WallpaperOperationBean_RORM() {
        super(WallpaperOperationBean.class);
    }

    @Override
    protected void parseAllConfigs() {
        tableName = "WallpaperOperationBean";
        ColumnConfig id = buildColumnConfig(ID, false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(id);
        allFieldColumnConfigMapper.put(ID, id);
        // id is registered only as a primary-key column and category only as a non-key column,
        // which is why bindPkArgs binds id alone and bindUpdateArgs binds category alone.
        pkColumnConfigs.add(id);
        ColumnConfig category = buildColumnConfig(CATEGORY, false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(category);
        allFieldColumnConfigMapper.put(CATEGORY, category);
        noPkColumnConfigs.add(category);
    }

    @Override
    public int bindInsertArgs(WallpaperOperationBean object, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // startIndex is the last placeholder already used, so it is incremented before each bind;
        // passing 0 binds id at 1 and category at 2, and 2 is returned so the caller can continue
        // numbering from there.
        startIndex++;
        String id = object.id;
        // A null field is bound as SQL NULL rather than being handed to bindString.
        if (null == id) {
            statement.bindNull(startIndex);
        } else {
            statement.bindString(startIndex, id);
        }
        startIndex++;
        String category = object.category;
        if (null == category) {
            statement.bindNull(startIndex);
        } else {
            statement.bindString(startIndex, category);
        }
        return startIndex;
    }

    @Override
    public int bindUpdateArgs(WallpaperOperationBean object, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        // Only the non-key column is bound here; the key is left out of the SET values, and the
        // returned index lets the caller bind further arguments after it.
        startIndex++;
        String category = object.category;
        if (null == category) {
            statement.bindNull(startIndex);
        } else {
            statement.bindString(startIndex, category);
        }
        return startIndex;
    }

    @Override
    public int bindPkArgs(WallpaperOperationBean object, RapidORMSQLiteStatementDelegate statement, int startIndex) {
        startIndex++;
        String id = object.id;
        if (null == id) {
            statement.bindNull(startIndex);
        } else {
            statement.bindString(startIndex, id);
        }
        return startIndex;
    }

    @Override
    public WallpaperOperationBean parseFromCursor(Cursor c) {
        WallpaperOperationBean entity = new WallpaperOperationBean();
        // getColumnIndex gives -1 when the cursor's projection lacks the column; the field then
        // keeps its default instead of throwing.
        int indexId = c.getColumnIndex(ID);
        if (-1 != indexId) {
            entity.id = c.isNull(indexId) ? null : c.getString(indexId);
        }
        int indexCategory = c.getColumnIndex(CATEGORY);
        if (-1 != indexCategory) {
            entity.category = c.isNull(indexCategory) ? null : c.getString(indexCategory);
        }
        return entity;
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate db, boolean ifNotExists) throws Exception {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does not fail; identifiers are backtick-quoted.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "`WallpaperOperationBean` ( \n" +
                "`" + ID + "` TEXT PRIMARY KEY ," +
                "\n`" + CATEGORY + "` TEXT);";
        db.execSQL(sql);
    }
}
