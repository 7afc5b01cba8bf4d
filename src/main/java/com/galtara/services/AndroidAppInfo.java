/*
 * Answers AppInfo on Android with a fixed Facebook app id string and the app's debuggable flag.
 */
package com.galtara.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.badlogic.gdx.Gdx;

public class AndroidAppInfo extends AppInfo {

    @Override
    protected String facebookAppId() {
        return "YOUR_FACEBOOK_APP_ID";
    }

    /**
     * The debuggable flag of the running app, read through the libGDX application once it is set up.
     */
    @Override
    protected boolean debug() {
        // The cast holds only when the libGDX application is itself an Android Context.
        return (((Context) Gdx.app).getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
