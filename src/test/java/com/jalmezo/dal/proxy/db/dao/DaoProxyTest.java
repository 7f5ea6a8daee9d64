/*
 * Each test starts from a deleted orm_test.db, which openDatabase reopens through an anonymous
 * RapidORMConnection that registers the AppInfo and FastUploadFileInfo configs. The DAOs are built
 * with no arguments, so they depend on the open helper that the setup hands to the
 * DatabaseProcessor singleton. The tests check that insertOrUpdate replaces a row by its key, that
 * where-clause queries filter, that a miss gives an empty list or null, and that unset columns
 * read back as null.
 */
package com.jalmezo.dal.proxy.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalmezo.aslauncher.util.FileTypeUtils;
import com.jalmezo.dal.db.dao.impl.AppInfoDaoImpl;
import com.jalmezo.dal.db.dao.impl.FastUploadFileInfoDaoImpl;
import com.jalmezo.dal.db.helper.HaquDatabaseOpenHelper;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.AppInfo_RORM;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.dal.entity.FastUploadFileInfo_RORM;
import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.connection.DatabaseProcessor;
import com.wangjie.rapidorm.core.connection.RapidORMConnection;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDefaultSQLiteOpenHelperDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/** The ORM's rules through the tree's DAOs, *_RORM configs and open helper on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DaoProxyTest {

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        // Deleting the file first gives every test empty tables, which the row counts below
        // assume.
        app.deleteDatabase("orm_test.db");
        // Registers the tables as DatabaseFactory does, and opens the database as its resetDatabase does.
        new RapidORMConnection<RapidORMDefaultSQLiteOpenHelperDelegate>() {
            @Override
            public boolean resetDatabase(String databaseName) {
                // Hands the new helper to the DatabaseProcessor singleton, and the argument-less
                // DAOs in the tests reach the database only through it, so this must run before
                // any of them.
                DatabaseProcessor.getInstance().resetRapidORMDatabaseOpenHelper(getRapidORMDatabaseOpenHelper(databaseName));
                return true;
            }

            @Override
            public boolean resetDatabaseIfCrash() {
                return resetDatabase("orm_test.db");
            }

            @Override
            protected RapidORMDefaultSQLiteOpenHelperDelegate getRapidORMDatabaseOpenHelper(String databaseName) {
                // Wrapping the program's own HaquDatabaseOpenHelper gives the tests the schema
                // that the app creates.
                return new RapidORMDefaultSQLiteOpenHelperDelegate(new HaquDatabaseOpenHelper(app, databaseName));
            }

            @Override
            protected void registerTableConfigMapper(HashMap<Class, TableConfig> map) {
                map.put(AppInfo.class, new AppInfo_RORM());
                map.put(FastUploadFileInfo.class, new FastUploadFileInfo_RORM());
            }
        }.resetDatabase("orm_test.db");
    }

    @Test
    public void insertOrUpdateUpdatesTheRowWithThatPrimaryKey() throws Exception {
        AppInfoDaoImpl dao = new AppInfoDaoImpl();
        AppInfo app = new AppInfo("com.example.tv");
        app.setAppname("Old");
        // The second call keeps the same package name, so it must rewrite that row, and the checks
        // below expect one row holding the new name.
        dao.insertOrUpdate(app);
        app.setAppname("New");
        dao.insertOrUpdate(app);

        assertEquals(1, dao.queryAll().size());
        assertEquals("New", dao.queryById("com.example.tv").getAppname());
    }

    @Test
    public void whereBindsValuesAndMatchingNothingGivesAnEmptyList() throws Exception {
        AppInfoDaoImpl dao = new AppInfoDaoImpl();
        AppInfo recommended = new AppInfo("a");
        recommended.setRecommend(true);
        // Both entities go in through the list overload in one call, and only "a" has the
        // recommend flag set.
        dao.insertOrUpdate(java.util.Arrays.asList(recommended, new AppInfo("b")));

        List<AppInfo> list = dao.queryRecommendList();
        assertEquals(1, list.size());
        assertEquals("a", list.get(0).getPackageName());
        // No FastUploadFileInfo rows exist in this test, so a query with no match must give an
        // empty list, not null.
        assertTrue(new FastUploadFileInfoDaoImpl().queryFastUploadFileInfoByType(2).isEmpty());
        assertNull(dao.queryById("nothing"));
    }

    @Test
    public void nullCellsReadBackAsNull() throws Exception {
        FastUploadFileInfoDaoImpl dao = new FastUploadFileInfoDaoImpl();
        FastUploadFileInfo info = new FastUploadFileInfo();
        // The query below asks for type 2, so it finds this row only while TYPE_IMAGE has that
        // value.
        info.setfType(FileTypeUtils.TYPE_IMAGE);
        info.setFilePath("/sdcard/a.jpg");
        dao.insertOrUpdate(info);

        List<FastUploadFileInfo> list = dao.queryFastUploadFileInfoByType(2);
        assertEquals(1, list.size());
        assertEquals("/sdcard/a.jpg", list.get(0).getFilePath());
        // The name was never set, so the column holds SQL NULL and must come back as null rather
        // than as an empty string.
        assertNull(list.get(0).getName());
        dao.deleteByFilePath("/sdcard/a.jpg");
        assertTrue(dao.queryAll().isEmpty());
    }
}
