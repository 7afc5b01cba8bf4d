/*
 * Keeps defaults for remote configuration as public static fields, and toSettingsMap copies them
 * into a fresh map keyed by setting name. The map reads the fields at call time, so changes made
 * before the call appear in it. analyticsTrackingShare is the one field left out; GameActivity
 * reads it directly.
 */
package com.selvanor.main;

import com.galtara.bubbles.ConfigKeys;

import java.util.HashMap;
import java.util.Map;

// Default values for the remote configuration keys
public final class AppConfig {

    /**
     * 1 * 60 * 2 is int arithmetic and gives 120; multiplying by 1000l promotes the result to
     * long, 120000 ms, which autoboxes to Long.
     */
    public static Long adsIntervalMs =
            1 * 60 * 2 * 1000l;
    /**
     * 60 * 10 = 600, then * 1000l gives 600000 ms as a long.
     */
    public static Long adsVideoIntervalMs =
            60 * 10 * 1000l;
    public static String interstitialLogicJson =
            "";

    /**
     * 1000 * 1000l gives 1000000 ms, a little under 17 minutes.
     */
    public static Long gameStartIntervalMs =
            1000 * 1000l;

    public static String gameStartTag =
            "default";

    public static String appStartTag =
        "none";

    public static String appExitTag =
        "default";

    public static String appResumeTag =
        "none";

    public static String oneTimeEventLoggerKey =
        "";


    public static String bannerAdUnitId =
            "YOUR_BANNER_AD_UNIT_ID";

    public static String interstitialAdUnitId =
            "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String interstitialVideoAdUnitId =
            "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String vungleAppId =
            "";

    public static String analyticsTrackingId =
            "YOUR_ANALYTICS_TRACKING_ID";

    /**
     * Share of devices, from 0 to 1, that set up analytics: GameActivity compares each device's
     * stored random percentile with it.
     */
    public static float analyticsTrackingShare = 1f;


    /**
     * Builds a new HashMap on each call, so a caller can change the result without touching these
     * fields. Keys ending in _LONG hold Long values and every other key holds a String. Five keys
     * come from ConfigKeys, the same constants GameActivity passes to RemoteConfig.getString. If
     * two keys were equal, the later put would replace the earlier value.
     */
    public static Map <String, Object> toSettingsMap() {
        Map <String, Object> settings =
                new HashMap <String, Object>();

        settings.put("ADS_INTERVAL_KEY_LONG",
            adsIntervalMs);
        settings.put("ADS_VIDEO_INTERVAL_KEY_LONG",
            adsVideoIntervalMs);
        settings.put("ADS_INTERSTITIAL_LOGIC_KEY_JSON",
            interstitialLogicJson);

        settings.put("CROSSPROMOTION_GAME_START_TAG_KEY_STRING",
                gameStartTag);

        settings.put("CROSSPROMOTION_APP_START_TAG_KEY_STRING",
            appStartTag);
        settings.put("CROSSPROMOTION_APP_EXIT_TAG_KEY_STRING",
                appExitTag);

        settings.put("CROSSPROMOTION_GAME_START_INTERVAL_KEY_LONG",
            gameStartIntervalMs);


    settings.put(ConfigKeys.BANNER_AD_UNIT_ID,
                bannerAdUnitId);


    settings.put("ONE_TIME_EVENT_LOGGER_KEY_STRING",
            oneTimeEventLoggerKey);


    settings.put("CROSSPROMOTION_APP_RESUME_TAG_KEY_STRING",
        appResumeTag);


    settings.put(ConfigKeys.INTERSTITIAL_AD_UNIT_ID,
                interstitialAdUnitId);


    settings.put(ConfigKeys.VIDEO_INTERSTITIAL_AD_UNIT_ID,
                interstitialVideoAdUnitId);
    settings.put(ConfigKeys.VUNGLE_APP_ID,
                vungleAppId);

    settings.put(ConfigKeys.ANALYTICS_TRACKING_ID,
                analyticsTrackingId);


        return settings;
    }
}
