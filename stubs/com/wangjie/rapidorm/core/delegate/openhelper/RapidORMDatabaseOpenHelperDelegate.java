// Stand-in for RapidORM (com.wangjie.rapidorm): an open helper that hands out the database delegate.
package com.wangjie.rapidorm.core.delegate.openhelper;

import com.wangjie.rapidorm.core.delegate.database.RapidORMSQLiteDatabaseDelegate;

public interface RapidORMDatabaseOpenHelperDelegate {
    RapidORMSQLiteDatabaseDelegate getWritableDatabase();
}
