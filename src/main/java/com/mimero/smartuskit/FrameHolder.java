package com.mimero.smartuskit;

import android.graphics.Bitmap;

/**
 * The frame on screen, as the scan-converted image that MeasureScale last drew.
 */
public final class FrameHolder {
  /** A scan-converted frame: its bitmap and how many millimetres its width spans. */
  public static final class Image {
    public final Bitmap bitmap;
    public final float mmPerPixel;

    public Image(Bitmap bitmap, float mmPerPixel) {
      this.bitmap = bitmap;
      this.mmPerPixel = mmPerPixel;
    }

    public Bitmap getBitmap() { return bitmap; }
    /** Millimetres across the bitmap's width. */
    public float getScale() { return mmPerPixel * bitmap.getWidth(); }
    /** Bitmap pixels per image pixel: the bitmap is drawn at the image's own resolution. */
    public float getPixelRatio() { return 1f; }
    public int getWidth() { return bitmap.getWidth(); }
    public int getWidthPx() { return bitmap.getWidth(); }
    public int getHeightPx() { return bitmap.getHeight(); }
  }

  private static FrameHolder current;
  public final Frame2 frame;
  public final Image image;

  public FrameHolder(Frame2 frame, Image image) {
    this.frame = frame;
    this.image = image;
  }

  public static synchronized FrameHolder getCurrent() {
    return current;
  }

  public static synchronized void setCurrent(FrameHolder holder) {
    current = holder;
  }
}
