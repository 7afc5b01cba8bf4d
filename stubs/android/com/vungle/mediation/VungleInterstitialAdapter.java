package com.vungle.mediation;

/** Stand-in for Vungle's AdMob interstitial adapter: only its class keys the extras. */
public class VungleInterstitialAdapter {
}
