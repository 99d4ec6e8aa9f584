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

    /** Photos that the user keeps: the app's pictures folder, which the media scan shows in the album. */
    public static String getPictureDir() {
        File pictures = Utils.getApp().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        return made(pictures != null ? pictures : new File(getRootDir(), "Pictures"));
    }

    /** Images being worked on (taken, watermarked) before they are uploaded. */
    public static String getImageDir() {
        return made(new File(getRootDir(), "image"));
    }

    /** Compressed copies and other files that may be dropped. */
    public static String getCacheDir() {
        return made(new File(Utils.getApp().getCacheDir(), "image"));
    }

    public static String getVideoDir() {
        return made(new File(getRootDir(), "video"));
    }

    private static String made(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
