/*
 * Declares the user-scoped component. It depends on AppComponent for GlobalInteractor and lists
 * UserModule and InteractorModule as its modules, exposing four accessors. The interactors from
 * InteractorModule are kept once per component instance. Obtain one through
 * DaggerUserComponent.builder() with appComponent set.
 */
package com.jalmezo.aslauncher.inject.user;

import com.jalmezo.aslauncher.inject.app.AppComponent;
import com.jalmezo.aslauncher.inject.modules.InteractorModule;
import com.jalmezo.aslauncher.inject.scope.Scope_User;
import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.bll.interactor.contract.GlobalInteractor;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.Component;

@Scope_User
@Component(dependencies = AppComponent.class, modules = {UserModule.class, InteractorModule.class})
public interface UserComponent {
    GlobalInteractor providerGlobalPrefsInteractor();
    MainInteractor providerPreviewVideoInteractor();
    WallpaperSettingInteractor providerWallpaperSettingInteractor();
    FastUploadFileInteractor providerFastUploadFileInteractor();
}
