/*
 * Loads and shows full-screen interstitial ads from AdMob, Facebook Audience Network or Unity Ads.
 * It picks the network by comparing adType with type names read from the "sion" preferences, and
 * keeps per-day show and click tallies in those same preferences. Callers set the type with
 * setAdType and run init, then either call loadAndShow, whose load callback shows the ad, or call
 * preload, poll isPreloadedReady and call showPreloaded. For a nonzero countdown, both show paths
 * start the ishan activity first and reach showAd through onResult; otherwise they call showAd
 * directly. All state is static, so listeners read the activity, preferences and ad objects as the
 * latest call left them, not as they were when the listener was created.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper for AdMob, Facebook Audience Network and Unity Ads with two slots per network:
 * loadAndShow loads an ad and shows it as soon as it is ready, while preload loads one that
 * showPreloaded shows later. All state is static, so a new request replaces the previous one in the
 * same slot.
 */
public class shishirkumar {
    /**
     * Compared with admobType, facebookType and unityType in that order in every branch, so if two
     * of those names are equal the first match wins.
     */
    private static String adType;
    private static String admobType;
    /**
     * Shared by both AdMob slots; each AdMob load builds a fresh request and overwrites this one.
     */
    private static AdRequest adRequest;
    // placement tag of the ad loaded and shown by loadAndShow
    public static String loadPlacement;
    // placement tag of the ad loaded by preload
    public static String preloadPlacement;
    /**
     * Activity of the latest loadAndShow or preload call, and only those two assign it.
     * showPreloaded and isPreloadedReady compare class names against it, and Unity shows and the
     * ishan launch in showLoaded run on it.
     */
    private static Activity currentActivity;
    /**
     * dateSeparator and emptyString are set only by init. Until then they are null, and building a
     * day key with String.replace(null, ...) throws NullPointerException.
     */
    private static String dateSeparator;
    private static String emptyString;
    /**
     * Appended to load-error messages; read from preferences once by init.
     */
    private static String errorSuffix;
    private static String facebookType;
    /**
     * Facebook interstitial of the loadAndShow slot. release calls destroy on it but does not
     * clear the field.
     */
    private static InterstitialAd facebookAd;
    private static InterstitialAd facebookPreloadAd;
    /**
     * Chooses which slot showAd shows: true means the ad from loadAndShow (set by showLoaded), false
     * means the ad loaded by preload (set by showPreloaded).
     */
    private static boolean fromAdLoad;
    // placement tag of the most recent load request
    public static String requestedPlacement;
    // placement tag of the most recent show request
    public static String shownPlacement;
    /**
     * Number of load requests since init first ran. isPreloadedReady reports nothing ready while this is zero.
     */
    private static int loadCount;
    /**
     * Activity passed to showPreloaded; it launches ishan for a result when countdown is nonzero.
     */
    private static Activity resultActivity;
    /**
     * Request code for the ishan screen. Only a result carrying this same code makes onResult show
     * the ad.
     */
    private static int requestCode;
    private static String unityType;
    // Unity placement and game id used by loadAndShow
    public static String unityPlacementId = "";
    public static String unityGameId = "";
    // Unity placement and game id used by preload
    public static String preloadUnityPlacementId = "";
    public static String preloadUnityGameId = "";
    private static SharedPreferences prefs = null;
    /**
     * The activity passed to loadAndShow or preload, used for their toasts and as the Intent
     * context in showLoaded.
     */
    private static Context appContext = null;
    /**
     * Application context saved by showPreloaded. isPreloadedReady and showAd toast with it, so it
     * is still null in those toasts if showPreloaded has never run.
     */
    private static Context applicationContext = null;
    /**
     * Fallback string for the "crews" request code when that key is missing.
     */
    private static String crewsDefault = null;
    /**
     * AdMob interstitial of the loadAndShow slot; release sets it to null.
     */
    private static com.google.android.gms.ads.InterstitialAd admobAd = null;
    // AdMob interstitial loaded by preload
    public static com.google.android.gms.ads.InterstitialAd admobPreloadAd = null;

    /**
     * Must run before loadAndShow, preload, isPreloadedReady and showAd. While adType is null their equals calls
     * throw, and their catch blocks swallow it. Only the argument is lowercased, so the type names
     * stored in preferences match only if they are already lowercase.
     */
    public static void setAdType(String type) {
        // A null argument throws NullPointerException here and leaves the previous adType in
        // place.
        adType = type.toLowerCase();
    }

    /**
     * Loads the per-network type names and the request code. Must run before showCount, clickCount,
     * showPreloaded and showLoaded, because their day keys need dateSeparator and emptyString.
     */
    public static void init(Activity activity) {
        // facebookType doubles as the done flag. Once it is set, later calls keep the loaded
        // values and do not reset loadCount.
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("vancouver", emptyString);
            crewsDefault = prefs.getString("barber", emptyString);
            facebookType = prefs.getString("population", emptyString);
            admobType = prefs.getString("travestis", emptyString);
            unityType = prefs.getString("tight", emptyString);
            // parseInt throws NumberFormatException when neither the stored "crews" string nor the
            // fallback is an integer. facebookType is already set by then, so later init calls
            // skip the block, leaving dateSeparator null and requestCode at 0.
            requestCode = Integer.parseInt(prefs.getString("crews", crewsDefault));
            dateSeparator = "-";
        }
    }

    public static long showCount(Activity activity, String placement) {
        // The key is "vendors", then the day from java.sql.Date.toString in yyyy-mm-dd form with
        // the dashes removed, then the placement. A new day therefore starts from a new key. The
        // result is 0 when nothing was counted for that day and placement.
        String keyCount = "vendors" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        return prefs.getLong(keyCount, 0L);
    }

    public static long clickCount(Activity activity, String tag) {
        // Reads the day's click tally that the ad listeners write under "chaarudatt", using the
        // same key layout as showCount.
        String keyCount = "chaarudatt" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + tag;
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        return prefs.getLong(keyCount, 0L);
    }

    // Counts this request for the placement and tells whether an ad is due after the delay, at the given frequency, below the limit
    public static Boolean isAdDue(Activity activity, String placement, Long showZoneAdDelay, Long showZoneAdFrequency, Long showZoneAdMaxLimit) {
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        SharedPreferences.Editor theEditor = prefs.edit();
        String keyCount = "paralegal" + placement;
        // Every call increments the stored request count, even when no ad turns out to be due.
        // apply updates the in-memory preferences at once, so the next call sees the new value.
        long zoneCount = prefs.getLong(keyCount, 0L) + 1;
        theEditor.putLong(keyCount, zoneCount);
        theEditor.apply();
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        // The cap is read from "append" plus the placement. A missing key counts as 0, so in that
        // case the limit test passes whenever showZoneAdMaxLimit is above 0.
        long maxCount = prefs.getLong("append" + placement, 0L);
        // With delay 2 and frequency 3, requests 1 and 2 fail the delay test. Request 3 gives
        // tmpCount 0 and is due, requests 4 and 5 give 1 and 2 and are not, and request 6 gives 3
        // and is due.
        long tmpCount = zoneCount - showZoneAdDelay - 1;
        // A frequency of 0 makes % throw ArithmeticException once the delay is passed. Null Long
        // arguments throw NullPointerException when they are unboxed.
        if (zoneCount > showZoneAdDelay && tmpCount % showZoneAdFrequency == 0 && maxCount < showZoneAdMaxLimit) {
            return true;
        }
        return false;
    }

    /**
     * Loads an interstitial for the network named by adType and shows it once loaded. countdown is
     * handed to showLoaded; when it is nonzero, the ishan screen runs first.
     */
    public static void loadAndShow(final String adID, Activity activity, final Long countdown, final String placement) {
        // Assigned before the try so the catch can read the flag. If setAdType has not run,
        // adType.equals throws and lands in that catch.
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            appContext = activity;
            loadPlacement = placement;
            requestedPlacement = placement;
            // loadCount only grows. isPreloadedReady checks it only for zero, so a loadAndShow
            // call also makes it pass that test.
            loadCount++;
            if (adType.equals(admobType)) {
                // Each call replaces admobAd. An earlier load that finishes later still calls
                // showLoaded, and showAd then shows whatever admobAd holds at that moment.
                admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                admobAd.setAdUnitId(adID);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        // release may have cleared admobAd while the load was in flight. In that
                        // case the loaded ad is not shown.
                        if (shishirkumar.admobAd != null) {
                            // countdown is unboxed here, inside a callback that runs outside the
                            // surrounding try. A null countdown therefore throws from the listener
                            // rather than reaching the catch below.
                            shishirkumar.showLoaded(shishirkumar.currentActivity, countdown, placement);
                        }
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + shishirkumar.errorSuffix);
                        // Every toast in this class sits behind this same "thrive" preference.
                        // Printing to standard output is not gated.
                        if (shishirkumar.prefs.getBoolean("thrive", false)) {
                            Toast.makeText(shishirkumar.appContext, errorCode + shishirkumar.errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    // Counted under loadPlacement as it is when the event fires, which a later
                    // loadAndShow call may have changed. The day's total under the "decatur" name
                    // is counted as well.
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor theEditor = shishirkumar.prefs.edit();
                        String curDateTime = new Date(System.currentTimeMillis()).toString();
                        String keyCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.loadPlacement;
                        theEditor.putLong(keyCount, shishirkumar.prefs.getLong(keyCount, 0L) + 1);
                        String keyTotalCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                        theEditor.putLong(keyTotalCount, shishirkumar.prefs.getLong(keyTotalCount, 0L) + 1);
                        theEditor.apply();
                        // Re-reads prefs from currentActivity, which may by now be the activity of
                        // a later loadAndShow or preload call.
                        shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                // A load from an earlier call that completes later shows whatever facebookAd holds
                // at that moment, because the listener reads the static field rather than the ad
                // it was handed.
                facebookAd = new InterstitialAd(activity, adID);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (shishirkumar.prefs.getBoolean("thrive", false)) {
                            Toast.makeText(shishirkumar.appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook ads from loadAndShow are shown right away. This bypasses showLoaded,
                        // so no show is counted and ishan is not started.
                        if (shishirkumar.facebookAd != null) {
                            shishirkumar.facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same click tally as the AdMob onAdLeftApplication handler: one increment
                        // under loadPlacement and one under the day total.
                        SharedPreferences.Editor theEditor = shishirkumar.prefs.edit();
                        String curDateTime = new Date(System.currentTimeMillis()).toString();
                        String keyCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.loadPlacement;
                        theEditor.putLong(keyCount, shishirkumar.prefs.getLong(keyCount, 0L) + 1);
                        String keyTotalCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                        theEditor.putLong(keyTotalCount, shishirkumar.prefs.getLong(keyTotalCount, 0L) + 1);
                        theEditor.apply();
                        shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookAd.loadAd();
            } else if (adType.equals(unityType)) {
                // the id has the form "gameId#placementId"
                String[] uAds = adID.split("#");
                // Both ids are cleared first, so a malformed id leaves them empty instead of
                // keeping the previous request's values.
                unityGameId = "";
                unityPlacementId = "";
                if (uAds.length == 2) {
                    unityGameId = uAds[0];
                    unityPlacementId = uAds[1];
                    // When the placement is already ready, no initialize runs, and this call shows
                    // nothing: only the ready callback below shows a Unity ad in loadAndShow.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The ready callback fires for any placement. Only the one
                                // currently held in unityPlacementId is shown.
                                if (placementId.equals(shishirkumar.unityPlacementId)) {
                                    UnityAds.show(shishirkumar.currentActivity, shishirkumar.unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // A completed view is added to the same "chaarudatt" day tally
                                // that clickCount reads, under loadPlacement and the day total.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor theEditor = shishirkumar.prefs.edit();
                                    String curDateTime = new Date(System.currentTimeMillis()).toString();
                                    String keyCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.loadPlacement;
                                    theEditor.putLong(keyCount, 1 + shishirkumar.prefs.getLong(keyCount, 0L));
                                    String keyTotalCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                                    theEditor.putLong(keyTotalCount, 1 + shishirkumar.prefs.getLong(keyTotalCount, 0L));
                                    theEditor.apply();
                                    shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                                    return;
                                }
                                // Only ERROR passes this check. SKIPPED and every other state
                                // return, so an error is tallied exactly like a completed view.
                                if (result == UnityAds.FinishState.SKIPPED || result != UnityAds.FinishState.ERROR) {
                                    return;
                                }
                                SharedPreferences.Editor theEditor2 = shishirkumar.prefs.edit();
                                String curDateTime2 = new Date(System.currentTimeMillis()).toString();
                                String keyCount2 = "chaarudatt" + curDateTime2.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.loadPlacement;
                                theEditor2.putLong(keyCount2, 1 + shishirkumar.prefs.getLong(keyCount2, 0L));
                                String keyTotalCount2 = "chaarudatt" + curDateTime2.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                                theEditor2.putLong(keyTotalCount2, 1 + shishirkumar.prefs.getLong(keyTotalCount2, 0L));
                                theEditor2.apply();
                                shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (shishirkumar.prefs.getBoolean("thrive", false)) {
                                    Toast.makeText(shishirkumar.appContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("thrive", false));
                    }
                } else if (prefs.getBoolean("thrive", false)) {
                    // Only a Unity id that does not split into exactly two parts reaches this
                    // toast. An adType matching no network falls through every branch without a
                    // message.
                    Toast.makeText(appContext, prefs.getString("does", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Catches only what is thrown while setting up the request. Listener callbacks run
            // later, outside this try.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial for showPreloaded to show later. Nothing is shown on load.
     */
    public static void preload(String adID, Activity activity, final String placement) {
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            appContext = activity;
            // Only preloadPlacement changes, and loadPlacement is kept. Clicks on an ad from
            // loadAndShow therefore keep their own tag.
            preloadPlacement = placement;
            requestedPlacement = placement;
            loadCount++;
            if (adType.equals(admobType)) {
                // Replaces any earlier preloaded AdMob ad, so only the latest preload can be
                // shown.
                admobPreloadAd = new com.google.android.gms.ads.InterstitialAd(activity);
                admobPreloadAd.setAdUnitId(adID);
                adRequest = new AdRequest.Builder().build();
                admobPreloadAd.setAdListener(new AdListener() {
                    // The preloaded ad waits here. isPreloadedReady polls isLoaded before showPreloaded shows it.
                    public void onAdLoaded() {
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("AdTracker", errorCode + shishirkumar.errorSuffix);
                        if (shishirkumar.prefs.getBoolean("thrive", false)) {
                            Toast.makeText(shishirkumar.appContext, errorCode + shishirkumar.errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    public void onAdLeftApplication() {
                        SharedPreferences.Editor theEditor = shishirkumar.prefs.edit();
                        String curDateTime = new Date(System.currentTimeMillis()).toString();
                        // Clicks on a preloaded ad are counted under preloadPlacement as it stands
                        // when the event fires, plus the day total.
                        String keyCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.preloadPlacement;
                        theEditor.putLong(keyCount, shishirkumar.prefs.getLong(keyCount, 0L) + 1);
                        String keyTotalCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                        theEditor.putLong(keyTotalCount, shishirkumar.prefs.getLong(keyTotalCount, 0L) + 1);
                        theEditor.apply();
                        shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {
                    }
                });
                admobPreloadAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                // As with AdMob, a new preload replaces the Facebook preload slot, and the earlier
                // listener's clicks use the current preloadPlacement.
                facebookPreloadAd = new InterstitialAd(activity, adID);
                facebookPreloadAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("AdTracker", adError.getErrorMessage() + shishirkumar.errorSuffix);
                        if (shishirkumar.prefs.getBoolean("thrive", false)) {
                            Toast.makeText(shishirkumar.appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Nothing happens on load; isPreloadedReady polls isAdLoaded instead.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor theEditor = shishirkumar.prefs.edit();
                        String curDateTime = new Date(System.currentTimeMillis()).toString();
                        // Same click tally as the AdMob preload handler, under preloadPlacement
                        // and the day total.
                        String keyCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.preloadPlacement;
                        theEditor.putLong(keyCount, shishirkumar.prefs.getLong(keyCount, 0L) + 1);
                        String keyTotalCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                        theEditor.putLong(keyTotalCount, shishirkumar.prefs.getLong(keyTotalCount, 0L) + 1);
                        theEditor.apply();
                        shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookPreloadAd.loadAd();
            } else if (adType.equals(unityType)) {
                // the id has the form "gameId#placementId"
                String[] uAds = adID.split("#");
                // Cleared first, as in loadAndShow. The loadAndShow Unity ids are left untouched
                // here.
                preloadUnityGameId = "";
                preloadUnityPlacementId = "";
                if (uAds.length == 2) {
                    preloadUnityGameId = uAds[0];
                    preloadUnityPlacementId = uAds[1];
                    // With the placement already ready, no initialize runs. showAd can still show
                    // it by placement id.
                    if (!UnityAds.isReady(preloadUnityPlacementId)) {
                        UnityAds.initialize(currentActivity, preloadUnityGameId, new IUnityAdsListener() {
                            // Nothing is shown on ready; isPreloadedReady asks UnityAds.isReady
                            // for the preload placement instead.
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Tallied under preloadPlacement, unlike the loadAndShow listener,
                                // which uses loadPlacement.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor theEditor = shishirkumar.prefs.edit();
                                    String curDateTime = new Date(System.currentTimeMillis()).toString();
                                    String keyCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.preloadPlacement;
                                    theEditor.putLong(keyCount, 1 + shishirkumar.prefs.getLong(keyCount, 0L));
                                    String keyTotalCount = "chaarudatt" + curDateTime.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                                    theEditor.putLong(keyTotalCount, 1 + shishirkumar.prefs.getLong(keyTotalCount, 0L));
                                    theEditor.apply();
                                    shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                                    return;
                                }
                                // As in loadAndShow, only ERROR falls through to be tallied
                                // alongside completed views.
                                if (result == UnityAds.FinishState.SKIPPED || result != UnityAds.FinishState.ERROR) {
                                    return;
                                }
                                SharedPreferences.Editor theEditor2 = shishirkumar.prefs.edit();
                                String curDateTime2 = new Date(System.currentTimeMillis()).toString();
                                String keyCount2 = "chaarudatt" + curDateTime2.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.preloadPlacement;
                                theEditor2.putLong(keyCount2, 1 + shishirkumar.prefs.getLong(keyCount2, 0L));
                                String keyTotalCount2 = "chaarudatt" + curDateTime2.replace(shishirkumar.dateSeparator, shishirkumar.emptyString) + shishirkumar.prefs.getString("decatur", shishirkumar.emptyString);
                                theEditor2.putLong(keyTotalCount2, 1 + shishirkumar.prefs.getLong(keyTotalCount2, 0L));
                                theEditor2.apply();
                                shishirkumar.prefs = shishirkumar.currentActivity.getSharedPreferences("sion", Context.MODE_PRIVATE);
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (shishirkumar.prefs.getBoolean("thrive", false)) {
                                    Toast.makeText(shishirkumar.appContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("thrive", false));
                    }
                }
            } else if (prefs.getBoolean("thrive", false)) {
                // Unlike loadAndShow, this toast is for an unknown adType. A malformed Unity id is
                // silent here.
                Toast.makeText(appContext, appContext.getSharedPreferences("sion", Context.MODE_PRIVATE).getString("does", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // The message goes out twice: raw to standard output, and with errorSuffix under the
            // AdTracker log tag.
            System.out.println(e.getMessage());
            Log.e("AdTracker", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Tells whether the preloaded ad can be shown. This requires an earlier load request from
     * an activity of the same class.
     */
    public static boolean isPreloadedReady(Activity activity) {
        // Returns false before any load, because only loadAndShow and preload assign
        // currentActivity.
        if (currentActivity == null || activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        // Compares by getLocalClassName, so a new instance of the same activity class passes and a
        // different activity class fails.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // Zero only until the first load after init. Readiness itself comes from the slot
            // checks below.
            if (loadCount == 0) {
                return false;
            }
            if (adType.equals(admobType)) {
                if (admobPreloadAd == null) {
                    return false;
                }
                // Only the AdMob preload slot is asked; admobAd from loadAndShow plays no part
                // here.
                return admobPreloadAd.isLoaded();
            } else if (adType.equals(facebookType)) {
                if (facebookPreloadAd == null) {
                    return false;
                }
                return facebookPreloadAd.isAdLoaded();
            } else if (adType.equals(unityType)) {
                // Side effect: clears the game id and placement kept for loadAndShow, so a later
                // showAd showing the loadAndShow slot gets an empty Unity placement.
                unityGameId = "";
                unityPlacementId = "";
                // Readiness comes from the Unity SDK by placement id, so the answer depends only
                // on preloadUnityPlacementId.
                return UnityAds.isReady(preloadUnityPlacementId);
            } else {
                // An adType that matches no network toasts through applicationContext, which is
                // set only once showPreloaded has run.
                if (prefs.getBoolean("thrive", false)) {
                    Toast.makeText(applicationContext, prefs.getString("does", emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e) {
            Log.e("AdTracker", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad, going through ishan first when countdown is nonzero. A null
     * currentActivity (no load yet) throws here, and the catch below handles it.
     */
    public static void showPreloaded(Activity activity, long countdown, String placement) {
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        // Set before the try, so showAd picks the preload slot even when this method returns early.
        fromAdLoad = false;
        try {
            // resultActivity and applicationContext are saved for onResult and showAd, which take
            // no activity argument.
            resultActivity = activity;
            applicationContext = activity.getApplicationContext();
            // On a class mismatch the method returns before counting or showing anything. A toast
            // appears only when "thrive" is set.
            if (!currentActivity.getLocalClassName().equals(resultActivity.getLocalClassName())) {
                if (prefs.getBoolean("thrive", false)) {
                    Toast.makeText(applicationContext, prefs.getString("advertise", emptyString), Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            shownPlacement = placement;
            SharedPreferences.Editor theEditor = prefs.edit();
            String curDateTime = new Date(System.currentTimeMillis()).toString();
            // The show is counted before any ad appears. With a nonzero countdown it stays counted
            // even if ishan does not return RESULT_OK and onResult skips the ad.
            String keyCount = "vendors" + curDateTime.replace(dateSeparator, emptyString) + placement;
            theEditor.putLong(keyCount, 1 + prefs.getLong(keyCount, 0L));
            // Second tally under the day plus the "decatur" string, which every placement adds to.
            String keyTotalCount = "vendors" + curDateTime.replace(dateSeparator, emptyString) + prefs.getString("decatur", emptyString);
            theEditor.putLong(keyTotalCount, 1 + prefs.getLong(keyTotalCount, 0L));
            theEditor.apply();
            prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
            if (countdown != 0) {
                Intent i = new Intent(applicationContext, ishan.class);
                // ishan receives the countdown as "isle" and the "planner" preference string.
                i.putExtra("isle", countdown);
                i.putExtra("planner", prefs.getString("planner", emptyString));
                // The result comes back through onResult, which shows the ad only on this request
                // code with RESULT_OK.
                resultActivity.startActivityForResult(i, requestCode);
            } else {
                // fromAdLoad is already false, so showAd picks the preload slot.
                showAd();
            }
        } catch (Exception e) {
            Log.e("AdTracker", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from loadAndShow's AdMob onAdLoaded. Counts the show, then shows the loadAndShow slot,
     * either directly or after ishan.
     */
    public static void showLoaded(Activity activity, long countdown, String placement) {
        // Here activity is the currentActivity handed over by the AdMob listener in loadAndShow,
        // and prefs is taken from it.
        prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
        fromAdLoad = true;
        try {
            shownPlacement = placement;
            SharedPreferences.Editor theEditor = prefs.edit();
            String curDateTime = new Date(System.currentTimeMillis()).toString();
            // Same day-keyed show tally as showPreloaded, under this placement and the "decatur"
            // total.
            String keyCount = "vendors" + curDateTime.replace(dateSeparator, emptyString) + placement;
            theEditor.putLong(keyCount, 1 + prefs.getLong(keyCount, 0L));
            String keyTotalCount = "vendors" + curDateTime.replace(dateSeparator, emptyString) + prefs.getString("decatur", emptyString);
            theEditor.putLong(keyTotalCount, 1 + prefs.getLong(keyTotalCount, 0L));
            theEditor.apply();
            prefs = activity.getSharedPreferences("sion", Context.MODE_PRIVATE);
            if (countdown != 0) {
                // Records the "steals" value under "economists". showAd overwrites it with
                // "powerpoint" when the ad is actually shown.
                prefs.edit().putString("economists", prefs.getString("steals", emptyString)).apply();
                // Uses the context and activity saved by loadAndShow, not the activity argument.
                Intent i = new Intent(appContext, ishan.class);
                i.putExtra("isle", countdown);
                i.putExtra("planner", prefs.getString("planner", emptyString));
                currentActivity.startActivityForResult(i, requestCode);
            } else {
                // fromAdLoad is true, so showAd picks the loadAndShow slot.
                showAd();
            }
        } catch (Exception e) {
            // Errors are toasted when "thrive" is set but, unlike showPreloaded, never logged.
            if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Frees the ad objects of the network named by adType: AdMob fields are set to null and
     * Facebook ads are destroyed. A null adType skips everything, and the activity serves only as
     * the toast context.
     */
    public static void release(Activity activity) {
        try {
            if (adType != null) {
                if (adType.equals(admobType)) {
                    if (admobPreloadAd != null) {
                        // AdMob interstitials are only dereferenced. The admobAd null check in
                        // loadAndShow's onAdLoaded relies on this.
                        admobPreloadAd = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (adType.equals(facebookType)) {
                    if (facebookPreloadAd != null) {
                        // The Facebook fields still point at the destroyed ads afterwards; only a
                        // later load replaces them.
                        facebookPreloadAd.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                } else if (!adType.equals(unityType) && prefs.getBoolean("thrive", false)) {
                    Toast.makeText(activity, prefs.getString("does", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("AdTracker", e.getMessage());
            if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Any result other than RESULT_OK, or another request code, leaves the ad unshown.
     */
    static void onResult(int requestCodeOriginal, int resultCode, Intent data) {
        // requestCode is the value init read, and 0 if init never set it.
        if (requestCodeOriginal == requestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows the slot chosen by fromAdLoad. Uses the prefs, adType and contexts left by earlier
     * calls, since onResult passes no activity.
     */
    static void showAd() {
        try {
            // Reads "powerpoint" once. Each branch copies it into "economists" just before
            // showing, replacing what showLoaded stored there.
            String adRecord = prefs.getString("powerpoint", emptyString);
            if (adType.equals(admobType)) {
                // fromAdLoad comes from the last showLoaded or showPreloaded call. When both paths
                // are pending, the later call decides which slot is shown.
                if (!fromAdLoad) {
                    // A null slot is skipped with no preference write and no message.
                    if (admobPreloadAd != null) {
                        prefs.edit().putString("economists", adRecord).apply();
                        admobPreloadAd.show();
                    }
                } else if (admobAd != null) {
                    prefs.edit().putString("economists", adRecord).apply();
                    admobAd.show();
                }
            } else if (adType.equals(facebookType)) {
                if (!fromAdLoad) {
                    if (facebookPreloadAd != null) {
                        prefs.edit().putString("economists", adRecord).apply();
                        facebookPreloadAd.show();
                    }
                } else if (facebookAd != null) {
                    prefs.edit().putString("economists", adRecord).apply();
                    facebookAd.show();
                }
            } else if (adType.equals(unityType)) {
                // Unity has no slot objects: the placement id alone picks the ad, and the
                // preference is written whether or not that placement is ready.
                if (!fromAdLoad) {
                    prefs.edit().putString("economists", adRecord).apply();
                    // currentActivity, not resultActivity, hosts the Unity ad on both paths.
                    UnityAds.show(currentActivity, preloadUnityPlacementId);
                } else {
                    prefs.edit().putString("economists", adRecord).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                }
            } else if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(applicationContext, prefs.getString("does", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A null adType, for instance when setAdType never ran, ends up here.
            Log.e("AdTracker", e.getMessage());
            if (prefs.getBoolean("thrive", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
