/*
 * Implements UserComponent. The Builder collects a required AppComponent and an InteractorModule,
 * creating the module by default when none is set, and the constructor wires one Provider per
 * exposed type. GlobalInteractor is fetched from the AppComponent on every call, so its caching
 * belongs to that component. Each of the other three interactors is wrapped in DoubleCheck, so one
 * component instance creates one of each on first request. The public accessors only delegate to
 * these providers.
 */
package com.jalmezo.aslauncher.inject.user;

import com.jalmezo.aslauncher.inject.app.AppComponent;
import com.jalmezo.aslauncher.inject.modules.InteractorModule;
import com.jalmezo.aslauncher.inject.modules.InteractorModule_ProviderFastUploadFileInteractorFactory;
import com.jalmezo.aslauncher.inject.modules.InteractorModule_ProviderMainInteractorFactory;
import com.jalmezo.aslauncher.inject.modules.InteractorModule_ProviderWallpaperSettingInteractorFactory;
import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.bll.interactor.contract.GlobalInteractor;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
    /**
     * Forwards to the parent AppComponent on each get and is not memoized here.
     */
    private Provider<GlobalInteractor> providerGlobalInteractorProvider;

    private Provider<MainInteractor> providerMainInteractorProvider;

    private Provider<WallpaperSettingInteractor> providerWallpaperSettingInteractorProvider;

    private Provider<FastUploadFileInteractor> providerFastUploadFileInteractorProvider;

    /**
     * Reachable only through Builder.build, which has already ensured that appComponent is set and
     * interactorModule is not null.
     */
    private DaggerUserComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Not wrapped in DoubleCheck: the application component already holds one GlobalInteractor
        // under its own scope.
        this.providerGlobalInteractorProvider = new AppComponentGlobalInteractorProvider(builder.appComponent);

        // DoubleCheck memoizes the factory. The first get calls providerMainInteractor, and later
        // gets return that same object, which is what @Scope_User means for this component
        // instance.
        this.providerMainInteractorProvider = DoubleCheck.provider(
                InteractorModule_ProviderMainInteractorFactory.create(builder.interactorModule));

        this.providerWallpaperSettingInteractorProvider = DoubleCheck.provider(
                InteractorModule_ProviderWallpaperSettingInteractorFactory.create(builder.interactorModule));

        this.providerFastUploadFileInteractorProvider = DoubleCheck.provider(
                InteractorModule_ProviderFastUploadFileInteractorFactory.create(builder.interactorModule));
    }

    @Override
    public GlobalInteractor providerGlobalPrefsInteractor() {
        // Returns the GlobalInteractor obtained from the AppComponent, not one created here.
        return providerGlobalInteractorProvider.get();
    }

    @Override
    public MainInteractor providerPreviewVideoInteractor() {
        // Returns the single MainInteractor held by this component instance.
        return providerMainInteractorProvider.get();
    }

    @Override
    public WallpaperSettingInteractor providerWallpaperSettingInteractor() {
        return providerWallpaperSettingInteractorProvider.get();
    }

    @Override
    public FastUploadFileInteractor providerFastUploadFileInteractor() {
        return providerFastUploadFileInteractorProvider.get();
    }

    public static final class Builder {
        private InteractorModule interactorModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing interactorModule is filled in with a default. A missing appComponent throws
         * IllegalStateException instead, because only the caller can supply the parent component.
         */
        public UserComponent build() {
            if (interactorModule == null) {
                this.interactorModule = new InteractorModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder userModule(UserModule userModule) {
            // Null-checked but never stored, so passing a UserModule changes nothing in the built
            // component.
            Preconditions.checkNotNull(userModule);
            return this;
        }

        public Builder interactorModule(InteractorModule interactorModule) {
            // A null argument throws NullPointerException here rather than being replaced with a
            // default in build.
            this.interactorModule = Preconditions.checkNotNull(interactorModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Required before build; a null argument throws NullPointerException here.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent's accessor to Provider, so initialize can treat the parent's binding
     * like the local ones.
     */
    private static class AppComponentGlobalInteractorProvider implements Provider<GlobalInteractor> {
        private final AppComponent appComponent;

        AppComponentGlobalInteractorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GlobalInteractor get() {
            // A null from the parent component fails here with NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                    appComponent.providerGlobalInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
