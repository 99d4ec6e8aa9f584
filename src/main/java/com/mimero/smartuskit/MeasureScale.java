package com.mimero.smartuskit;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

/**
 * Scan conversion and display scale of a viewer ("GENERAL_VIEW_DSCOR_PHONE_PORTRAIT", ...). A frame
 * of lines fanning out from a convex face (radius geometry.startDepth mm, opening angle
 * geometry.endDepth radians) is drawn as a sector image whose height spans the depth of the zoom
 * (geometry.focusDepths[zoom] mm) in 512 pixels; the bitmap is then fitted into the view
 * (width x height) by scale.
 */
public final class MeasureScale {
  private static final Map<String, MeasureScale> configs = new HashMap<>();
  private static MeasureScale current;
  private static int[] grayTable = identity();

  public final String name;
  /** The view's size in pixels; 0 until known. */
  public int width;
  public int height;
  /** View pixels per bitmap pixel. */
  public float scale;
  /** Millimetres per bitmap pixel. */
  public float mmPerPixel = 0.2f;
  private float radiusPx;
  private float angle;
  private int lines;
  private int samples;
  private int bitmapWidth;
  private int bitmapHeight;
  private float pixelsPerSample;

  private MeasureScale(String name) {
    this.name = name;
  }

  public static synchronized MeasureScale getConfig(String name) {
    MeasureScale config = configs.get(name);
    if (config == null) {
      config = new MeasureScale(name);
      configs.put(name, config);
    }
    current = config;
    return config;
  }

  public static void select(String name) {
    getConfig(name);
  }

  /** Millimetres per view pixel of the current viewer. */
  public static float getPixelScale() {
    MeasureScale c = current;
    return c == null || c.scale <= 0 ? 0.2f : c.mmPerPixel / c.scale;
  }

  public static float currentScale() {
    return getPixelScale();
  }

  /** View pixels per bitmap pixel of the current viewer. */
  public static float getScale() {
    MeasureScale c = current;
    return c == null || c.scale <= 0 ? 1f : c.scale;
  }

  public static float getScaleFactor() {
    return getScale();
  }

  /** The grey scale of the last frame, light at the top, 16 x 256 pixels. */
  public static Bitmap grayBarBitmap() {
    int[] pixels = new int[16 * 256];
    for (int y = 0; y < 256; y++) {
      int g = grayTable[255 - y];
      for (int x = 0; x < 16; x++) pixels[y * 16 + x] = 0xff000000 | (g << 16) | (g << 8) | g;
    }
    return Bitmap.createBitmap(pixels, 16, 256, Bitmap.Config.ARGB_8888);
  }

  /** Takes the geometry of the frame's probe and fits its sector image into the view. */
  public void update(Frame2 frame) {
    ProbeConfig config = frame.config;
    ProbeConfig.ProbeGeometry g = config.geometry;
    lines = g.sampleRate;
    samples = g.lineCount;
    float depthMm = g.focusDepths[Math.max(0, Math.min(3, config.zoom))];
    mmPerPixel = depthMm / 512f;
    pixelsPerSample = 512f / samples;
    radiusPx = g.startDepth / mmPerPixel;
    angle = g.endDepth;
    bitmapWidth = (int) Math.ceil(2 * (radiusPx + 512) * Math.sin(angle / 2));
    bitmapHeight = 512 + (int) Math.ceil(radiusPx * (1 - Math.cos(angle / 2)));
    if (width > 0 && height > 0) {
      scale = Math.min(width / (float) bitmapWidth, height / (float) bitmapHeight);
    }
  }

  /** Scan-converts the frame: each pixel takes the sample under it, through the grey table. */
  public Bitmap toBitmap(Frame2 frame) {
    if (lines == 0) update(frame);
    int[] table = frame.config.geometry.lookupTable;
    grayTable = table;
    int w = bitmapWidth, h = bitmapHeight;
    float cx = w / 2f;
    int[] pixels = new int[w * h];
    byte[] data = frame.image;
    for (int y = 0; y < h; y++) {
      float dy = y + radiusPx * (float) Math.cos(angle / 2);
      for (int x = 0; x < w; x++) {
        float dx = x - cx;
        float r = (float) Math.sqrt(dx * dx + dy * dy) - radiusPx;
        float a = (float) Math.atan2(dx, dy);
        int line = Math.round((a / angle + 0.5f) * (lines - 1));
        int sample = (int) (r / pixelsPerSample);
        int gray = 0;
        if (r >= 0 && line >= 0 && line < lines && sample < samples) {
          gray = table[data[line * samples + sample] & 0xff];
        }
        pixels[y * w + x] = 0xff000000 | (gray << 16) | (gray << 8) | gray;
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    FrameHolder.setCurrent(new FrameHolder(frame, new FrameHolder.Image(bitmap, mmPerPixel)));
    return bitmap;
  }

  /** A point of the frame (x: line, y: sample) in view pixels. */
  public PointF map(PointF point) {
    float a = (point.x / Math.max(1, lines - 1) - 0.5f) * angle;
    float r = radiusPx + point.y * pixelsPerSample;
    float x = bitmapWidth / 2f + r * (float) Math.sin(a);
    float y = r * (float) Math.cos(a) - radiusPx * (float) Math.cos(angle / 2);
    return convertPoint(new PointF(x, y));
  }

  /** A bitmap point in view pixels. */
  public PointF convertPoint(PointF point) {
    float s = scale > 0 ? scale : 1f;
    return new PointF(point.x * s, point.y * s);
  }

  private static int[] identity() {
    int[] t = new int[256];
    for (int i = 0; i < 256; i++) t[i] = i;
    return t;
  }
}
