/*
 * Base DAO class that passes the entity class to DaoProxy and adds no behavior of its own.
 */
package com.jalmezo.dal.db.dao;

import com.jalmezo.dal.proxy.db.dao.DaoProxy;

public class XBaseDaoImpl<T> extends DaoProxy<T> implements XBaseDao<T> {
    private static final String TAG = "XBaseDaoImpl";

    public XBaseDaoImpl(Class<T> t) {
        super(t);
    }

}
