package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/** Stand-in for Facebook's app events logger: activation goes to the log. */
public class AppEventsLogger {
    public static void activateApp(Context context) {
        // No event is sent, only logged.
        Log.i("Facebook", "app activated");
    }
}
