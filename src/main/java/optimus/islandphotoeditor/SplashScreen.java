/*
 * Shows a full-screen splash with an animated loader for four seconds, then opens MainActivity and
 * tries to show one interstitial ad. On create it makes the edit folder, starts the Facebook
 * Audience Network and OneSignal SDKs, and reads the saved ad unit ids. When a network is up it
 * also fetches fresh ad settings into the "myPref" preferences and starts loading both a Facebook
 * and an AdMob interstitial. The delayed OpenMainRunnable then calls ShowAD to pick which ad to
 * show, and onDestroy cancels that runnable if the activity goes away first.
 */
package optimus.islandphotoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.Random;

import optimus.islandphotoeditor.Activity.MainActivity;
import optimus.islandphotoeditor.Rest.ApiService;
import optimus.islandphotoeditor.Rest.ExampleAds;
import optimus.islandphotoeditor.Rest.GetAdsId;
import optimus.islandphotoeditor.Rest.RetroClient;
import optimus.islandphotoeditor.SubFile.Glob;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
    ImageView iv_loder;
    private ApiService apiService;

    /**
     * Ad unit ids read once in onCreate; an empty string switches that network off in ShowAD.
     */
    private String FBInterstitial1;
    private String GInterstitial1;
    /**
     * Both interstitial objects stay null when the device was offline at start, and every load and
     * show method checks for null before using them.
     */
    private com.facebook.ads.InterstitialAd interstitialAd1;
    private InterstitialAd GInterstitialAd1;
    /**
     * Set only by ShowAD when both ids are present, to the result of its last random pick.
     */
    int randomNumber;
    /**
     * Holds the pending OpenMainRunnable so onDestroy can cancel it.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Runs first so the edit folder exists by the time MainActivity opens.
        createDir();
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("0ea92f18-9f98-4398-8c8a-fe285ebff41e");
        apiService = RetroClient.getClient().create(ApiService.class);

        iv_loder = findViewById(R.id.iv_loder);
        Glide.with(this).load(R.raw.loding).into(iv_loder);
        // The ids are read here, before GetAdvertisement runs, so ids fetched by this launch's
        // request are not used by this launch's interstitials.
        GetAdsId getAdsId = new GetAdsId(this);
        FBInterstitial1 = getAdsId.mPrefFBInterstitial1();
        GInterstitial1 = getAdsId.mPrefGoogleInterstitial1();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        handler = new Handler();
        // After 4000 ms the splash hands over to MainActivity whether or not any ad has loaded, so
        // the ads get only this window to finish loading.
        handler.postDelayed(new OpenMainRunnable(), 4000);

        // When offline, no ad settings are fetched and both interstitials stay null, so ShowAD
        // later shows nothing.
        if (isOnline()) {
            GetAdvertisement();
            // Each init must come before its load, since the load methods skip a null ad object.
            initFBInterstitial();
            loadFBInterstitial();

            initAdmobInterstitial();
            loadAdmobInterstitial();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending OpenMainRunnable so MainActivity is not started after the user
        // leaves the splash early.
        handler.removeCallbacksAndMessages(null);
    }

    private void createDir() {
        Glob.createDirIfNotExists(Glob.Edit_Folder_name);

    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void GetAdvertisement() {
        try {
            Call<ExampleAds> call = apiService.GetAdvertisement();
            call.enqueue(new Callback<ExampleAds>() {
                @SuppressLint("ApplySharedPref")
                @Override
                public void onResponse(Call<ExampleAds> call, Response<ExampleAds> response) {
                    try {
                        // A status of "0" leaves the stored settings untouched, and any other
                        // status overwrites all thirteen keys. A null body or result throws here
                        // and is swallowed, so the stored values stay as they were.
                        if (!response.body().getStatus().equals("0")) {
                            SharedPreferences sp = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sp.edit();

                            myEdit.putString("FBINTERSTITIAL1", response.body().getResult().getFBInterstitial1());
                            myEdit.putString("FBINTERSTITIAL2", response.body().getResult().getFBInterstitial2());
                            myEdit.putString("FBINTERSTITIAL3", response.body().getResult().getFBInterstitial3());
                            myEdit.putString("FBNATIVE", response.body().getResult().getFBNative());
                            myEdit.putString("FBNATIVEBANNER", response.body().getResult().getFBNativeBanner());
                            myEdit.putString("GOOGLEBANNER", response.body().getResult().getGoogleBanner());
                            myEdit.putString("GOOGLEINTERSTITIAL1", response.body().getResult().getGoogleInterstitial1());
                            myEdit.putString("GOOGLEINTERSTITIAL2", response.body().getResult().getGoogleInterstitial2());
                            myEdit.putString("GOOGLEINTERSTITIAL3", response.body().getResult().getGoogleInterstitial3());
                            myEdit.putString("GOOGLENATIVE", response.body().getResult().getNative());
                            myEdit.putString("PRIVACYLINK", response.body().getResult().getPrivacyLink());
                            myEdit.putString("SHARECONTENT", response.body().getResult().getShareContent());
                            myEdit.putString("PACKAGENAME", response.body().getResult().getPackageName());
                            // commit writes synchronously rather than through apply, which is what
                            // the suppressed lint warning above refers to.
                            myEdit.commit();

                        }
                    } catch (Exception ignored) {
                    }
                }

                // Failures are ignored, so the previously stored ids remain in use.
                @Override
                public void onFailure(Call<ExampleAds> call, Throwable t) {
                }
            });
        } catch (Exception ignored) {
        }

    }

    class OpenMainRunnable implements Runnable {
        @Override
        public void run() {
            // The ad is requested after MainActivity is started, and the splash then finishes so
            // Back does not return to it.
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
            ShowAD();

            SplashScreen.this.finish();
        }
    }

    public void ShowAD() {
        //FB & ADMOB
        if (!"".equals(FBInterstitial1) && !"".equals(GInterstitial1)) {
            // nextInt(2) yields 0 or 1: 1 picks Facebook and 0 picks AdMob, so each gets about
            // half the launches. If the chosen ad has not loaded, nothing is shown and the other
            // network is not tried.
            randomNumber = new Random().nextInt(2);
            if (randomNumber == 1) {
                showFBInterstitial();
            } else {
                showAdmobIntrestitial();
            }
        }//FB AND NO GOOGLE
        else if (!"".equals(FBInterstitial1)) {
            showFBInterstitial();
        }//GOOGLE AND NO FB
        else if (!"".equals(GInterstitial1)) {
            showAdmobIntrestitial();
        }
    }

    //admob
    public void initAdmobInterstitial() {
        try {
            // Any exception during setup is swallowed, and the load and show methods check for
            // null before touching the ad.
            GInterstitialAd1 = new InterstitialAd(this);
            GInterstitialAd1.setAdUnitId(GInterstitial1);
            GInterstitialAd1.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Code to be executed when the interstitial ad is closed.
                    loadAdmobInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        } catch (Exception ignored) {
        }

    }

    public void loadAdmobInterstitial() {
        try {
            // Null when initAdmobInterstitial never ran, as when the device was offline at start.
            if (GInterstitialAd1 != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                GInterstitialAd1.loadAd(adRequest);
            }
        } catch (Exception ignored) {
        }
    }

    public void showAdmobIntrestitial() {
        try {
            if (GInterstitialAd1 != null) {
                // Shows nothing if loading has not finished within the splash delay.
                if (GInterstitialAd1.isLoaded()) {
                    GInterstitialAd1.show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    //FB INTERSTITIALS ADS
    public void initFBInterstitial() {
        // Created even when FBInterstitial1 is empty; ShowAD decides from the id whether it is
        // ever shown.
        interstitialAd1 = new com.facebook.ads.InterstitialAd(this, FBInterstitial1);
        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                loadFBInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("ONEROOR", "LORDONERROR" + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e("ONEROOR", "onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

    public void loadFBInterstitial() {
        if (interstitialAd1 != null) {
            // Skips the request when an ad is already loaded, so repeated calls do not restart
            // loading.
            if (!interstitialAd1.isAdLoaded()) {
                interstitialAd1.loadAd();
            }
        }
    }

    public void showFBInterstitial() {
        if (interstitialAd1 != null) {
            // Shows only a loaded ad; otherwise the call does nothing.
            if (interstitialAd1.isAdLoaded()) {
                interstitialAd1.show();
            }
        }
    }
}
