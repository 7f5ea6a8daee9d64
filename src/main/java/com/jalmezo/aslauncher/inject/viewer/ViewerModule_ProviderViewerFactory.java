package com.jalmezo.aslauncher.inject.viewer;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerModule_ProviderViewerFactory implements Factory<Viewer> {
    private final ViewerModule module;

    public ViewerModule_ProviderViewerFactory(ViewerModule module) {
        this.module = module;
    }

    @Override
    public Viewer get() {
        return Preconditions.checkNotNull(module.providerViewer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Viewer> create(ViewerModule module) {
        return new ViewerModule_ProviderViewerFactory(module);
    }
}
