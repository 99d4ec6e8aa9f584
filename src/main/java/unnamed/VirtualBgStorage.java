package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

/**
 * The virtual backgrounds on this device (images under files/virtual_bg, by name) and the one the
 * user chose last.
 */
public final class VirtualBgStorage {
    private static final String PREFERENCES = "tele_virtual_bg";
    private static final String KEY_SELECTED = "selected_bg";

    private VirtualBgStorage() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The background's image, or null when there is none under the name. */
    public static Bitmap getBitmapFromName(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        File file = new File(new File(context.getFilesDir(), "virtual_bg"), key);
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** A black frame (16:9), the background that hides the room. */
    public static Bitmap getBlackBackground() {
        Bitmap black = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        return black;
    }

    public static String getSavedSelectedBg(Context context) {
        return preferences(context).getString(KEY_SELECTED, null);
    }

    public static void saveSelectedBg(Context context, String key) {
        preferences(context).edit().putString(KEY_SELECTED, key).apply();
    }
}
