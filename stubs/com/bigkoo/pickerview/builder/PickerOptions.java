// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the settings that the
// builders collect for their picker. Divider colour, unselected text colour and line spacing are
// kept for the library's finer drawing, which the wheel here does not reproduce.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int textSizeContent;
    public int textColorCenter;
    public int textColorOut;
    public int dividerColor;
    public float lineSpacingMultiplier;
    public boolean cancelable = true;
    public boolean cyclic;
    public boolean isCenterLabel = true;
    public String titleText;
    public ViewGroup decorView;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
