/*
 * Adapts a DownloadManager for PhrikeAppEntity to the IDownloadDelegate contract as one shared
 * instance. register must run first: it initialises download configuration, registers the entity
 * table, creates the manager and optionally attaches a listener. Until then every operation throws
 * DownloadException with the null-pointer code. After that, each call checks its input and
 * forwards to the matching manager method.
 */
package com.jalmezo.bll.rxevents.phrike;

import android.content.Context;

import com.ant.phrike.aidl.contract.PhrikeListener;
import com.ant.phrike.aidl.entity.DownloadEntityParent;
import com.ant.phrike.config.DownloadConfig;
import com.ant.phrike.core.DataChanger;
import com.ant.phrike.core.DownloadManager;
import com.ant.phrike.db.DBController2;
import com.jalmezo.bll.rxevents.phrike.exception.DownloadException;
import com.jalmezo.dal.entity.PhrikeAppEntity;
import com.jalmezo.support.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一APP下载管理
 */
public class XPhrikeAppCreator implements IDownloadDelegate<PhrikeAppEntity> {
    /**
     * Null until register runs; every delegate method checks it before use.
     */
    private DownloadManager downloadManager;
    private final String EXCEPTION_NULLPOINT_PHRIKE                      = "_phrike_nullpoint_exception";
    private final String EXCEPTION_TASK_NOT_FOUND                        = "_phrike_task_not_found_exception";
    private final String EXCEPTION_TASK_ALREADY_EXISTS                   = "_phrike_task_already_exists_exception";


    /**
     * The instance is created once, by class initialisation, the first time getInstance touches
     * Holder.
     */
    private static class Holder {
        static XPhrikeAppCreator INSTANCE = new XPhrikeAppCreator();
    }

    /**
     * Calling register again builds a new manager that replaces the old one, and it also calls
     * addPhrikeListener again when a listener is given.
     */
    public void register(Context context, PhrikeListener phrikeListener,boolean debug) {
        DownloadConfig.getInstance().init(context);
        DownloadConfig.getInstance().setDebug(debug);
        DBController2.getInstance().registerTable(PhrikeAppEntity.class);
        downloadManager = new DownloadManager(PhrikeAppEntity.class);
        // A null listener is skipped, and the manager is still created.
        if(null != phrikeListener) {
            DataChanger.getInstance().addPhrikeListener(PhrikeAppEntity.class,phrikeListener);
        }
    }

    public static XPhrikeAppCreator getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void startDownloadTask(PhrikeAppEntity entity) throws DownloadException {
        // Both the manager and the entity must be non-null; a missing one of either gives the same
        // null-pointer code.
        if(null == downloadManager || null == entity) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        downloadManager.add(entity);
    }

    @Override
    public void pauseDownloadTask(PhrikeAppEntity entity) throws DownloadException {
        if(null == entity || null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        downloadManager.pause(entity);
    }

    @Override
    public PhrikeAppEntity queryDownloadTaskByID(String id) throws DownloadException {
        if(null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        // A missing task comes back as null rather than an exception.
        DownloadEntityParent entity = downloadManager.queryDownloadEntry(id);
        if(null == entity) {
            return null;
        }
        // The cast relies on the manager, which was built for PhrikeAppEntity, returning that
        // type; any other subtype would raise ClassCastException here.
        return (PhrikeAppEntity) entity;
    }

    @Override
    public void resumeDownloadTask(PhrikeAppEntity entity) throws DownloadException {
        if(null == entity || null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        downloadManager.resume(entity);
    }

    @Override
    public void cancelDownloadTask(PhrikeAppEntity entity) throws DownloadException {
        if(null == entity || null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        downloadManager.cancel(entity);
    }

    @Override
    public void deleteDownloadTaskByID(String id) throws DownloadException {
        if(null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        // Unlike the methods that take an entity, this one does not check the id for null before
        // passing it on.
        downloadManager.delete(id);
    }

    @Override
    public void pauseAllDownloadTask() throws DownloadException {
        if(null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        downloadManager.pauseAll();
    }

    @Override
    public void resumeAllDownloadTask() throws DownloadException {
        if(null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        // Resuming everything maps to the manager's recoverAll.
        downloadManager.recoverAll();
    }

    @Override
    public void clearAllDownloadTask() throws DownloadException {
        if(null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        downloadManager.clearAllSyc();
    }

    @Override
    public List<PhrikeAppEntity> queryAllDownloadTask() throws DownloadException {
        if(null == downloadManager) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        // The cast is unchecked, so element types are not verified here; a wrong element type
        // would fail only where a caller reads it.
        return (List<PhrikeAppEntity>) downloadManager.queryAll();
    }

    @Override
    public void startDownloadTasks(List<PhrikeAppEntity> entities) throws DownloadException {
        // A null or empty list raises the same null-pointer code as a missing manager, so the
        // message alone cannot tell these cases apart.
        if(null == downloadManager || CollectionUtil.isEmpty(entities)) {
            throw new DownloadException(EXCEPTION_NULLPOINT_PHRIKE);
        }
        // The items are gathered into a fresh list, so the manager receives a list distinct from
        // the caller's.
        final List<PhrikeAppEntity> tempEntities = new ArrayList<>();
        CollectionUtil._forEach(entities,item -> {
            tempEntities.add(item);
        });
        downloadManager.addAll(tempEntities);
    }
}
