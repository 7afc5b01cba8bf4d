package com.google.firebase.crash;

import android.util.Log;

/** Stand-in for Firebase Crash Reporting (not served here): messages and reports go to the log. */
public class FirebaseCrash {
    public static void log(String message) {
        Log.i("FirebaseCrash", message);
    }

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
