/*
 * Dagger module supplying the user-scoped FileAccessor, keyed by an MD5 hash derived from the
 * stored user token.
 */
package com.jalmezo.bll.inject.file;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.inject.scope.Provider_Scope_User;
import com.jalmezo.dal.file.FileAccessor;
import com.jalmezo.dal.file.FileAccessorImpl;
import com.jalmezo.support.util.MD5Util;

import dagger.Module;
import dagger.Provides;

@Module
@Provider_Scope_User
public class ProviderUserFileModule {

    @Provides
    @Provider_Scope_User
    FileAccessor providerFileAccessor() {
        // The second argument is the fallback when no token is stored; only the MD5 of
        // getCurrentUserToken's result reaches FileAccessorImpl, not the raw token.
        String userToken = BllApplication.getInstance().providerApplicationComponent.providerGlobalPrefsHelper().getString("PREFS_GLOBAL_USER_TOKEN", "not_login_token");
        return new FileAccessorImpl(MD5Util.md5(BllApplication.getInstance().getCurrentUserToken(userToken)));
    }
}
