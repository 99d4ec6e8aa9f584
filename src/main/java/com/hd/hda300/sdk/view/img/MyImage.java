/*
 * Shows one frame as a bitmap scaled to the view height and centred horizontally. setImageData
 * takes raw frame bytes, asks HDA300SoUtil for the frame size and an ARGB pixel array, and copies
 * the pixels into an RGB_565 bitmap it reuses while the size stays the same; setImageBitmap shows
 * a caller's bitmap instead. Both compute destRect from viewWidth and viewHeight, which only
 * onSizeChanged records, so a frame set before layout gets a zero-height rect until the next call.
 */
package com.hd.hda300.sdk.view.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.hd.hda300.sdk.enumerate.ImageModelEnum;
import com.hd.hda300.sdk.so.HDA300SoUtil;

/**
 * 自定义图片显示控件
 */
public class MyImage extends View {

    public Paint paint;
    public PaintFlagsDrawFilter drawFilter;

    // 图像数据
    public byte[] imgData;

    // 图像模式
    public ImageModelEnum imageModel;

    // 显示视图宽
    public int viewWidth;
    // 显示视图高
    public int viewHeight;
    // 显示图片通长区域
    public RectF destRect;

    // 实际绘制的图片
    public Bitmap bitmap;

    // 当前位图的宽高
    public int bitmapWidth, bitmapHeight;


    public MyImage(Context context) {
        super(context);
        this.initDrawing();
    }


    public MyImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initDrawing();
    }

    public MyImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initDrawing();
    }

    public final void initDrawing() {
        // 位图过滤
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        destRect = new RectF();
    }


    /**
     * 设置当前使用的帧图
     *
     * @param realImageBytes 帧图
     * @param localInParams  全局参数
     * @param imageModel     图像模式
     */
    public void setImageData(byte[] realImageBytes, double[] localInParams, ImageModelEnum imageModel) {
        // Null bytes, fewer than 1000 bytes or a null model leave the current picture untouched.
        if (realImageBytes == null || realImageBytes.length < 1000 || imageModel == null) {
            return;
        }
        this.imgData = realImageBytes;
        this.imageModel = imageModel;
        // localInParams[4], truncated to int, and the model type choose the frame size, returned
        // as {width, height}.
        int[] wh = HDA300SoUtil.getInstance().imgWHByDepth((int) localInParams[4], imageModel.getType());

        int bitWidth = wh[0];
        int bitHeight = wh[1];

        int imgModelType = imageModel.getType();

        // 按视图高度等比缩放
        int w = bitWidth * viewHeight / bitHeight;

        // 绘制rect的时候的宽度
        destRect.set((viewWidth - w) / 2.0F, 0.0F, (viewWidth - w) / 2.0F + w, viewHeight);

        // These writes go into the caller's array, which must hold at least nine entries; slots 5
        // to 8 pass the frame size and screen dpi to arrayToBitmap.
        localInParams[5] = bitWidth;
        localInParams[6] = bitHeight;
        localInParams[7] = this.getResources().getDisplayMetrics().xdpi;
        localInParams[8] = this.getResources().getDisplayMetrics().ydpi;

        int[] debugBitmap = HDA300SoUtil.getInstance().arrayToBitmap(realImageBytes, localInParams,
                imgModelType);
        if ((bitmapWidth != bitWidth || bitmapHeight != bitHeight)) {
            bitmapWidth = bitWidth;
            bitmapHeight = bitHeight;
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        }
        // Covers a null bitmap whose recorded size still matches the frame.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        }
        // 将像素写入位图
        bitmap.setPixels(debugBitmap, 0, bitWidth, 0, 0, bitWidth, bitHeight);
        this.invalidate();
    }


    /**
     * 绘图
     *
     * @param canvas 绘制类
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null && destRect != null) {
            canvas.drawBitmap(bitmap, null, destRect, paint);
        } else {
            // With nothing to show, the view is cleared to transparent.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * 图片控制
     *
     * @param bitmap 要显示的图片
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Zeroing the recorded size makes the next setImageData allocate a new bitmap instead of
        // writing frame pixels into the one passed here.
        bitmapWidth = 0;
        bitmapHeight = 0;
        // With a null bitmap, destRect keeps its old bounds and onDraw clears the view.
        if (this.bitmap != null) {
            int bitWidth = this.bitmap.getWidth();// 源图宽度
            int bitHeight = this.bitmap.getHeight();// 源图高度
            int fWidth = bitWidth * viewHeight / bitHeight;
            // 绘制rect，根据图片的大小设置绘制rect
            destRect.set((viewWidth - fWidth) / 2.0F, 0.0F, (viewWidth - fWidth) / 2.0F + fWidth, viewHeight);
        }
        this.invalidate();
    }

    /**
     * 获取视图当前显示的图片
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 获取图像模式
     */
    public ImageModelEnum getImageModelEnum() {
        return imageModel;
    }

    /**
     * 当前图片数据
     */
    public byte[] getImgData() {
        return imgData;
    }
}
