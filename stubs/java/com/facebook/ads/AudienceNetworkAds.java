// Stand-in for Facebook Audience Network's AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    /**
     * Only logs, unlike Audience Network, which starts the SDK.
     */
    public static void initialize(Context context) {
        Log.i(InterstitialAd.TAG, "initialised");
    }
}
