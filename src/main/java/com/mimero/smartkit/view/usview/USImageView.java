/*
 * Draws a frame bitmap scaled by a matrix. In mode 1, with AI measuring switched on, it overlays a
 * track polyline, a green marker, a depth ruler on the left edge and a colored level box at the
 * top right. loadImage sets the bitmap, matrix scale and ruler values that onDraw reads, and
 * setTrackData and setGreenPoint supply the overlay data. One shared Paint is reused, so each
 * drawing section sets the attributes it relies on.
 */
package com.mimero.smartkit.view.usview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartkit.view.SmartFragment;
import com.mimero.smartuskit.Frame2;
import com.mimero.smartuskit.MeasureScale;

import java.util.ArrayList;

public class USImageView extends View
{
    public USImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ruler units per pixel: a tick at value i is drawn at y = i / pixelScale, so 0.1 puts 10
     * units at 100 px.
     */
    public double pixelScale = 0.1;
    public int scaleRange = 200;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private Bitmap overlayBitmap;

    private ArrayList<PointF> trackPoints;
    private float level;
    private float levelPosition;

    /**
     * Clears overlayBitmap and stores the data without invalidating, so it shows on the next
     * redraw.
     */
    public final void setTrackData(ArrayList<PointF> pointFList, float level, int levelPosition)
    {
        this.overlayBitmap = null;
        this.trackPoints = pointFList;
        this.level = level;
        this.levelPosition = levelPosition;
    }

    public USImageView(Context context)
    {
        super(context);
    }

    private float matrixScale;

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        if (image != null)
        {
            // With no matrix, only the raw bitmap is drawn and the early return skips every
            // overlay.
            if (imageMatrix == null)
            {
                canvas.drawBitmap(image, 0f, 0f, paint);
                return;
            }
            else
            {
                canvas.drawBitmap(image, imageMatrix, paint);
                if (SmartSetting.getMode() == 1)
                {
                    paint.setStrokeWidth(4f);
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Style.STROKE);
                    paint.setPathEffect(new DashPathEffect(new float[]{5f,15f,5f,15f}, 2f));
                    canvas.drawLine(getWidth()/2f, 0f, getWidth()/2f, getHeight(), paint);
                }
            }
        }

        // 畫軌跡。
        if(SmartSetting.openAIMeasure())
        {
            if(SmartSetting.getMode() == 1)
            {
                if(trackPoints != null)
                {
                    Path path1 = new Path();
                    PointF p = trackPoints.get(0);
                    // Track points are in image coordinates, so they are multiplied by the factor
                    // used in the image matrix to line up with the scaled bitmap.
                    path1.moveTo(p.x * matrixScale, p.y * matrixScale);
                    for (int i = 0; i < trackPoints.size(); i++)
                    {
                        PointF p1 = trackPoints.get(i);
                        path1.lineTo(p1.x * matrixScale, p1.y * matrixScale);
                    }
                    paint.setStrokeWidth(4f);
                    paint.setColor(Color.RED);
                    paint.setStyle(Style.STROKE);
                    paint.setPathEffect(new DashPathEffect(new float[]{15f,20f,15f,20f}, 2f));
                    canvas.drawPath(path1, paint);
                }

            // 畫綠點
                paint.setStyle(Style.FILL);
                paint.setColor(Color.parseColor("#009966"));
                float radius = SmartFragment.scaledDensity * 0.5f;
                if(greenPoint != null)
                {
                    canvas.drawCircle(greenPoint.x, greenPoint.y, radius, paint);
                }

                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(2f);

                float n1 = 8.0f * dpSize;
                // Ticks run every 5 units from 0 to scaleRange. Multiples of 10 get a longer tick
                // and a number label; the rest are 60% of that length.
                for (int i = 0; i <= scaleRange; i = i + 5)
                {
                    float y = (float) (i / pixelScale);
                    if ((i % 10) == 0)
                    {
                        canvas.drawLine(0, y, n1 / 3.0f, y, paint);
                        paint.setTextSize(spSize * 6f);
                        canvas.drawText(String.valueOf(i), n1 / 3.0f + 2, y + dpSize, paint);
                    } else
                    {
                        canvas.drawLine(0, y, n1 / 3.0f * 0.6f, y, paint);
                    }
                }

                paint.setStrokeWidth(5f);
                paint.setPathEffect(null);
                paint.setStyle(Style.STROKE);
                // A level of exactly 0.8, or anything up to 0.5, falls into the red branch.
                if (level > 0.5f && level < 0.8f)
                {
                    paint.setColor(Color.YELLOW);
                } else if (level > 0.8f)
                {
                    paint.setColor(Color.GREEN);
                } else
                {
                    paint.setColor(Color.RED);
                }

                // An 80 by 80 px outline, 40 px in from the right edge and 120 to 200 px from the
                // top.
                canvas.drawRect(new Rect(getWidth() - 120, 120, getWidth() - 40, 200), paint);
                if (level > 0.8f)
                {
                    paint.setStyle(Style.FILL);
                    // The fill rises from the box bottom in proportion to levelPosition over
                    // frameLimit - 1. With frameLimit 11 and levelPosition 5, newy = 200 - 8 * 5 =
                    // 160, so the lower half is filled.
                    int newy = (int) (200 - ((80.0f / (SmartFragment.frameLimit - 1)) * levelPosition));
                    canvas.drawRect(new Rect(getWidth() - 120, newy, getWidth() - 40, 200), paint);
                }
            }
        }
    }


    private PointF greenPoint;

    /**
     * Keeps the caller's point object and then edits it in place. x moves 70 px left but not below
     * 40, and y moves 15 px down; for example x = 50 becomes 40.
     */
    public void setGreenPoint(PointF pt)
    {
        this.greenPoint = pt;
        pt.x -= 70;
        if(pt.x < 40)
            pt.x = 40;
        pt.y = pt.y + 15;
    }

    private Bitmap image;
    private Matrix imageMatrix;


    public USImageView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // Only this constructor sets dpSize and spSize. Views built with the other two keep them
        // at 0, which gives zero-length ruler ticks and zero-size labels.
        dpSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,getResources().getDisplayMetrics());

        spSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,getResources().getDisplayMetrics());
    }

    public float dpSize;
    public float spSize;

    public final void loadImage(Frame2 frame, MeasureScale scale)
    {
        if (frame == null)
        {
            // Bitmap.createBitmap rejects a zero width or height, so this branch needs the view to
            // be laid out. Any matrix from an earlier frame is kept.
            image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            invalidate();
        }
        else
        {
            Bitmap newImage = scale.toBitmap(frame);
            float scaleValue = MeasureScale.getScale();
            if (image != null && image.isRecycled())
            {
                image.recycle();
                image = null;
                System.gc();
            }

            image = newImage;
            imageMatrix = new Matrix();
            imageMatrix.setScale(scaleValue, scaleValue);
            matrixScale = scaleValue;
            invalidate();

            pixelScale = MeasureScale.getPixelScale();
            // The ruler length is the focus depth for the frame's current zoom index.
            scaleRange = frame.config.geometry.focusDepths[frame.config.zoom];

            PointF pt = new PointF();
            pt.x = 0f;
            pt.y = 0f;
            // The green marker starts at the frame origin converted through scale and is then
            // shifted by setGreenPoint.
            setGreenPoint(scale.convertPoint(pt));

        }
    }
}
