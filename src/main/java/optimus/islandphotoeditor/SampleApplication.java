/*
 * Subclasses MultiDexApplication, adding nothing to its multidex startup behavior.
 */
package optimus.islandphotoeditor;

import android.support.multidex.MultiDexApplication;

public class SampleApplication extends MultiDexApplication {
}
