/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: an icon-font text that
 * can be crossed out with a slash (a muted microphone, a camera off).
 */
package com.alibaba.android.teleconf.mozi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlashIconFontView extends TextView {

    public final Paint slashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean slashShown;

    public SlashIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slashPaint.setStrokeWidth(4f);
    }

    public void showSlash() {
        slashShown = true;
        invalidate();
    }

    public void hideSlash() {
        slashShown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slashShown) {
            slashPaint.setColor(getCurrentTextColor());
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), slashPaint);
        }
    }
}
