package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Rates how well a live back-fat image shows the fat layer, from 0 to 1: the centre column must
 * show two clear echo interfaces (skin/fat and fat/muscle) below the probe face. The rating is the
 * weaker interface's contrast against the column's mean brightness.
 */
public final class BackFatAnalyzer {
    private static BackFatAnalyzer instance;

    private BackFatAnalyzer() {}

    public static synchronized BackFatAnalyzer getInstance(Context context) {
        if (instance == null) {
            instance = new BackFatAnalyzer();
        }
        return instance;
    }

    public float measure(Bitmap bitmap) {
        int h = bitmap.getHeight();
        int x = bitmap.getWidth() / 2;
        float[] column = new float[h];
        float mean = 0;
        for (int y = 0; y < h; y++) {
            int c = bitmap.getPixel(x, y);
            column[y] = ((c >> 16 & 0xff) + (c >> 8 & 0xff) + (c & 0xff)) / 3f;
            mean += column[y];
        }
        mean /= Math.max(1, h);
        // The two brightest peaks at least a tenth of the height apart.
        int first = -1, second = -1;
        for (int y = 1; y < h - 1; y++) {
            if (column[y] >= column[y - 1] && column[y] >= column[y + 1]) {
                if (first < 0 || column[y] > column[first]) {
                    first = y;
                }
            }
        }
        for (int y = 1; y < h - 1; y++) {
            if (Math.abs(y - first) > h / 10 && column[y] >= column[y - 1] && column[y] >= column[y + 1]) {
                if (second < 0 || column[y] > column[second]) {
                    second = y;
                }
            }
        }
        if (first < 0 || second < 0) {
            return 0f;
        }
        float weaker = Math.min(column[first], column[second]);
        return Math.max(0f, Math.min(1f, (weaker - mean) / (255f - mean + 1e-3f) * 2f));
    }
}
