/*
 * Implements FastUploadFileInfoDao with the inherited builders. Both methods print and swallow
 * exceptions, so a failed delete is silent and a failed query gives an empty list.
 */
package com.jalmezo.dal.db.dao.impl;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.FastUploadFileInfoDao;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.ArrayList;
import java.util.List;

public class FastUploadFileInfoDaoImpl extends XBaseDaoImpl<FastUploadFileInfo> implements FastUploadFileInfoDao {

    public FastUploadFileInfoDaoImpl() {
        super(FastUploadFileInfo.class);
    }

    @Override
    public void deleteByFilePath(String filePath) {
        try {
            // Removes every row whose filePath equals the argument; if no row matches, nothing is
            // deleted.
            deleteBuilder().setWhere(Where.eq("filePath", filePath)).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<FastUploadFileInfo> queryFastUploadFileInfoByType(int fType) {
        try {
            return queryBuilder().setWhere(Where.eq("fType", fType)).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the query threw.
        return new ArrayList<>();
    }
}
