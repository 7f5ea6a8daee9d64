/*
 * Module that only stores the application passed to its constructor; it declares no provider
 * methods.
 */
package com.jalmezo.aslauncher.inject.user;

import com.jalmezo.aslauncher.application.ASApplication;

import dagger.Module;

@Module
public class UserModule {
    private ASApplication application;

    public UserModule(ASApplication application) {
        this.application = application;
    }
}
