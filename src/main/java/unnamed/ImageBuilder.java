package unnamed;

import android.graphics.Color;

/**
 * Turns a colour or power Doppler frame into pixels: the B-mode echoes in grey, and inside the
 * Doppler box (lines firstLine..lastLine, samples startSample..endSample) the box's own rows in
 * colour. A sector box holds signed flow (red towards the probe, blue away); an arc box holds
 * power (dark red to yellow). A box sample of 0 leaves the echo grey.
 */
public final class ImageBuilder {
    private ImageBuilder() {}

    /** A frame drawn line by line: lines rows of samples ARGB pixels, and the box's steer. */
    public static final class DopplerImage extends BaseModel {
        public int[] pixels;
        public int lines;
        public int samples;
        public int steer;
    }

    public static BaseModel buildSector(byte[] box, int steer, int firstLine, int lastLine,
                                        int startSample, int endSample, byte[] echoes, int lines, int samples) {
        return build(box, steer, firstLine, lastLine, startSample, endSample, echoes, lines, samples, true);
    }

    public static BaseModel buildArc(byte[] box, int steer, int firstLine, int lastLine,
                                     int startSample, int endSample, byte[] echoes, int lines, int samples) {
        return build(box, steer, firstLine, lastLine, startSample, endSample, echoes, lines, samples, false);
    }

    private static BaseModel build(byte[] box, int steer, int firstLine, int lastLine, int startSample,
                                   int endSample, byte[] echoes, int lines, int samples, boolean flow) {
        DopplerImage image = new DopplerImage();
        image.lines = lines;
        image.samples = samples;
        image.steer = steer;
        image.pixels = new int[lines * samples];
        for (int l = 0; l < lines; l++) {
            for (int s = 0; s < samples; s++) {
                int grey = echoes[l * samples + s] & 0xFF;
                int pixel = Color.rgb(grey, grey, grey);
                int row = l - firstLine;
                int at = row * samples + s;
                if (l <= lastLine && row >= 0 && s >= startSample && s <= endSample && at < box.length) {
                    int value = flow ? box[at] : box[at] & 0xFF;
                    if (flow && value > 0) {
                        pixel = Color.rgb(Math.min(255, value * 2), 0, 0);
                    } else if (flow && value < 0) {
                        pixel = Color.rgb(0, 0, Math.min(255, -value * 2));
                    } else if (value > 0) {
                        pixel = Color.rgb(Math.max(128, value), value, 0);
                    }
                }
                image.pixels[l * samples + s] = pixel;
            }
        }
        return image;
    }
}
