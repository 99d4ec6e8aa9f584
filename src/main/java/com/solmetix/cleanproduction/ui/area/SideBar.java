/*
 * Draws a vertical A–Z index headed by "#" and turns a finger's vertical position into one of
 * those letters. Each touch is mapped to an equal-height band, which updates choose, notifies the
 * listener, shows the letter in an optional overlay TextView and redraws; lifting or cancelling
 * clears the highlight and hides the overlay. onDraw reads choose and themeType to style the
 * highlighted letter, and setPinYin lets outside code move the highlight without a touch.
 */
package com.solmetix.cleanproduction.ui.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.DimenIds;

public class SideBar extends View implements View.OnClickListener {


    public static String[] letters = {"#", "A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Index into letters of the highlighted band, or -1 for none.
     */
    public int choose = -1;

    public final Paint paint = new Paint();

    public TextView textView;

    public OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    /**
     * 0 gives coloured, bold highlighting and 1 a filled oval behind white text; any other value
     * draws every letter with the paint's default colour after the reset.
     */
    public int themeType = 0;

    public void setThemeType(int  themeType) {
        this.themeType = themeType;
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registering a click listener makes the view clickable, so onTouchEvent consumes the down
        // event and the following move and up events keep arriving; onClick itself stays empty.
        setOnClickListener(this);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setOnClickListener(this);
    }

    public SideBar(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Scales y to a band index: with a height of 540, y = 45 gives 45 / 540 * 27 = 2.25,
        // truncated to 2, which is "B". A y above the view or below its height gives an index
        // outside 0..26, and the range check skips it.
        final int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                choose = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // The listener and the overlay are updated on touch down and when the band changes,
                // so dragging within one letter does not repeat the callback.
                if ((oldChoose != c || action == MotionEvent.ACTION_DOWN) && c >= 0 && c < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[c]);
                    }

                    if (textView != null) {

                        textView.setText(letters[c]);
                        textView.setVisibility(VISIBLE);
                    }

                    choose = c;
                    invalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division, so the bands can leave a few pixels unused at the bottom;
        // dispatchTouchEvent uses exact scaling, so touches there map slightly off the drawn
        // letters.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            // Type, antialiasing and size are set again on every pass because the reset at the end
            // of the loop clears them.
            paint.setTextSize(getResources().getDimension(DimenIds.sp_11));

            float xPos = width / 2 - paint.measureText(letters[i]) / 2;

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontHeight = fontMetrics.descent - fontMetrics.ascent;
            // Starts at the band's vertical centre and adds half the font height minus the
            // descent, giving the baseline that centres the glyph in band i.
            float yPos = singleHeight / 2 - fontMetrics.descent + fontHeight / 2 + singleHeight * i;
            switch (themeType){
                case 0:
                    if (i == choose) {
                        paint.setColor(getResources().getColor(ColorIds.blue_6F8));
                        paint.setFakeBoldText(true);
                    } else {
                        paint.setColor(getResources().getColor(ColorIds.text_AEB));
                        paint.setFakeBoldText(false);
                    }
                    break;
                case 1:
                    float top = singleHeight * i;
                    float bottom = singleHeight * (i + 1);
                    if (i == choose) {
                        paint.setColor(Color.parseColor("#eaae51"));
                        // The oval spans the full width and the band height, drawn before the text
                        // so the letter sits on top.
                        canvas.drawOval(new RectF(0, top, width, bottom), paint);
                        paint.setColor(Color.parseColor("#FFFFFF"));
                    } else {
                        paint.setColor(Color.parseColor("#FFFFFF"));
                        paint.setFakeBoldText(false);
                    }
                    break;
            }


            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    /**
     * Highlights the matching letter; if nothing matches, the old highlight stays, though the view
     * still redraws. Matching is exact, so pass the uppercase letters getFirstLetter produces.
     */
    public void setPinYin(String pinyin) {

        for (int i = 0; i < letters.length; i++) {
            if (pinyin.equals(letters[i])) {
                choose = i;
                break;
            }
        }
        invalidate();
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {

    }
}
