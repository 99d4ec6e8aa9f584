/*
 * AppCompatTextView whose single-argument setTextAppearance routes through the two-argument form,
 * so both calls end in the context-based version; the constructors pass straight through.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MYTextView extends AppCompatTextView {


    public MYTextView(@NonNull Context context) {
        this(context,null);
    }

    public MYTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // textViewStyle is the default style a plain TextView uses, so theme text styles still
        // apply.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    @Override
    public void setTextAppearance(int resId) {
        setTextAppearance(getContext(), resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
    }

    public MYTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
