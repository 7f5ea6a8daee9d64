/*
 * Dagger factory that produces a FileAccessor by calling providerFileAccessor on the module it
 * holds; get() rejects a null result, while proxyProviderFileAccessor calls the module directly
 * without that check.
 */
package com.jalmezo.bll.inject.file;

import com.jalmezo.dal.file.FileAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserFileModule_ProviderFileAccessorFactory implements Factory<FileAccessor>
{
    private final ProviderUserFileModule module;

    public ProviderUserFileModule_ProviderFileAccessorFactory(ProviderUserFileModule module)
    {
        this.module = module;
    }

    @Override
    public FileAccessor get()
    {
        // A null from the module raises NullPointerException with this message instead of reaching
        // an injected field.
        return Preconditions.checkNotNull(
                module.providerFileAccessor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FileAccessor> create(ProviderUserFileModule module)
    {
        return new ProviderUserFileModule_ProviderFileAccessorFactory(module);
    }

    public static FileAccessor proxyProviderFileAccessor(ProviderUserFileModule instance)
    {
        return instance.providerFileAccessor();
    }
}
