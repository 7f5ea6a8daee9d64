/*
 * DAO contract for User rows, adding a lookup by twitterId.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.db.pojo.User;

public interface UserDao extends XBaseDao<User> {

    User queryUser(String twitterId) throws Exception;
}
