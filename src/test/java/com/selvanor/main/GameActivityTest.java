/*
 * Starts GameActivity as the launcher would and checks start-up, ads, analytics, reminders and
 * billing through what the library replacements write to the log and through static singletons.
 * launch builds the activity from the package's launch intent and runs it to resumed; logs returns
 * the messages of one log tag in order. AppConfig fields and FirebaseApp's app list are static and
 * outlive a test, so resetSettings puts them back after each.
 */
package com.selvanor.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.android.vending.billing.IabHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.galtara.bubbles.ConfigKeys;
import com.galtara.bubbles.GameData;
import com.galtara.bubbles.ShareService;
import com.galtara.services.*;
import com.galtara.services.ads.admob.AdMobVideoAdsService;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.vungle.mediation.VungleInterstitialAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /** Starts GameActivity as the launcher does, with the given extras. */
    public static ActivityController<GameActivity> launch(Bundle extras) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails unless the manifest's launcher entry is GameActivity.
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; extras, if any, are added to the launch intent.
        return Robolectric.buildActivity(GameActivity.class, extras == null ? intent : intent.putExtras(extras)).setup();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @After
    public void resetSettings() {
        // Clearing the static list means the next test starts with no Firebase app.
        FirebaseApp.getApps(null).clear();
        AppConfig.analyticsTrackingShare = 1;
        AppConfig.vungleAppId = "";
        AppConfig.interstitialVideoAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Test
    public void startsFullScreenWithTheGameAndEveryService() {
        // Set before launch; the last assert below checks that the activity then installed a
        // thread policy other than LAX.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        GameActivity activity = launch(null).get();
        int drawCalls = ShadowAndroidGraphics.drawFrames(activity, 3);
        // Three frames together must issue at least three GL draw calls.
        assertTrue(drawCalls >= 3);

        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(flags, window.getAttributes().flags & flags);
        RelativeLayout root = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The game view is child 0 and the banner child 1 of the root RelativeLayout, so the
        // banner is added after the view.
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), root.getChildAt(0));
        assertTrue(root.getChildAt(1) instanceof AdView);
        Object[] services = {Logger.output, AppInfo.instance, DeviceInfo.instance, Ads.instance, RateService.instance,
                PlatformUtils.instance, PurchaseService.instance, Analytics.instance, ShareService.shareHandler,
                GameServices.instance, AdvertisingIdFetcher.instance};
        assertFalse(Arrays.asList(services).contains(null));
        assertTrue(logs("Facebook").contains("app activated"));
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString());

        // Prints a summary for reading the test output; it asserts nothing.
        System.out.println("Started " + activity.getLocalClassName() + " in a " + root.getClass().getSimpleName()
                + " holding " + root.getChildAt(0).getClass().getSimpleName() + " and the banner "
                + root.getChildAt(1).getClass().getSimpleName() + "\nServices: " + Arrays.toString(services)
                + "\nStand-ins: " + ShadowLog.getLogs().stream().filter(log -> log.tag.matches("Ads|Facebook"))
                .map(log -> log.msg).collect(Collectors.toList())
                + "\nFrames drawn: 3, with " + drawCalls + " GL draw calls");
    }

    @Test
    public void lastLevelOnlyMovesUpIntoTheGamePreferences() {
        // Game preferences 7 and activity preferences 12 give 12; 12 and 7 also give 12, so start
        // keeps the larger value and never lowers it.
        assertEquals(12, startWithLastLevels(7, 12));
        assertEquals(12, startWithLastLevels(12, 7));
    }

    private int startWithLastLevels(int game, int activity) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("underwater.bubble.fun", 0).edit().putInt("LastLevel", game).commit();
        // A second preferences file, named after GameActivity's class, also holds a LastLevel.
        context.getSharedPreferences(GameActivity.class.getName(), 0).edit().putInt("LastLevel", activity).commit();
        launch(null);
        return GameData.preferences().getInteger("LastLevel");
    }

    @Test
    public void eachStartCountsASession() {
        launch(null);
        launch(null);
        // Robolectric gives each test fresh app data, so two launches count exactly 2.
        assertEquals(2, GameData.getSessionCount());
    }

    @Test
    public void remoteConfigAnswersTheAppConfigDefaults() {
        launch(null);
        Map<String, Object> defaults = AppConfig.toSettingsMap();
        for (String key : new String[] {ConfigKeys.BANNER_AD_UNIT_ID, ConfigKeys.INTERSTITIAL_AD_UNIT_ID,
                ConfigKeys.VIDEO_INTERSTITIAL_AD_UNIT_ID, ConfigKeys.VUNGLE_APP_ID, ConfigKeys.ANALYTICS_TRACKING_ID}) {
            assertTrue(defaults.containsKey(key));
            assertEquals(defaults.get(key), RemoteConfig.getString(key));
        }
        // The interval is checked as a long under the same key AdMobVideoAdsService reads by
        // default.
        assertEquals(AppConfig.adsVideoIntervalMs.longValue(), RemoteConfig.getLong("ADS_VIDEO_INTERVAL_KEY_LONG"));
    }

    @Test
    public void interstitialsFollowTheProviderOrderAndIntervals() {
        AppConfig.interstitialVideoAdUnitId = "video";
        launch(null);
        // The video provider first, then admob; a third ask comes too soon for either.
        for (int i = 0; i < 3; i++) {
            // All three asks come before the clock moves: the first shows the video service, the
            // second admob, and the third nothing, as both intervals are still running.
            Ads.showInterstitial();
        }
        // Moving the clock by the admob interval lets only admob show again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AppConfig.adsIntervalMs));
        Ads.showInterstitial();
        String admob = "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID shown";
        assertEquals(List.of("interstitial video shown", admob, admob),
                logs("Ads").stream().filter(log -> log.endsWith("shown")).collect(Collectors.toList()));
    }

    @Test
    public void aVungleAppIdGivesTheInterstitialRequestsVungleExtras() {
        AppConfig.vungleAppId = "vungle-app";
        launch(null);
        // Every interstitial service is cast to AdMobVideoAdsService, so each must be one, and
        // each request must carry the Vungle extras keyed by the adapter class.
        for (AdsService service : ((AdsManager) Ads.instance).services.get(Ads.AdsType.INTERSTITIAL)) {
            Bundle extras = ((AdMobVideoAdsService) service).interstitialRequest
                    .getNetworkExtrasBundle(VungleInterstitialAdapter.class);
            assertArrayEquals(new String[] {"vungle-app"}, extras.getStringArray("allPlacements"));
        }
    }

    @Test
    public void aPercentileDrawnOnceDecidesTracking() {
        launch(null);
        // The first launch draws and stores a percentile.
        float percentile = Gdx.app.getPreferences("com.galtara.services.UserRandomPercentile").getFloat("RANDOM_PERCENTILE_TAG");
        Analytics.instance = null;
        // A share equal to the drawn percentile must not track, so tracking needs the percentile
        // below the share.
        AppConfig.analyticsTrackingShare = percentile;
        launch(null);
        // The percentile is read back unchanged, so it is not drawn again.
        assertEquals(percentile, Gdx.app.getPreferences("com.galtara.services.UserRandomPercentile").getFloat("RANDOM_PERCENTILE_TAG"), 0);
        assertNull(Analytics.instance);
        Bundle fromNotification = new Bundle();
        fromNotification.putBoolean("fromNotification", true);
        launch(fromNotification);
        // With no tracker, a notification launch sends no analytics hit.
        assertTrue(logs("GoogleAnalytics").isEmpty());
    }

    @Test
    public void launchIntentsAreLoggedAndAFailureIsReported() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Bundle fromNotification = new Bundle();
        fromNotification.putBoolean("fromNotification", true);
        ActivityController<GameActivity> controller = launch(fromNotification);
        // A later intent with a notification title logs its own hit, with the title as the action.
        controller.newIntent(new Intent().putExtra("notification.title", "Hi"));
        List<String> hits = logs("GoogleAnalytics");
        // The tracker's fields are sorted by key, so &aid comes before &ea, &ec and &el, and these
        // patterns depend on that order.
        assertTrue(hits.get(0), hits.get(0).matches(".*&aid=underwater.bubble.fun.*&ea=enter, &ec=Notifications Local.*"));
        assertTrue(hits.get(1), hits.get(1).matches(".*&ea=Hi, &ec=enter_notification, &el=null.*"));
        assertTrue(logs("FirebaseAnalytics").get(0).startsWith("Notifications Local"));

        Bundle malformed = new Bundle();
        // A null key makes the launch extras malformed; the start reports one failure and still
        // counts a session, giving 2 with the notification launch.
        malformed.putString(null, "no key");
        launch(malformed);
        assertEquals(List.of("report"), logs("FirebaseCrash"));
        assertEquals(2, GameData.getSessionCount());
    }

    @Test
    public void leavingTheGameSetsAReminderThatOpensItAndComingBackCancelsIt() throws Exception {
        ActivityController<GameActivity> controller = launch(null);
        GameActivity activity = controller.get();
        ShadowAndroidGraphics.drawFrames(activity, 1);
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        controller.pause();
        // The game pauses on its GL thread.
        for (int i = 0; i < 100 && alarms.peekNextScheduledAlarm() == null; i++) {
            // Polls up to 100 times 20 ms for the alarm.
            Thread.sleep(20);
        }
        PendingIntent alarm = alarms.peekNextScheduledAlarm().operation;
        // Resuming and drawing a frame must cancel the alarm.
        controller.resume();
        ShadowAndroidGraphics.drawFrames(activity, 1);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Firing the saved alarm and idling the main looper posts the reminder, whose intent opens
        // GameActivity marked fromNotification.
        alarm.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(GameActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("fromNotification", false));
    }

    @Test
    public void theAdvertisingIdIsFetchedForTheNewestActivityAndSaved() throws InterruptedException {
        launch(null);
        GameActivity activity = launch(null).get();
        AdvertisingIdFetcher fetcher = AdvertisingIdFetcher.instance;
        // After two launches the fetcher holds the newer activity.
        assertSame(activity, fetcher.activity);
        for (int i = 0; i < 100 && !fetcher.loaded; i++) {
            Thread.sleep(20);
            // The looper is idled on each poll so that callbacks posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(fetcher.advertisingId);
        assertEquals(fetcher.advertisingId, GameData.preferences().getString("ADVERTISING_ID_KEY"));
    }

    @Test
    public void billingClaimsItsOwnResultsAndTheRestReachTheDefaultHandling() {
        GameActivity activity = launch(null).get();
        List<Integer> handled = new ArrayList<>();
        activity.addAndroidEventListener((requestCode, resultCode, data) -> handled.add(requestCode));
        // 10001 is the billing request code; IabHelper claims it, so only 7 reaches the added
        // listener.
        activity.onActivityResult(IabHelper.PURCHASE_REQUEST_CODE, Activity.RESULT_OK, null);
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(List.of(7), handled);
    }

    @Test
    public void loggerReachesFirebaseCrashOnceAnAppExists() {
        launch(null);
        // Logged before any Firebase app exists, so it never reaches FirebaseCrash.
        Logger.log("before");
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Logger.log("after");
        Logger.report(new IllegalStateException());
        assertEquals(List.of("after", "report"), logs("FirebaseCrash"));
    }
}
