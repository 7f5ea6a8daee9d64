/*
 * Module that supplies the GlobalInteractor for AppComponent. Because its provider method carries
 * the application scope, the component keeps the first instance and reuses it.
 */
package com.jalmezo.aslauncher.inject.app;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.inject.scope.Scope_Application;
import com.jalmezo.bll.interactor.contract.GlobalInteractor;
import com.jalmezo.bll.interactor.impl.GlobalInteractorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private ASApplication application;

    public AppModule(ASApplication application) {
        this.application = application;
    }

    @Scope_Application
    @Provides
    GlobalInteractor providerGlobalInteractor() {
        // Each call builds a new GlobalInteractorImpl. Only the scope annotation makes the
        // component hold a single instance.
        return new GlobalInteractorImpl();
    }

}
