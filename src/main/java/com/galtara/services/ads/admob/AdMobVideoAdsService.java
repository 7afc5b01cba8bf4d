/*
 * Owns one InterstitialAd and the request it loads with. setInterstitialUnitIdWithExtras builds
 * that request, stores it in interstitialRequest, sets the unit id and starts the first load; the
 * close listener reloads with the same stored request, so every later ad carries the same
 * mediation extras. showInterstitial returns true only when an ad is loaded and the interval has
 * passed, and then records the time of that show.
 */
package com.galtara.services.ads.admob;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.RelativeLayout;

import com.galtara.services.AdsService;
import com.galtara.services.RemoteConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * AdMob interstitials under the given service name, shown no more often than the interval setting
 * allows; a closed interstitial loads the next.
 */
public class AdMobVideoAdsService extends AdsService {

    protected final Activity activity;

    protected final RelativeLayout rootLayout;

    /**
     * The setting that holds the shortest time, in ms, between two interstitials of this service.
     */
    protected String intervalKey = "ADS_VIDEO_INTERVAL_KEY_LONG";

    public AdRequest interstitialRequest;

    private final InterstitialAd interstitialAd;

    /**
     * Long.MIN_VALUE keeps the first ask from being held back by the interval.
     */
    private long lastShownMs = Long.MIN_VALUE;

    public AdMobVideoAdsService(String name, Activity activity, RelativeLayout rootLayout) {
        super(name);
        this.activity = activity;
        this.rootLayout = rootLayout;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(interstitialRequest);
            }
        });
    }

    public void setInterstitialUnitId(String unitId) {
        setInterstitialUnitIdWithExtras(unitId, new HashMap<Class<?>, Bundle>());
    }

    /**
     * @param extras mediation extras by adapter class
     */
    public void setInterstitialUnitIdWithExtras(String unitId, HashMap<Class<?>, Bundle> extras) {
        AdRequest.Builder request = new AdRequest.Builder();
        for (Map.Entry<Class<?>, Bundle> extra : extras.entrySet()) {
            request.addNetworkExtrasBundle(extra.getKey(), extra.getValue());
        }
        interstitialRequest = request.build();
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public boolean showInterstitial() {
        long now = SystemClock.elapsedRealtime();
        // With an interval of 60000 and a last show at 100000: at 150000, 90000 < 100000 holds, so
        // nothing shows; at 160000 the ad shows. The setting is read on every ask, so a changed
        // interval applies at once.
        if (!interstitialAd.isLoaded() || now - RemoteConfig.getLong(intervalKey) < lastShownMs) {
            return false;
        }
        lastShownMs = now;
        interstitialAd.show();
        return true;
    }
}
