/*
 * Component that supplies one GlobalInteractor. The builder requires an AppModule, and build wires
 * that module's factory into a DoubleCheck provider. providerGlobalInteractor returns whatever the
 * provider yields, so the factory runs on the first request and later calls get the same instance.
 */
package com.jalmezo.aslauncher.inject.app;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.bll.interactor.contract.GlobalInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Set once in initialize and never replaced.
     */
    private Provider<GlobalInteractor> providerGlobalInteractorProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Only wrapped here; the factory is not called until the first get.
        this.providerGlobalInteractorProvider = DoubleCheck.provider(
                AppModule_ProviderGlobalInteractorFactory.create(builder.appModule));
    }

    @Override
    public void inject(ASApplication application) {
    }

    @Override
    public GlobalInteractor providerGlobalInteractor() {
        // DoubleCheck returns the same instance on every call after the first.
        return providerGlobalInteractorProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Fails at build time when appModule was never given, rather than when the interactor
            // is first requested.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null here, so build's check only catches a module that was never set.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
