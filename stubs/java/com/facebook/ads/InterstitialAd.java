// Stand-in for Facebook Audience Network's InterstitialAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    static final String TAG = "AudienceNetwork";
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Unlike the SDK, loading sends no request and succeeds exactly when the id is non-empty, and
     * show below dismisses at once.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = placementId != null && !placementId.isEmpty();
            Log.i(TAG, (loaded ? "loaded " : "failed to load ") + placementId);
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(TAG, "shown " + placementId);
            listener.onInterstitialDisplayed(this);
            Log.i(TAG, "closed " + placementId);
            listener.onInterstitialDismissed(this);
        }
    }
}
