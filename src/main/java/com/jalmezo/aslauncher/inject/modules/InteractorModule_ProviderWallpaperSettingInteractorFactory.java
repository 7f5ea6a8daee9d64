/*
 * Adapts InteractorModule's wallpaper-setting provider to the Factory interface. The DoubleCheck
 * wrapper in DaggerUserComponent makes the module method run once per component.
 */
package com.jalmezo.aslauncher.inject.modules;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderWallpaperSettingInteractorFactory
        implements Factory<WallpaperSettingInteractor> {
    private final InteractorModule module;

    public InteractorModule_ProviderWallpaperSettingInteractorFactory(InteractorModule module) {
        this.module = module;
    }

    @Override
    public WallpaperSettingInteractor get() {
        // A null from the module throws NullPointerException here, because the binding is not
        // marked @Nullable.
        return Preconditions.checkNotNull(
                module.providerWallpaperSettingInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WallpaperSettingInteractor> create(
            InteractorModule module) {
        return new InteractorModule_ProviderWallpaperSettingInteractorFactory(module);
    }
}
