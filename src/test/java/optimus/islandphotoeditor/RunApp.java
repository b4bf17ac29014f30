/*
 * Launches the package's launcher activity under Robolectric, lets about four seconds pass, then
 * brings up the activity it started. It prints that activity's class, whether the edit folder
 * exists, the ad ids in myPref and the ad stubs' log lines taken from SplashScreenTest.adLog.
 */
package optimus.islandphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import optimus.islandphotoeditor.SubFile.Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app in Robolectric, its host here, and prints what it did. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity front = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Forty rounds of 100 ms real sleep plus 100 ms of looper time cover the 4000 ms splash
        // delay and give other threads time to finish.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        front = start(shadowOf(front).getNextStartedActivity());
        System.out.println("In front: " + front.getClass().getName()
                + "\nEdit folder " + Glob.Edit_Folder_name + " exists: " + new File(Glob.Edit_Folder_name).isDirectory()
                + "\nAd ids stored in myPref: " + app.getSharedPreferences("myPref", 0).getAll());
        SplashScreenTest.adLog().forEach(System.out::println);
    }

    /**
     * setup takes the activity through create, start and resume.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
