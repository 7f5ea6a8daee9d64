// Stand-in for RapidORM (com.wangjie.rapidorm): builds and runs a SELECT on one table.
package com.wangjie.rapidorm.core.generate.builder;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final TableConfig<T> tableConfig;
    private Where where;
    private final List<String> selectColumns = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private Integer limit;
    private boolean distinct;

    public QueryBuilder(TableConfig<T> tableConfig) {
        this.tableConfig = tableConfig;
    }

    public QueryBuilder<T> setWhere(Where where) {
        this.where = where;
        return this;
    }

    public QueryBuilder<T> addOrder(String column, boolean asc) {
        orders.add("`" + column + "` " + (asc ? "ASC" : "DESC"));
        return this;
    }

    public QueryBuilder<T> setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public QueryBuilder<T> addSelectColumn(String... columns) {
        for (String column : columns) {
            selectColumns.add("`" + column + "`");
        }
        return this;
    }

    public QueryBuilder<T> setDistinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public List<T> query() throws Exception {
        StringBuilder sql = new StringBuilder("SELECT ").append(distinct ? "DISTINCT " : "")
                .append(selectColumns.isEmpty() ? "*" : String.join(", ", selectColumns))
                .append(" FROM `").append(tableConfig.getTableName()).append('`');
        List<String> args = new ArrayList<>();
        if (null != where) {
            sql.append(" WHERE ").append(where.sql);
            for (Object value : where.values) {
                args.add(Where.toArg(value));
            }
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orders));
        }
        if (null != limit) {
            sql.append(" LIMIT ?");
            args.add(String.valueOf(limit));
        }
        return tableConfig.parseAllFromCursor(DatabaseProcessor.getInstance().getDb()
                .rawQuery(sql.toString(), args.toArray(new String[0])));
    }

    public T queryFirst() throws Exception {
        List<T> list = setLimit(1).query();
        return list.isEmpty() ? null : list.get(0);
    }
}
