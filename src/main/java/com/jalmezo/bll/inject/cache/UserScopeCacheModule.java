/*
 * Supplies a new UserScopeCache per call; under the user scope, a component holds one for its
 * lifetime.
 */
package com.jalmezo.bll.inject.cache;

import com.jalmezo.bll.inject.scope.Provider_Scope_User;
import com.jalmezo.dal.cache.UserScopeCache;

import dagger.Module;
import dagger.Provides;

@Module
public class UserScopeCacheModule {

    @Provider_Scope_User
    @Provides
    public UserScopeCache provideUserScopeCache() {
        return new UserScopeCache();
    }

}
