package com.solmetix.track.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import unnamed.DrawableResources4;

/**
 * EditText that shows a clear icon at the right end while focused and non-empty. Tapping the icon
 * empties the text.
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {

    public Drawable clearDrawable;

    public boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attr) {
        this(context, attr, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        init();
    }

    public final void init() {
        // A right drawable set in XML is kept as the icon. Otherwise the default delete icon is
        // used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(DrawableResources4.track_icon_del);
        }
        // Bounds are required because setCompoundDrawables draws with the drawable's own bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());

        setClearIconVisible(false);

        setOnFocusChangeListener(this);

        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While unfocused the icon stays hidden, even when text changes.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hit testing only happens while the icon is shown.
            if (getCompoundDrawables()[2] != null) {

                int ex = (int) event.getX();
                int ey = (int) event.getY();
                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;

                Rect drawableBounds = getCompoundDrawables()[2].getBounds();

                // The hit box is the right padding area across, and the icon height centred down.
                // For example, a view height of 100 and an icon height of 40 give top 30, so y
                // must be between 30 and 70.
                bottom = drawableBounds.height();
                top = (getHeight() - bottom) / 2;
                right = getWidth() - getPaddingRight();
                left = getWidth() - getTotalPaddingRight();

                boolean touchable = ex > left && ex < right && ey > top
                        && ey < (top + bottom);
                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event always continues to EditText, so cursor and focus handling still run.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
