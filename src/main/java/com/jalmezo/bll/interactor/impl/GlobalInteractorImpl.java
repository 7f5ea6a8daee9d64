/*
 * Keeps app-wide settings in the PrefsHelper bound under the name PREFS_GLOBAL: the selected
 * player, a user token, the last column, and the last channel code and channel string. Each query
 * reads one key with its default, and each save writes one key and calls commit straight away. The
 * constructor injects the helper through the application component, so it must finish before any
 * query or save runs.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.bll.interactor.base.BaseInteractor;
import com.jalmezo.bll.interactor.contract.GlobalInteractor;
import com.jalmezo.dal.prefs.PrefsHelper;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * @describe：全局存储的本地数据
 **/
public class GlobalInteractorImpl extends BaseInteractor implements GlobalInteractor {

    /**
     * Injected in the constructor; every method below reads or writes through it.
     */
    @Inject
    @Named("PREFS_GLOBAL")
    PrefsHelper globalPrefsHelper;

    public GlobalInteractorImpl() {
        getProviderApplicationComponent().inject(this);
    }

    @Override
    public int querySelectPlayer() {
        // Returns 0 when no player has been saved.
        return globalPrefsHelper.getInt("PREFS_SELECT_PLAYER", 0);
    }

    @Override
    public void saveSelectPlayer(int player) {
        globalPrefsHelper.putInt("PREFS_SELECT_PLAYER", player).commit();
    }

    @Override
    public String queryGlobalUserTokenSync() {
        // Callers get the literal not_login_token, not null, until a token is saved.
        return globalPrefsHelper.getString("PREFS_GLOBAL_USER_TOKEN", "not_login_token");
    }

    @Override
    public void saveGlobalUserTokenSync(String token) {
        globalPrefsHelper.putString("PREFS_GLOBAL_USER_TOKEN", token).commit();
    }

    @Override
    public int queryLastColunm() {
        // The default of -2 marks a column that was never saved, as long as no caller stores -2
        // itself.
        return globalPrefsHelper.getInt("PREFS_COLUMNS", -2);
    }

    @Override
    public void saveLastColunm(int column) {
        globalPrefsHelper.putInt("PREFS_COLUMNS", column).commit();
    }

    @Override
    public int queryLastChannelCode() {
        // Uses the one-argument getInt, so the value for a missing key is whatever PrefsHelper
        // supplies.
        return globalPrefsHelper.getInt("PREFS_CHANNEL_CODE");
    }

    @Override
    public String queryLastChannelBean() {
        // As with the channel code, the value for a missing key comes from PrefsHelper's own
        // default.
        return globalPrefsHelper.getString("PREFS_CHANNEL_BEAN");
    }

    @Override
    public void saveLastChannelBean(String channelBeanStr) {
        globalPrefsHelper.putString("PREFS_CHANNEL_BEAN", channelBeanStr).commit();
    }

    @Override
    public void saveLastChannelCode(int channelCode) {
        globalPrefsHelper.putInt("PREFS_CHANNEL_CODE", channelCode).commit();
    }
}
