/*
 * Subclasses the support library FileProvider with no added behavior.
 */
package optimus.islandphotoeditor;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
