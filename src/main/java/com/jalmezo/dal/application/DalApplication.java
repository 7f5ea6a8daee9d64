package com.jalmezo.dal.application;

import android.app.Application;

import com.jalmezo.dal.proxy.db.factory.DatabaseFactoryProxy;
import com.jalmezo.support.application.ApplicationConfiguration;

/**
 * Entry point of the data layer: holds the application configuration that prefs, files and the
 * database read their Application from.
 */
public class DalApplication {

    private ApplicationConfiguration applicationConfiguration;

    private DalApplication() {
    }

    private static class Holder {
        private static DalApplication instance = new DalApplication();
    }

    public static DalApplication getInstance() {
        return Holder.instance;
    }

    public DalApplication setApplicationConfiguration(ApplicationConfiguration applicationConfiguration) {
        this.applicationConfiguration = applicationConfiguration;
        return this;
    }

    /**
     * Registers the database connection, so the tables are known before the first user switch.
     */
    public void initialize() {
        DatabaseFactoryProxy.getInstance();
    }

    public Application getApplication() {
        return ApplicationConfiguration.getApplication();
    }
}
