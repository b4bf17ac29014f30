/*
 * Reads two ad ids back from the private "myPref" file under upper-case keys; each method returns
 * null when its key was never stored.
 */
package optimus.islandphotoeditor.Rest;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad ids that GetAdvertisement stored in "myPref". */
public class GetAdsId {
    private final SharedPreferences sp;

    public GetAdsId(Context context) {
        sp = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public String mPrefFBInterstitial1() {
        return sp.getString("FBINTERSTITIAL1", null);
    }

    public String mPrefGoogleInterstitial1() {
        return sp.getString("GOOGLEINTERSTITIAL1", null);
    }
}
