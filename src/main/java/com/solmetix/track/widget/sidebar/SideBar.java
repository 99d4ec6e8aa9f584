/*
 * Vertical index bar that draws "#" and A–Z in equal horizontal bands. dispatchTouchEvent maps the
 * touch height to a band. While a finger is down, that band is highlighted, the optional hint
 * TextView shows its letter, and the listener is told about each new band. Lifting or cancelling
 * clears the highlight and hides the hint. onDraw paints each letter centred in its band using one
 * of two themes. setPinYin sets the highlight from code without notifying anyone.
 */
package com.solmetix.track.widget.sidebar;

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

import unnamed.DimenIds;
import unnamed.ColorResources;

public class SideBar extends View implements View.OnClickListener {
    /**
     * The number of bands, for both touch mapping and drawing, comes from this array's length: 27
     * entries.
     */
    public static String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public OnTouchingLetterChangedListener listener;

    public final Paint paint = new Paint();
    public TextView hintView;
    /**
     * -1 means no letter is highlighted.
     */
    public int selectedIndex = -1;
    /**
     * Only 0 and 1 are styled. Any other value draws letters in the paint's default colour after
     * reset.
     */
    public int themeType = 0;

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering a click listener, even an empty one, makes the view clickable, so
        // onTouchEvent consumes the down event and the view keeps receiving move and up events.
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
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // The ratio y / height is scaled to a band. For example, height 540 and y 100 give
        // (int)(5.0) = 5, which is "E". The cast truncates toward zero, so a y slightly above the
        // top, such as -10, still gives 0, which is "#".
        final int selectedIndex = (int) (y / getHeight() * LETTERS.length);

        // Lifting the finger or a cancelled gesture clears the highlight and hides the hint, but
        // does not notify the listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.selectedIndex = -1;
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(INVISIBLE);
            }
        } else {
            // The listener fires on touch down and when the band changes, so a drag inside one
            // letter reports it once.
            if ((oldSelectedIndex != selectedIndex || action == MotionEvent.ACTION_DOWN) && selectedIndex >= 0 && selectedIndex < LETTERS.length) {
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[selectedIndex]);
                }
                if (hintView != null) {
                    hintView.setText(LETTERS[selectedIndex]);
                    hintView.setVisibility(VISIBLE);
                }

                this.selectedIndex = selectedIndex;
                invalidate();
            }
        }
        // Returns the result of super.onTouchEvent, which is true for this clickable view, so the
        // whole gesture keeps coming here.
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        // Integer division leaves any remainder unused at the bottom. Touch mapping uses a float
        // ratio instead, so with height 550 letters are drawn in 20px bands while touches switch
        // every 550/27 ≈ 20.4px.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            // Set again on every pass because paint.reset at the end of the loop clears them.
            paint.setTextSize(getResources().getDimension(DimenIds.sp_11));
			
            // Centres the letter horizontally: half the width, using integer division, minus half
            // the measured text width.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Puts the baseline so the glyph's ascent-to-descent box is centred in band i: band
            // middle, plus half the text height, minus the descent, offset by singleHeight * i.
            float yPos = singleHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2 + singleHeight * i;

			if (themeType == 0) {
				if (i == selectedIndex) {
					paint.setColor(getResources().getColor(ColorResources.blue_6F8));
					paint.setFakeBoldText(true);
				} else {
					paint.setColor(getResources().getColor(ColorResources.text_AEB));
					paint.setFakeBoldText(false);
				}
			} else if (themeType == 1) {
				if (i == selectedIndex) {
					paint.setColor(Color.parseColor("#eaae51"));
					// Theme 1 fills the selected band with an accent-coloured oval behind the
					// letter, then switches to white for the text.
					canvas.drawOval(new RectF(0, i * singleHeight, width, (i + 1) * singleHeight), paint);
					paint.setColor(Color.parseColor("#FFFFFF"));
				} else {
					paint.setColor(Color.parseColor("#FFFFFF"));
					paint.setFakeBoldText(false);
				}
			}

            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Clears colour and fake bold so the next letter does not inherit the selection style.
            paint.reset();
        }
    }

    /**
     * Exact, case-sensitive match against LETTERS. With no match the previous selection stays, but
     * the view is still redrawn. It neither shows the hint nor calls the listener. pinyin must not
     * be null.
     */
    public void setPinYin(String pinyin) {
        for (int i = 0; i < LETTERS.length; i++) {
            if (pinyin.equals(LETTERS[i])) {
                this.selectedIndex = i;
                break;
            }
        }
        invalidate();
    }


    @Override
    public void onClick(View v) {

    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    /**
     * This view is shown with the current letter during a touch and made invisible on lift or
     * cancel.
     */
    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

	public void setThemeType(int type) {
		this.themeType = type;
	}
}
