/*
 * Static rules that turn a HomeUpdateEntity into an update status code by comparing its vcode with
 * the installed version code and reading its isforce flag. getUpdateStatus also checks the version
 * the user chose to ignore, stored in SpUtils under home_update_ignore_version.
 * getUpdateStatusInActivity skips that check and reports forced updates as FORCE_LATER.
 */
package com.jalmezo.aslauncher.ui.update;

import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.xlog.XLog;

public class UpdateCommander {

    public final static int UPDATE_STATUS_FORCE = 2;
    public final static int UPDATE_STATUS_UPDATE = 3;
    public final static int UPDATE_STATUS_FORCE_LATER = 6;
    public final static int UPDATE_STATUS_IGNORE = 4;

    public final static int UPDATE_STATUS_NO_NEED = 5;
    public final static int UPDATE_STATUS_UNKNOWN = 6;
    private static final long NOT_REMIND_TIME_LIMIT = 24 * 60 * 60 * 1000;

    /**
     * Returns only FORCE, IGNORE, UPDATE or NO_NEED. Example with installed version 10: null data
     * or vcode 10 gives NO_NEED. Vcode 12 with isforce 2 gives FORCE. Vcode 12 with any other
     * isforce gives IGNORE if 12 is the stored ignored version, and UPDATE otherwise.
     */
    public static int getUpdateStatus(HomeUpdateEntity updateData) {
        if (updateData == null) {
            return UPDATE_STATUS_NO_NEED;
        }
        int curVersionCode = AppInfoUtil.getVersionCode();
        boolean hasUpdate = updateData.getVcode() > curVersionCode;

        if (hasUpdate) {
            XLog.e("Isforce()", "" +  updateData.getIsforce());
            // The server flag is compared with the FORCE constant, so isforce 2 marks a forced
            // update, and a forced update is never checked against the ignored version.
            if (updateData.getIsforce() == UPDATE_STATUS_FORCE) {

                long time = System.currentTimeMillis();
                return UPDATE_STATUS_FORCE;
            } else {

                if(isIgnoreUpdate(updateData.getVcode())){
                    return UPDATE_STATUS_IGNORE;
                }
                return UPDATE_STATUS_UPDATE;
            }
        } else {
            return UPDATE_STATUS_NO_NEED;
        }
    }

    public static boolean hasNewVersion(HomeUpdateEntity data) {
        if (data == null) {
            return false;
        } else {
            int curVersionCode = AppInfoUtil.getVersionCode();
            return data.getVcode() > curVersionCode;
        }
    }

    /**
     * Uses the same version test as getUpdateStatus, but a forced update maps to FORCE_LATER and
     * no ignored version is read. It therefore returns FORCE_LATER, UPDATE or NO_NEED.
     */
    public static int getUpdateStatusInActivity(HomeUpdateEntity updateData) {
        if (updateData == null) {
            return UPDATE_STATUS_NO_NEED;
        }
        int curVersionCode = AppInfoUtil.getVersionCode();
        boolean hasUpdate = updateData.getVcode() > curVersionCode;

        if (hasUpdate) {

            if (updateData.getIsforce() == UPDATE_STATUS_FORCE) {

                return UPDATE_STATUS_FORCE_LATER;
            } else {

                return UPDATE_STATUS_UPDATE;
            }
        } else {
            return UPDATE_STATUS_NO_NEED;
        }
    }

    private static boolean isIgnoreUpdate(int updateVersionCode){
        // The default -1 is returned when nothing is stored, and any negative value means no
        // ignored version. Only an exact match counts, so a newer vcode after an ignored one is
        // offered again.
        int ignoreVersionCode = SpUtils.getInstance().getInt("home_update_ignore_version", -1);
        if(ignoreVersionCode >= 0 && ignoreVersionCode == updateVersionCode){
            return true;
        } else {
            return false;
        }
    }

}
