/*
 * Finds an existing download entity by app id or builds a new one from app fields.
 * queryOrCreateAppEntity asks checkAndQueryEntity, which turns lookup failures into null, then
 * falls back to the builder overloads, which chain into a single constructor call.
 */
package com.jalmezo.bll.rxevents.phrike;

import com.jalmezo.bll.rxevents.phrike.exception.DownloadException;
import com.jalmezo.dal.entity.PhrikeAppEntity;
import com.jalmezo.support.xlog.XLog;

public class PhrikeAppEntityCreator {
    public static PhrikeAppEntity queryOrCreateAppEntity(XPhrikeAppCreator phrikeAppCreator,String appKey,Integer appId,String appName,String appImgUrl,String appMd5,Long appSize,String packageName,String versionName,Integer versionCode) {
        // The id is looked up as text, so appId 42 is queried as "42" and a null appId as "null".
        PhrikeAppEntity appEntity = checkAndQueryEntity(phrikeAppCreator,String.valueOf(appId));
        if(null == appEntity) {
            // The built entity exists only in memory; nothing here adds it to the download
            // manager.
            return builder(appKey, appId, appName, appImgUrl, appMd5, appSize, packageName,versionName);
        }
        return appEntity;
    }

    public static PhrikeAppEntity checkAndQueryEntity(XPhrikeAppCreator phrikeAppCreator,String entityId) {
        PhrikeAppEntity entity;
        try {
            entity = phrikeAppCreator.queryDownloadTaskByID(entityId);
        } catch (DownloadException e) {
            XLog.e(PhrikeAppEntityCreator.class.getSimpleName(),e);
            return null;
        }
        if(null == entity) {
            return null;
        }
        return entity;
    }

    public static PhrikeAppEntity builder(String appKey,Integer appId,String appName,String appImgUrl,String appMd5,Long appSize,String packageName,String versionName) {
        return builder(appKey,appId,appName,appImgUrl,appMd5,appSize,packageName,null,versionName);
    }

    /**
     * The app id becomes the entity id in string form, the same key checkAndQueryEntity searches
     * by; reserve arrives as null from the shorter overload.
     */
    public static PhrikeAppEntity builder(String appKey,Integer appId,String appName,String appImgUrl,String appMd5,Long appSize,String packageName,String reserve,String versionName) {
        PhrikeAppEntity entity = new PhrikeAppEntity(appName,String.valueOf(appId),null,null,null,appSize,appMd5,reserve,packageName);
        entity.setIcon(appImgUrl);
        entity.setVersionName(versionName);
        return entity;
    }
}
