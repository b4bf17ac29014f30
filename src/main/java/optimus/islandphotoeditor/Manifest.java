/*
 * Holds the app's custom push-messaging permission name as a string constant.
 */
package optimus.islandphotoeditor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "optimus.islandphotoeditor.permission.C2D_MESSAGE";
    }
}
