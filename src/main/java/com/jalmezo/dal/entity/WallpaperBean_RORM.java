/*
 * Maps WallpaperBean onto a SQLite table for the RapidORM TableConfig base class. parseAllConfigs
 * registers sixteen TEXT columns, with id as the only key. The bind methods copy entity fields
 * into a prepared statement's numbered placeholders, parseFromCursor builds an entity from a query
 * row, and createTable issues the DDL. Every column, including the width and height ones, is
 * stored and read as a string. One column order is used throughout: in the column lists, in insert
 * binding, in update binding (which leaves out id) and in the CREATE TABLE statement.
 */
package com.jalmezo.dal.entity;

import android.database.Cursor;

import com.wangjie.rapidorm.core.config.ColumnConfig;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.sqlitestatement.RapidORMSQLiteStatementDelegate;

/**
 * The bind and parse methods read and write WallpaperBean fields directly, as in entity.id, so
 * those fields must stay visible from this package.
 */
public class WallpaperBean_RORM extends TableConfig<WallpaperBean> {

    /**
     * Column names as plain strings, one per field. Each equals the literal used below in
     * parseAllConfigs, parseFromCursor and createTable, so a renamed column has to be changed in
     * all of those places together.
     */
    public static final String ID = "id";
    public static final String CATEGORY = "category";
    public static final String TITLE = "title";
    public static final String DOWNLOADURL = "downloadUrl";
    public static final String IMAGEWIDTH = "imageWidth";
    public static final String IMAGEHEIGHT = "imageHeight";
    public static final String THUMBNAILURL = "thumbnailUrl";
    public static final String THUMBNAILWIDTH = "thumbnailWidth";
    public static final String THUMBNAILHEIGHT = "thumbnailHeight";
    public static final String THUMBLARGEURL = "thumbLargeUrl";
    public static final String THUMBLARGEWIDTH = "thumbLargeWidth";
    public static final String THUMBLARGEHEIGHT = "thumbLargeHeight";
    public static final String THUMBLARGETNURL = "thumbLargeTnUrl";
    public static final String THUMBLARGETNWIDTH = "thumbLargeTnWidth";
    public static final String THUMBLARGETNHEIGHT = "thumbLargeTnHeight";
    public static final String TAG = "tag";

    public WallpaperBean_RORM() {
        super(WallpaperBean.class);
    }

    /**
     * Fills the base class's collections. Every column goes into allColumnConfigs and into
     * allFieldColumnConfigMapper, keyed by field name, which here is the same as the column name.
     * Each column then goes into exactly one of pkColumnConfigs or noPkColumnConfigs. The order of
     * the adds is the column order, so a new column must also be added to the bind methods,
     * parseFromCursor and createTable in the matching position.
     */
    @Override
    protected void parseAllConfigs() {
        // Must match the table name quoted in createTable.
        tableName = "WallpaperBean";

        // `id`
        ColumnConfig id = buildColumnConfig("id", false, false, "", false, false, false, true, "TEXT");

        // Only this column passes true as the eighth argument of buildColumnConfig, and only this
        // column is added to pkColumnConfigs. The other arguments are the same for all sixteen
        // columns.
        allColumnConfigs.add(id);
        allFieldColumnConfigMapper.put("id", id);
        // id is the sole key column, matching PRIMARY KEY in createTable. Every other column goes
        // to noPkColumnConfigs, which lists the fifteen values that bindUpdateArgs binds.
        pkColumnConfigs.add(id);

        // `category`
        ColumnConfig category = buildColumnConfig("category", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(category);
        allFieldColumnConfigMapper.put("category", category);
        // category is the first non-key column. With startIndex 0 it is placeholder 2 in insert
        // binding and placeholder 1 in update binding, following its place in these lists.
        noPkColumnConfigs.add(category);

        // `title`
        ColumnConfig title = buildColumnConfig("title", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(title);
        allFieldColumnConfigMapper.put("title", title);
        noPkColumnConfigs.add(title);

        // `downloadUrl`
        ColumnConfig downloadUrl = buildColumnConfig("downloadUrl", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(downloadUrl);
        allFieldColumnConfigMapper.put("downloadUrl", downloadUrl);
        noPkColumnConfigs.add(downloadUrl);

        // `imageWidth`
        ColumnConfig imageWidth = buildColumnConfig("imageWidth", false, false, "", false, false, false, false,"TEXT");

        // Width and height columns are declared TEXT like the rest, so the entity holds them as
        // strings and any numeric use needs parsing by the caller.
        allColumnConfigs.add(imageWidth);
        allFieldColumnConfigMapper.put("imageWidth", imageWidth);
        noPkColumnConfigs.add(imageWidth);

        // `imageHeight`
        ColumnConfig imageHeight = buildColumnConfig("imageHeight", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(imageHeight);
        allFieldColumnConfigMapper.put("imageHeight", imageHeight);
        noPkColumnConfigs.add(imageHeight);

        // `thumbnailUrl`
        ColumnConfig thumbnailUrl = buildColumnConfig("thumbnailUrl", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbnailUrl);
        allFieldColumnConfigMapper.put("thumbnailUrl", thumbnailUrl);
        noPkColumnConfigs.add(thumbnailUrl);

        // `thumbnailWidth`
        ColumnConfig thumbnailWidth = buildColumnConfig("thumbnailWidth", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbnailWidth);
        allFieldColumnConfigMapper.put("thumbnailWidth", thumbnailWidth);
        noPkColumnConfigs.add(thumbnailWidth);

        // `thumbnailHeight`
        ColumnConfig thumbnailHeight = buildColumnConfig("thumbnailHeight", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbnailHeight);
        allFieldColumnConfigMapper.put("thumbnailHeight", thumbnailHeight);
        noPkColumnConfigs.add(thumbnailHeight);

        // `thumbLargeUrl`
        ColumnConfig thumbLargeUrl = buildColumnConfig("thumbLargeUrl", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbLargeUrl);
        allFieldColumnConfigMapper.put("thumbLargeUrl", thumbLargeUrl);
        noPkColumnConfigs.add(thumbLargeUrl);

        // `thumbLargeWidth`
        ColumnConfig thumbLargeWidth = buildColumnConfig("thumbLargeWidth", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbLargeWidth);
        allFieldColumnConfigMapper.put("thumbLargeWidth", thumbLargeWidth);
        noPkColumnConfigs.add(thumbLargeWidth);

        // `thumbLargeHeight`
        ColumnConfig thumbLargeHeight = buildColumnConfig("thumbLargeHeight", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbLargeHeight);
        allFieldColumnConfigMapper.put("thumbLargeHeight", thumbLargeHeight);
        noPkColumnConfigs.add(thumbLargeHeight);

        // `thumbLargeTnUrl`
        ColumnConfig thumbLargeTnUrl = buildColumnConfig("thumbLargeTnUrl", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbLargeTnUrl);
        allFieldColumnConfigMapper.put("thumbLargeTnUrl", thumbLargeTnUrl);
        noPkColumnConfigs.add(thumbLargeTnUrl);

        // `thumbLargeTnWidth`
        ColumnConfig thumbLargeTnWidth = buildColumnConfig("thumbLargeTnWidth", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbLargeTnWidth);
        allFieldColumnConfigMapper.put("thumbLargeTnWidth", thumbLargeTnWidth);
        noPkColumnConfigs.add(thumbLargeTnWidth);

        // `thumbLargeTnHeight`
        ColumnConfig thumbLargeTnHeight = buildColumnConfig("thumbLargeTnHeight", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(thumbLargeTnHeight);
        allFieldColumnConfigMapper.put("thumbLargeTnHeight", thumbLargeTnHeight);
        noPkColumnConfigs.add(thumbLargeTnHeight);

        // `tag`
        ColumnConfig tag = buildColumnConfig("tag", false, false, "", false, false, false, false,"TEXT");

        allColumnConfigs.add(tag);
        allFieldColumnConfigMapper.put("tag", tag);
        // tag is the last column everywhere: last in these lists, the last placeholder bound, and
        // last in the CREATE TABLE column list.
        noPkColumnConfigs.add(tag);
    }

    /**
     * Binds all sixteen columns in allColumnConfigs order and returns the index of the last
     * placeholder filled. startIndex is the slot before the first one, because each block
     * increments before binding. Passed 0, id lands at 1 (SQLite placeholders are 1-based) and tag
     * at 16, and 16 is returned, so a caller can keep binding after it.
     */
    @Override
    public int bindInsertArgs(WallpaperBean entity, RapidORMSQLiteStatementDelegate statementDelegate, int startIndex) {
        // Increment first, then bind: the incoming value counts as already used.
        startIndex++;
        // `id`
        String id = entity.id;
        // A null field binds SQL NULL instead of passing null to bindString. Every column below
        // repeats this check.
        if (id == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, id);
        }

        startIndex++;
        // `category`
        String category = entity.category;
        if (category == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, category);
        }

        startIndex++;
        // `title`
        String title = entity.title;
        if (title == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, title);
        }

        startIndex++;
        // `downloadUrl`
        String downloadUrl = entity.downloadUrl;
        if (downloadUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, downloadUrl);
        }

        // Dimension fields go through bindString like every other field, since the entity holds
        // them as strings.
        startIndex++;
        // `imageWidth`
        String imageWidth = entity.imageWidth;
        if (imageWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, imageWidth);
        }

        startIndex++;
        // `imageHeight`
        String imageHeight = entity.imageHeight;
        if (imageHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, imageHeight);
        }

        startIndex++;
        // `thumbnailUrl`
        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbnailUrl);
        }

        startIndex++;
        // `thumbnailWidth`
        String thumbnailWidth = entity.thumbnailWidth;
        if (thumbnailWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbnailWidth);
        }

        startIndex++;
        // `thumbnailHeight`
        String thumbnailHeight = entity.thumbnailHeight;
        if (thumbnailHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbnailHeight);
        }

        startIndex++;
        // `thumbLargeUrl`
        String thumbLargeUrl = entity.thumbLargeUrl;
        if (thumbLargeUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeUrl);
        }

        startIndex++;
        // `thumbLargeWidth`
        String thumbLargeWidth = entity.thumbLargeWidth;
        if (thumbLargeWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeWidth);
        }

        startIndex++;
        // `thumbLargeHeight`
        String thumbLargeHeight = entity.thumbLargeHeight;
        if (thumbLargeHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeHeight);
        }

        startIndex++;
        // `thumbLargeTnUrl`
        String thumbLargeTnUrl = entity.thumbLargeTnUrl;
        if (thumbLargeTnUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeTnUrl);
        }

        startIndex++;
        // `thumbLargeTnWidth`
        String thumbLargeTnWidth = entity.thumbLargeTnWidth;
        if (thumbLargeTnWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeTnWidth);
        }

        startIndex++;
        // `thumbLargeTnHeight`
        String thumbLargeTnHeight = entity.thumbLargeTnHeight;
        if (thumbLargeTnHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeTnHeight);
        }

        // Sixteenth and final slot; its index is the value this method returns.
        startIndex++;
        // `tag`
        String tag = entity.tag;
        if (tag == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, tag);
        }

        // Equals the incoming startIndex plus 16.
        return startIndex;
    }

    /**
     * Binds the fifteen non-key columns in noPkColumnConfigs order and leaves out id. With
     * startIndex 0 it fills slots 1 to 15 and returns 15. Feeding that result into bindPkArgs
     * would put id at 16, after the fifteen values, as an update keyed by id needs.
     */
    @Override
    public int bindUpdateArgs(WallpaperBean entity, RapidORMSQLiteStatementDelegate statementDelegate, int startIndex) {
        // There is no id block here; the key is bound separately through bindPkArgs.
        startIndex++;
        // `category`
        String category = entity.category;
        if (category == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, category);
        }

        startIndex++;
        // `title`
        String title = entity.title;
        if (title == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, title);
        }

        startIndex++;
        // `downloadUrl`
        String downloadUrl = entity.downloadUrl;
        if (downloadUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, downloadUrl);
        }

        startIndex++;
        // `imageWidth`
        String imageWidth = entity.imageWidth;
        if (imageWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, imageWidth);
        }

        // Same increment, null check and bindString pattern as in bindInsertArgs; only the
        // starting offset differs, because id is skipped.
        startIndex++;
        // `imageHeight`
        String imageHeight = entity.imageHeight;
        if (imageHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, imageHeight);
        }

        startIndex++;
        // `thumbnailUrl`
        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbnailUrl);
        }

        startIndex++;
        // `thumbnailWidth`
        String thumbnailWidth = entity.thumbnailWidth;
        if (thumbnailWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbnailWidth);
        }

        startIndex++;
        // `thumbnailHeight`
        String thumbnailHeight = entity.thumbnailHeight;
        if (thumbnailHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbnailHeight);
        }

        startIndex++;
        // `thumbLargeUrl`
        String thumbLargeUrl = entity.thumbLargeUrl;
        if (thumbLargeUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeUrl);
        }

        startIndex++;
        // `thumbLargeWidth`
        String thumbLargeWidth = entity.thumbLargeWidth;
        if (thumbLargeWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeWidth);
        }

        startIndex++;
        // `thumbLargeHeight`
        String thumbLargeHeight = entity.thumbLargeHeight;
        if (thumbLargeHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeHeight);
        }

        startIndex++;
        // `thumbLargeTnUrl`
        String thumbLargeTnUrl = entity.thumbLargeTnUrl;
        if (thumbLargeTnUrl == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeTnUrl);
        }

        startIndex++;
        // `thumbLargeTnWidth`
        String thumbLargeTnWidth = entity.thumbLargeTnWidth;
        if (thumbLargeTnWidth == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeTnWidth);
        }

        startIndex++;
        // `thumbLargeTnHeight`
        String thumbLargeTnHeight = entity.thumbLargeTnHeight;
        if (thumbLargeTnHeight == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, thumbLargeTnHeight);
        }

        // tag ends the update run just as it ends the insert run.
        startIndex++;
        // `tag`
        String tag = entity.tag;
        if (tag == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, tag);
        }

        // Equals the incoming startIndex plus 15.
        return startIndex;
    }

    /**
     * Binds only the key column and returns its index. Given 15 it binds id at 16 and returns 16.
     * Given 0 it binds id at 1, which suits a statement whose only placeholder is the key.
     */
    @Override
    public int bindPkArgs(WallpaperBean entity, RapidORMSQLiteStatementDelegate statementDelegate, int startIndex) {
        startIndex++;
        // `id`
        String id = entity.id;
        if (id == null) {
            statementDelegate.bindNull(startIndex);
        } else {
            statementDelegate.bindString(startIndex, id);
        }

        return startIndex;
    }

    /**
     * Builds one entity from the cursor's current row and does not move the cursor, so the caller
     * must position it first. Each column is looked up by name, so the query's projection may list
     * columns in any order or leave some out.
     */
    @Override
    public WallpaperBean parseFromCursor(Cursor cursor) {
        // A field whose column is missing from the cursor is never assigned and keeps whatever
        // value the new WallpaperBean starts with.
        WallpaperBean entity = new WallpaperBean();

        // `id`
        int id_Index = cursor.getColumnIndex("id");
        // getColumnIndex returns -1 when the cursor has no such column. The field is then skipped
        // instead of read at an invalid index.
        if (-1 != id_Index) {
            // isNull turns SQL NULL into Java null explicitly rather than relying on what
            // getString returns for a null cell.
            entity.id = cursor.isNull(id_Index) ? null : cursor.getString(id_Index);
        }

        // `category`
        int category_Index = cursor.getColumnIndex("category");
        if (-1 != category_Index) {
            entity.category = cursor.isNull(category_Index) ? null : cursor.getString(category_Index);
        }

        // `title`
        int title_Index = cursor.getColumnIndex("title");
        if (-1 != title_Index) {
            entity.title = cursor.isNull(title_Index) ? null : cursor.getString(title_Index);
        }

        // `downloadUrl`
        int downloadUrl_Index = cursor.getColumnIndex("downloadUrl");
        if (-1 != downloadUrl_Index) {
            entity.downloadUrl = cursor.isNull(downloadUrl_Index) ? null : cursor.getString(downloadUrl_Index);
        }

        // `imageWidth`
        int imageWidth_Index = cursor.getColumnIndex("imageWidth");
        if (-1 != imageWidth_Index) {
            // Dimensions are read back with getString, matching how they were bound.
            entity.imageWidth = cursor.isNull(imageWidth_Index) ? null : cursor.getString(imageWidth_Index);
        }

        // `imageHeight`
        int imageHeight_Index = cursor.getColumnIndex("imageHeight");
        if (-1 != imageHeight_Index) {
            entity.imageHeight = cursor.isNull(imageHeight_Index) ? null : cursor.getString(imageHeight_Index);
        }

        // `thumbnailUrl`
        int thumbnailUrl_Index = cursor.getColumnIndex("thumbnailUrl");
        if (-1 != thumbnailUrl_Index) {
            entity.thumbnailUrl = cursor.isNull(thumbnailUrl_Index) ? null : cursor.getString(thumbnailUrl_Index);
        }

        // `thumbnailWidth`
        int thumbnailWidth_Index = cursor.getColumnIndex("thumbnailWidth");
        if (-1 != thumbnailWidth_Index) {
            entity.thumbnailWidth = cursor.isNull(thumbnailWidth_Index) ? null : cursor.getString(thumbnailWidth_Index);
        }

        // `thumbnailHeight`
        int thumbnailHeight_Index = cursor.getColumnIndex("thumbnailHeight");
        if (-1 != thumbnailHeight_Index) {
            entity.thumbnailHeight = cursor.isNull(thumbnailHeight_Index) ? null : cursor.getString(thumbnailHeight_Index);
        }

        // `thumbLargeUrl`
        int thumbLargeUrl_Index = cursor.getColumnIndex("thumbLargeUrl");
        if (-1 != thumbLargeUrl_Index) {
            entity.thumbLargeUrl = cursor.isNull(thumbLargeUrl_Index) ? null : cursor.getString(thumbLargeUrl_Index);
        }

        // `thumbLargeWidth`
        int thumbLargeWidth_Index = cursor.getColumnIndex("thumbLargeWidth");
        if (-1 != thumbLargeWidth_Index) {
            entity.thumbLargeWidth = cursor.isNull(thumbLargeWidth_Index) ? null : cursor.getString(thumbLargeWidth_Index);
        }

        // `thumbLargeHeight`
        int thumbLargeHeight_Index = cursor.getColumnIndex("thumbLargeHeight");
        if (-1 != thumbLargeHeight_Index) {
            entity.thumbLargeHeight = cursor.isNull(thumbLargeHeight_Index) ? null : cursor.getString(thumbLargeHeight_Index);
        }

        // `thumbLargeTnUrl`
        int thumbLargeTnUrl_Index = cursor.getColumnIndex("thumbLargeTnUrl");
        if (-1 != thumbLargeTnUrl_Index) {
            entity.thumbLargeTnUrl = cursor.isNull(thumbLargeTnUrl_Index) ? null : cursor.getString(thumbLargeTnUrl_Index);
        }

        // `thumbLargeTnWidth`
        int thumbLargeTnWidth_Index = cursor.getColumnIndex("thumbLargeTnWidth");
        if (-1 != thumbLargeTnWidth_Index) {
            entity.thumbLargeTnWidth = cursor.isNull(thumbLargeTnWidth_Index) ? null : cursor.getString(thumbLargeTnWidth_Index);
        }

        // `thumbLargeTnHeight`
        int thumbLargeTnHeight_Index = cursor.getColumnIndex("thumbLargeTnHeight");
        if (-1 != thumbLargeTnHeight_Index) {
            entity.thumbLargeTnHeight = cursor.isNull(thumbLargeTnHeight_Index) ? null : cursor.getString(thumbLargeTnHeight_Index);
        }

        // `tag`
        int tag_Index = cursor.getColumnIndex("tag");
        if (-1 != tag_Index) {
            // This is the last lookup. A cursor that selected only id and tag, for example, yields
            // an entity with just those two fields set.
            entity.tag = cursor.isNull(tag_Index) ? null : cursor.getString(tag_Index);
        }

        // Each call returns a new object; nothing is cached between rows.
        return entity;
    }

    /**
     * Creates the table through the database delegate, with column names quoted in backticks. With
     * createIfNotExists false, a plain CREATE TABLE is issued and SQLite fails if the table
     * already exists; that error comes out through the declared Exception. With true, an existing
     * table is left as it is, so columns added to this statement later do not reach it.
     */
    @Override
    public void createTable(RapidORMSQLiteDatabaseDelegate databaseDelegate, boolean createIfNotExists) throws Exception {
        // With createIfNotExists true this yields CREATE TABLE IF NOT EXISTS `WallpaperBean` ( ...
        // ). id is the only PRIMARY KEY column, and every other column is plain TEXT with no
        // constraint.
        databaseDelegate.execSQL("CREATE TABLE " + (createIfNotExists ? "IF NOT EXISTS " : "") + "`WallpaperBean` ( \n" +
                        "`id` TEXT PRIMARY KEY ,\n" +
                        "`category` TEXT,\n" +
                        "`title` TEXT,\n" +
                        "`downloadUrl` TEXT,\n" +
                        "`imageWidth` TEXT,\n" +
                        "`imageHeight` TEXT,\n" +
                        "`thumbnailUrl` TEXT,\n" +
                        "`thumbnailWidth` TEXT,\n" +
                        "`thumbnailHeight` TEXT,\n" +
                        "`thumbLargeUrl` TEXT,\n" +
                        "`thumbLargeWidth` TEXT,\n" +
                        "`thumbLargeHeight` TEXT,\n" +
                        "`thumbLargeTnUrl` TEXT,\n" +
                        "`thumbLargeTnWidth` TEXT,\n" +
                        "`thumbLargeTnHeight` TEXT,\n" +
                        "`tag` TEXT);"
        );
    }

}
