/*
 * SQLite store for download entities driven by reflection: table() builds, once per class and
 * database, a layout of annotated fields and their column names and creates the table, and every
 * read and write goes through that layout. newOrUpdate turns field values into ContentValues,
 * query turns cursor rows back into new instances, and delete and queryById match on the
 * primary-key column. db() and table() are synchronized and share the open database and the layout
 * cache.
 */
package com.ant.phrike.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ant.phrike.aidl.annotation.DownloadFieldName;
import com.ant.phrike.aidl.annotation.DownloadTableName;
import com.ant.phrike.config.DownloadConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载记录的SQLite存储，表名和字段名取自实体类上的 @DownloadTableName / @DownloadFieldName
 */
public class DBController2 {
    private static final String DB_NAME = "phrike.db";
    private static final DBController2 INSTANCE = new DBController2();
    /**
     * Cache of the table layout per entity class; cleared whenever the database is reopened so
     * tables are created again there.
     */
    private final Map<Class<?>, Table> tables = new ConcurrentHashMap<>();
    private SQLiteDatabase db;
    private Context dbContext;

    private static class Table {
        String name;
        Field primaryKey;
        /**
         * fields and columns are parallel lists: index i of one is the field whose column name is
         * at index i of the other.
         */
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
    }

    public static DBController2 getInstance() {
        return INSTANCE;
    }

    /**
     * 数据库属于 DownloadConfig 初始化时的 Context，Context 变化时重新打开并重新建表
     */
    private synchronized SQLiteDatabase db() {
        Context context = DownloadConfig.getInstance().getContext();
        // Compared by identity: a different Context from DownloadConfig.init opens the database
        // again and drops the cached layouts so CREATE TABLE reruns.
        if (db == null || dbContext != context) {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            dbContext = context;
            tables.clear();
        }
        return db;
    }

    public void registerTable(Class<?> cls) {
        table(cls);
    }

    private synchronized Table table(Class<?> cls) {
        // Opening the database first makes sure a cache cleared by reopening is seen before the
        // lookup.
        SQLiteDatabase db = db();
        Table table = tables.get(cls);
        if (table != null) {
            return table;
        }
        table = new Table();
        DownloadTableName tableName = cls.getAnnotation(DownloadTableName.class);
        // The annotation is read only on the class itself; with none or an empty value the simple
        // class name is used.
        table.name = tableName == null || TextUtils.isEmpty(tableName.value()) ? cls.getSimpleName() : tableName.value();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
        // Walks from the class up through its superclasses, so subclass columns come first and
        // inherited annotated fields are included.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                DownloadFieldName fieldName = field.getAnnotation(DownloadFieldName.class);
                if (fieldName == null) {
                    continue;
                }
                // Lets reads and writes reach private fields.
                field.setAccessible(true);
                String column = TextUtils.isEmpty(fieldName.value()) ? field.getName() : fieldName.value();
                // The comma is added before every column but the first.
                sql.append(table.fields.isEmpty() ? "" : ", ").append(column).append(' ').append(sqlType(field.getType()));
                if (fieldName.primaryKey()) {
                    // Only the field marked primaryKey is later used by delete and queryById;
                    // without one, primaryKeyColumn looks up index -1 and throws
                    // IndexOutOfBoundsException.
                    table.primaryKey = field;
                    sql.append(" PRIMARY KEY");
                }
                table.fields.add(field);
                table.columns.add(column);
            }
        }
        db.execSQL(sql.append(')').toString());
        tables.put(cls, table);
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type.isEnum()) {
            return "TEXT";
        }
        // Example: a Long or int field maps to INTEGER, a Float to REAL, and booleans also to
        // INTEGER as 1 or 0.
        return type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL" : "INTEGER";
    }

    private String primaryKeyColumn(Table table) {
        return table.columns.get(table.fields.indexOf(table.primaryKey));
    }

    public void newOrUpdate(Object entity) {
        // Keyed by the runtime class, so a subclass instance gets its own table.
        Table table = table(entity.getClass());
        ContentValues values = new ContentValues();
        try {
            for (int i = 0; i < table.fields.size(); i++) {
                Object value = table.fields.get(i).get(entity);
                String column = table.columns.get(i);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    // Booleans are written as 1 or 0, matching the INTEGER column and the read in
                    // query.
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    // Enums are stored by name so query can rebuild them with Enum.valueOf.
                    values.put(column, value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // CONFLICT_REPLACE turns an insert with an existing primary key into a replacement of that
        // whole row.
        db().insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(Class<?> cls, Object entity) {
        Table table = table(cls);
        try {
            db().delete(table.name, primaryKeyColumn(table) + "=?", new String[]{String.valueOf(table.primaryKey.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteAll(Class<?> cls) {
        Table table = table(cls);
        db().delete(table.name, null, null);
    }

    public <T> T queryById(Class<T> cls, String id) {
        Table table = table(cls);
        List<T> list = query(cls, primaryKeyColumn(table) + "=?", new String[]{id});
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> queryAll(Class<T> cls) {
        return query(cls, null, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> List<T> query(Class<T> cls, String selection, String[] args) {
        Table table = table(cls);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(table.name, null, selection, args, null, null, null)) {
            // Entity classes need a no-argument constructor; setAccessible allows a private one.
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (int i = 0; i < table.fields.size(); i++) {
                    int index = cursor.getColumnIndex(table.columns.get(i));
                    // Missing or NULL columns are skipped, leaving the value the constructor set.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Field field = table.fields.get(i);
                    Class<?> type = field.getType();
                    Object value;
                    if (type == String.class) {
                        value = cursor.getString(index);
                    } else if (type.isEnum()) {
                        // A stored name that matches no constant makes valueOf throw
                        // IllegalArgumentException, which is not caught here.
                        value = Enum.valueOf((Class) type, cursor.getString(index));
                    } else if (type == long.class || type == Long.class) {
                        value = cursor.getLong(index);
                    } else if (type == int.class || type == Integer.class) {
                        value = cursor.getInt(index);
                    } else if (type == float.class || type == Float.class) {
                        value = cursor.getFloat(index);
                    } else if (type == double.class || type == Double.class) {
                        value = cursor.getDouble(index);
                    } else {
                        // Any remaining type is read as a 1/0 boolean.
                        value = cursor.getInt(index) != 0;
                    }
                    field.set(entity, value);
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
