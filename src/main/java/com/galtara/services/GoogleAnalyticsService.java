/*
 * Turns each Analytics event into a Google Analytics hit and, when a FirebaseAnalytics is given, a
 * Firebase event of the same category. Instances come only from Builder, whose public fields are
 * set and then passed to the private constructor.
 */
package com.galtara.services;

import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each event as a hit on the Google Analytics tracker, and to Firebase Analytics when one is
 * given; the first value is the action and the second the label.
 */
public class GoogleAnalyticsService extends Analytics {

    private final Tracker tracker;

    private final FirebaseAnalytics firebaseAnalytics;

    private GoogleAnalyticsService(Tracker tracker, FirebaseAnalytics firebaseAnalytics) {
        this.tracker = tracker;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    protected void sendEvent(String category, String... values) {
        // Missing values become null, so an event with no values still sends its category.
        String action = values.length > 0 ? values[0] : null;
        String label = values.length > 1 ? values[1] : null;

        Map<String, String> hit = new HashMap<>();
        // Measurement Protocol fields: &t is the hit type, &ec the category, &ea the action and
        // &el the label.
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        hit.put("&el", label);
        tracker.send(hit);

        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("action", action);
            params.putString("label", label);
            firebaseAnalytics.logEvent(category, params);
        }
    }

    public static class Builder {

        public Tracker tracker;

        public FirebaseAnalytics firebaseAnalytics;

        public GoogleAnalyticsService build() {
            return new GoogleAnalyticsService(tracker, firebaseAnalytics);
        }
    }
}
