/*
 * Wraps a bottom option picker that shows one list of strings and reports the chosen string. A
 * caller creates it with a context and title and sets a PickerCallback. The caller then builds the
 * picker with showOptionPicker, showOptionPickerWithSelection or showPickerWithActivity, and calls
 * showPicker. The custom layout callback wires a title, a cancel icon and an OK button. OK pulls
 * the wheel position into selectedText through the library's select listener, dismisses the picker
 * and passes that text to the callback. selectedText and pickerView are shared between the build
 * methods and these click handlers.
 */
package com.solmetix.eartag.widget.purchase;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;
import com.solmetix.common.base.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.PickerHeader;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class OptionPickerUtils {
    public Context context;
    public OptionsPickerView pickerView;
    public List<PickerHeader> Headers = new ArrayList<>();
    public OptionPickerUtils.PickerCallback pickerCallback;
    public TextView titleView;
    public Button okButton;
    public String title;
    /**
     * Both build methods fill this from their items, while the picker itself is fed the items list
     * directly.
     */
    public List<String> options = new ArrayList();
    /**
     * This is null until the select listener first runs, which happens when OK calls returnData.
     * It stays unchanged when items is empty.
     */
    public String selectedText;

    public OptionPickerUtils(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /**
     * This runs as the custom layout callback, so the views belong to the picker's inflated
     * layout. selectedIndex is captured here for the OK handler.
     */
    private void initView(final int selectedIndex, View v) {
        this.titleView = v.findViewById(ViewIds2.title);
        this.titleView.setText(this.title);
        ImageView cancel = v.findViewById(ViewIds2.iv_cancel);
        this.okButton = v.findViewById(ViewIds2.picture_tv_ok);
        cancel.setOnClickListener((listener)-> onCancelClick(listener));
        this.okButton.setOnClickListener((listener)-> onOkClick(selectedIndex, listener));
        WheelView wv1 = v.findViewById(ViewIds2.options1);
        WheelView wv2 = v.findViewById(ViewIds2.options2);
        WheelView wv3 = v.findViewById(ViewIds2.options3);
        wv1.setTextSize(13.0F);
        wv2.setTextSize(13.0F);
        wv3.setTextSize(13.0F);
        wv1.setBackgroundColor(this.context.getResources().getColor(ResourceIds4.color_ffffff));
        wv2.setBackgroundColor(this.context.getResources().getColor(ResourceIds4.color_ffffff));
        wv3.setBackgroundColor(this.context.getResources().getColor(ResourceIds4.color_ffffff));
    }

    /**
     * Cancel dismisses without returnData, so selectedText and the callback are left untouched.
     */
    private void onCancelClick(View v) {
        this.pickerView.dismiss();
    }

    private void onOkClick(int selectedIndex, View v) {
        // returnData must come first: it makes the library call the select listener, which sets
        // the selectedText that is read two lines below.
        this.pickerView.returnData();
        this.pickerView.dismiss();
        // The position sent is the selectedIndex passed to the build method, not the wheel index.
        this.pickerCallback.onStringClick(this.getSelectedText(), selectedIndex);
    }

    /**
     * This builds the picker but does not show it; call showPicker afterwards.
     */
    public void showOptionPicker(final List<String> items, final int selectedIndex) {
        this.options.addAll(items);
        OptionsPickerBuilder optionsPickerBuilder = (new OptionsPickerBuilder(this.context, (OnOptionsSelectListener)(options1, option2, options3, v)->{
            // On an empty list no lookup is done, so selectedText keeps its last value.
            if (items.size() > 0) {
                this.setSelectedText(items.get(options1));
            }

        })).setLayoutRes(LayoutIds.eartag_purchase_othet_picker_buttom_dialog, (v)->{
            initView(selectedIndex, v);
        })
                .isCenterLabel(false)
                .setOptionsSelectChangeListener((option1, option2, options3)-> onWheelChanged(option1, option2, options3))
                .setTextColorCenter(this.context.getResources().getColor(ResourceIds4.color_333333))
                .setTextColorOut(this.context.getResources().getColor(ResourceIds4.color_999999))
                .setLineSpacingMultiplier(1.8F)
                .setContentTextSize(20);
        this.pickerView = optionsPickerBuilder.build();
        // The items fill only the first wheel, so options1 is the index into items that the select
        // listener uses.
        this.pickerView.setPicker(items);
    }

    public void showOptionPickerWithSelection(final List<String> items, final int selectedIndex, int defaultSelected) {
        this.showOptionPicker(items, selectedIndex);
        // This must follow the build, which creates pickerView. defaultSelected positions the
        // wheel, so 2 shows the third item first.
        this.pickerView.setSelectOptions(defaultSelected);
    }

    /**
     * This follows the same flow as showOptionPicker, with some differences. The picker attaches
     * to the activity's content layout and closes on an outside touch. It skips the line spacing
     * and the 13 text size, and ignores wheel changes.
     */
    public void showPickerWithActivity(final List<String> items, final int selectedIndex, BaseActivity activity) {
        this.options.addAll(items);
        OptionsPickerBuilder optionsPickerBuilder = (new OptionsPickerBuilder(this.context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (items.size() > 0) {
                    OptionPickerUtils.this.setSelectedText(items.get(options1));
                }
            }
        })).setLayoutRes(LayoutIds.eartag_purchase_othet_picker_buttom_dialog, new CustomListener() {
            // This mirrors the outer onOkClick, and the same returnData-then-read order applies.
            private void onOkClick(int selectedIndex, View v) {
                OptionPickerUtils.this.pickerView.returnData();
                OptionPickerUtils.this.pickerView.dismiss();
                OptionPickerUtils.this.pickerCallback.onStringClick(OptionPickerUtils.this.getSelectedText(), selectedIndex);
            }

            @Override
            public void customLayout(View v) {
                OptionPickerUtils.this.titleView = v.findViewById(ViewIds2.title);
                OptionPickerUtils.this.titleView.setText(OptionPickerUtils.this.title);
                ImageView cancel = v.findViewById(ViewIds2.iv_cancel);
                OptionPickerUtils.this.okButton = v.findViewById(ViewIds2.picture_tv_ok);
                cancel.setOnClickListener((listener)-> this.onCancelClick(listener));
                OptionPickerUtils. this.okButton.setOnClickListener((listener)->this.onOkClick(selectedIndex, listener));
                WheelView wv1 = v.findViewById(ViewIds2.options1);
                WheelView wv2 = v.findViewById(ViewIds2.options2);
                WheelView wv3 = v.findViewById(ViewIds2.options3);
                wv1.setBackgroundColor(OptionPickerUtils.getContext(OptionPickerUtils.this).getResources().getColor(ResourceIds4.color_ffffff));
                wv2.setBackgroundColor(OptionPickerUtils.getContext(OptionPickerUtils.this).getResources().getColor(ResourceIds4.color_ffffff));
                wv3.setBackgroundColor(OptionPickerUtils.getContext(OptionPickerUtils.this).getResources().getColor(ResourceIds4.color_ffffff));
            }

            private void onCancelClick(View v) {
                OptionPickerUtils.this.pickerView.dismiss();
            }
        }).isCenterLabel(false)
                .setOutSideCancelable(true)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setTextColorCenter(this.context.getResources().getColor(ResourceIds4.color_333333)).setTextColorOut(this.context.getResources().getColor(ResourceIds4.color_999999)).setDecorView(activity.getContentLayout()).setContentTextSize(20);
        this.pickerView = optionsPickerBuilder.build();
        this.pickerView.setPicker(items);
    }

    /**
     * Needs a prior show call, otherwise pickerView is null; skipped when pickerView.isShowing() returns
     * true.
     */
    public void showPicker() {
        if (!this.pickerView.isShowing()) {
            this.pickerView.show();
        }

    }

    /**
     * Static accessor for the context field, used by the anonymous layout callback.
     */
    public static Context getContext(OptionPickerUtils utils) {
        return utils.context;
    }

    /**
     * Receives every wheel change from showOptionPicker and does nothing with it.
     */
    public static void onWheelChanged(int option1, int option2, int options3) {
    }

    public String getSelectedText() {
        return this.selectedText;
    }

    /**
     * The select listeners write this when OK triggers returnData; callers may also set it
     * directly.
     */
    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public void setPickerCallback(OptionPickerUtils.PickerCallback pickerCallback) {
        this.pickerCallback = pickerCallback;
    }

    public interface PickerCallback {
        void onStringClick(String text, int position);

        void onHeaderClick(PickerHeader header, int position);
    }
}
