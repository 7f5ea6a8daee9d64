/*
 * Dagger module for the user scope that supplies a new XRequestCreator, bound to
 * Provider_Scope_User so Dagger keeps one instance within that scope.
 */
package com.jalmezo.bll.inject.net;

import com.jalmezo.bll.inject.scope.Provider_Scope_User;
import com.jalmezo.dal.http.XRequestCreator;

import dagger.Module;
import dagger.Provides;

/**
 * Provider用户网络信息模块
 */

@Module
public class ProviderUserNetworkModule {

    @Provides
    @Provider_Scope_User
    public XRequestCreator providerXRequestCreator() {
        return new XRequestCreator();
    }

}
