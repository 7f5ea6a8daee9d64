package com.jalmezo.dal.proxy.db.dao;

import com.wangjie.rapidorm.core.generate.builder.DeleteBuilder;
import com.wangjie.rapidorm.core.generate.builder.QueryBuilder;
import com.wangjie.rapidorm.core.generate.builder.UpdateBuilder;

import java.util.Collection;
import java.util.List;

/**
 * The DAO base over the ORM: one table, chosen by the entity class.
 */
public interface IDaoProxy<T> {

    /**
     * Updates the row with the model's primary key, or inserts it when there is none.
     */
    void insertOrUpdate(T model) throws Exception;

    void insertOrUpdate(Collection<T> models) throws Exception;

    List<T> rawQuery(String sql, String[] selectionArgs) throws Exception;

    List<T> queryAll() throws Exception;

    QueryBuilder<T> queryBuilder();

    UpdateBuilder<T> updateBuilder();

    DeleteBuilder<T> deleteBuilder();
}
