package com.jalmezo.aslauncher.inject.viewer;

import android.content.Context;

import dagger.internal.Factory;

public final class ViewerModule_ProviderContextFactory implements Factory<Context> {
    private final ViewerModule module;

    public ViewerModule_ProviderContextFactory(ViewerModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.providerContext();
    }

    public static Factory<Context> create(ViewerModule module) {
        return new ViewerModule_ProviderContextFactory(module);
    }
}
