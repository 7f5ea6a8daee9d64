/*
 * Assembles the user-scoped Dagger graph: the Builder gathers modules, filling in no-arg defaults
 * and insisting on an application component, and the private constructor then wires every module
 * factory behind a DoubleCheck provider. Those memoised providers back both the provision getters
 * and the three members injectors, so a getter and an inject call on the same component hand out
 * the same DAO, cache, file accessor or request creator. Nothing is created up front; each module
 * method runs on the first request for its type and its result is kept for the component's
 * lifetime.
 */
package com.jalmezo.bll.inject.interactor;

import com.jalmezo.bll.inject.application.ProviderApplicationComponent;
import com.jalmezo.bll.inject.cache.ProviderUserCacheModule;
import com.jalmezo.bll.inject.cache.ProviderUserCacheModule_ProviderCurrentLoginCacheFactory;
import com.jalmezo.bll.inject.cache.UserScopeCacheModule;
import com.jalmezo.bll.inject.cache.UserScopeCacheModule_ProvideUserScopeCacheFactory;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule_ProviderAdInfoDaoFactory;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule_ProviderFastUploadFileInfoDaoFactory;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule_ProviderUserDaoFactory;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule_ProviderWallpaperBeanDaoFactory;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule_ProviderWallpaperCollectionBeanDaoFactory;
import com.jalmezo.bll.inject.db.ProviderUserDatabaseModule_ProviderWallpaperOperationBeanDaoFactory;
import com.jalmezo.bll.inject.file.ProviderUserFileModule;
import com.jalmezo.bll.inject.file.ProviderUserFileModule_ProviderFileAccessorFactory;
import com.jalmezo.bll.inject.net.ProviderUserNetworkModule;
import com.jalmezo.bll.inject.net.ProviderUserNetworkModule_ProviderXRequestCreatorFactory;
import com.jalmezo.bll.inject.prefs.ProviderUserPrefsModule;
import com.jalmezo.bll.interactor.cache.CurrentLoginCache;
import com.jalmezo.bll.interactor.impl.FastUploadFileInteractorImpl;
import com.jalmezo.bll.interactor.impl.FastUploadFileInteractorImpl_MembersInjector;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl_MembersInjector;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl_MembersInjector;
import com.jalmezo.dal.cache.UserScopeCache;
import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.db.dao.contract.FastUploadFileInfoDao;
import com.jalmezo.dal.db.dao.contract.UserDao;
import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperCollectionBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;
import com.jalmezo.dal.file.FileAccessor;
import com.jalmezo.dal.http.XRequestCreator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProviderUserInteractorComponent implements ProviderUserInteractorComponent
{
    /**
     * Each provider is assigned once in initialize and wraps its module factory in DoubleCheck, so
     * a type is built at most once per component no matter how many getters or injectors read it.
     */
    private Provider<UserDao> providerUserDaoProvider;
    private Provider<WallpaperBeanDao> providerWallpaperBeanDaoProvider;
    private Provider<AdInfoDao> providerAdInfoDaoProvider;
    private Provider<WallpaperCollectionBeanDao> providerWallpaperCollectionBeanDaoProvider;
    private Provider<WallpaperOperationBeanDao> providerWallpaperOperationBeanDaoProvider;
    private Provider<FileAccessor> providerFileAccessorProvider;
    private Provider<FastUploadFileInfoDao> providerFastUploadFileInfoDaoProvider;
    private Provider<CurrentLoginCache> providerCurrentLoginCacheProvider;
    private Provider<UserScopeCache> provideUserScopeCacheProvider;
    private Provider<XRequestCreator> providerXRequestCreatorProvider;
    /**
     * Built from the provider fields above, so each injector receives the same shared instances
     * the getters return.
     */
    private MembersInjector<MainInteractorImpl> mainInteractorImplMembersInjector;
    private MembersInjector<WallpaperSettingInteractorImpl> wallpaperSettingInteractorImplMembersInjector;
    private MembersInjector<FastUploadFileInteractorImpl> fastUploadFileInteractorImplMembersInjector;

    /**
     * Private so that only Builder.build can call it, after every module field has a value, which
     * lets initialize pass builder fields to the factories without null checks.
     */
    private DaggerProviderUserInteractorComponent(Builder builder)
    {
        initialize(builder);
    }

    /**
     * Start here: set any modules to override on the returned Builder, set the application
     * component, then call build.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Providers are assigned first and the three MembersInjector.create calls last, because those
     * calls take the current values of the provider fields; run earlier, they would be handed
     * null.
     */
    private void initialize(final Builder builder)
    {
        // The first get() calls the module's DAO factory; DoubleCheck stores the result under a
        // lock and every later get() returns that stored DAO.
        this.providerUserDaoProvider =
                DoubleCheck.provider(
                        ProviderUserDatabaseModule_ProviderUserDaoFactory.create(builder.providerUserDatabaseModule));
        this.providerWallpaperBeanDaoProvider =
                DoubleCheck.provider(
                        ProviderUserDatabaseModule_ProviderWallpaperBeanDaoFactory.create(
                                builder.providerUserDatabaseModule));
        this.providerAdInfoDaoProvider =
                DoubleCheck.provider(
                        ProviderUserDatabaseModule_ProviderAdInfoDaoFactory.create(
                                builder.providerUserDatabaseModule));
        this.providerWallpaperCollectionBeanDaoProvider =
                DoubleCheck.provider(
                        ProviderUserDatabaseModule_ProviderWallpaperCollectionBeanDaoFactory.create(
                                builder.providerUserDatabaseModule));
        this.providerWallpaperOperationBeanDaoProvider =
                DoubleCheck.provider(
                        ProviderUserDatabaseModule_ProviderWallpaperOperationBeanDaoFactory.create(
                                builder.providerUserDatabaseModule));
        // The factory reads the user token from prefs only on the first get(), so the FileAccessor
        // reflects the token stored at that moment and stays fixed for this component even if the
        // token later changes.
        this.providerFileAccessorProvider =
                DoubleCheck.provider(ProviderUserFileModule_ProviderFileAccessorFactory.create(builder.providerUserFileModule));
        this.providerFastUploadFileInfoDaoProvider =
                DoubleCheck.provider(
                        ProviderUserDatabaseModule_ProviderFastUploadFileInfoDaoFactory.create(
                                builder.providerUserDatabaseModule));
        this.providerCurrentLoginCacheProvider =
                DoubleCheck.provider(
                        ProviderUserCacheModule_ProviderCurrentLoginCacheFactory.create(
                                builder.providerUserCacheModule));
        this.provideUserScopeCacheProvider =
                DoubleCheck.provider(
                        UserScopeCacheModule_ProvideUserScopeCacheFactory.create(
                                builder.userScopeCacheModule));
        // One XRequestCreator provider feeds both the MainInteractorImpl and
        // WallpaperSettingInteractorImpl injectors, so both share a single request creator.
        this.providerXRequestCreatorProvider =
                DoubleCheck.provider(ProviderUserNetworkModule_ProviderXRequestCreatorFactory.create(builder.providerUserNetworkModule));
        this.mainInteractorImplMembersInjector =
                MainInteractorImpl_MembersInjector.create(
                        provideUserScopeCacheProvider,
                        providerXRequestCreatorProvider);
        // WallpaperSettingInteractorImpl draws on four shared providers, including the
        // FileAccessor, so it sees the same token-derived accessor as providerFileAccessor().
        this.wallpaperSettingInteractorImplMembersInjector =
                WallpaperSettingInteractorImpl_MembersInjector.create(
                        providerXRequestCreatorProvider,
                        providerFileAccessorProvider,
                        providerWallpaperOperationBeanDaoProvider,
                        providerWallpaperBeanDaoProvider);
        this.fastUploadFileInteractorImplMembersInjector =
                FastUploadFileInteractorImpl_MembersInjector.create(
                        providerFastUploadFileInfoDaoProvider);
    }

    /**
     * Provision getters delegate to the memoised providers; calling one repeatedly returns the
     * same instance rather than a new DAO each time.
     */
    @Override
    public UserDao providerUserDao()
    {
        return providerUserDaoProvider.get();
    }

    @Override
    public WallpaperBeanDao providerWallpaperBeanDao()
    {
        return providerWallpaperBeanDaoProvider.get();
    }

    @Override
    public AdInfoDao providerAdInfoDao()
    {
        return providerAdInfoDaoProvider.get();
    }

    @Override
    public WallpaperCollectionBeanDao providerWallpaperCollectionBeanDao()
    {
        return providerWallpaperCollectionBeanDaoProvider.get();
    }

    @Override
    public WallpaperOperationBeanDao providerWallpaperOperationBeanDao()
    {
        return providerWallpaperOperationBeanDaoProvider.get();
    }

    /**
     * Returns the accessor built on the first request through this provider; later token changes
     * do not rebuild it.
     */
    @Override
    public FileAccessor providerFileAccessor()
    {
        return providerFileAccessorProvider.get();
    }

    @Override
    public FastUploadFileInfoDao providerFastUploadFileInfoDao()
    {
        return providerFastUploadFileInfoDaoProvider.get();
    }

    @Override
    public CurrentLoginCache providerCurrentLoginCache()
    {
        return providerCurrentLoginCacheProvider.get();
    }

    /**
     * Delegates to the members injector, which fills the interactor's fields from the user scope
     * cache and request creator providers.
     */
    @Override
    public void inject(MainInteractorImpl mainInteractorImpl)
    {
        mainInteractorImplMembersInjector.injectMembers(mainInteractorImpl);
    }

    /**
     * Fills the interactor from the request creator, FileAccessor, operation DAO and wallpaper DAO
     * providers shared with the getters above.
     */
    @Override
    public void inject(WallpaperSettingInteractorImpl wallpaperSettingInteractorImpl)
    {
        wallpaperSettingInteractorImplMembersInjector.injectMembers(wallpaperSettingInteractorImpl);
    }

    /**
     * Only the fast-upload file info DAO provider is wired into this injector.
     */
    @Override
    public void inject(FastUploadFileInteractorImpl fastUploadFileInteractorImpl)
    {
        fastUploadFileInteractorImplMembersInjector.injectMembers(fastUploadFileInteractorImpl);
    }

    /**
     * Holds module instances until build; each setter rejects null with NullPointerException,
     * returns the builder for chaining and replaces any module set earlier.
     */
    public static final class Builder
    {
        private ProviderUserNetworkModule providerUserNetworkModule;
        private ProviderUserDatabaseModule providerUserDatabaseModule;
        private ProviderUserFileModule providerUserFileModule;
        private ProviderUserCacheModule providerUserCacheModule;
        private UserScopeCacheModule userScopeCacheModule;
        private ProviderApplicationComponent providerApplicationComponent;

        private Builder()
        {
        }

        /**
         * Unset modules get no-arg defaults written back into the builder, so calling build twice
         * reuses those module objects while still creating a separate component with its own
         * DoubleCheck providers each time.
         */
        public ProviderUserInteractorComponent build()
        {
            if (providerUserDatabaseModule == null) {
                this.providerUserDatabaseModule = new ProviderUserDatabaseModule();
            }
            if (providerUserFileModule == null) {
                this.providerUserFileModule = new ProviderUserFileModule();
            }
            if (providerUserCacheModule == null) {
                this.providerUserCacheModule = new ProviderUserCacheModule();
            }
            if (userScopeCacheModule == null) {
                this.userScopeCacheModule = new UserScopeCacheModule();
            }
            if (providerUserNetworkModule == null) {
                this.providerUserNetworkModule = new ProviderUserNetworkModule();
            }
            // The application component has no default; build fails with IllegalStateException
            // naming its class if the setter was never called.
            if (providerApplicationComponent == null) {
                throw new IllegalStateException(ProviderApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProviderUserInteractorComponent(this);
        }

        /**
         * Overrides the default network module; the request creator provider uses whichever module
         * is set when build runs.
         */
        public Builder providerUserNetworkModule(ProviderUserNetworkModule providerUserNetworkModule)
        {
            this.providerUserNetworkModule = Preconditions.checkNotNull(providerUserNetworkModule);
            return this;
        }

        public Builder providerUserDatabaseModule(ProviderUserDatabaseModule providerUserDatabaseModule)
        {
            this.providerUserDatabaseModule = Preconditions.checkNotNull(providerUserDatabaseModule);
            return this;
        }

        /**
         * A supplied file module replaces the default no-arg one that build would otherwise hand
         * to the FileAccessor factory.
         */
        public Builder providerUserFileModule(ProviderUserFileModule providerUserFileModule)
        {
            this.providerUserFileModule = Preconditions.checkNotNull(providerUserFileModule);
            return this;
        }

        public Builder providerUserCacheModule(ProviderUserCacheModule providerUserCacheModule)
        {
            this.providerUserCacheModule = Preconditions.checkNotNull(providerUserCacheModule);
            return this;
        }

        @Deprecated
        public Builder providerUserPrefsModule(ProviderUserPrefsModule providerUserPrefsModule)
        {
            Preconditions.checkNotNull(providerUserPrefsModule);
            return this;
        }

        public Builder userScopeCacheModule(UserScopeCacheModule userScopeCacheModule)
        {
            this.userScopeCacheModule = Preconditions.checkNotNull(userScopeCacheModule);
            return this;
        }

        /**
         * Must be called before build, which otherwise throws; a null argument fails here instead.
         */
        public Builder providerApplicationComponent(ProviderApplicationComponent providerApplicationComponent)
        {
            this.providerApplicationComponent = Preconditions.checkNotNull(providerApplicationComponent);
            return this;
        }
    }
}
