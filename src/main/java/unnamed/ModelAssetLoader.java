package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * The on-device models of the probe kit: maps a model asset for TFLite, and copies the model
 * assets (folder "model") into the app's files so that native loaders can open them by path.
 */
public final class ModelAssetLoader {
    /** Names the segmentation model's asset (see SegmentationModel). */
    public static final byte[] FILE_NAME_BYTES = {(byte) 0x6c, (byte) 0xea, (byte) 0xdb};

    private ModelAssetLoader() {}

    public static MappedByteBuffer loadMappedFile(Context context, String assetName) throws IOException {
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName);
             FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return in.getChannel().map(FileChannel.MapMode.READ_ONLY, fd.getStartOffset(), fd.getDeclaredLength());
        }
    }

    public static void copyAssets(Context context) {
        copyFolder(context, "model", new File(context.getFilesDir(), "model"));
    }

    public static void copyModels(Context context) {
        copyFolder(context, "models", new File(context.getFilesDir(), "models"));
    }

    private static void copyFolder(Context context, String folder, File target) {
        try {
            String[] names = context.getAssets().list(folder);
            if (names == null) {
                return;
            }
            target.mkdirs();
            for (String name : names) {
                File out = new File(target, name);
                if (out.exists()) {
                    continue;
                }
                File tmp = new File(target, name + ".tmp");
                try (InputStream in = context.getAssets().open(folder + "/" + name);
                     OutputStream os = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
                if (!tmp.renameTo(out)) {
                    throw new IOException("Could not rename " + tmp + " to " + out);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
