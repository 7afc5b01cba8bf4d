package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the AdMob banner view (no ad network here): a plain dark strip with the word "Ad". */
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setPadding(0, 16, 0, 16);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs; no ad is requested and the view keeps its fixed text.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + adUnitId + " loaded");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
