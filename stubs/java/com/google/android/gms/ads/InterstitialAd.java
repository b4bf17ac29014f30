// Stand-in for Google Mobile Ads' InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    static final String TAG = "GoogleMobileAds";
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike the SDK, loading sends no request and succeeds exactly when the id is non-empty, and
     * show below closes at once.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            Log.i(TAG, (loaded ? "loaded " : "failed to load ") + adUnitId);
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(TAG, "shown " + adUnitId);
            listener.onAdOpened();
            Log.i(TAG, "closed " + adUnitId);
            listener.onAdClosed();
        }
    }
}
