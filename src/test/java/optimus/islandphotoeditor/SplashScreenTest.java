/*
 * Robolectric tests of the splash screen that point RetroClient at a MockWebServer through the
 * "ads.server" property and drive the main looper by hand. launch records the uptime so
 * opensMainAfterFourSeconds can idle to one millisecond short of 4000 ms, check that nothing has
 * opened, then step the last millisecond. adLog filters the ad stubs' tagged log lines so tests
 * can compare what the ads did, and waitFor mixes real sleeps with looper idling so work on other
 * threads can finish and its posted results run.
 */
package optimus.islandphotoeditor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import optimus.islandphotoeditor.Activity.MainActivity;
import optimus.islandphotoeditor.SubFile.Glob;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * The rule starts the server before each test and shuts it down after; it answers requests
     * with the enqueued responses in order.
     */
    @Rule
    public final MockWebServer adServer = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences myPref = app.getSharedPreferences("myPref", 0);
    private long launchedAt;

    private SplashScreen launch() {
        // Set before the activity is built, as RetroClient reads the property on every getClient
        // call.
        System.setProperty("ads.server", adServer.url("/").toString());
        launchedAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /** MainActivity opens four seconds after the launch; returns what the ads did then. */
    private List<String> opensMainAfterFourSeconds(SplashScreen splash) {
        // Launched at uptime 100 and now at 150, this idles 3949 ms to reach 4099, one millisecond
        // before the 4000 ms mark.
        ShadowLooper.idleMainLooper(launchedAt + 3999 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Clearing the log makes adLog return only what the ads did in the final millisecond.
        ShadowLog.clear();
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return adLog();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> adLog() {
        // Keeps lines of the three stub tags as tag, space, message, e.g. "AudienceNetwork loaded
        // fb".
        return ShadowLog.getLogs().stream().filter(item -> item.tag.matches("AudienceNetwork|GoogleMobileAds|OneSignal"))
                .map(item -> item.tag + " " + item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchCreatesEditFolderShowsLoaderAndOpensMainOnlineOrNot() throws Exception {
        SplashScreen splash = launch();
        assertTrue(app instanceof SampleApplication);
        assertTrue(new File(Glob.Edit_Folder_name).isDirectory());
        ImageView loader = splash.findViewById(R.id.iv_loder);
        // The loader's drawable may arrive after setup, so the test waits for it.
        waitFor(() -> loader.getDrawable() != null);
        opensMainAfterFourSeconds(splash);
        // With no active network, the second launch logs only the SDK start-ups and shows no ad at
        // four seconds.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash = launch();
        assertEquals(List.of("AudienceNetwork initialised", "OneSignal signed up for push"), adLog());
        assertEquals(List.of(), opensMainAfterFourSeconds(splash));
        splash = Robolectric.buildActivity(SplashScreen.class).setup().destroy().get();
        ShadowLooper.idleMainLooper(4000, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void statusOneStoresEveryIdForTheNextLaunchWhileStatusZeroFailureOrNoBodyKeepThem() throws Exception {
        // Turns each field name into a "name":"name" pair, e.g.
        // "FBInterstitial1":"FBInterstitial1", so each stored value can be checked against its
        // key.
        String result = String.join(",", "FBInterstitial1", "FBInterstitial2", "FBInterstitial3", "FBNative",
                "FBNativeBanner", "GoogleBanner", "GoogleInterstitial1", "GoogleInterstitial2", "GoogleInterstitial3",
                "Native", "PrivacyLink", "ShareContent", "PackageName").replaceAll("\\w+", "\"$0\":\"$0\"");
        // The four launches get, in order: full status 1, status 0, HTTP 500, dropped connection.
        adServer.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"result\":{" + result + "}}"));
        adServer.enqueue(new MockResponse().setBody("{\"status\":\"0\",\"result\":{\"FBInterstitial1\":\"new\"}}"));
        adServer.enqueue(new MockResponse().setResponseCode(500));
        adServer.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        SplashScreen splash = launch();
        waitFor(() -> myPref.getAll().size() == 13);
        // Keys are upper-cased field names with Native kept as GOOGLENATIVE; the replace maps that
        // back to NATIVE.
        myPref.getAll().forEach((key, value) -> assertEquals(key.replace("GOOGLENATIVE", "NATIVE"), value.toString().toUpperCase()));
        Object stored = myPref.getAll();
        opensMainAfterFourSeconds(splash);
        for (int asked = 2; asked <= 4; asked++) {
            splash = launch();
            // Right after each later launch, both networks have loaded the ids stored by the first
            // one.
            assertTrue(adLog().containsAll(List.of("AudienceNetwork loaded FBInterstitial1", "GoogleMobileAds loaded GoogleInterstitial1")));
            int answered = asked;
            // answered is an effectively final copy of asked for the lambda.
            waitFor(() -> adServer.getRequestCount() == answered);
            // The extra 300 ms lets a late reply handler write myPref before the check that
            // nothing changed.
            Thread.sleep(300);
            assertEquals(stored, myPref.getAll());
            opensMainAfterFourSeconds(splash);
        }
    }

    private List<String> showAdWith(String fbId, String googleId) {
        // commit writes synchronously, so the ids are stored before launch reads them.
        myPref.edit().putString("FBINTERSTITIAL1", fbId).putString("GOOGLEINTERSTITIAL1", googleId).commit();
        return opensMainAfterFourSeconds(launch());
    }

    @Test
    public void showAdShowsOneInterstitialOfANetworkWithAnIdThenLoadsTheNext() {
        // Each list is what one show yields at four seconds: shown, closed, then the ad is loaded
        // again.
        List<String> fb = List.of("AudienceNetwork shown fb", "AudienceNetwork closed fb", "AudienceNetwork loaded fb");
        List<String> google = List.of("GoogleMobileAds shown g", "GoogleMobileAds closed g", "GoogleMobileAds loaded g");
        assertTrue(List.of(fb, google).contains(showAdWith("fb", "g")));
        assertEquals(fb, showAdWith("fb", ""));
        assertEquals(google, showAdWith("", "g"));
        assertEquals(List.of(), showAdWith("", ""));
    }

    @Test
    public void providerSharesFilesOfTheEditFolderOnly() throws Exception {
        // Glob keeps the first test's external storage; Robolectric gives each test a new one.
        File storage = new File(Glob.Edit_Folder_name).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        launch();
        File photo = new File(Glob.Edit_Folder_name, "photo.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The authority must match the manifest's provider; a file outside its configured paths
        // throws IllegalArgumentException, as the last assert checks.
        Uri uri = FileProvider.getUriForFile(app, "optimus.islandphotoeditor.provider", photo);
        assertEquals("content", uri.getScheme());
        assertArrayEquals(new byte[] {1, 2, 3}, app.getContentResolver().openInputStream(uri).readAllBytes());
        assertThrows(IllegalArgumentException.class,
                () -> FileProvider.getUriForFile(app, "optimus.islandphotoeditor.provider", new File(storage, "a.jpg")));
    }
}
