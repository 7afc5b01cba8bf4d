/*
 * Static front for ads: the platform stores an implementation in instance, and showInterstitial
 * forwards requests to it.
 */
package com.galtara.services;

/**
 * Ads as shared code sees them; the platform sets the instance.
 */
public abstract class Ads {

    public enum AdsType {
        BANNER, INTERSTITIAL
    }

    public static Ads instance;

    /**
     * Asked by the game between levels; does nothing until the platform sets an instance.
     */
    public static void showInterstitial() {
        if (instance != null) {
            instance.showInterstitialAd();
        }
    }

    protected abstract void showInterstitialAd();
}
