/*
 * Gets the device's advertising id once, on a thread started by the constructor. The lookup
 * blocks, which Google Play services refuses on the main thread, so only the result is posted to
 * the UI thread. There advertisingId and loaded are set before every listener in the list is
 * called. On failure the exception goes to Logger.report, loaded stays false and no listener is
 * called.
 */
package com.galtara.services;

import android.app.Activity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the advertising id off the main thread, then hands it to each listener on the main thread.
 */
public class AdvertisingIdFetcher {

    public interface Listener {
        void onAdvertisingId(String advertisingId);
    }

    public static AdvertisingIdFetcher instance;

    public final Activity activity;

    /**
     * Listeners waiting for the id; touched on the main thread only.
     */
    public final List<Listener> listeners = new ArrayList<>();

    public boolean loaded;

    public String advertisingId;

    public AdvertisingIdFetcher(final Activity activity, Listener listener) {
        this.activity = activity;
        listeners.add(listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            advertisingId = id;
                            loaded = true;
                            // Listeners added on the main thread before this runs are called too.
                            for (Listener waiting : listeners) {
                                waiting.onAdvertisingId(id);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.report(e);
                }
            }
        }).start();
    }
}
