/*
 * Backs RemoteConfig with the map from AppConfig.toSettingsMap, read once when the object is
 * built; a key missing from it gives null.
 */
package com.galtara.services;

import android.content.Context;

import com.selvanor.main.AppConfig;

import java.util.Map;

/**
 * Answers each key with its default from AppConfig; no remote values are fetched.
 */
public class AndroidRemoteConfig extends RemoteConfig {

    private final Map<String, Object> settings = AppConfig.toSettingsMap();

    public AndroidRemoteConfig(Context context) {
    }

    @Override
    protected Object getValue(String key) {
        return settings.get(key);
    }
}
