package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** The app's folders: its root in the app's external files (internal files where none), and the log folder in it. */
public class StorageDirs {

    public static String getRootDir() {
        File root = Utils.getApp().getExternalFilesDir(null);
        return (root != null ? root : Utils.getApp().getFilesDir()).getAbsolutePath();
    }

    public static String rootDir() {
        return getRootDir();
    }

    public static String getLogDirPath() {
        return getRootDir() + File.separator + "log";
    }
}
