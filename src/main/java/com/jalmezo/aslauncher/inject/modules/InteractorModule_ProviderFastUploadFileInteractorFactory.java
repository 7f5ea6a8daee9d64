/*
 * Adapts InteractorModule's fast-upload provider to the Factory interface. DaggerUserComponent
 * wraps the instance from create in DoubleCheck, so the module method runs once per component.
 */
package com.jalmezo.aslauncher.inject.modules;

import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderFastUploadFileInteractorFactory
        implements Factory<FastUploadFileInteractor> {
    private final InteractorModule module;

    public InteractorModule_ProviderFastUploadFileInteractorFactory(
            InteractorModule module) {
        this.module = module;
    }

    @Override
    public FastUploadFileInteractor get() {
        // A null from the module throws NullPointerException with this message, because the
        // binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.providerFastUploadFileInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FastUploadFileInteractor> create(
            InteractorModule module) {
        return new InteractorModule_ProviderFastUploadFileInteractorFactory(module);
    }
}
