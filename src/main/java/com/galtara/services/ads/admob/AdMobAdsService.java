/*
 * Adds a banner to the interstitial handling it inherits: setBannerUnitId creates the banner, pins
 * it to the bottom centre of the shared root layout and loads it, while pause, resume and dispose
 * act only on that banner. bannerView stays null until setBannerUnitId runs, so that call must
 * come before any of the three.
 */
package com.galtara.services.ads.admob;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The "admob" service: a banner at the bottom of the root layout, and interstitials no more often
 * than the ADS_INTERVAL setting allows.
 */
public class AdMobAdsService extends AdMobVideoAdsService {

    private AdView bannerView;

    public AdMobAdsService(Activity activity, RelativeLayout rootLayout) {
        super("admob", activity, rootLayout);
        // The parent constructor does not read this key; showInterstitial reads it on every ask,
        // so replacing it here still takes effect.
        intervalKey = "ADS_INTERVAL_KEY_LONG";
    }

    public void setBannerUnitId(String unitId) {
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(unitId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.addView(bannerView, params);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void pause() {
        bannerView.pause();
    }

    @Override
    public void resume() {
        bannerView.resume();
    }

    @Override
    public void dispose() {
        bannerView.destroy();
    }
}
