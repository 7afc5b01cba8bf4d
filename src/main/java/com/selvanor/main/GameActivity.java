/*
 * Starts the Android side of a libGDX game. onCreate creates the game view inside a
 * RelativeLayout, then fills the static holders that shared code reads: logging, app and device
 * info, remote config, ads, rating, platform utilities, purchases, analytics, sharing,
 * notifications and game services. Order matters here: RemoteConfig's provider is set before
 * setUpAds and createTracker read keys from it, and Gdx.app preferences are used only after
 * initializeForView. Ads, purchases and game services are added as lifecycle listeners so the
 * libGDX application passes pause, resume and dispose on to them. Launch intents, activity results
 * and key events are then routed to their handlers.
 */
package com.selvanor.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.galtara.bubbles.BubblesGame;
import com.galtara.bubbles.ConfigKeys;
import com.galtara.bubbles.EventLog;
import com.galtara.bubbles.GameData;
import com.galtara.bubbles.ShareService;
import com.galtara.services.Ads;
import com.galtara.services.AdsManager;
import com.galtara.services.AdvertisingIdFetcher;
import com.galtara.services.Analytics;
import com.galtara.services.AndroidAppInfo;
import com.galtara.services.AndroidDeviceInfo;
import com.galtara.services.AndroidGameServices;
import com.galtara.services.AndroidNotifications;
import com.galtara.services.AndroidPlatformUtils;
import com.galtara.services.AndroidPurchaseService;
import com.galtara.services.AndroidRateService;
import com.galtara.services.AndroidRemoteConfig;
import com.galtara.services.AppInfo;
import com.galtara.services.DeviceInfo;
import com.galtara.services.GameServices;
import com.galtara.services.GoogleAnalyticsService;
import com.galtara.services.Logger;
import com.galtara.services.Notifications;
import com.galtara.services.PlatformUtils;
import com.galtara.services.PurchaseService;
import com.galtara.services.RateService;
import com.galtara.services.RemoteConfig;
import com.galtara.services.ads.admob.AdMobAdsService;
import com.galtara.services.ads.admob.AdMobVideoAdsService;
import com.soomla.traceback.SoomlaTraceback;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.util.HashMap;
import java.util.Set;

public class GameActivity extends AndroidApplication {

    /**
     * Set once in onCreate; dispatchKeyEvent sends every key event to this view.
     */
    private View gameView;

    /**
     * Kept beyond onCreate because onActivityResult hands results to its billingHelper.
     */
    private AndroidPurchaseService purchaseService;

    /**
     * Passed to AdsManager.Builder and to both ad services in setUpAds.
     */
    private RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set logger for resolving log commands from shared code
        Logger.output = new Logger.Output() {
            @Override
            public void log(String message) {
                // Both callbacks forward to FirebaseCrash only when FirebaseApp.getApps returns at
                // least one app; otherwise the message or throwable is dropped.
                if (!FirebaseApp.getApps(GameActivity.this).isEmpty()) {
                    FirebaseCrash.log(message);
                }
            }

            @Override
            public void report(Throwable throwable) {
                if (!FirebaseApp.getApps(GameActivity.this).isEmpty()) {
                    FirebaseCrash.report(throwable);
                }
            }
        };

        // Assigned before any AppInfo, RemoteConfig or DeviceInfo lookup in this method.
        AppInfo.instance = new AndroidAppInfo();

        // setUpAds and createTracker read ad unit ids and the tracking id through RemoteConfig, so
        // the provider must be set before either of them runs.
        RemoteConfig.setProvider(new AndroidRemoteConfig(this));

        DeviceInfo.instance = new AndroidDeviceInfo();

        // The Facebook application id is set before sdkInitialize, and activateApp follows once
        // the SDK is initialized.
        com.facebook.FacebookSdk.setApplicationId(AppInfo.getFacebookAppId());
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Up to 16 sounds can play at once; the accelerometer and compass are turned off so libGDX
        // does not register those sensors.
        config.maxSimultaneousSounds = 16;
        config.useAccelerometer = false;
        config.useCompass = false;

        // Android requires window features to be requested before content is added, so this call
        // has to stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Sets full screen, clears the force-not-fullscreen flag, and keeps the screen on while
        // this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initializeForView creates the libGDX application around BubblesGame and sets Gdx.app,
        // which the preference reads below depend on. It returns the view rather than setting it
        // as the content.
        gameView = initializeForView(new BubblesGame(), config);

        // A view holds only one OnTouchListener, so this replaces any listener set while the view
        // was built; the new listener is given the libGDX input object.
        GameTouchListener touchListener = new GameTouchListener(getInput());
        gameView.setOnTouchListener(touchListener);

        // Root layout is used to add game AND banner views to the Activity
        rootLayout = new RelativeLayout(this);
        rootLayout.addView(gameView);

        setContentView(rootLayout);

        // Set up Strict Mode policy for debug purposes
        if(AppInfo.isDebug()) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build();
            StrictMode.setThreadPolicy(policy);
        }

        SharedPreferences prefs = getPreferences(MODE_PRIVATE);

        // Migrates LastLevel from the activity's own preferences into the libGDX store, keeping
        // the larger value. With 12 there and 7 here, 12 is written; with 7 there and 12 here,
        // nothing changes. A missing key reads as 0 in both stores.
        int activityLastLevel = prefs.getInt("LastLevel", 0);
        Preferences gamePreferences = Gdx.app.getPreferences("underwater.bubble.fun");
        int gameLastLevel = gamePreferences.getInteger("LastLevel");
        if (gameLastLevel < activityLastLevel) {
            gamePreferences.putInteger("LastLevel", activityLastLevel).flush();
        }

        // setUpAds adds services to this builder, and its adsManager field is read only after
        // that. The manager is then registered for lifecycle calls and published as Ads.instance.
        AdsManager.Builder adsBuilder = new AdsManager.Builder(this, rootLayout);
        setUpAds(adsBuilder, rootLayout);
        AdsManager adsManager = adsBuilder.adsManager;
        addLifecycleListener(adsManager);
        Ads.instance = adsManager;

        setUpServices();

        // The percentile is drawn once and flushed, so it survives restarts and a device stays in
        // or out for a given share. Raising the share can only add devices.
        Preferences percentilePreferences =
                Gdx.app.getPreferences("com.galtara.services.UserRandomPercentile");
        if (!percentilePreferences.contains("RANDOM_PERCENTILE_TAG"))
        {
            // Random value in range [0, 1)
            percentilePreferences.putFloat(
                "RANDOM_PERCENTILE_TAG", (float) Math.random()).flush();
        }

        // Math.random() is below 1, so with analyticsTrackingShare at 1 every device tracks; a
        // share of 0.1 would track about 10% of devices.
        boolean percentileShouldTrack =
                percentilePreferences.getFloat("RANDOM_PERCENTILE_TAG") < AppConfig.analyticsTrackingShare;
        // When the device falls outside the share, nothing is assigned to Analytics.instance here.
        if (percentileShouldTrack)
        {
            // Set up analytics objects to build analytics calls
            FirebaseAnalytics firebaseAnalytics = null;

            // Set up google analytics event sending
            Tracker tracker = createTracker();
            // firebaseAnalytics stays null when no FirebaseApp exists, and the builder receives
            // that null.
            if (!FirebaseApp.getApps(this).isEmpty())
            {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            }

            GoogleAnalyticsService.Builder analyticsBuilder = new GoogleAnalyticsService.Builder();

            analyticsBuilder.tracker = tracker;

            analyticsBuilder.firebaseAnalytics = firebaseAnalytics;

            Analytics.instance = analyticsBuilder.build();
        }

        // Each share() call builds a plain-text ACTION_SEND intent with a subject and a body, and
        // wraps it in a chooser so the user picks the target app every time.
        ShareService.shareHandler = new ShareService.ShareHandler() {
            @Override
            public void share() {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                String shareSubject = "Bubbles Shooter";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);

                String shareBody = "check out the best game ever: https://play.google.com/store/apps/details?id=underwater.bubble.fun";

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(shareIntent, "Bubble Shooter"));
            }
        };

        Notifications.setImplementation(new AndroidNotifications(this));


        AndroidGameServices gameServices = new AndroidGameServices();
        addLifecycleListener(gameServices);

        GameServices.instance = gameServices;

        // Handles the intent that started the activity; intents that arrive later go through
        // onNewIntent.
        handleLaunchIntent(getIntent());

        AdvertisingIdFetcher.Listener advertisingIdListener = new AdvertisingIdFetcher.Listener() {
            @Override
            public void onAdvertisingId(String advertisingId) {
                // Stores the id in the game preferences and flushes them at once.
                GameData
                .preferences()
                .putString("ADVERTISING_ID_KEY", advertisingId)
                .flush();

                if (!"".isEmpty()) {
                    SoomlaTraceback.
                        getInstance().
                            initialize(GameActivity.this, "", advertisingId);
                }
            }
        };
        // Three cases are handled. With no fetcher, one is created. A fetcher tied to a different
        // activity object, such as an earlier instance of this one, is replaced. A fetcher for
        // this activity either passes its cached id to the listener at once or, while still
        // loading, queues the listener.
        if (AdvertisingIdFetcher.instance == null) {
            AdvertisingIdFetcher.instance = new AdvertisingIdFetcher(this, advertisingIdListener);
        } else {
            if (AdvertisingIdFetcher.instance.activity != this) {
                AdvertisingIdFetcher.instance = new AdvertisingIdFetcher(this, advertisingIdListener);
            } else {
                AdvertisingIdFetcher advertisingIdFetcher = AdvertisingIdFetcher.instance;
                if (advertisingIdFetcher.loaded) {
                    advertisingIdListener.onAdvertisingId(advertisingIdFetcher.advertisingId);
                } else {
                    advertisingIdFetcher.listeners.add(advertisingIdListener);
                }
            }
        }


        // Counts one session per onCreate, so a re-created activity also adds one; the count is
        // read, incremented and saved through GameData.
        GameData.preferences().putInteger("SESSION_COUNT", GameData.getSessionCount() + 1);
        GameData.save();
    }

    /**
     * Assigns the rating, platform and purchase services. The purchase service is also kept in a
     * field and registered for lifecycle calls.
     */
    private void setUpServices() {
        // Set implementation for this platform-specific service
        RateService.instance = new AndroidRateService(this);

        PlatformUtils.instance = new AndroidPlatformUtils();

        purchaseService = new AndroidPurchaseService(this);

        addLifecycleListener(purchaseService);

        PurchaseService.instance = purchaseService;
    }

    /**
     * Initializes the Mobile Ads SDK, then registers two services with the builder: an AdMob
     * service for banners and interstitials, and a video service for interstitials only. Every
     * unit id comes from RemoteConfig.
     */
    private void setUpAds(AdsManager.Builder adsBuilder, RelativeLayout rootLayout) {
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");

        // Normal banners
        Array<Ads.AdsType> adsEnabled =
                new Array<Ads.AdsType>();


        // For AdMob stuff
        AdMobAdsService adMobAdsService =
                new AdMobAdsService(this, rootLayout);

        boolean useProductionAds =
            !"YOUR_BANNER_AD_UNIT_ID".equals("");
        if (useProductionAds) {
            adsEnabled.add(Ads.AdsType.BANNER);
            adMobAdsService.setBannerUnitId(RemoteConfig.getString(ConfigKeys.BANNER_AD_UNIT_ID));
        }

        if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".equals("")) {
            adsEnabled.add(Ads.AdsType.INTERSTITIAL);

            // When VUNGLE_APP_ID has a value, that value becomes the single placement in a Vungle
            // extras bundle. The bundle is mapped by adapter class and sent with the interstitial
            // unit id; otherwise the unit id is set on its own.
            boolean useVungle =
                    !RemoteConfig.getString(ConfigKeys.VUNGLE_APP_ID).isEmpty();
            if (useVungle) {
                String [] vunglePlacements = {
                        RemoteConfig.getString(ConfigKeys.VUNGLE_APP_ID)
                };
                Bundle extras = new VungleExtrasBuilder
                    (vunglePlacements).build();

                HashMap admobExtras = new HashMap <>();
                admobExtras.put(VungleInterstitialAdapter.class, extras);
                adMobAdsService.setInterstitialUnitIdWithExtras(
                        RemoteConfig.getString(ConfigKeys.INTERSTITIAL_AD_UNIT_ID), admobExtras);
            } else {
                adMobAdsService.setInterstitialUnitId(
                        RemoteConfig.getString(ConfigKeys.INTERSTITIAL_AD_UNIT_ID));
            }
        }

        // The service is registered for exactly the ad types collected in adsEnabled.
        adsBuilder.add(adsEnabled, adMobAdsService);


        // For interstitial stuff
        if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".equals("")) {
            // This second service is registered for INTERSTITIAL only and uses
            // VIDEO_INTERSTITIAL_AD_UNIT_ID instead of the plain interstitial id.
            Array<Ads.AdsType> adsInt =
                    new Array<Ads.AdsType>
                (new Ads.AdsType[]{Ads.AdsType.INTERSTITIAL});

            // Its name, "admob_int_video", is the first entry of
            // GameConfig.interstitialAdProviders.
            AdMobVideoAdsService adMobVideoAdsService =
                    new AdMobVideoAdsService(
                    "admob_int_video", this, rootLayout);

            boolean useVungle =
                !RemoteConfig.getString(ConfigKeys.VUNGLE_APP_ID).isEmpty();
            if (useVungle) {
                String [] vunglePlacements = {
                        RemoteConfig.getString(ConfigKeys.VUNGLE_APP_ID)
                };

                Bundle extras = new VungleExtrasBuilder
                        (vunglePlacements).build();

                HashMap admobExtras = new HashMap <>();
                admobExtras.put(VungleInterstitialAdapter.class, extras);
                adMobVideoAdsService.setInterstitialUnitIdWithExtras(
                        RemoteConfig.getString(ConfigKeys.VIDEO_INTERSTITIAL_AD_UNIT_ID), admobExtras);
            } else {
                adMobVideoAdsService.setInterstitialUnitId(
                        RemoteConfig.getString(ConfigKeys.VIDEO_INTERSTITIAL_AD_UNIT_ID));
            }

            adsBuilder.add(adsInt, adMobVideoAdsService);
        }
    }

    /**
     * Static, and called from both onCreate and onNewIntent. An intent without extras is ignored.
     * A local-notification flag logs an Analytics event, and a notification.title key marks a push
     * whose title and body go to EventLog. Any Exception thrown while reading the extras is caught
     * and reported to FirebaseCrash.
     */
    private static void handleLaunchIntent(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                boolean fromNotification =
                        extras.getBoolean("fromNotification", false);
                if (fromNotification) {
                    Analytics.logEvent("Notifications Local", "enter");
                }

                boolean fromPushNotification =
                        extras.containsKey("notification.title");
                if (fromPushNotification) {
                    String title = extras.getString("notification.title");
                    // Bundle.getString returns null when there is no string under the key, so body
                    // may be null even though title was found.
                    String body = extras.getString("notification.body");

                    EventLog.log(
                        "enter_notification",
                        new EventLog.Params(
                                title, body)
                    );
                } else {
                    Set<String> keys = extras.keySet();
                    for (String key : keys) {
                        key.contains("google.message_id");
                    }
                }
            }
        } catch (Exception ex) {
            FirebaseCrash.report(ex);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getIntent() is not updated by onNewIntent, so the new intent is passed straight to the
        // handler.
        handleLaunchIntent(intent);
    }

    /**
     * Creates a {@link Tracker} for the configured tracking id.
     * @return tracker
     */
    private synchronized Tracker createTracker() {

        // Reads the tracking id through RemoteConfig, so the provider set near the top of onCreate
        // decides which id is used.
        String trackingId =
            RemoteConfig.getString(ConfigKeys.ANALYTICS_TRACKING_ID);
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);

        Tracker tracker = googleAnalytics.newTracker(trackingId);

        // The application id is set on the tracker, so it goes out with every later hit.
        tracker.set("&aid", getPackageName());

        return tracker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper sees the result first; super runs only when the helper reports the
        // result as not handled.
        boolean wasHandled =
                purchaseService.billingHelper.handleActivityResult(requestCode, resultCode, data);
        if (!wasHandled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        // These lifecycle overrides only call super; AndroidApplication's own handlers drive the
        // game and the lifecycle listeners added in onCreate.
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent key) {
        // Every key event goes to the game view and its result is returned. super.dispatchKeyEvent
        // is not called, so the Activity's default key handling is skipped.
        return gameView.dispatchKeyEvent(key);
    }
}
