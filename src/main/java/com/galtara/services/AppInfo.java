/*
 * Static access to the AppInfo the platform sets; both getters call straight into instance, so it
 * must be set before either is used.
 */
package com.galtara.services;

/**
 * Facts about the running app, answered by the platform's instance.
 */
public abstract class AppInfo {

    public static AppInfo instance;

    public static String getFacebookAppId() {
        return instance.facebookAppId();
    }

    public static boolean isDebug() {
        return instance.debug();
    }

    protected abstract String facebookAppId();

    protected abstract boolean debug();
}
