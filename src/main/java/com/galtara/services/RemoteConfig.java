/*
 * Static lookups that cast whatever the provider returns for a key, so the provider must be set
 * first.
 */
package com.galtara.services;

/**
 * Settings that may be changed remotely; the provider answers each key with its value.
 */
public abstract class RemoteConfig {

    private static RemoteConfig provider;

    public static void setProvider(RemoteConfig remoteConfig) {
        provider = remoteConfig;
    }

    public static String getString(String key) {
        return (String) provider.getValue(key);
    }

    public static long getLong(String key) {
        // The value is unboxed, so it must be a non-null Long.
        return (Long) provider.getValue(key);
    }

    protected abstract Object getValue(String key);
}
