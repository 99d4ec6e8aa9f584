/*
 * Runs a TensorFlow Lite model that turns a 128×128 single-channel image into a foreground mask,
 * cleans the mask up, and reports the foreground's horizontal extent and upper edge in a Bundle.
 * The constructor memory-maps the model asset and builds a six-thread Interpreter; getInstance
 * keeps one shared instance in a static field. detectRegion normalises the pixels and runs the
 * interpreter. It then passes the raw mask to refineMask, which thresholds it and calls
 * keepLargestComponent twice to keep one blob and fill its holes, and finally scans the result for
 * bounds and edges. When maskEnabled is set, it also returns a bitmap tracing that edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import org.tensorflow.lite.Interpreter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class SegmentationModel {
    public static SegmentationModel instance;
    public Interpreter interpreter;
    public MappedByteBuffer model;
    public boolean maskEnabled = false;
    public Interpreter.Options options;

    public int inputWidth;
    public int inputHeight;

    public SegmentationModel(Context context) {
        try {
            // The asset name is assembled from the Base64 text of a byte table: its first two
            // characters, a dot, then the next two.
            String modelA = Base64.encodeToString(ModelAssetLoader.FILE_NAME_BYTES, Base64.DEFAULT);
            model = ModelAssetLoader.loadMappedFile(context, modelA.substring(0, 2) + '.' + modelA.substring(2,4));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        options = new Interpreter.Options();
        options.setNumThreads(6);
        interpreter = new Interpreter(model, options);
    }

    /**
     * The first call creates the instance with the given context; later calls ignore context and
     * return that same object.
     */
    public static SegmentationModel getInstance(Context context) {
        if (instance == null) {
            instance = new SegmentationModel(context);
        }
        return instance;
    }

    /**
     * 输入推理算法生成的mask，进行优化:
     * 设置阈值筛选前景像素
     * 保留最大的前景连通区域
     **/
    public static void refineMask(float[][] mask) {
        // Pixels scoring above 0.2 become 1 and the rest 0, then only the largest 4-connected
        // foreground blob is kept.
        int[][] th_mask1 = new int[128][128];
        for (int h = 0; h < 128; h++)
            for (int w = 0; w < 128; w++)
                th_mask1[h][w] = mask[h][w] > 0.2f ? 1 : 0;
        keepLargestComponent(th_mask1);
        // The kept blob becomes 0 and everything else becomes -1. Because keepLargestComponent
        // treats any nonzero cell as foreground, the next call keeps the largest region outside
        // the blob.
        for (int h = 0; h < 128; h++)
            for (int w = 0; w < 128; w++)
                th_mask1[h][w] = th_mask1[h][w] == 1 ? 0 : -1;
        keepLargestComponent(th_mask1);
        // Flipping back makes every smaller outside region foreground, which fills holes enclosed
        // by the blob. For example, a 3-pixel hole is its own region, smaller than the surrounding
        // area, so it ends as foreground.
        for (int h = 0; h < 128; h++)
            for (int w = 0; w < 128; w++)
                th_mask1[h][w] = th_mask1[h][w] == 1 ? 0 : 1;
        // Refined values are only 0.2 or 0, so detectRegion can test for foreground with mask > 0.
        for (int h = 0; h < 128; h++)
            for (int w = 0; w < 128; w++)
                mask[h][w] = th_mask1[h][w] == 1 ? 0.2f : 0;
    }

    /**
     * 为生成的mask保留最大的前景连通区域，解决边缘情况
     **/
    public static void keepLargestComponent(int[][] mask) {
        // Cells equal to 0 are background and keep label 0. Any nonzero cell, including -1, is
        // marked -1 as unvisited foreground. The input must be at least 128×128.
        int[][] visited = new int[128][128];
        for (int h = 0; h < 128; h++) {
            for (int w = 0; w < 128; w++) {
                visited[h][w] = mask[h][w] == 0 ? 0 : -1;
            }
        }
        int vIdx = 0;
        // Each cell is labelled when pushed, so it enters the queue at most once and 128*128 slots
        // suffice.
        int[] queX = new int[128 * 128];
        int[] queY = new int[128 * 128];
        // A row-major scan seeds a breadth-first fill from each unvisited foreground cell. The
        // fill gives the whole 4-connected region the next label, starting at 1.
        for (int i = 0; i < 128 * 128; i++) {
            int y = i / 128;
            int x = i % 128;
            if (visited[y][x] == -1) {
                int size = 0;
                queX[size] = x;
                queY[size] = y;
                visited[y][x] = ++vIdx;
                size++;
                // size grows as neighbours are appended, so this loop runs until the region's
                // queue is drained.
                for (int j = 0; j < size; j++) {
                    int tQueX = queX[j];
                    int tQueY = queY[j];
                    if (tQueY - 1 >= 0 && tQueY - 1 < 128 && tQueX >= 0 && tQueX < 128 && visited[tQueY - 1][tQueX] == -1) {
                        queX[size] = tQueX;
                        queY[size] = tQueY - 1;
                        visited[tQueY - 1][tQueX] = vIdx;
                        size++;
                    }
                    if (tQueY + 1 >= 0 && tQueY + 1 < 128 && tQueX >= 0 && tQueX < 128 && visited[tQueY + 1][tQueX] == -1) {
                        queX[size] = tQueX;
                        queY[size] = tQueY + 1;
                        visited[tQueY + 1][tQueX] = vIdx;
                        size++;
                    }
                    if (tQueX - 1 >= 0 && tQueX - 1 < 128 && tQueY >= 0 && tQueY < 128 && visited[tQueY][tQueX - 1] == -1) {
                        queX[size] = tQueX - 1;
                        queY[size] = tQueY;
                        visited[tQueY][tQueX - 1] = vIdx;
                        size++;
                    }
                    if (tQueX + 1 >= 0 && tQueX + 1 < 128 && tQueY >= 0 && tQueY < 128 && visited[tQueY][tQueX + 1] == -1) {
                        queX[size] = tQueX + 1;
                        queY[size] = tQueY;
                        visited[tQueY][tQueX + 1] = vIdx;
                        size++;
                    }
                }
            }
        }
        // counts[0] holds the background. Labels run from 1 to vIdx without gaps, each with a
        // count of at least 1.
        int[] counts = new int[128 * 128];
        for (int h = 0; h < 128; h++) {
            for (int w = 0; w < 128; w++) {
                counts[visited[h][w]]++;
            }
        }
        // The scan stops at the first empty label. Ties keep the lower label, the region found
        // first in scan order. With no foreground, maxIdx stays 1, no cell matches it, and the
        // mask becomes all zeros.
        int maxCNT = counts[1];
        int maxIdx = 1;
        for (int i = 1; i < 128 * 128; i++) {
            if (counts[i] == 0) {
                break;
            }
            if (counts[i] > maxCNT) {
                maxCNT = counts[i];
                maxIdx = i;
            }
        }
        for (int h = 0; h < 128; h++) {
            for (int w = 0; w < 128; w++) {
                visited[h][w] = visited[h][w] == maxIdx ? 1 : 0;
            }
        }
        // Copies the result back row by row, so the caller's array is changed in place.
        for (int i = 0; i < visited.length; i++) {
            System.arraycopy(visited[i], 0, mask[i], 0, visited[0].length);
        }
    }

    /**
     * pixelBuffer needs at least 128*128 values in row-major order. Only the lowest 8 bits of each
     * are used, scaled to 0..1; for example, 0xff8040c0 gives 192/255 ≈ 0.753.
     */
    public final Bundle detectRegion(final int[] pixelBuffer) {
        Bundle result = new Bundle();
        // Shape [1,128,128,1]: one image, one channel.
        float[][][][] pixIn = (float[][][][]) Array.newInstance(float.class, 1, 128, 128, 1);
        float[][][][] pixOut = (float[][][][]) Array.newInstance(float.class, 1, 128, 128, 1);
        for (int i = 0; i < 128; i++) {
            for (int j = 0; j < 128; j++) {
                pixIn[0][i][j][0] = (pixelBuffer[i * 128 + j] & 0xff) / 255.0f;
            }
        }
        interpreter.run(pixIn, pixOut);

        float[][] mask = new float[128][128];
        for (int i = 0; i < 128; i++) {
            for (int j = 0; j < 128; j++) {
                mask[i][j] = pixOut[0][i][j][0];
            }
        }
        refineMask(mask);

        int leftBound = 128;
        int rightBound = 0;
        int ypos = -1;
        float ypv = 0;
        // Finds the first column from the left holding foreground; assigning x = 128 ends the
        // outer loop once it is found. With an empty mask, leftBound stays 128 and rightBound
        // stays 0, giving a width of max(0 - 128 + 1, 0) = 0.
        for (int x = 0; x < 128; x++) {
            for (int y = 0; y < 128; y++) {
                if (mask[y][x] > 0) {
                    leftBound = x;
                    x = 128;
                    break;
                }
            }
        }
        for (int x = 127; x >= 0; x--) {
            for (int y = 0; y < 128; y++) {
                if (mask[y][x] > 0) {
                    rightBound = x;
                    x = -1;
                    break;
                }
            }
        }
        result.putInt("RGN_LEFT", leftBound);
        result.putInt("RGN_RIGHT", rightBound);
        int maskWidth = Math.max(rightBound - leftBound + 1, 0);
        result.putInt("RGN_WIDTH", maskWidth);
        // Checks only the two centre columns, 63 and 64. Refined values are all 0.2 or 0 and the
        // test is strict, so ypos is the topmost foreground row in either column, or -1 if both
        // columns are empty.
        for (int y = 0; y < 128; y++) {
            if (mask[y][63] > ypv) {
                ypv = mask[y][63];
                ypos = y;
            }
            if (mask[y][64] > ypv) {
                ypv = mask[y][64];
                ypos = y;
            }
        }
        result.putInt("RGN_POSITION", ypos);
        if (maskWidth > 0) {
            ArrayList<Integer> margin = new ArrayList<>();
            // For each column within the bounds, records the topmost foreground row, or 0 if that
            // column has none.
            for (int x = leftBound; x <= rightBound; x++) {
                int yv = 0;
                float yvp = 0;
                for (int y = 0; y < 128; y++) {
                    if (mask[y][x] > yvp) {
                        yv = y;
                        yvp = mask[y][x];
                    }
                }
                margin.add(yv);
            }
            result.putIntegerArrayList("RGN_MARGIN", margin);
        }
        // The bitmap is produced only when maskEnabled is set and the width is positive. It is
        // transparent except for one opaque red pixel per column at that top edge.
        if (maskEnabled) {
            int[] maskColor = new int[128 * 128];
            if (maskWidth > 0) {
                ArrayList<Integer> margin = result.getIntegerArrayList("RGN_MARGIN");
                for (int x = leftBound; x <= rightBound; x++) {
                    int y = margin.get(x - leftBound);
                    maskColor[y * 128 + x] = 0xffff0000;
                }
                result.putParcelable("RGN_MASK", Bitmap.createBitmap(maskColor, 128, 128, Bitmap.Config.ARGB_8888));
            }
        }

        return result;
    }
}
