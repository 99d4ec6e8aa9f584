/*
 * Reads one whole asset through StreamUtils, either as a String or as a byte array. The stream is
 * closed in a finally block even when reading throws, and open or read failures reach the caller
 * as IOException.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    @NonNull
    public static String readAssetString(AssetManager assets, String path) throws IOException {
        InputStream is = assets.open(path);
        try {
            return StreamUtils.readString(is);
        } finally {
            is.close();
        }
    }

    @NonNull
    public static byte[] readAssetBytes(AssetManager assets, String path) throws IOException {
        InputStream is = assets.open(path);
        try {
            return StreamUtils.readBytes(is);
        } finally {
            is.close();
        }
    }
}
