// Stand-in for the Facebook Audience Network SDK's interstitial (an ad service, not rebuilt): a
// network that always has an ad to give. Loading reports onAdLoaded on the main thread; show logs
// the ad instead of displaying one, and uses the ad up; destroy releases it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("Facebook", "interstitial shown: " + placementId);
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
