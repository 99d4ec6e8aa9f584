/*
 * Pairs a label with an input field in one inflated layout. When the view is created from XML, it
 * fills the label text and color, the input text and color, and the hint from styled attributes.
 */
package com.solmetix.eartag.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.StyleableIds;
import unnamed.ViewIds2;

public class LabEditText extends LinearLayout {

    public TextView labelView;
    public EditText inputView;

    public LabEditText(Context context) {
        super(context);
        initLayout(context,null);
    }

    public LabEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context,attrs);
    }

    public final void initLayout(Context context,AttributeSet attrs){
        // The two-argument inflate attaches the layout to this view, so the label and input can be
        // found on it directly.
        LayoutInflater.from(context).inflate(LayoutIds.eartag_labedittext,this);
        labelView = findViewById(ViewIds2.lab);
        inputView = findViewById(ViewIds2.input);
        // The one-argument constructor passes null attrs, which leaves the layout's own text and
        // colors untouched.
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.EartagLabedittext);
            String labText = ta.getString(StyleableIds.EartagLabedittext_eartagLabText);
            labelView.setText(labText);
            // An unset color falls back to the gray hint color for the label and to text_333 for
            // the input; an unset string comes back null and leaves its view empty.
            int labColor = ta.getColor(StyleableIds.EartagLabedittext_eartagLabColor,getResources().getColor(ResourceIds4.eartag_gray_hint));
            labelView.setTextColor(labColor);
            String inputText = ta.getString(StyleableIds.EartagLabedittext_eartagInputText);
            inputView.setText(inputText);
            int inputColor = ta.getColor(StyleableIds.EartagLabedittext_eartagInputColor,getResources().getColor(ResourceIds4.text_333));
            inputView.setTextColor(inputColor);
            String hint = ta.getString(StyleableIds.EartagLabedittext_eartagHintText);
            inputView.setHint(hint);
            // The TypedArray is recycled once every value is read, so no value may be read from it
            // after this line.
            ta.recycle();
        }
    }

}
