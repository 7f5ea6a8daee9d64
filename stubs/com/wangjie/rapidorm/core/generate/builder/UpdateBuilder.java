// Stand-in for RapidORM (com.wangjie.rapidorm): builds and runs an UPDATE of chosen columns on one table.
package com.wangjie.rapidorm.core.generate.builder;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateBuilder<T> {
    private final TableConfig<T> tableConfig;
    private Where where;
    private final List<String> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public UpdateBuilder(TableConfig<T> tableConfig) {
        this.tableConfig = tableConfig;
    }

    public UpdateBuilder<T> setWhere(Where where) {
        this.where = where;
        return this;
    }

    public UpdateBuilder<T> addUpdateColumn(String column, Object value) {
        columns.add("`" + column + "` = ?");
        values.add(value);
        return this;
    }

    public void update() throws Exception {
        String sql = "UPDATE `" + tableConfig.getTableName() + "` SET " + String.join(", ", columns);
        List<Object> args = new ArrayList<>(values);
        if (null != where) {
            sql += " WHERE " + where.sql;
            Collections.addAll(args, where.values);
        }
        DatabaseProcessor.getInstance().getDb().execSQL(sql, args.toArray());
    }
}
