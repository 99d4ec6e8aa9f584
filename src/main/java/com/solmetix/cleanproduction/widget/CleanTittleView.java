/*
 * Builds a horizontal, vertically centred row from an inflated layout holding a left and a right
 * text view, then fills their text from the CleanTittleStyle XML attributes.
 */
package com.solmetix.cleanproduction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ResourceIds;
import unnamed.StyleableIds;
import unnamed.ViewIds;

public class CleanTittleView extends LinearLayout {

    public TextView leftView;
    public TextView rightView;

    public CleanTittleView(Context context) {
        this(context, null);
    }

    public CleanTittleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanTittleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs, context);
    }

    public final void applyAttributes(AttributeSet attrs, Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        // Inflating with attachToRoot true adds the layout's children to this view, which is why
        // findViewById on this finds tv_left and tv_right straight after.
        LayoutInflater.from(context).inflate(ResourceIds.clean_tittle_view, this, true);
        leftView = findViewById(ViewIds.tv_left);
        rightView = findViewById(ViewIds.tv_right);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CleanTittleStyle);

        String leftText = array.getString(StyleableIds.CleanTittleStyle_clean_leftText);

        // A missing or empty attribute leaves whatever text the inflated layout already gives the
        // view.
        if (leftText != null && !leftText.isEmpty()) {
            leftView.setText(leftText);
        }
        String rightText = array.getString(StyleableIds.CleanTittleStyle_clean_RightText);
        if (rightText != null && !rightText.isEmpty()) {
            rightView.setText(rightText);
        }
        // Recycle only after both strings are read; the TypedArray must not be used afterwards.
        array.recycle();
    }
}
