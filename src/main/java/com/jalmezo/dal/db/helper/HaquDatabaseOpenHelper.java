/*
 * Opens the app's SQLite database, at schema version 2 by default, and hands it to RapidORM. On
 * creation and on upgrade it wraps the raw database in a delegate and initializes the shared
 * DatabaseProcessor with it. It then has the processor create every registered table with
 * if-not-exists creation.
 */
package com.jalmezo.dal.db.helper;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjie.rapidorm.core.connection.DatabaseProcessor;
import com.wangjie.rapidorm.core.delegate.database.RapidORMDefaultSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;

/**
 * 数据库操作辅助类
 */
public class HaquDatabaseOpenHelper extends SQLiteOpenHelper {
    /**
     * Delegate for the database most recently passed to onCreate or onUpgrade; each call replaces
     * it.
     */
    private RapidORMSQLiteDatabaseDelegate dbDelegate;
    private static final int VERSION_1 = 1;
    private static final int VERSION_CURRENT = 2;

    public HaquDatabaseOpenHelper(Context context, String name) {
        // Databases opened through this constructor use VERSION_CURRENT, so a file stored at a
        // lower version goes through onUpgrade.
        this(context, name, VERSION_CURRENT);
    }

    public HaquDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public HaquDatabaseOpenHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public HaquDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        dbDelegate = new RapidORMDefaultSQLiteDatabaseDelegate(db);

        DatabaseProcessor.getInstance().initializeDatabase(dbDelegate);
        DatabaseProcessor.getInstance().createAllTable(dbDelegate, true);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        dbDelegate = new RapidORMDefaultSQLiteDatabaseDelegate(db);

        // The upgrade only adds tables: because onCreate passes true for if-not-exists creation,
        // tables already present keep their existing columns and rows.
        DatabaseProcessor.getInstance().initializeDatabase(dbDelegate);

        // Creates any missing tables
        onCreate(db);
    }

}
