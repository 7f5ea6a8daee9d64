// Stand-in for RapidORM (com.wangjie.rapidorm): builds and runs a DELETE on one table.
package com.wangjie.rapidorm.core.generate.builder;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;

public class DeleteBuilder<T> {
    private final TableConfig<T> tableConfig;
    private Where where;

    public DeleteBuilder(TableConfig<T> tableConfig) {
        this.tableConfig = tableConfig;
    }

    public DeleteBuilder<T> setWhere(Where where) {
        this.where = where;
        return this;
    }

    public void delete() throws Exception {
        String sql = "DELETE FROM `" + tableConfig.getTableName() + "`";
        DatabaseProcessor.getInstance().getDb().execSQL(null == where ? sql : sql + " WHERE " + where.sql,
                null == where ? new Object[0] : where.values);
    }
}
