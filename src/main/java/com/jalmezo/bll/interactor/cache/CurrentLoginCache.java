/*
 * Caches the logged-in User in memory: the first getCurrentUser call reads the saved token from
 * the global preferences, loads the matching user through the user DAO, and otherwise falls back
 * to the USER_NOT_LOGIN sentinel. isLogin and isMember compare against that sentinel, and clear
 * makes the next call load again.
 */
package com.jalmezo.bll.interactor.cache;

import android.text.TextUtils;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.dal.db.pojo.User;
import com.jalmezo.support.xlog.XLog;

/**
 * 用户登录缓存
 */
public class CurrentLoginCache {
    private static final String TAG = CurrentLoginCache.class.getSimpleName();

    /**
     * Volatile so the double-checked lock in getCurrentUser publishes the loaded user to other
     * threads; after a load it stays non-null until clear.
     */
    private volatile User user;

    public User getCurrentUser() {
        if (null == user) {
            synchronized (this) {
                if (null == user) {
                    try {
                        BllApplication bllApplication = BllApplication.getInstance();

                        String globalUserToken = bllApplication.providerApplicationComponent
                                .providerGlobalPrefsHelper()
                                .getString("PREFS_GLOBAL_USER_TOKEN",
                                        "not_login_token");

                        // An empty token or the default not_login_token both count as logged out,
                        // so no database query runs.
                        boolean token = (!TextUtils.isEmpty(globalUserToken) && !"not_login_token".equals(globalUserToken));
                        if (token) {
                            user = bllApplication.providerUserInteractorComponent
                                    .providerUserDao()
                                    .queryUser(globalUserToken);
                        }
                    } catch (Exception e) {
                        // Failures are only logged, so a failed lookup ends as USER_NOT_LOGIN.
                        XLog.e(TAG, e);
                    }

                    if (null == user) {
                        // 未登录的条件之一：无用户信息(无token) 或 有用户token,但无用户信息
                        user = User.USER_NOT_LOGIN;
                    }
                }
            }
        }
        return user;
    }

    public boolean isLogin() {
        // Reference comparison works because getCurrentUser stores the shared sentinel itself.
        return User.USER_NOT_LOGIN != getCurrentUser();
    }

    public boolean isMember() {
       return  isLogin();
    }

    public void clear() {
        user = null;
    }

}
