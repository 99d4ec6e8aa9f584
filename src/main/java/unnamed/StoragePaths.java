package unnamed;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

import java.io.File;

/** The app's root folder on the shared storage (the app's own external files folder). */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String getRootDir(Context context) {
        Context ctx = context != null ? context : Doraemon.getContext();
        File dir = ctx.getExternalFilesDir(null);
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
