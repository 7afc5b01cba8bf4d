/*
 * Holds the key strings under which RemoteConfig settings are looked up: ad unit ids for banners,
 * interstitials and video interstitials, an ad network app id, and the analytics tracking id.
 */
package com.galtara.bubbles;

/**
 * Remote config keys; AppConfig.toSettingsMap() holds their defaults.
 */
public final class ConfigKeys {
    public static final String BANNER_AD_UNIT_ID = "BANNER_AD_UNIT_ID_KEY_STRING";
    public static final String INTERSTITIAL_AD_UNIT_ID = "INTERSTITIAL_AD_UNIT_ID_KEY_STRING";
    public static final String VIDEO_INTERSTITIAL_AD_UNIT_ID = "VIDEO_INTERSTITIAL_AD_UNIT_ID_KEY_STRING";
    public static final String VUNGLE_APP_ID = "VUNGLE_APP_ID_KEY_STRING";
    public static final String ANALYTICS_TRACKING_ID = "ANALYTICS_TRACKING_ID_KEY_STRING";
}
