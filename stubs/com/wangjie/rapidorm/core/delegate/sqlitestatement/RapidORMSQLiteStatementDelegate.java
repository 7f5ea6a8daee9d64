// Stand-in for RapidORM (com.wangjie.rapidorm): a compiled statement that the *_RORM binders fill.
package com.wangjie.rapidorm.core.delegate.sqlitestatement;

import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public class RapidORMSQLiteStatementDelegate implements Closeable {
    private final SQLiteStatement statement;

    public RapidORMSQLiteStatementDelegate(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public void close() {
        statement.close();
    }
}
