package com.jalmezo.support.application;

import android.app.Application;

/**
 * What the lower layers need from the application: the Application itself and the build type.
 */
public class ApplicationConfiguration {
    private static Application application;
    private final boolean buildConfigDebug;

    public ApplicationConfiguration(Application application, boolean buildConfigDebug) {
        ApplicationConfiguration.application = application;
        this.buildConfigDebug = buildConfigDebug;
    }

    public static Application getApplication() {
        return application;
    }

    public boolean isBuildConfigDebug() {
        return buildConfigDebug;
    }
}
