// Stand-in for RapidORM (com.wangjie.rapidorm): holds the current open helper, its database and the table configs.
package com.wangjie.rapidorm.core.connection;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDatabaseOpenHelperDelegate;

import java.util.HashMap;

public class DatabaseProcessor {
    private static final DatabaseProcessor INSTANCE = new DatabaseProcessor();

    private RapidORMConnection connection;
    private HashMap<Class, TableConfig> tableConfigMapper = new HashMap<>();
    private RapidORMDatabaseOpenHelperDelegate openHelper;
    private RapidORMSQLiteDatabaseDelegate db;

    public static DatabaseProcessor getInstance() {
        return INSTANCE;
    }

    synchronized void setConnection(RapidORMConnection connection, HashMap<Class, TableConfig> tableConfigMapper) {
        this.connection = connection;
        this.tableConfigMapper = tableConfigMapper;
    }

    public synchronized void resetRapidORMDatabaseOpenHelper(RapidORMDatabaseOpenHelperDelegate openHelper) {
        this.openHelper = openHelper;
        db = null;
    }

    /** Opens the current helper's database; with no helper yet, asks the connection to reset it first. */
    public synchronized RapidORMSQLiteDatabaseDelegate getDb() {
        if (null == db) {
            if (null == openHelper) {
                connection.resetDatabaseIfCrash();
            }
            db = openHelper.getWritableDatabase();
        }
        return db;
    }

    public synchronized void initializeDatabase(RapidORMSQLiteDatabaseDelegate db) {
        this.db = db;
    }

    public void createAllTable(RapidORMSQLiteDatabaseDelegate db, boolean ifNotExists) {
        try {
            for (TableConfig tableConfig : tableConfigMapper.values()) {
                tableConfig.createTable(db, ifNotExists);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> TableConfig<T> getTableConfig(Class<T> clazz) {
        return tableConfigMapper.get(clazz);
    }
}
