/*
 * Dagger module for the user scope that builds the PREFS_USER PrefsHelper, whose preference name
 * depends on the token saved in the global preferences, with not_login_token used when none is
 * saved.
 */
package com.jalmezo.bll.inject.prefs;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.inject.scope.Provider_Scope_User;
import com.jalmezo.dal.prefs.PrefsHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Provider用户信息模块
 */

@Module
public class ProviderUserPrefsModule {

    @Provides
    @Named("PREFS_USER")
    @Provider_Scope_User
    public PrefsHelper providerUserPrefsHelper() {
        String globalUserToken = BllApplication.getInstance().providerApplicationComponent
                .providerGlobalPrefsHelper()
                .getString("PREFS_GLOBAL_USER_TOKEN", "not_login_token");

        // The name is the fixed prefix plus whatever getCurrentUserToken returns; if it returns
        // abc, the name is demo_user_prefs_abc.
        return new PrefsHelper("demo_user_prefs_" + BllApplication.getInstance().getCurrentUserToken(globalUserToken), 0);
    }

}
