/*
 * Draws a vertical ruler with a line on the left edge, ticks that alternate between full and 60%
 * width, and left-pointing triangle markers at focus positions. All positions are spaced by
 * scaleFactor. setScale and applyScale change the spacing and setFocus sets the markers; each of
 * these redraws the view except applyScale called with false.
 */
package com.mimero.smartkit.view.usview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class USScaleView extends View
{
    public USScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public USScaleView(Context context)
    {
        super(context);
    }

    public USScaleView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Units per pixel: a value v sits at y = v / scaleFactor.
     */
    public double scaleFactor = 0.2;
    public float[] focusValues;
    public int focusColor;

    public void setScale(float d)
    {
        applyScale(d, true);
    }

    public final void applyScale(float d, boolean b)
    {
        this.scaleFactor = d;
        if (b)
            invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        float width = getWidth();
        float height = getHeight();

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(5.0f);
        canvas.drawLine(0f, 0f, 0f, height, p);

        // The height cancels, so the tick spacing is 5 / scaleFactor pixels: 0.2 gives a tick
        // every 25 px, starting at y = 1. At zero height the loop never runs.
        double v = height / (height * scaleFactor) * 5.0;
        float v2 = (float) v;
        boolean b = true;
        for (float y = 1f; y <= height; y += v2)
        {
            if (b)
            {
                canvas.drawLine(0f, y, width, y, p);
            }

            else
            {
                canvas.drawLine(0f, y, width * 0.6f, y, p);
            }

            b = !b;
        }

        p.setColor(focusColor);
        if (focusValues != null)
        {
            for (int i = 0; i < focusValues.length; i++)
            {
                Path path = new Path();
                // Each marker is 20 px wide and 30 px tall: value 10 at scaleFactor 0.2 puts the
                // tip at y = 50 and the base from 35 to 65.
                path.moveTo(0, (float) (focusValues[i] / scaleFactor));
                path.lineTo(20, (float) (focusValues[i] / scaleFactor - 15));
                path.lineTo(20, (float) (focusValues[i] / scaleFactor + 15));
                path.close();
                canvas.drawPath(path, p);
            }
        }
    }

    public final void setFocus(float[] values)
    {
        focusValues = values;
        // Each call resets the marker color to opaque white, replacing any earlier focusColor.
        focusColor = 0xFFFFFFFF;
        invalidate();
    }

}
