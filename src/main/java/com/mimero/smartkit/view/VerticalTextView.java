/*
 * View that draws one line of text turned about its centre, with colour, size, angle and offsets
 * set through setters rather than XML attributes.
 */
package com.mimero.smartkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class VerticalTextView extends View {
    private String text = new String("");
    private Paint paint = new Paint();
    private int rotateAngle = 0;
    private float coordinateX = 0;
    private float coordinateY = 0;

    /**
     * Only this constructor sets fill style and stroke width; the others keep the field's default
     * Paint.
     */
    public VerticalTextView(Context context) {
        super(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating the canvas first turns the whole text about the view centre; for example, -90
        // makes it read bottom to top.
        canvas.rotate(rotateAngle, getWidth() / 2, getHeight() / 2);
        if (text != null && !text.isEmpty()) {
            // The baseline sits 10 px below the vertical centre, shifted by coordinateY.
            canvas.drawText(text, coordinateX, getHeight() / 2 + 10 + coordinateY, paint);
        }
        super.onDraw(canvas);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Angle, colour, size and offsets do not call invalidate, so they show on the next redraw;
     * setText does call it, so set them before the text.
     */
    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setTextColor(String text) {
        paint.setColor(Color.parseColor(text));
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
    }

    public void setmCoordinateX(float mCoordinateX) {
        this.coordinateX = mCoordinateX;
    }

    public void setmCoordinateY(float mCoordinateY) {
        this.coordinateY = mCoordinateY;
    }
}
