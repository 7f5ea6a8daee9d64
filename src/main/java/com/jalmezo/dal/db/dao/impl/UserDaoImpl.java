/*
 * Looks up the stored User whose token column equals the given token, using the query builder that
 * XBaseDaoImpl binds to the User table, and returns the first row that matches.
 */
package com.jalmezo.dal.db.dao.impl;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.UserDao;
import com.jalmezo.dal.db.pojo.User;
import com.jalmezo.dal.db.pojo.User_RORM;
import com.wangjie.rapidorm.core.generate.builder.Where;

public class UserDaoImpl extends XBaseDaoImpl<User> implements UserDao {

    public UserDaoImpl() {
        super(User.class);
    }

    @Override
    public User queryUser(String token) throws Exception {
        return queryBuilder().setWhere(Where.eq(User_RORM.USER_TOKEN, token)).queryFirst();
    }
}
