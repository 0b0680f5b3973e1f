// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): a network that always has an ad to
// give. A placement asked for (through isReady) becomes ready once a game is initialised, and the
// listener of that initialize hears onUnityAdsReady for it on the main thread. show logs the ad
// instead of displaying one and reports its start and a COMPLETED finish to the latest listener.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static String gameId;
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        for (final String placementId : asked) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    ready.add(placementId);
                    listener.onUnityAdsReady(placementId);
                }
            });
        }
        asked.clear();
    }

    public static boolean isReady(String placementId) {
        if (ready.contains(placementId)) {
            return true;
        }
        asked.add(placementId);
        return false;
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.contains(placementId)) {
            return;
        }
        Log.i("UnityAds", "ad shown: " + gameId + "#" + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
