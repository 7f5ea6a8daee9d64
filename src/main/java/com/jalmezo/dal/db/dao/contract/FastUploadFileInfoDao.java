/*
 * DAO contract for FastUploadFileInfo rows: delete by file path, and list the rows with one fType
 * value.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.entity.FastUploadFileInfo;

import java.util.List;

public interface FastUploadFileInfoDao extends XBaseDao<FastUploadFileInfo> {

    void deleteByFilePath(String filePath);

    List<FastUploadFileInfo> queryFastUploadFileInfoByType(int fType);
}
