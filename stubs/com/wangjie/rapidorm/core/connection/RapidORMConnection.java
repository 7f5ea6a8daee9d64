// Stand-in for RapidORM (com.wangjie.rapidorm): a connection that registers its table configs and opens databases by name.
package com.wangjie.rapidorm.core.connection;

import com.wangjie.rapidorm.core.config.TableConfig;
import com.wangjie.rapidorm.core.delegate.openhelper.RapidORMDatabaseOpenHelperDelegate;

import java.util.HashMap;

public abstract class RapidORMConnection<H extends RapidORMDatabaseOpenHelperDelegate> {

    public RapidORMConnection() {
        HashMap<Class, TableConfig> tableConfigMapper = new HashMap<>();
        registerTableConfigMapper(tableConfigMapper);
        DatabaseProcessor.getInstance().setConnection(this, tableConfigMapper);
    }

    public abstract boolean resetDatabase(String databaseName);

    public abstract boolean resetDatabaseIfCrash();

    protected abstract H getRapidORMDatabaseOpenHelper(String databaseName);

    protected abstract void registerTableConfigMapper(HashMap<Class, TableConfig> tableConfigMapper);
}
