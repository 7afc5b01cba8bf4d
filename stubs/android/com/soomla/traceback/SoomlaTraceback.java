package com.soomla.traceback;

import android.app.Activity;

/** Stand-in for Soomla Traceback (not served here): the project never starts it, as its key is empty. */
public class SoomlaTraceback {
    public static SoomlaTraceback getInstance() {
        return new SoomlaTraceback();
    }

    public void initialize(Activity activity, String appKey, String advertisingId) {
    }
}
