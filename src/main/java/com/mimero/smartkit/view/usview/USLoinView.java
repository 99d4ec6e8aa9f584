/*
 * Overlays measurement lines, text readouts and a freehand outline taken from a ViewConfig.
 * scaleX, scaleY and offsetX are used as y positions of horizontal lines. offsetY converts pixel
 * distances and grid counts into the mm and cm² readouts. The gesture recorder supplies the
 * outline. When enabled, the lines are 200 px segments centered on the view; otherwise they span
 * the full width, with a vertical center guide unless index is 5.
 */
package com.mimero.smartkit.view.usview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.mimero.smartkit.open.SmartSetting;

import java.text.DecimalFormat;

public class USLoinView extends View
{
    public USLoinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public USLoinView(Context context)
    {
        super(context);
    }

    private ViewConfig data = new ViewConfig();

    public USLoinView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    private String getBackFat()
    {
        DecimalFormat df = new DecimalFormat("##0.0");
        String ret = getResources().getString(SmartSetting.getId("string","BackFact")) + "：";
        // The pixel gap between the two lines times offsetY is cut to one decimal by int
        // truncation, not rounding. offsetY 0.5, scaleY 305.3 and scaleX 180 give 62.65, shown as
        // 62.6mm. If scaleY is less than scaleX, the value is negative.
        return ret + (int)(10.0f * (data.offsetY * (data.scaleY - data.scaleX))) / 10f + "mm";
    }

    private String getLoinDepth()
    {
        // Without an offsetX line there is no depth, and null tells onDraw to skip this text.
        if(data.offsetX <= 0)
            return null;
        DecimalFormat df = new DecimalFormat("##0.0");
        String ret = getResources().getString(SmartSetting.getId("string","LoinDepth")) + "：";
        // Uses the same truncation as getBackFat, applied to the gap from the scaleY line to the
        // offsetX line.
        return ret + (int)(10.0f * (data.offsetY * (data.offsetX - data.scaleY))) / 10f + "mm";
    }

    private String getLoinArea()
    {
        if (data.gestureListener.toPath() == null)
        {
            return "";
        }
        else
        {
            // offsetY acts as the length per pixel and each sampled point stands for a 10 by 10 px
            // cell. The factors of 100 cancel, leaving hits times offsetY squared.
            double scale = data.offsetY;
            RectF rectf = new RectF();
            data.gestureListener.toPath().computeBounds(rectf, true);
            Region region = new Region();
            region.setPath(data.gestureListener.toPath(), new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));

            int time = 0;
            // The whole view is sampled every 10 px from the origin, so the area comes from
            // counting grid points inside the outline, not from exact geometry.
            for (int i = 0; i < getWidth() / 10; i++)
            {
                for (int j = 0; j < getHeight() / 10; j++)
                {
                    if (region.contains(i * 10, j * 10))
                        time++;
                }
            }
            if (time == 0)
            {
                // An outline too small or thin to cover any grid point yields an empty string.
                return "";
            }
            else
            {
                DecimalFormat df = new DecimalFormat("##0.0");
                String ret = getResources().getString(SmartSetting.getId("string","LoinArea")) + "：";
                float v = (float)(time * 100 * scale * scale / 100.0);
                // 400 hits at offsetY 0.05 give 400 * 100 * 0.0025 / 100 = 1.0, shown as 1.0cm².
                // The pattern keeps at least one integer digit, so 0.4 shows as 0.4.
                return ret + df.format(v) + "cm²";
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Paint linePaint = new Paint();
        linePaint.setStyle(Style.STROKE);
        linePaint.setColor(Color.parseColor("#66aaff"));
        float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7f,getResources().getDisplayMetrics());
        // 線寬至少 1.5
        if (!(lineWidth > 1.5f))
            lineWidth = 1.5f;
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(2f);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);

        // In enabled mode the lines reach 100 px either side of the horizontal center.
        if (data.enabled)
        {
            textPaint.setColor(Color.WHITE);
            // An offsetX line brings all three lines and both readouts; with only a scaleY line,
            // the depth line and its text are left out.
            if (data.offsetX > 0)
            {
                linePaint.setColor(Color.parseColor("#66aaff"));
                if (data.scaleX > 0)
                {
                    Path path1 = new Path();
                    path1.moveTo(getWidth() / 2 - 100, data.scaleX);
                    path1.lineTo(getWidth() / 2 + 100, data.scaleX);
                    canvas.drawPath(path1, linePaint);
                }
                if (data.scaleY > 0)
                {
                    Path path2 = new Path();
                    path2.moveTo(getWidth() / 2 - 100, data.scaleY);
                    path2.lineTo(getWidth() / 2 + 100, data.scaleY);
                    canvas.drawPath(path2, linePaint);
                }
                if (data.offsetX > 0)
                {
                    Path path3 = new Path();
                    path3.moveTo(getWidth() / 2 - 100, data.offsetX);
                    path3.lineTo(getWidth() / 2 + 100, data.offsetX);
                    canvas.drawPath(path3, linePaint);
                }
                if (getBackFat() != null)
                    canvas.drawText(getBackFat(), 40, getHeight() / 2, textPaint);

                if (getLoinDepth() != null)
                    canvas.drawText(getLoinDepth(), 40, getHeight() / 2 + 50, textPaint);
            }
            else if (data.scaleY > 0)
            {
                linePaint.setColor(Color.parseColor("#66aaff"));
                if (data.scaleX > 0)
                {
                    Path path1 = new Path();
                    path1.moveTo(getWidth() / 2 - 100, data.scaleX);
                    path1.lineTo(getWidth() / 2 + 100, data.scaleX);
                    canvas.drawPath(path1, linePaint);
                }
                if (data.scaleY > 0)
                {
                    Path path2 = new Path();
                    path2.moveTo(getWidth() / 2 - 100, data.scaleY);
                    path2.lineTo(getWidth() / 2 + 100, data.scaleY);
                    canvas.drawPath(path2, linePaint);
                }

                if (getBackFat() != null)
                    canvas.drawText(getBackFat(), 40, getHeight() / 2, textPaint);
            }

            // With no outline the method ends here, so in enabled mode the area text appears only
            // when an outline exists.
            if (data.gestureListener.toPath() == null)
                return;
            linePaint.setColor(Color.WHITE);
            canvas.drawPath(data.gestureListener.toPath(), linePaint);
        }
        else
        {
            textPaint.setColor(Color.YELLOW);
            // Index 5 drops the vertical guide and draws the lines in white instead of blue.
            if (data.index != 5)
            {
                linePaint.setColor(Color.parseColor("#6699ff"));
                Path path1 = new Path();
                path1.moveTo(getWidth() / 2, 0);
                path1.lineTo(getWidth() / 2, getHeight());
                canvas.drawPath(path1, linePaint);
            }
            else
            {
                linePaint.setColor(Color.WHITE);
            }

            if (data.offsetX > 0)
            {
                if (data.scaleX > 0)
                {
                    Path path1 = new Path();
                    path1.moveTo(0, data.scaleX);
                    path1.lineTo(getWidth(), data.scaleX);
                    canvas.drawPath(path1, linePaint);
                }
                if (data.scaleY > 0)
                {
                    Path path2 = new Path();
                    path2.moveTo(0, data.scaleY);
                    path2.lineTo(getWidth(), data.scaleY);
                    canvas.drawPath(path2, linePaint);
                }
                if (data.offsetX > 0)
                {
                    Path path3 = new Path();
                    path3.moveTo(0, data.offsetX);
                    path3.lineTo(getWidth(), data.offsetX);
                    canvas.drawPath(path3, linePaint);
                }
                if (getBackFat() != null)
                    canvas.drawText(getBackFat(), 40, getHeight() / 2, textPaint);

                if (getLoinDepth() != null)
                    canvas.drawText(getLoinDepth(), 40, getHeight() / 2 + 50, textPaint);
                // Disabled mode returns after the line readouts, so the outline and area text are
                // drawn only when neither offsetX nor scaleY is positive.
                return;
            }
            else if (data.scaleY > 0)
            {
                if (data.scaleX > 0)
                {
                    Path path1 = new Path();
                    path1.moveTo(0, data.scaleX);
                    path1.lineTo(getWidth(), data.scaleX);
                    canvas.drawPath(path1, linePaint);
                }
                if (data.scaleY > 0)
                {
                    Path path2 = new Path();
                    path2.moveTo(0, data.scaleY);
                    path2.lineTo(getWidth(), data.scaleY);
                    canvas.drawPath(path2, linePaint);
                }

                if (getBackFat() != null)
                    canvas.drawText(getBackFat(), 40, getHeight() / 2, textPaint);
                return;
            }

            else if (data.gestureListener.toPath() != null)
            {
                canvas.drawPath(data.gestureListener.toPath(), linePaint);
            }
        }

        // This line is reached in disabled mode even without an outline; getLoinArea then returns
        // an empty string, so nothing visible is drawn.
        canvas.drawText(getLoinArea(), 40, getHeight() / 2 + 100, textPaint);
    }
}
