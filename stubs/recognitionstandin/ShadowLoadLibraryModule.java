/*
 * Stand-in for the app's recognition library (libyolo_detect on TNN, behind
 * com.solmetix.recognition.caffe.LoadLibraryModule), which can't be had: Robolectric, the Android
 * host here, answers LoadLibraryModule's constructor (which would load the libraries) and the
 * back-fat detector yolo_detect, written in Java from what its caller (BaseBScanViewModel) expects:
 * the box of the back fat in the scan image, from the top of the image down to the fat's lower edge.
 * The edge is found as the measures of the HD-A300 library find it (ShadowHDA300SoUtil): on the
 * centre column of the image, the deepest of the first three echo interfaces below the skin.
 * The photo classifier resnet_classify has no stand-in: it fails as the missing library does.
 */
package recognitionstandin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solmetix.recognition.caffe.LoadLibraryModule;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LoadLibraryModule.class, isInAndroidSdk = false)
public class ShadowLoadLibraryModule {

    /** The libraries are this shadow: nothing to load. */
    @Implementation
    protected void __constructor__() {
    }

    /**
     * Finds the back fat in a JPEG scan image. boxes takes one box of six values (left, top, right,
     * bottom in pixels, score, class) and imageInfo[0] the number of boxes: 0 when no fat edge
     * stands out.
     */
    @Implementation
    protected byte[] yolo_detect(byte[] jpeg, byte[] model, byte[] proto, float[] boxes, long[] imageInfo) {
        imageInfo[0] = 0;
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        double[] profile = new double[height];
        double mean = 0;
        for (int y = 0; y < height; y++) {
            for (int x = width / 2 - 2; x <= width / 2 + 2; x++) {
                int argb = image.getPixel(x, y);
                profile[y] += (((argb >> 16) & 0xff) + ((argb >> 8) & 0xff) + (argb & 0xff)) / 15.0;
            }
            mean += profile[y] / height;
        }
        int y = 0;
        while (y < height && profile[y] > mean * 2) {
            y++;   // the skin under the probe
        }
        int edge = -1;
        int found = 0;
        for (y = Math.max(y, 1); y < height - 1 && found < 3; y++) {
            if (profile[y] >= profile[y - 1] && profile[y] > profile[y + 1] && profile[y] > mean * 2 && profile[y] > 60) {
                edge = y;
                found++;
                while (y < height - 1 && profile[y + 1] > mean * 2) {
                    y++;
                }
            }
        }
        if (edge < 0) {
            return null;
        }
        float[] box = {width / 4f, 0, width * 3 / 4f, edge, 1, 0};
        System.arraycopy(box, 0, boxes, 0, box.length);
        imageInfo[0] = 1;
        return null;
    }

    /** No stand-in for the photo classifier: it fails as the missing library does. */
    @Implementation
    protected int resnet_classify(byte[] jpeg, byte[] model, byte[] proto, long[] imageInfo) {
        throw new UnsatisfiedLinkError("resnet_classify: the photo classifier's library is not here");
    }
}
