// Stand-in for RapidORM (com.wangjie.rapidorm): the database delegate over android.database.sqlite.SQLiteDatabase.
package com.wangjie.rapidorm.core.delegate.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class RapidORMDefaultSQLiteDatabaseDelegate implements RapidORMSQLiteDatabaseDelegate {
    private final SQLiteDatabase db;

    public RapidORMDefaultSQLiteDatabaseDelegate(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    @Override
    public RapidORMSQLiteStatementDelegate compileStatement(String sql) {
        return new RapidORMSQLiteStatementDelegate(db.compileStatement(sql));
    }
}
