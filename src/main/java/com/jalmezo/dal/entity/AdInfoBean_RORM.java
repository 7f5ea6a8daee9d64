/*
 * Maps AdInfoBean objects to and from an SQLite table named AdInfoBean, as a subclass of the
 * RapidORM TableConfig base class. parseAllConfigs registers ten columns: id is the only
 * primary-key column and the other nine are non-key columns, and each one is also mapped by its
 * name. The bind methods copy bean fields into a statement's numbered parameters in that same
 * column order. parseFromCursor copies a query row back into a new bean, and createTable issues
 * the matching CREATE TABLE statement. Column names are repeated as string literals in all of
 * these, so the column list, bind order, cursor reads and DDL must be edited together.
 */
package com.jalmezo.dal.entity;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

public class AdInfoBean_RORM extends TableConfig<AdInfoBean>{
    /**
     * Column-name constants; each value equals the literal used in parseAllConfigs,
     * parseFromCursor and createTable, but those methods use the literals rather than these
     * constants, so renaming a column means changing every occurrence.
     */
    public static final String ID = "id";
    public static final String ENDTIME = "endTime";
    public static final String CREATETIME = "createTime";
    public static final String MATERIAL_LINK = "material_link";
    public static final String MATERIAL_TYPE = "material_type";
    public static final String TITLE = "title";
    public static final String STATUS = "status";
    public static final String JUMPCONFIGSTR = "jumpConfigStr";
    public static final String LOOK_NUM = "look_num";
    public static final String ALREADY_LOOK_NUM = "already_look_num";

    public AdInfoBean_RORM() {
        super(AdInfoBean.class);
    }

    @Override
    protected void parseAllConfigs() {
        // Must match the backticked table name written by createTable.
        this.tableName = "AdInfoBean";
        // The id config is the only one added to pkColumnConfigs and the only one whose eighth
        // buildColumnConfig argument is true; every later column goes to noPkColumnConfigs
        // instead. Each config is added to three collections: the ordered list, the name lookup
        // and either the key or the non-key list.
        ColumnConfig columnCintainer_id = buildColumnConfig("id", false, false, "", false, false, false, true, "INTEGER");
        this.allColumnConfigs.add(columnCintainer_id);this.allFieldColumnConfigMapper.put("id", columnCintainer_id);this.pkColumnConfigs.add(columnCintainer_id);
        // The type strings passed here (INTEGER, LONG, TEXT) are the same ones createTable writes
        // for each column.
        ColumnConfig columnCintainer_endTime = buildColumnConfig("endTime", false, false, "", false, false, false, false, "LONG");
        this.allColumnConfigs.add(columnCintainer_endTime);this.allFieldColumnConfigMapper.put("endTime", columnCintainer_endTime);this.noPkColumnConfigs.add(columnCintainer_endTime);
        ColumnConfig columnCintainer_createTime = buildColumnConfig("createTime", false, false, "", false, false, false, false, "LONG");
        this.allColumnConfigs.add(columnCintainer_createTime);this.allFieldColumnConfigMapper.put("createTime", columnCintainer_createTime);this.noPkColumnConfigs.add(columnCintainer_createTime);
        ColumnConfig columnCintainer_material_link = buildColumnConfig("material_link", false, false, "", false, false, false, false, "TEXT");
        this.allColumnConfigs.add(columnCintainer_material_link);this.allFieldColumnConfigMapper.put("material_link", columnCintainer_material_link);this.noPkColumnConfigs.add(columnCintainer_material_link);
        ColumnConfig columnCintainer_material_type = buildColumnConfig("material_type", false, false, "", false, false, false, false, "INTEGER");
        this.allColumnConfigs.add(columnCintainer_material_type);this.allFieldColumnConfigMapper.put("material_type", columnCintainer_material_type);this.noPkColumnConfigs.add(columnCintainer_material_type);
        ColumnConfig columnCintainer_title = buildColumnConfig("title", false, false, "", false, false, false, false, "TEXT");
        this.allColumnConfigs.add(columnCintainer_title);this.allFieldColumnConfigMapper.put("title", columnCintainer_title);this.noPkColumnConfigs.add(columnCintainer_title);
        ColumnConfig columnCintainer_status = buildColumnConfig("status", false, false, "", false, false, false, false, "INTEGER");
        this.allColumnConfigs.add(columnCintainer_status);this.allFieldColumnConfigMapper.put("status", columnCintainer_status);this.noPkColumnConfigs.add(columnCintainer_status);
        ColumnConfig columnCintainer_jumpConfigStr = buildColumnConfig("jumpConfigStr", false, false, "", false, false, false, false, "TEXT");
        this.allColumnConfigs.add(columnCintainer_jumpConfigStr);this.allFieldColumnConfigMapper.put("jumpConfigStr", columnCintainer_jumpConfigStr);this.noPkColumnConfigs.add(columnCintainer_jumpConfigStr);
        ColumnConfig columnCintainer_look_num = buildColumnConfig("look_num", false, false, "", false, false, false, false, "INTEGER");
        this.allColumnConfigs.add(columnCintainer_look_num);this.allFieldColumnConfigMapper.put("look_num", columnCintainer_look_num);this.noPkColumnConfigs.add(columnCintainer_look_num);
        ColumnConfig columnCintainer_already_look_num = buildColumnConfig("already_look_num", false, false, "", false, false, false, false, "INTEGER");
        this.allColumnConfigs.add(columnCintainer_already_look_num);this.allFieldColumnConfigMapper.put("already_look_num", columnCintainer_already_look_num);this.noPkColumnConfigs.add(columnCintainer_already_look_num);
    }

    /**
     * Binds all ten columns, id first, in the order they were registered in parseAllConfigs. Each
     * field is pre-incremented, so with dbIndex 0 the parameters 1 to 10 are filled and 10 is
     * returned, which lets a caller continue binding after them. A null field becomes SQL NULL
     * instead of throwing on unboxing.
     */
    @Override
    public int bindInsertArgs(AdInfoBean adInfoBean, RapidORMSQLiteStatementDelegate sqLiteStatementDelegate, int dbIndex) {if(adInfoBean.id ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindLong(++dbIndex, adInfoBean.id);}
        if(adInfoBean.endTime ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindLong(++dbIndex, adInfoBean.endTime);}
        if(adInfoBean.createTime ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindLong(++dbIndex, adInfoBean.createTime);}
        if(adInfoBean.material_link ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindString(++dbIndex, adInfoBean.material_link);}
        if(adInfoBean.material_type ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindLong(++dbIndex, adInfoBean.material_type);}
        if(adInfoBean.title ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindString(++dbIndex, adInfoBean.title);}
        if(adInfoBean.status ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindLong(++dbIndex, adInfoBean.status);}
        if(adInfoBean.jumpConfigStr ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindString(++dbIndex, adInfoBean.jumpConfigStr);}
        if(adInfoBean.look_num ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindLong(++dbIndex, adInfoBean.look_num);}
        if(adInfoBean.already_look_num ==null){sqLiteStatementDelegate.bindNull(++dbIndex);} else{sqLiteStatementDelegate.bindLong(++dbIndex, adInfoBean.already_look_num);}
        return dbIndex;}

    /**
     * Binds only the nine non-key columns, skipping id, in noPkColumnConfigs order; starting from
     * index 0 it fills parameters 1 to 9 and returns 9.
     */
    @Override
    public int bindUpdateArgs(AdInfoBean adInfoBean, RapidORMSQLiteStatementDelegate sqLiteStatementDelegate, int index) {
        if(adInfoBean.endTime ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindLong(++index, adInfoBean.endTime);}
        if(adInfoBean.createTime ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindLong(++index, adInfoBean.createTime);}
        if(adInfoBean.material_link ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindString(++index, adInfoBean.material_link);}
        if(adInfoBean.material_type ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindLong(++index, adInfoBean.material_type);}
        if(adInfoBean.title ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindString(++index, adInfoBean.title);}
        if(adInfoBean.status ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindLong(++index, adInfoBean.status);}
        if(adInfoBean.jumpConfigStr ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindString(++index, adInfoBean.jumpConfigStr);}
        if(adInfoBean.look_num ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindLong(++index, adInfoBean.look_num);}
        if(adInfoBean.already_look_num ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindLong(++index, adInfoBean.already_look_num);}
        return index;
    }

    /**
     * Binds the id alone at the next parameter, so an index of 9 returned by bindUpdateArgs can be
     * passed straight in to place id at parameter 10 and get 10 back.
     */
    @Override
    public int bindPkArgs(AdInfoBean adInfoBean, RapidORMSQLiteStatementDelegate sqLiteStatementDelegate, int index) {
        if(adInfoBean.id ==null){sqLiteStatementDelegate.bindNull(++index);} else{sqLiteStatementDelegate.bindLong(++index, adInfoBean.id);}
        return index;
    }

    /**
     * Builds a fresh bean from the cursor's current row, so the caller must have moved the cursor
     * to a valid row first.
     */
    @Override
    public AdInfoBean parseFromCursor(Cursor cursor) {
        AdInfoBean adInfoBean = new AdInfoBean();
        // getColumnIndex returns -1 for a column that is absent from the query, so a projection
        // that selects only some columns leaves the other fields at whatever new AdInfoBean()
        // gives them.
        int index = -1;
        // A SQL NULL is mapped to a Java null rather than to 0, which keeps "absent" apart from a
        // stored zero; id and the other INTEGER columns are read with getInt and the LONG columns
        // with getLong.
        if (-1 != (index = cursor.getColumnIndex("id"))) {adInfoBean.id = cursor.isNull(index)?null:cursor.getInt(index);}
        if (-1 != (index = cursor.getColumnIndex("endTime"))) {adInfoBean.endTime = cursor.isNull(index)?null:cursor.getLong(index);}
        if (-1 != (index = cursor.getColumnIndex("createTime"))) {adInfoBean.createTime = cursor.isNull(index)?null:cursor.getLong(index);}
        if (-1 != (index = cursor.getColumnIndex("material_link"))) {adInfoBean.material_link = cursor.isNull(index)?null:cursor.getString(index);}
        if (-1 != (index = cursor.getColumnIndex("material_type"))) {adInfoBean.material_type = cursor.isNull(index)?null:cursor.getInt(index);}
        if (-1 != (index = cursor.getColumnIndex("title"))) {adInfoBean.title = cursor.isNull(index)?null:cursor.getString(index);}
        if (-1 != (index = cursor.getColumnIndex("status"))) {adInfoBean.status = cursor.isNull(index)?null:cursor.getInt(index);}
        if (-1 != (index = cursor.getColumnIndex("jumpConfigStr"))) {adInfoBean.jumpConfigStr = cursor.isNull(index)?null:cursor.getString(index);}
        if (-1 != (index = cursor.getColumnIndex("look_num"))) {adInfoBean.look_num = cursor.isNull(index)?null:cursor.getInt(index);}
        if (-1 != (index = cursor.getColumnIndex("already_look_num"))) {adInfoBean.already_look_num = cursor.isNull(index)?null:cursor.getInt(index);}
        return adInfoBean;
    }

    /**
     * With the flag true the statement gains IF NOT EXISTS, so an existing table is left as it is;
     * with it false, plain CREATE TABLE is run and SQLite reports an error if the table already
     * exists. No DROP is issued in either case.
     */
    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate sqLiteDatabaseDelegate, boolean dropTableIfExists) throws Exception{
        sqLiteDatabaseDelegate.execSQL("CREATE TABLE " + (dropTableIfExists ? "IF NOT EXISTS " : "") + "`AdInfoBean`" + " ( \n" +
                "`id`" + " INTEGER PRIMARY KEY ," +
                "\n" + "`endTime`" + " LONG," +
                "\n" + "`createTime`" + " LONG," +
                "\n" + "`material_link`" + " TEXT," +
                "\n" + "`material_type`" + " INTEGER," +
                "\n" + "`title`" + " TEXT," +
                "\n" + "`status`" + " INTEGER," +
                "\n" + "`jumpConfigStr`" + " TEXT," +
                "\n" + "`look_num`" + " INTEGER," +
                "\n" + "`already_look_num`" + " INTEGER);");
    }
}
