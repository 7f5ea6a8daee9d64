/*
 * Declares the application-level component: built from AppModule, it can inject an ASApplication
 * and exposes one GlobalInteractor, held once under the application scope.
 */
package com.jalmezo.aslauncher.inject.app;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.inject.scope.Scope_Application;
import com.jalmezo.bll.interactor.contract.GlobalInteractor;

import dagger.Component;

@Scope_Application//获得Scope，实际上是对javax的javax.inject.Scope注解的一个包装
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(ASApplication application);
    GlobalInteractor providerGlobalInteractor();
}
