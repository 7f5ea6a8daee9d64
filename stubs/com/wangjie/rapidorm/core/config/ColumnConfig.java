// Stand-in for RapidORM (com.wangjie.rapidorm): one column of a table config.
package com.wangjie.rapidorm.core.config;

public class ColumnConfig {
    private final String columnName;
    private final boolean autoincrement;

    public ColumnConfig(String columnName, boolean autoincrement) {
        this.columnName = columnName;
        this.autoincrement = autoincrement;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isAutoincrement() {
        return autoincrement;
    }
}
