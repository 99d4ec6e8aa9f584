/*
 * Finds faces in an image file and turns them into text, and can read that text back into one
 * bounding box. detectFaces gets a downsampled, orientation-corrected bitmap from
 * decodeSampledBitmap, which uses calculateInSampleSize and rotateBitmap. It runs Android's
 * FaceDetector for up to five faces and encodes each face box as four comma-separated fractions
 * through encodeRect. parseFaceObject splits that text on "|" and ",", scales the fractions to a
 * given source size and returns the rectangle that covers every face. Errors are logged and give
 * null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.feedscore.idl.objects.FaceObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.laiwang.protocol.media.MediaId;
import com.laiwang.protocol.media.MediaIdManager;

import java.io.IOException;

public class FaceDetectUtils {
    private static transient IpChange $ipChange;
    private static final String SPLITTER = ",";

    /**
     * Keeps doubling the sample size while both halved sides, divided by the current size, still
     * exceed the request. The decoded bitmap therefore stays larger than requested on both sides.
     * Example: a 4000x3000 file with a 900x1400 request gives halves 2000 and 1500; size 1 passes,
     * size 2 fails (1500/2 = 750), so the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-679586206")) {
            return (Integer) ipChange.ipc$dispatch("-679586206", new Object[]{options, reqWidth, reqHeight});
        }
        // The options come from a bounds-only decode, so these are the file's full pixel sizes.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image that already fits inside the request keeps a size of 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns null for an empty path, a failed decode or any thrown error. Otherwise the
     * FaceObject's encodeFace stays empty when no face passes the confidence check.
     */
    public static FaceObject detectFaces(String path, String sourceId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-285847148")) {
            return (FaceObject) ipChange.ipc$dispatch("-285847148", new Object[]{path, sourceId});
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            MediaId mediaId;
            // These defaults apply when sourceId is not a usable media id; they set the decode
            // target size.
            int sourceWidth = 900;
            int sourceHeight = 1400;
            if (MediaIdManager.isMediaIdString(sourceId) && (mediaId = MediaIdManager.transferToMediaIdObj(sourceId)) != null) {
                // A parsed media id replaces the default decode target with its own width and
                // height.
                sourceWidth = mediaId.getWidth();
                sourceHeight = mediaId.getHeight();
            }
            Bitmap bitmap = decodeSampledBitmap(path, sourceWidth, sourceHeight);
            if (bitmap == null) {
                return null;
            }
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // FaceDetector is sized to the decoded bitmap and allows at most five faces, matching
            // the array's length. Android's FaceDetector works only on RGB_565 bitmaps, which
            // decodeSampledBitmap provides.
            FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 5);
            FaceDetector.Face[] faces = new FaceDetector.Face[5];
            faceDetector.findFaces(bitmap, faces);
            FaceObject faceObject = new FaceObject();
            faceObject.encodeFace = "";
            // All five slots are checked, because slots the detector did not fill stay null.
            for (int i = 0; i < 5; i++) {
                FaceDetector.Face face = faces[i];
                // Faces with confidence below 0.4 are skipped.
                if (face != null && !(face.confidence() < 0.4f)) {
                    PointF pointF = new PointF();
                    face.getMidPoint(pointF);
                    float eyeDistance = face.eyesDistance();
                    // The box is built around the eye midpoint. Example: eye distance 100 at
                    // midpoint (300, 200) gives width 240 and height 300, so x = 180 and y = 50.
                    float width = eyeDistance * 2.4f;
                    float height = eyeDistance * 3.0f;
                    // A box that would start left of or above the bitmap is clamped to 0.
                    float x = pointF.x - (width / 2.0f) > 0.0f ? pointF.x - (width / 2.0f) : 0.0f;
                    float y = pointF.y - (height / 2.0f) > 0.0f ? pointF.y - (height / 2.0f) : 0.0f;
                    // Width and height are cut so the box ends at the bitmap edge.
                    if (x + width >= bitmapWidth) {
                        width = bitmapWidth - x;
                    }
                    if (y + height >= bitmapHeight) {
                        height = bitmapHeight - y;
                    }
                    // The box is stored as fractions of the decoded bitmap size; x = 90 with width
                    // 900 gives 0.1.
                    String str = encodeRect(x / bitmapWidth, y / bitmapHeight, width / bitmapWidth, height / bitmapHeight);
                    // Slot 0 is appended with no separator, and later slots go through
                    // TextJoiner.join with "|".
                    if (i == 0) {
                        faceObject.encodeFace += str;
                    } else {
                        faceObject.encodeFace += TextJoiner.join("|", str);
                    }
                }
            }
            return faceObject;
        } catch (Throwable e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }

    /**
     * Joins the four floats in the order x, y, width, height with SPLITTER between them.
     * parseFaceObject reads the fields back in that same order.
     */
    public static String encodeRect(float x, float y, float width, float height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "895427920")) {
            return (String) ipChange.ipc$dispatch("895427920", new Object[]{x, y, width, height});
        }
        return TextJoiner.join(String.valueOf(x), SPLITTER, String.valueOf(y), SPLITTER, String.valueOf(width), SPLITTER, String.valueOf(height));
    }

    /**
     * Returns null for empty text or a negative source size.
     */
    public static FaceObject parseFaceObject(int sourceWidth, int sourceHeight, String encodeFace) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1998184084")) {
            return (FaceObject) ipChange.ipc$dispatch("-1998184084", new Object[]{sourceWidth, sourceHeight, encodeFace});
        }
        if (TextUtils.isEmpty(encodeFace) || sourceWidth < 0 || sourceHeight < 0) {
            return null;
        }
        FaceObject faceObject = new FaceObject();
        String[] splits = encodeFace.split("\\|");
        if (splits == null || splits.length <= 0) {
            return null;
        }
        // left and top start at Integer.MAX_VALUE and right and bottom start at 0, so the first
        // face sets them. Each later face can only widen the covering rectangle.
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = 0;
        int bottom = 0;
        for (int i = 0; i < splits.length; i++) {
            String str = splits[i];
            if (!TextUtils.isEmpty(str)) {
                String[] arr = str.split(SPLITTER);
                if (arr != null && arr.length > 0) {
                    // Any non-empty part without exactly four fields rejects the whole string.
                    // Because String.split drops trailing empty fields, "0.1,0.2,," counts as two
                    // fields.
                    if (arr.length != 4) {
                        return null;
                    }
                    if (!TextUtils.isEmpty(arr[0])) {
                        // The fraction is scaled and cut to an int. Example: 0.1 with width 900
                        // gives 90.
                        int faceLeft = (int) (ConfigUtils.toDouble(arr[0]) * sourceWidth);
                        if (faceLeft < left) {
                            left = faceLeft;
                        }
                        if (!TextUtils.isEmpty(arr[2])) {
                            // The right edge is the scaled left plus the scaled width. Example:
                            // left 90 and width 0.3 of 900 give 360.
                            int faceRight = faceLeft + ((int) (ConfigUtils.toDouble(arr[2]) * sourceWidth));
                            if (faceRight > right) {
                                right = faceRight;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(arr[1])) {
                        int faceTop = (int) (ConfigUtils.toDouble(arr[1]) * sourceHeight);
                        if (faceTop < top) {
                            top = faceTop;
                        }
                        if (!TextUtils.isEmpty(arr[3])) {
                            int faceBottom = faceTop + ((int) (ConfigUtils.toDouble(arr[3]) * sourceHeight));
                            if (faceBottom > bottom) {
                                bottom = faceBottom;
                            }
                        }
                    }
                }
            }
        }
        // If no usable field set an edge, or an edge ended at 0, there is no box to report.
        if (left == Integer.MAX_VALUE || top == Integer.MAX_VALUE || right == 0 || bottom == 0) {
            return null;
        }
        faceObject.facePointX = left;
        faceObject.facePointY = top;
        // The result spans every face. Example: faces across 90..360 and 450..630 give left 90 and
        // width 540.
        faceObject.faceWidth = Math.abs(right - left);
        faceObject.faceHeight = Math.abs(bottom - top);
        faceObject.encodeFace = encodeFace;
        return faceObject;
    }

    /**
     * Decodes in two passes: first only the bounds to choose the sample size, then the pixels at
     * that reduced size. Returns null when any step throws.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1794775426")) {
            return (Bitmap) ipChange.ipc$dispatch("1794775426", new Object[]{imagePath, reqWidth, reqHeight});
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // RGB_565 is the pixel format FaceDetector accepts.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory.decodeFile(imagePath, options);
            if (bitmap != null) {
                try {
                    // Only the rotation values of the EXIF Orientation tag are handled: 3, 6 and 8
                    // map to 180, 90 and 270 degrees. Mirrored values and a missing tag, which
                    // defaults to 1, leave the bitmap as decoded.
                    int degree = new ExifInterface(imagePath).getAttributeInt("Orientation", 1);
                    if (degree != 1) {
                        switch (degree) {
                            case 3:
                                bitmap = rotateBitmap(bitmap, 180.0f);
                                break;
                            case 6:
                                bitmap = rotateBitmap(bitmap, 90.0f);
                                break;
                            case 8:
                                bitmap = rotateBitmap(bitmap, 270.0f);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (IOException e) {
                    // An unreadable EXIF block is only logged, and the unrotated bitmap is still
                    // returned.
                    DebugLog.error(e.getMessage());
                }
            }
            return bitmap;
        } catch (Throwable e2) {
            DebugLog.error(e2.getMessage());
            return null;
        }
    }

    /**
     * Returns the input unchanged for 0 degrees or a null bitmap. Otherwise the bitmap is rotated
     * about its centre.
     */
    public static final Bitmap rotateBitmap(Bitmap bmp, float degree) throws Throwable {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1462799000")) {
            return (Bitmap) ipChange.ipc$dispatch("1462799000", new Object[]{bmp, degree});
        }
        if (degree == 0.0f || bmp == null) {
            return bmp;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f);
        Bitmap rBit = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // The input is recycled only when a different bitmap came back, so callers must use the
        // returned bitmap and drop the one they passed in.
        if (bmp != rBit) {
            bmp.recycle();
            bmp = rBit;
        }
        return bmp;
    }
}
