// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): picks one of a list of
// options on the first wheel.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;

    public OptionsPickerView(PickerOptions options) {
        super(options, "options1");
        wheel1 = wheel("options1");
        for (String name : new String[]{"options2", "options3"}) {
            WheelView unused = wheel(name);
            if (unused != null) {
                unused.setVisibility(View.GONE);
            }
        }
        if (wheel1 != null) {
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            });
        }
    }

    public void setPicker(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        if (wheel1 != null) {
            fill(wheel1, texts);
        }
    }

    public void setSelectOptions(int option1) {
        if (wheel1 != null && option1 >= wheel1.getMinValue() && option1 <= wheel1.getMaxValue()) {
            wheel1.setValue(option1);
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(), 0, 0, null);
        }
    }
}
