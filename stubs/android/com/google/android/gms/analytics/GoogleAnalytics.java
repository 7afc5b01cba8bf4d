package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics (not served here): it hands out trackers that log their hits. */
public class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        // A new object on each call; the real one is a singleton.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
