// Stand-in for RapidORM (com.wangjie.rapidorm): the database that tables are created in and DAOs work on.
package com.wangjie.rapidorm.core.delegate.database;

import android.database.Cursor;

import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public interface RapidORMSQLiteDatabaseDelegate {
    void execSQL(String sql) throws Exception;

    void execSQL(String sql, Object[] bindArgs) throws Exception;

    Cursor rawQuery(String sql, String[] selectionArgs) throws Exception;

    RapidORMSQLiteStatementDelegate compileStatement(String sql) throws Exception;
}
