/*
 * Declares the application-scoped graph over the prefs module: it exposes the PrefsHelper
 * qualified as PREFS_GLOBAL and fills the injectable members of a GlobalInteractorImpl.
 */
package com.jalmezo.bll.inject.application;

import com.jalmezo.bll.inject.prefs.ProviderApplicationPrefsModule;
import com.jalmezo.bll.inject.scope.Provider_Scope_Application;
import com.jalmezo.bll.interactor.impl.GlobalInteractorImpl;
import com.jalmezo.dal.prefs.PrefsHelper;

import dagger.Component;

import javax.inject.Named;

@Provider_Scope_Application
@Component(modules = {
        ProviderApplicationPrefsModule.class,
})
public interface ProviderApplicationComponent {

    // Only a PrefsHelper binding with this same qualifier can satisfy this getter.
    @Named("PREFS_GLOBAL")
    PrefsHelper providerGlobalPrefsHelper();

    void inject(GlobalInteractorImpl globalInteractorImpl);

}
