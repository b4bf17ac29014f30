package optimus.islandphotoeditor.SubFile;

import android.os.Environment;

import java.io.File;

/** The folder on external storage where the editor keeps its photos. */
public class Glob {
    /**
     * The path is fixed when the class loads, so later changes to external storage are not seen
     * here.
     */
    public static String Edit_Folder_name = Environment.getExternalStorageDirectory() + "/IslandPhotoEditor";

    public static void createDirIfNotExists(String path) {
        new File(path).mkdirs();
    }
}
