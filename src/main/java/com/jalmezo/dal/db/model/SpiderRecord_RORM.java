/*
 * Table configuration for SpiderRecord: it registers the four column configs, binds entity fields
 * into statements, builds entities from cursors and issues the CREATE TABLE. Insert and update
 * binding cover the three non-key columns in one fixed order. Key binding covers mId alone. The
 * update values can therefore be bound first and the key after them, using the returned index.
 */
package com.jalmezo.dal.db.model;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class SpiderRecord_RORM extends TableConfig<SpiderRecord> {
    public SpiderRecord_RORM() {
        super(SpiderRecord.class);
    }

    @Override
    protected void parseAllConfigs() {
        // Only mId goes into pkColumnConfigs; the other three go into noPkColumnConfigs in the
        // order mTime, topic, strJson, the same order the bind methods use.
        this.tableName = "spider_event_record";
        ColumnConfig mIdConfig = buildColumnConfig("mId", true, false, "", false, false, false, true, "INTEGER");
        allColumnConfigs.add(mIdConfig);
        allFieldColumnConfigMapper.put("mId", mIdConfig);
        pkColumnConfigs.add(mIdConfig);
        ColumnConfig mTimeConfig = buildColumnConfig("mTime", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(mTimeConfig);
        allFieldColumnConfigMapper.put("mTime", mTimeConfig);
        noPkColumnConfigs.add(mTimeConfig);
        ColumnConfig topicConfig = buildColumnConfig("topic", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(topicConfig);
        allFieldColumnConfigMapper.put("topic", topicConfig);
        noPkColumnConfigs.add(topicConfig);
        ColumnConfig strJsonConfig = buildColumnConfig("strJson", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(strJsonConfig);
        allFieldColumnConfigMapper.put("strJson", strJsonConfig);
        noPkColumnConfigs.add(strJsonConfig);
    }

    /**
     * Column names for building queries against this table; each equals the matching entity field
     * name.
     */
    public static final String MID = "mId";
    public static final String MTIME = "mTime";
    public static final String TOPIC = "topic";
    public static final String STRJSON = "strJson";

    @Override
    public int bindInsertArgs(SpiderRecord entity, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatement, int parameterIndex) {
        int index = parameterIndex;

        index++;
                // Null strings go through bindNull, because Android's bindString rejects a null
                // value.
                if (null == entity.mTime) {
                    rapidORMSQLiteStatement.bindNull(index);
                } else {
                    rapidORMSQLiteStatement.bindString(index, entity.mTime);
                }

        index++;
                if (null == entity.topic) {
                    rapidORMSQLiteStatement.bindNull(index);
                } else {
                    rapidORMSQLiteStatement.bindString(index, entity.topic);
                }

        index++;
                if (null == entity.strJson) {
                    rapidORMSQLiteStatement.bindNull(index);
                } else {
                    rapidORMSQLiteStatement.bindString(index, entity.strJson);
                }

        return index;
    }

    @Override
    public int bindUpdateArgs(SpiderRecord entity, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatement, int parameterIndex) {
        int index = parameterIndex;

        index++;
                if (null == entity.mTime) {
                    rapidORMSQLiteStatement.bindNull(index);
                } else {
                    rapidORMSQLiteStatement.bindString(index, entity.mTime);
                }

        index++;
                if (null == entity.topic) {
                    rapidORMSQLiteStatement.bindNull(index);
                } else {
                    rapidORMSQLiteStatement.bindString(index, entity.topic);
                }

        index++;
                if (null == entity.strJson) {
                    rapidORMSQLiteStatement.bindNull(index);
                } else {
                    rapidORMSQLiteStatement.bindString(index, entity.strJson);
                }

        return index;
    }

    @Override
    public int bindPkArgs(SpiderRecord entity, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatement, int parameterIndex) {
        int index = parameterIndex;
        index++;
                // The int key is widened to long for binding.
                rapidORMSQLiteStatement.bindLong(index, entity.mId);
        return index;
    }

    @Override
    public SpiderRecord parseFromCursor(Cursor cursor) {
        SpiderRecord entity = new SpiderRecord();

        int mIdIndex = cursor.getColumnIndex("mId");
        if (-1 != mIdIndex) {
            // A NULL mId becomes 0, the same value an unsaved entity has.
            entity.mId = cursor.isNull(mIdIndex) ? 0 : cursor.getInt(mIdIndex);
        }
        int mTimeIndex = cursor.getColumnIndex("mTime");
        if (-1 != mTimeIndex) {
            entity.mTime = cursor.isNull(mTimeIndex) ? null : cursor.getString(mTimeIndex);
        }
        int topicIndex = cursor.getColumnIndex("topic");
        if (-1 != topicIndex) {
            entity.topic = cursor.isNull(topicIndex) ? null : cursor.getString(topicIndex);
        }
        int strJsonIndex = cursor.getColumnIndex("strJson");
        if (-1 != strJsonIndex) {
            entity.strJson = cursor.isNull(strJsonIndex) ? null : cursor.getString(strJsonIndex);
        }
        return entity;
    }

    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate rapidORMSQLiteDatabase, boolean ifNotExists) throws Exception {
        // With ifNotExists true the statement does nothing for an existing table, which is why
        // creation can be rerun during an upgrade.
        rapidORMSQLiteDatabase.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "`spider_event_record` ( \n" +
            "`mId` INTEGER PRIMARY KEY  AUTOINCREMENT ,\n" +
            "`mTime` TEXT,\n" +
            "`topic` TEXT,\n" +
            "`strJson` TEXT);");
    }

}
