/*
 * Stand-in for the HD-A300 SDK's native library (libhda300so.so behind
 * com.hd.hda300.sdk.so.HDA300SoUtil), which can't be had: Robolectric, the Android host here,
 * answers HDA300SoUtil's constructor (which would load the library) and the native methods that
 * the SDK calls with these, written in Java from what their callers expect: the check of a scan
 * line record, the size and scan conversion of the image, and the back-fat measurements.
 *
 * The algorithm parameters (ImageConfigVo.getAlgorithmParam) are: 0 scan angle in degrees,
 * 1 probe face diameter in mm, 2 lines, 3 samples a line, 4 depth index, 5 and 6 the bitmap's width
 * and height, 7 and 8 the screen's dpi, 9 brightness, 10 false colour, 11 gamma curve, 12 frame
 * correlation, 13 contrast, 15 the start depth of the back-fat measure in mm.
 */
package hda300standin;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.probe.ProbeType;
import com.hd.hda300.sdk.so.HDA300SoUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = HDA300SoUtil.class, isInAndroidSdk = false)
public class ShadowHDA300SoUtil {

    /** Height of the B-mode image in pixels; it spans the display depth. */
    static final int IMAGE_HEIGHT = 512;
    private static final int M_MODE = 0x03;

    /** The library is this shadow: nothing to load. */
    @Implementation
    protected void __constructor__() {
    }

    /** A B-mode line record is 512 bytes and starts with the 0x42 command. */
    @Implementation
    protected boolean checkLineData(byte[] backValue) {
        return backValue != null && backValue.length == 512 && backValue[0] == 0x42;
    }

    /** Width and height of the image at a depth index: a fan for B-mode, a time strip for M. */
    @Implementation
    protected int[] imgWHByDepth(int depthIndex, int mode) {
        ProbeType probe = SdkGlobals.ImageState.probeType;
        if (mode == M_MODE) {
            return new int[]{probe.mNumberLine(), IMAGE_HEIGHT};
        }
        double depth = probe.probeDepthConfig()[depthIndex];
        double mmPerPx = depth / IMAGE_HEIGHT;
        double radius = probe.diameter() / 2;
        double half = Math.toRadians(probe.angle()) / 2;
        int width = (int) Math.ceil(2 * (radius + depth) * Math.sin(half) / mmPerPx);
        return new int[]{width, IMAGE_HEIGHT};
    }

    /** Draws the frame: each pixel takes the echo under it, through brightness, contrast, colour. */
    @Implementation
    protected int[] arrayToBitmap(byte[] data, double[] params, int mode) {
        int width = (int) params[5];
        int height = (int) params[6];
        int lines = (int) params[2];
        int samples = (int) params[3];
        int[] pixels = new int[width * height];
        ProbeType probe = SdkGlobals.ImageState.probeType;
        if (mode == M_MODE) {
            int columns = data.length / samples;
            for (int x = 0; x < width; x++) {
                int column = Math.min(columns - 1, x * columns / width);
                for (int y = 0; y < height; y++) {
                    pixels[y * width + x] = color(data[column * samples + y * samples / height], params);
                }
            }
            return pixels;
        }
        double depth = probe.probeDepthConfig()[(int) params[4]];
        double mmPerPx = depth / height;
        double radiusPx = probe.diameter() / 2 / mmPerPx;
        double angle = Math.toRadians(params[0]);
        double samplesPerPx = samples / (double) height;
        double cx = width / 2.0;
        for (int y = 0; y < height; y++) {
            double dy = y + radiusPx;
            for (int x = 0; x < width; x++) {
                double dx = x - cx;
                double r = Math.sqrt(dx * dx + dy * dy) - radiusPx;
                double a = Math.atan2(dx, dy);
                int line = (int) Math.round((a / angle + 0.5) * (lines - 1));
                int sample = (int) (r * samplesPerPx);
                int argb = 0xff000000;
                if (r >= 0 && line >= 0 && line < lines && sample < samples) {
                    argb = color(data[line * samples + sample], params);
                }
                pixels[y * width + x] = argb;
            }
        }
        return pixels;
    }

    /**
     * The automatic back-fat measure on the centre lines of the frame: the depths in mm of the echo
     * interfaces (at most three fat layers) below the start depth params[15], the deepest last; or
     * -9999 alone when none stands out.
     */
    @Implementation
    protected double[] measureAutoBackFat(byte[] data, double[] params) {
        int lines = (int) params[2];
        int samples = (int) params[3];
        double depth = SdkGlobals.ImageState.probeType.probeDepthConfig()[(int) params[4]];
        double mmPerSample = depth / samples;
        double[] profile = centreProfile(data, lines, samples);
        double mean = 0;
        for (double v : profile) {
            mean += v;
        }
        mean /= samples;
        int start = (int) Math.ceil(params[15] / mmPerSample) + 3;
        List<Double> found = new ArrayList<>();
        int minGap = (int) Math.ceil(2 / mmPerSample);
        int last = -minGap;
        for (int s = Math.max(1, start); s < samples - 1 && found.size() < 3; s++) {
            boolean peak = profile[s] >= profile[s - 1] && profile[s] > profile[s + 1];
            if (peak && profile[s] > mean * 2 && profile[s] > 60 && s - last >= minGap) {
                found.add(s * mmPerSample);
                last = s;
            }
        }
        if (found.isEmpty()) {
            return new double[]{-9999};
        }
        double[] out = new double[found.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = found.get(i);
        }
        return out;
    }

    /**
     * The hand-set back-fat line: the distance in mm between its two end points
     * (x1, y1, x2, y2 in view pixels) at scale[0] mm a pixel.
     */
    @Implementation
    protected double[] measureHandAdjustBackFat(double[] xyArr, double[] scale) {
        if (xyArr == null || xyArr.length < 4) {
            return new double[]{0};
        }
        double dx = xyArr[2] - xyArr[0];
        double dy = xyArr[3] - xyArr[1];
        return new double[]{Math.sqrt(dx * dx + dy * dy) * scale[0]};
    }

    /** Mean echo of the five centre lines, smoothed over five samples. */
    static double[] centreProfile(byte[] data, int lines, int samples) {
        double[] raw = new double[samples];
        int mid = lines / 2;
        for (int l = mid - 2; l <= mid + 2; l++) {
            for (int s = 0; s < samples; s++) {
                raw[s] += (data[l * samples + s] & 0xff) / 5.0;
            }
        }
        double[] smooth = new double[samples];
        for (int s = 0; s < samples; s++) {
            double sum = 0;
            int n = 0;
            for (int k = Math.max(0, s - 2); k <= Math.min(samples - 1, s + 2); k++) {
                sum += raw[k];
                n++;
            }
            smooth[s] = sum / n;
        }
        return smooth;
    }

    /** An echo as a pixel: contrast (0..7) and brightness (0..63, even at 32; the presets give 33) applied, then grey or a false colour. */
    static int color(byte echo, double[] params) {
        double contrast = 0.6 + params[13] * 0.1;
        double brightness = (params[9] - 32) * 4;
        int g = (int) Math.max(0, Math.min(255, (echo & 0xff) * contrast + brightness));
        int palette = (int) params[10];
        if (palette <= 0) {
            return 0xff000000 | (g << 16) | (g << 8) | g;
        }
        // False colours: a hue ramp whose start turns with the palette number.
        float[] hsv = {(palette * 40 + g * 240f / 255) % 360, 1f, g / 255f};
        return android.graphics.Color.HSVToColor(hsv);
    }
}
