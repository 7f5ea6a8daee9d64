/*
 * Module supplying the three user-scoped interactors (main, wallpaper setting and fast upload),
 * each from its implementation's no-argument constructor. With @Scope_User, a component of that
 * scope keeps one instance of each. The module has no constructor arguments, so a builder can
 * create it by itself.
 */
package com.jalmezo.aslauncher.inject.modules;

import com.jalmezo.aslauncher.inject.scope.Scope_User;
import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.bll.interactor.impl.FastUploadFileInteractorImpl;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class InteractorModule {
    @Scope_User
    @Provides
    public MainInteractor providerMainInteractor(){
        // A new instance per call; scoping to one per component happens in the component, not
        // here.
        return new MainInteractorImpl();
    }

    @Scope_User
    @Provides
    public WallpaperSettingInteractor providerWallpaperSettingInteractor(){
        return new WallpaperSettingInteractorImpl();
    }
    @Scope_User
    @Provides
    public FastUploadFileInteractor providerFastUploadFileInteractor(){
        return new FastUploadFileInteractorImpl();
    }

}
