package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Google Mobile Ads (not served here): initialising only logs the app id. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "MobileAds initialised for " + appId);
    }
}
