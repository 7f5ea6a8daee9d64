/*
 * Dagger module for the application scope that supplies the PrefsHelper qualified as PREFS_GLOBAL,
 * backed by preferences named global_prefs.
 */
package com.jalmezo.bll.inject.prefs;

import com.jalmezo.bll.inject.scope.Provider_Scope_Application;
import com.jalmezo.dal.prefs.PrefsHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Provider应用全局信息模块
 */

@Module
public class ProviderApplicationPrefsModule {

    @Provides
    @Named("PREFS_GLOBAL")
    @Provider_Scope_Application
    public PrefsHelper providerGlobalPrefsHelper() {
        return new PrefsHelper("global_prefs", 0);
    }

}
