// Stand-in for RapidORM (com.wangjie.rapidorm): a WHERE condition whose values are bound as parameters.
package com.wangjie.rapidorm.core.generate.builder;

public class Where {
    final String sql;
    final Object[] values;

    private Where(String sql, Object... values) {
        this.sql = sql;
        this.values = values;
    }

    public static Where eq(String column, Object value) {
        return null == value ? new Where("`" + column + "` IS NULL") : new Where("`" + column + "` = ?", value);
    }

    /** A value as a query argument; a boolean as the 1 or 0 the tables store. */
    static String toArg(Object value) {
        return value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
    }
}
