/*
 * Static helpers that turn bitmaps into JPEG bytes and back, render a drawable or a view onto a
 * new bitmap, and write bitmaps to storage. The save paths run from saveBitmapToCamera through
 * saveBitmapToCameraDir, or from saveBitmapToShareDir, into saveBitmapToDir. saveBitmapToDir
 * writes a quality-100 file under a subdirectory of the StoragePaths root and returns its path.
 * When asked, the caller then registers that path with the MediaStore through
 * insertImageToGallery. saveBitmapToFile is a separate writer that picks PNG or JPEG from the file
 * name and replaces an existing file through a temporary copy. Each static method first reads the
 * shared $ipChange hook and hands the call to ipc$dispatch when AndroidInstantRuntime.support
 * accepts the method's id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public abstract class BitmapUtils {
    /**
     * Shared hook read at the start of every static method; it starts null and nothing in this
     * class assigns it.
     */
    private static transient IpChange $ipChange = null;

    public BitmapUtils() {
    }

    /**
     * Compresses at JPEG quality 100 into an in-memory stream and returns its bytes; any alpha is
     * lost because JPEG has no alpha channel, and a null bitmap throws NullPointerException at
     * compress.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        IpChange ipChange = $ipChange;
        // When the support check passes, the id and the arguments in order go to ipc$dispatch, and
        // its result, cast back, is returned instead of running the code below.
        if (AndroidInstantRuntime.support(ipChange, "-1313170341")) {
            return (byte[]) ipChange.ipc$dispatch("-1313170341", new Object[]{bitmap});
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * An empty array returns null without decoding, while a null array throws NullPointerException
     * at length; otherwise the whole array, from offset 0, goes to the BitmapFactory wrapper.
     */
    public static Bitmap decodeBytesToBitmap(byte[] bytes) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "439117037")) {
            return (Bitmap) ipChange.ipc$dispatch("439117037", new Object[]{bytes});
        }
        return bytes.length != 0 ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    /**
     * Sizes the bitmap by the drawable's intrinsic width and height when they are positive,
     * falling back to the given defaults otherwise; e.g. a drawable reporting -1 for both, with
     * defaults 48 and 48, yields a 48x48 ARGB_8888 bitmap. Returns null for a null drawable or
     * when either final size is 0 or less.
     */
    @Nullable
    public static Bitmap drawableToBitmap(@Nullable Drawable drawable, int defaultWidth, int defaultHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "346580818")) {
            return (Bitmap) ipChange.ipc$dispatch("346580818", new Object[]{drawable, defaultWidth, defaultHeight});
        }
        if (drawable == null) {
            return null;
        } else {
            if (drawable.getIntrinsicWidth() > 0) {
                defaultWidth = drawable.getIntrinsicWidth();
            }

            if (drawable.getIntrinsicHeight() > 0) {
                defaultHeight = drawable.getIntrinsicHeight();
            }

            // Checking both sizes here means a drawable with no intrinsic size and zero defaults
            // yields null without ever reaching createBitmap.
            if (defaultHeight > 0 && defaultWidth > 0) {
                Bitmap bitmap = null;
                try {
                    bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Setting the bounds to the full bitmap makes the drawable scale to fill it
                    // instead of drawing at whatever bounds it had before.
                    drawable.setBounds(0, 0, defaultWidth, defaultHeight);
                    drawable.draw(canvas);
                } catch (Exception e) {
                    ModuleLogger.log("dingtalkbase", (String) null, TextJoiner.join("create bitmap from drawable exception ", e.getMessage()));
                }
                // After a logged failure the bitmap is still returned: null if creation threw, or
                // the created and possibly partly drawn bitmap if drawing threw.
                return bitmap;
            }

            return null;
        }
    }

    /**
     * Uses the view's current laid-out width and height, so the view should already be laid out; a
     * null config falls back to ARGB_8888, and a null view returns null.
     */
    public static Bitmap viewToBitmap(@Nullable View view, Bitmap.Config bitmapConfig) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1177008406")) {
            return (Bitmap) ipChange.ipc$dispatch("-1177008406", new Object[]{view, bitmapConfig});
        }
        if (view == null) {
            return null;
        } else {
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }

            Bitmap bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), bitmapConfig);
            if (bitmap == null) {
                return null;
            }

            Canvas canvas = new Canvas(bitmap);
            // view.draw renders the view and its children into the canvas in the view's own
            // coordinates, starting at the bitmap's top-left corner.
            view.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Registers an already written file by inserting a row into the external images table whose
     * _data column points at imgPath; no pixels are copied. An empty or null mimeType becomes
     * image/jpeg. Any Throwable, including one from a null context, returns false, so true only
     * means the insert call did not throw.
     */
    public static boolean insertImageToGallery(Context context, String imgPath, String mimeType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1924696822")) {
            return (Boolean) ipChange.ipc$dispatch("-1924696822", new Object[]{context, imgPath, mimeType});
        } else {
            try {
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = "image/jpeg";
                }

                ContentValues values = new ContentValues();
                values.put("_data", imgPath);
                values.put("description", "save image ---");
                values.put("mime_type", mimeType);
                // datetaken is the insert time in epoch milliseconds, not a time read from the
                // file.
                values.put("datetaken", System.currentTimeMillis());
                ContentResolver.insert(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
    }

    /**
     * Writes the bitmap under dcim/Camera/ with a random UUID name ending in .gif when isGif is
     * set and .jpg otherwise; the pixels are encoded with format regardless of the extension.
     * Returns the written path, or null for a null bitmap or a failed write.
     */
    public static String saveBitmapToCameraDir(Bitmap bitmap, Context context, Bitmap.CompressFormat format, boolean insertToGallery, boolean isGif) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "641066681")) {
            return (String) ipChange.ipc$dispatch("641066681", new Object[]{bitmap, context, format, insertToGallery, isGif});
        } else {
            if (bitmap != null) {
                String fileName = UUID.randomUUID().toString() + (isGif ? ".gif" : ".jpg");
                String path = saveBitmapToDir(bitmap, "dcim/Camera/", fileName, format);
                // Gallery registration runs only after a successful write; the path is rebuilt
                // from the root dir and the file name, and the boolean result is ignored.
                if (insertToGallery && path != null) {
                    insertImageToGallery(context, StoragePaths.getRootDir(context) + "/dcim/Camera/" + fileName, "image/jpeg");
                }

                return path;
            } else {
                return null;
            }
        }
    }

    /**
     * Writes to dirPath/fileName at the given quality, as PNG when the name ends in .png (case
     * sensitive) and as JPEG otherwise; PNG is lossless and ignores quality. Returns false for a
     * null bitmap, an empty or null dir or name, or when compression throws.
     */
    public static boolean saveBitmapToFile(String dirPath, String fileName, Bitmap bitmap, int quality) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1401414379")) {
            return (Boolean) ipChange.ipc$dispatch("-1401414379", new Object[]{dirPath, fileName, bitmap, quality});
        } else if (bitmap != null && !TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(fileName)) {
            boolean isPNG = fileName.endsWith(".png");
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            // an existing file is replaced through a temporary file once writing succeeded
            File file = new File(dirPath, fileName);
            // instantUpgrade true means the target did not exist yet, so the data is written
            // straight to it and no rename follows.
            boolean instantUpgrade = false;
            if (file.exists()) {
                // For an existing target such as photo.jpg, the data goes to photo.jpg.tmp first,
                // after any leftover tmp is deleted, so the old file stays as it is if compression
                // throws.
                file = new File(dirPath, fileName + ".tmp");
                com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(file);
            } else {
                instantUpgrade = true;
            }

            FileOutputStream fos = null;

            boolean saved = false;
            try {
                fos = new FileOutputStream(file);
                if (isPNG) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                }

                // saved becomes true only when compress returned without throwing; both catch
                // branches leave it false.
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                        // The rename to the real name runs only after close, so it moves a
                        // finished file; its boolean result is not checked.
                        if (saved && !instantUpgrade) {
                            file.renameTo(new File(dirPath, fileName));
                        }
                    } catch (IOException e) {
                        ;
                    }
                }

            }

            return saved;
        } else {
            return false;
        }
    }

    /**
     * Returns null without writing when StorageChecker.isAvailable is false. Otherwise the target
     * is root + separator + dir + fileName, so dir must end with a separator: "dcim/Camera/" and
     * "a.jpg" give root/dcim/Camera/a.jpg. Quality is always 100, and the encoding follows format.
     */
    public static String saveBitmapToDir(Bitmap bitmap, String dir, String fileName, Bitmap.CompressFormat format) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1716005688")) {
            return (String) ipChange.ipc$dispatch("-1716005688", new Object[]{bitmap, dir, fileName, format});
        } else if (!StorageChecker.isAvailable()) {
            return null;
        } else {
            String storeDir = StoragePaths.getRootDir((Context) null) + File.separator + dir;
            String path = storeDir + fileName;
            BufferedOutputStream bos = null;

            try {
                File file = new File(storeDir);
                if (!file.exists()) {
                    file.mkdirs();
                }

                file = new File(path);
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(format, 100, bos);
                // The flush pushes the buffered bytes to the file before the path is returned; the
                // finally block then closes the stream, and a close failure only prints a stack
                // trace without changing the returned path.
                bos.flush();
                return path;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Same flow as saveBitmapToCameraDir, but under dcim/Share/ and always with a .jpg name.
     */
    public static String saveBitmapToShareDir(Bitmap bitmap, Context context, Bitmap.CompressFormat format, boolean insertToGallery) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1702001712")) {
            return (String) ipChange.ipc$dispatch("1702001712", new Object[]{bitmap, context, format, insertToGallery});
        } else if (bitmap != null) {
            String fileName = UUID.randomUUID().toString() + ".jpg";
            String path = saveBitmapToDir(bitmap, "dcim/Share/", fileName, format);
            if (insertToGallery && path != null) {
                String storeDir = StoragePaths.getRootDir(context);
                insertImageToGallery(context, storeDir + "/dcim/Share/" + fileName, "image/jpeg");
            }

            return path;
        } else {
            return null;
        }
    }

    /**
     * Camera save with isGif false, so the generated name always ends in .jpg.
     */
    public static String saveBitmapToCamera(Bitmap bitmap, Context context, Bitmap.CompressFormat format, boolean insertToGallery) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1733447827")) {
            return (String) ipChange.ipc$dispatch("1733447827", new Object[]{bitmap, context, format, insertToGallery});
        } else {
            return saveBitmapToCameraDir(bitmap, context, format, insertToGallery, false);
        }
    }
}
