/*
 * Maps User objects to and from rows of the SQLite table User for the RapidORM library.
 * parseAllConfigs registers ten columns, with user_token (held in the token field) as the only
 * key. The three bind methods copy entity fields into numbered statement slots in that same column
 * order. parseFromCursor builds a User back from a query row, and createTable issues the matching
 * CREATE TABLE. All of these list the columns in one order, so adding or renaming a column means
 * changing every one of them together.
 */
package com.jalmezo.dal.db.pojo;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

@SuppressWarnings("all") //生成代码，冗余的cast忽略
public class User_RORM extends TableConfig<User> {
    /**
     * Column names for use in query conditions; there is no TOKEN constant, because the key column
     * is named user_token while the Java field is token.
     */
    public static final String BGPIC = "bgpic";
    public static final String EXPIREDTIPCOUNT = "expiredTipCount";
    public static final String TIPSPIC = "tipspic";
    public static final String VETIME = "vetime";
    public static final String TRAINED = "trained";
    public static final String VTYPE = "vtype";
    public static final String DESC = "desc";
    public static final String NICKNAME = "nickname";
    public static final String LOGO = "logo";
    public static final String USER_TOKEN = "user_token";

    public User_RORM() {
        super(User.class);
    }

    @Override
    protected void parseAllConfigs() {
        // Must stay equal to the table name written into the CREATE TABLE statement in
        // createTable.
        tableName = "User";
        ColumnConfig tmpColumnConfig = null;
        // The user_token column is registered under the field key token and is the only entry
        // placed in pkColumnConfigs.
        tmpColumnConfig = buildColumnConfig("user_token", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("token", tmpColumnConfig);
        pkColumnConfigs.add(tmpColumnConfig);
        // The remaining nine columns go into noPkColumnConfigs in the order bindUpdateArgs binds
        // them: nickname, logo, vtype, desc, vetime, trained, bgpic, expiredTipCount, tipspic.
        tmpColumnConfig = buildColumnConfig("nickname", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("nickname", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        tmpColumnConfig = buildColumnConfig("logo", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("logo", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        // vtype, trained and expiredTipCount are the only INTEGER columns; they match the Integer
        // fields that are bound with bindLong and read with getInt below, while every TEXT column
        // maps to a String field.
        tmpColumnConfig = buildColumnConfig("vtype", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("vtype", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        tmpColumnConfig = buildColumnConfig("desc", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("desc", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        tmpColumnConfig = buildColumnConfig("vetime", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("vetime", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        tmpColumnConfig = buildColumnConfig("trained", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("trained", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        tmpColumnConfig = buildColumnConfig("bgpic", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("bgpic", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        tmpColumnConfig = buildColumnConfig("expiredTipCount", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("expiredTipCount", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
        tmpColumnConfig = buildColumnConfig("tipspic", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(tmpColumnConfig);
        allFieldColumnConfigMapper.put("tipspic", tmpColumnConfig);
        noPkColumnConfigs.add(tmpColumnConfig);
    }

    /**
     * Binds all ten columns, key first, into the slots after startIndex and returns the last slot
     * used. With startIndex 0 it fills slots 1 to 10 and returns 10. The slot order matches
     * allColumnConfigs and the column order in createTable.
     */
    @Override
    public int bindInsertArgs(User entity, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int startIndex) {
        int index = startIndex;
        // Incrementing before each bind treats startIndex as the last slot already filled, since
        // SQLite statement parameters count from 1.
        ++index;
        java.lang.String string0 = entity.token;
        if (null == string0) {
            // A null field is bound as SQL NULL rather than skipped, so every slot in the range is
            // always set.
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string0);
        }

        ++index;
        java.lang.String string1 = entity.nickname;
        if (null == string1) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string1);
        }

        ++index;
        java.lang.String string2 = entity.logo;
        if (null == string2) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string2);
        }

        ++index;
        java.lang.Integer int3 = entity.vtype;
        if (null == int3) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            // A non-null Integer is widened to long for bindLong; a null Integer takes the
            // bindNull branch above, so intValue is never called on null.
            rapidORMSQLiteStatementDelegate.bindLong(index, int3.intValue());
        }

        ++index;
        java.lang.String string4 = entity.desc;
        if (null == string4) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string4);
        }

        ++index;
        java.lang.String string5 = entity.vetime;
        if (null == string5) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string5);
        }

        ++index;
        java.lang.Integer int6 = entity.trained;
        if (null == int6) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(index, int6.intValue());
        }

        ++index;
        java.lang.String string7 = entity.bgpic;
        if (null == string7) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string7);
        }

        ++index;
        java.lang.Integer int8 = entity.expiredTipCount;
        if (null == int8) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(index, int8.intValue());
        }

        ++index;
        java.lang.String string9 = entity.tipspic;
        if (null == string9) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string9);
        }

        return index;
    }

    /**
     * Binds only the nine non-key columns, in noPkColumnConfigs order, and leaves out token. With
     * startIndex 0 it returns 9, and passing that 9 on to bindPkArgs puts the key in slot 10.
     */
    @Override
    public int bindUpdateArgs(User entity, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int startIndex) {
        int index = startIndex;
        ++index;
        java.lang.String string0 = entity.nickname;
        if (null == string0) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string0);
        }

        ++index;
        java.lang.String string1 = entity.logo;
        if (null == string1) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string1);
        }

        ++index;
        java.lang.Integer int2 = entity.vtype;
        if (null == int2) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(index, int2.intValue());
        }

        ++index;
        java.lang.String string3 = entity.desc;
        if (null == string3) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string3);
        }

        ++index;
        java.lang.String string4 = entity.vetime;
        if (null == string4) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string4);
        }

        ++index;
        java.lang.Integer int5 = entity.trained;
        if (null == int5) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(index, int5.intValue());
        }

        ++index;
        java.lang.String string6 = entity.bgpic;
        if (null == string6) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string6);
        }

        ++index;
        java.lang.Integer int7 = entity.expiredTipCount;
        if (null == int7) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindLong(index, int7.intValue());
        }

        ++index;
        java.lang.String string8 = entity.tipspic;
        if (null == string8) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string8);
        }

        return index;
    }

    /**
     * Binds just the key field token at slot startIndex + 1 and returns that slot; for example,
     * startIndex 9 gives slot 10. A null token is bound as NULL.
     */
    @Override
    public int bindPkArgs(User entity, RapidORMSQLiteStatementDelegate rapidORMSQLiteStatementDelegate, int startIndex) {
        int index = startIndex;
        ++index;
        java.lang.String string0 = entity.token;
        if (null == string0) {
            rapidORMSQLiteStatementDelegate.bindNull(index);
        } else {
            rapidORMSQLiteStatementDelegate.bindString(index, string0);
        }

        return index;
    }

    /**
     * Builds a new User from the cursor's current row, so the caller must have moved the cursor
     * onto a row first.
     */
    @Override
    public User parseFromCursor(Cursor cursor) {
        User entity = new User();
        int columnIndex = -1;
        columnIndex = cursor.getColumnIndex("user_token");
        // getColumnIndex returns -1 when the query did not select that column, so a partial
        // projection leaves the field at its default instead of failing.
        if (-1 != columnIndex) {
            entity.token = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("nickname");
        if (-1 != columnIndex) {
            entity.nickname = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("logo");
        if (-1 != columnIndex) {
            entity.logo = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("vtype");
        if (-1 != columnIndex) {
            // Checking isNull first keeps a NULL column as a null Integer; getInt alone would turn
            // it into 0.
            entity.vtype = cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("desc");
        if (-1 != columnIndex) {
            entity.desc = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("vetime");
        if (-1 != columnIndex) {
            entity.vetime = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("trained");
        if (-1 != columnIndex) {
            entity.trained = cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("bgpic");
        if (-1 != columnIndex) {
            entity.bgpic = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("expiredTipCount");
        if (-1 != columnIndex) {
            entity.expiredTipCount = cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("tipspic");
        if (-1 != columnIndex) {
            entity.tipspic = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
        return entity;
    }

    /**
     * Creates the table with the columns in allColumnConfigs order. When isCreateWhenExist is
     * true, IF NOT EXISTS is added so an existing User table is left as it is; otherwise the plain
     * CREATE TABLE is sent to execSQL.
     */
    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate rapidORMSQLiteDatabaseDelegate, boolean isCreateWhenExist) throws Exception {
        // Every identifier is backquoted, which lets desc, an SQL keyword, serve as a column name.
        // user_token is declared TEXT PRIMARY KEY to match its place in pkColumnConfigs.
        rapidORMSQLiteDatabaseDelegate.execSQL(new StringBuilder().append("CREATE TABLE ").append(isCreateWhenExist ? "IF NOT EXISTS " : "").append("`User` ( \n").append("`user_token` TEXT PRIMARY KEY ,\n").append("`nickname` TEXT,\n").append("`logo` TEXT,\n").append("`vtype` INTEGER,\n").append("`desc` TEXT,\n").append("`vetime` TEXT,\n").append("`trained` INTEGER,\n").append("`bgpic` TEXT,\n").append("`expiredTipCount` INTEGER,\n").append("`tipspic` TEXT);").toString());
    }
}
