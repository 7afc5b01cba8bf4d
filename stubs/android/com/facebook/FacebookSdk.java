package com.facebook;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook SDK (it needs Play services, not served here): it keeps and logs the app id. */
public class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
        // Nothing is set up; the real call initialises the SDK.
        Log.i("Facebook", "initialised for " + applicationId);
    }
}
