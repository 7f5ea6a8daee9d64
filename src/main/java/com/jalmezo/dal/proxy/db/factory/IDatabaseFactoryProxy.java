/*
 * Two boolean-returning database reset calls, which DatabaseFactoryProxy implements by forwarding
 * them.
 */
package com.jalmezo.dal.proxy.db.factory;

public interface IDatabaseFactoryProxy {

    boolean resetDatabase(String sql);

    boolean resetDatabaseIfCrash();
}
