/*
 * Gives each DAO the generic operations on one entity's table through RapidORM. insertOrUpdate
 * writes its own SQL: it counts the rows that have the model's primary key, then runs either an
 * UPDATE of the non-key columns or an INSERT of every non-autoincrement column, with the values
 * bound through the table config. Queries, updates and deletes go through the library's builders,
 * each built on the config fetched at call time.
 */
package com.jalmezo.dal.proxy.db.dao;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;
import com.wangjie.rapidorm.core.generate.builder.DeleteBuilder;
import com.wangjie.rapidorm.core.generate.builder.QueryBuilder;
import com.wangjie.rapidorm.core.generate.builder.UpdateBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Works on the table that the current database's connection registered for the entity class; the
 * config is looked up on each call, so a database switched by DatabaseFactory is followed.
 */
public class DaoProxy<T> implements IDaoProxy<T> {
    private final Class<T> clazz;

    public DaoProxy(Class<T> clazz) {
        this.clazz = clazz;
    }

    protected TableConfig<T> getTableConfig() {
        return DatabaseProcessor.getInstance().getTableConfig(clazz);
    }

    @Override
    public void insertOrUpdate(T model) throws Exception {
        TableConfig<T> config = getTableConfig();
        RapidORMSQLiteDatabaseDelegate db = DatabaseProcessor.getInstance().getDb();
        // Table and column names are wrapped in backticks, so names that clash with SQL keywords
        // still parse.
        String table = "`" + config.getTableName() + "`";
        // Example: key columns id and type give WHERE `id` = ? AND `type` = ?.
        String pkWhere = " WHERE " + join(config.getPkColumnConfigs(), " = ?", " AND ");
        boolean exists;
        try (RapidORMSQLiteStatementDelegate statement = db.compileStatement("SELECT COUNT(*) FROM " + table + pkWhere)) {
            config.bindPkArgs(model, statement, 0);
            exists = statement.simpleQueryForLong() > 0;
        }
        if (exists) {
            try (RapidORMSQLiteStatementDelegate statement = db.compileStatement("UPDATE " + table + " SET "
                    + join(config.getNoPkColumnConfigs(), " = ?", ", ") + pkWhere)) {
                // The SET values are bound first; the index that bindUpdateArgs returns is where
                // the key values of the WHERE clause begin, matching their place after SET in the
                // SQL.
                config.bindPkArgs(model, statement, config.bindUpdateArgs(model, statement, 0));
                statement.executeUpdateDelete();
            }
            return;
        }
        // An autoincrement key is left for SQLite to assign; bindInsertArgs binds the others.
        List<ColumnConfig> columns = new ArrayList<>();
        for (ColumnConfig column : config.getAllColumnConfigs()) {
            if (!column.isAutoincrement()) {
                columns.add(column);
            }
        }
        // Example: columns name and age give INSERT INTO `t` (`name`, `age`) VALUES (?, ?).
        // nCopies keeps the number of placeholders equal to the number of columns.
        try (RapidORMSQLiteStatementDelegate statement = db.compileStatement("INSERT INTO " + table + " ("
                + join(columns, "", ", ") + ") VALUES (" + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")")) {
            config.bindInsertArgs(model, statement, 0);
            statement.executeInsert();
        }
    }

    @Override
    public void insertOrUpdate(Collection<T> models) throws Exception {
        // Each model runs its own count and write with no shared transaction, so a failure partway
        // through leaves the earlier models stored.
        for (T model : models) {
            insertOrUpdate(model);
        }
    }

    @Override
    public List<T> rawQuery(String sql, String[] selectionArgs) throws Exception {
        // The sql is run as given, with its ? placeholders filled from selectionArgs, and the
        // table config turns the resulting cursor into entities.
        return getTableConfig().parseAllFromCursor(DatabaseProcessor.getInstance().getDb().rawQuery(sql, selectionArgs));
    }

    @Override
    public List<T> queryAll() throws Exception {
        return queryBuilder().query();
    }

    @Override
    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<>(getTableConfig());
    }

    @Override
    public UpdateBuilder<T> updateBuilder() {
        return new UpdateBuilder<>(getTableConfig());
    }

    @Override
    public DeleteBuilder<T> deleteBuilder() {
        return new DeleteBuilder<>(getTableConfig());
    }

    /**
     * suffix follows each quoted name and separator joins them; for example suffix " = ?" with ",
     * " gives `a` = ?, `b` = ?.
     */
    private static String join(List<ColumnConfig> columns, String suffix, String separator) {
        List<String> parts = new ArrayList<>();
        for (ColumnConfig column : columns) {
            parts.add("`" + column.getColumnName() + "`" + suffix);
        }
        return String.join(separator, parts);
    }
}
