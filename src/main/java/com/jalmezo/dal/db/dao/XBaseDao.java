/*
 * Shared DAO interface for entity type T that adds nothing to IDaoProxy.
 */
package com.jalmezo.dal.db.dao;

import com.jalmezo.dal.proxy.db.dao.IDaoProxy;

public interface XBaseDao <T>  extends IDaoProxy<T> {
}
