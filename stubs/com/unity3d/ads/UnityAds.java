// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): a network that always has an ad to
// give. Once a game is initialised, every placement asked for is ready, and the listener hears
// onUnityAdsReady on the main thread for those asked before. show logs the ad instead of
// displaying one and reports its start and a COMPLETED finish.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static String gameId;
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        for (final String placementId : asked) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.onUnityAdsReady(placementId);
                }
            });
        }
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return gameId != null;
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        Log.i("UnityAds", "ad shown: " + gameId + "#" + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
