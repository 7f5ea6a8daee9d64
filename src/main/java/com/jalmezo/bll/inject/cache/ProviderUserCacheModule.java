/*
 * Creates a new CurrentLoginCache per call; the user-scope annotation makes a user-scoped
 * component keep one per component.
 */
package com.jalmezo.bll.inject.cache;

import com.jalmezo.bll.inject.scope.Provider_Scope_User;
import com.jalmezo.bll.interactor.cache.CurrentLoginCache;

import dagger.Module;
import dagger.Provides;

@Module
public class ProviderUserCacheModule {

    @Provider_Scope_User
    @Provides
    public CurrentLoginCache providerCurrentLoginCache() {
        return new CurrentLoginCache();
    }
}
