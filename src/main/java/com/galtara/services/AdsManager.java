/*
 * Keeps, per ad type, the services added through Builder, and serves Ads requests and lifecycle
 * events from them. Builder creates the manager, and add files one service under each listed type,
 * so a service can sit in several lists. An interstitial request moves to the UI thread, tries
 * providers in the configured order and stops at the first service that shows one. pause, resume
 * and dispose reach only the banner services.
 */
package com.galtara.services;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.galtara.bubbles.GameConfig;

/**
 * Holds the ads services per ad type; interstitials are tried in GameConfig.interstitialAdProviders
 * order, and lifecycle events reach the banner services.
 */
public class AdsManager extends Ads implements LifecycleListener {

    /**
     * Each list keeps services in the order they were added.
     */
    public final ObjectMap<AdsType, Array<AdsService>> services = new ObjectMap<>();

    private final Activity activity;

    private AdsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates an empty list on first use, so loops over a type with no services simply do nothing.
     */
    private Array<AdsService> services(AdsType type) {
        if (!services.containsKey(type)) {
            services.put(type, new Array<AdsService>());
        }
        return services.get(type);
    }

    @Override
    protected void showInterstitialAd() {
        // The game asks from its GL thread; ads are shown from the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Provider order comes first; among services with the same name the earliest added
                // is tried first, and if none shows an ad nothing happens.
                for (String provider : GameConfig.interstitialAdProviders) {
                    for (AdsService service : services(AdsType.INTERSTITIAL)) {
                        if (service.name.equals(provider) && service.showInterstitial()) {
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void pause() {
        for (AdsService service : services(AdsType.BANNER)) {
            service.pause();
        }
    }

    @Override
    public void resume() {
        for (AdsService service : services(AdsType.BANNER)) {
            service.resume();
        }
    }

    @Override
    public void dispose() {
        for (AdsService service : services(AdsType.BANNER)) {
            service.dispose();
        }
    }

    public static class Builder {

        public final AdsManager adsManager;

        public Builder(Activity activity, RelativeLayout rootLayout) {
            adsManager = new AdsManager(activity);
        }

        public void add(Array<AdsType> types, AdsService service) {
            for (AdsType type : types) {
                adsManager.services(type).add(service);
            }
        }
    }
}
