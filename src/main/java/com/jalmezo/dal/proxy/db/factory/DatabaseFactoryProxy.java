/*
 * Process-wide entry point for database resets: one instance is created when the class loads and
 * holds a single DatabaseFactory, and each call is forwarded to that factory with its boolean
 * result returned unchanged.
 */
package com.jalmezo.dal.proxy.db.factory;

import com.jalmezo.dal.db.helper.DatabaseFactory;

public class DatabaseFactoryProxy implements IDatabaseFactoryProxy {

    /**
     * The instance is built during class initialisation, so getInstance needs no locking.
     */
    private static IDatabaseFactoryProxy instance = new DatabaseFactoryProxy();

    private DatabaseFactory databaseFactory;

    private DatabaseFactoryProxy() {
        databaseFactory = new DatabaseFactory();
    }

    public static IDatabaseFactoryProxy getInstance() {
        return instance;
    }

    @Override
    public boolean resetDatabase(String sql) {
        return databaseFactory.resetDatabase(sql);
    }

    @Override
    public boolean resetDatabaseIfCrash() {
        return databaseFactory.resetDatabaseIfCrash();
    }

}
