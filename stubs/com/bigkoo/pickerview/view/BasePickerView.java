// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a picker shown in a dialog
// along the bottom of the screen, in the caller's layout or in a plain one with a title, cancel and
// confirm; its wheels are looked up by the library's id names.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final View root;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options, String... wheelIds) {
        this.options = options;
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
            if (options.customListener != null) {
                options.customListener.customLayout(root);
            }
        } else {
            root = plainLayout(wheelIds);
        }
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View plainLayout(String[] wheelIds) {
        LinearLayout box = new LinearLayout(options.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = button("取消", v -> dismiss());
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定", v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        box.addView(bar);
        LinearLayout wheels = new LinearLayout(options.context);
        for (String name : wheelIds) {
            WheelView wheel = new WheelView(options.context);
            wheel.setId(id(name));
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        box.addView(wheels);
        return box;
    }

    private TextView button(String text, View.OnClickListener onClick) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setPadding(36, 28, 36, 28);
        button.setOnClickListener(onClick);
        return button;
    }

    protected int id(String name) {
        return options.context.getResources().getIdentifier(name, "id", options.context.getPackageName());
    }

    /** The wheel with the library's id name, styled as the builder says; null if the layout has none. */
    protected WheelView wheel(String name) {
        int id = id(name);
        WheelView wheel = id == 0 ? null : root.findViewById(id);
        if (wheel != null) {
            wheel.setWrapSelectorWheel(options.cyclic);
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
            if (options.textSizeContent > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                        options.context.getResources().getDisplayMetrics()));
            }
        }
        return wheel;
    }

    /** Shows the items on the wheel, keeping its index where it still fits. */
    protected static void fill(WheelView wheel, List<String> items) {
        int index = Math.min(wheel.getValue(), Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        wheel.setValue(index);
    }

    /** Hands the wheels' choice to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setKeyBackCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
