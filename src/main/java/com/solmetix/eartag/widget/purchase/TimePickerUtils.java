/*
 * Builds and shows two bottom-dialog pickers from the pickerview library. The purchase picker has
 * year, month and day wheels, and the detail picker has all six wheels down to seconds. When
 * either dialog's finish button is pressed, the picker hands its wheel value to a select listener.
 * That listener formats the value and stores it in a static string, and the string is then passed
 * to the registered PickerCallback. Because the stored strings are static, every instance reads
 * and overwrites the same two values. A picker must be built, by a constructor or its init method,
 * before it is shown, and the callback must be set before the user confirms.
 */
package com.solmetix.eartag.widget.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class TimePickerUtils {

    public Button purchaseFinishButton;
    public TextView timeTextView;

    public TimePickerView purchasePicker;
    public TimePickerView detailPicker;
    public Context context;

    public Button detailFinishButton;
    /**
     * Shared by all instances. Holds the last confirmed purchase date as yyyy-MM-dd, and stays
     * null until a purchase confirm happens.
     */
    public static String purchaseTime;
    /**
     * Shared by all instances. Holds the last confirmed detail value as yyyy-MM-dd HH:mm:ss.
     */
    public static String detailTime;

    /**
     * One callback serves both dialogs. It receives a date-only string from the purchase picker
     * and a date-time string from the detail picker.
     */
    public TimePickerUtils.PickerCallback pickerCallback;

    public interface PickerCallback {
        public void onHeaderClick(String time) throws Exception;
    }

    /**
     * Builds no picker and leaves context null. Both init methods read colors from context, so it
     * has to be assigned before either is called.
     */
    public TimePickerUtils() {
    }

    /**
     * Builds both pickers, so either show method can be called afterwards.
     */
    public TimePickerUtils(Context context) {
        this.context = context;

        initPurchasePicker();
        initDetailPicker();


    }
    //带参需要之前的时间

    public TimePickerUtils(Context context, Calendar before) {
        // Builds only the purchase picker, with the earliest selectable day taken from before.
        // detailPicker stays unset until initDetailPicker is called.
        this.context = context;
        initPurchasePicker(before);


    }


    /**
     * Uses a 24-hour clock in the default time zone. A new formatter is made on each call, so no
     * SimpleDateFormat instance is shared between calls.
     */
    @SuppressLint("SimpleDateFormat")
    public final String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getDetailTime() {
        return detailTime;
    }


    /**
     * Select listener of the detail picker. It runs inside detailPicker.returnData() on confirm,
     * so detailTime is already stored when the callback reads getDetailTime.
     */
    private void onDetailTimeSelected(Date date, View v) {

        detailTime = formatDateTime(date);
        setDetailTime(formatDateTime(date));
    }



    /**
     * Accepts zero, one or two calendars and uses only their year, month and day. The start and
     * end bounds keep the time of day of the moment of the call, because set with three arguments
     * leaves the other fields untouched. The six-flag type array shows only the year, month and
     * day wheels. The dialog opens on the end of the range, and outside taps and the back key do
     * not close it, so only finish or cancel closes it.
     */
    public final void initPurchasePicker(Calendar... before) {
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        //设置可选起始时间

        if (before.length == 0) {

            // Calendar months are zero-based, so 0 selects the first month of the fixed start
            // year. The end bound is the current day.
            startCalendar.set(2013, 0, 23);
            endCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                    selectedCalendar.get(Calendar.DAY_OF_MONTH), selectedCalendar.get(Calendar.HOUR),
                    selectedCalendar.get(Calendar.MINUTE));
        } else if (before.length == 1) {
            // One calendar: that calendar's day becomes the earliest selectable date, and the end
            // stays at the current day.
            Calendar beforeCalendar1 = before[0];
            startCalendar.set(beforeCalendar1.get(Calendar.YEAR), beforeCalendar1.get(Calendar.MONTH),
                    beforeCalendar1.get(Calendar.DAY_OF_MONTH));
            endCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                    selectedCalendar.get(Calendar.DAY_OF_MONTH), selectedCalendar.get(Calendar.HOUR),
                    selectedCalendar.get(Calendar.MINUTE));
        } else if (before.length == 2) {
            // Two calendars: the first sets the start day and the second sets the end day. With
            // three or more calendars no branch runs, and both bounds stay at the moment of the
            // call.
            Calendar beforeCalendar1 = before[0];
            Calendar beforeCalendar2 = before[1];
            startCalendar.set(beforeCalendar1.get(Calendar.YEAR), beforeCalendar1.get(Calendar.MONTH),
                    beforeCalendar1.get(Calendar.DAY_OF_MONTH));
            endCalendar.set(beforeCalendar2.get(Calendar.YEAR), beforeCalendar2.get(Calendar.MONTH),
                    beforeCalendar2.get(Calendar.DAY_OF_MONTH));
        }

        //时间选择器


        purchasePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps the date only. This value is the one the confirm callback receives.
                purchaseTime = formatDate(date);
                Log.e("$$", purchaseTime);
                setPurchaseTime(formatDate(date));
            }
        })
                .setLayoutRes(LayoutIds.eartag_purchase_time_picker_buttom_dialog, new CustomListener() {


                    @Override
                    public void customLayout(View v) {
                        // The custom layout must provide these ids. Its finish and cancel views
                        // are the only way to close the dialog.
                        purchaseFinishButton = v.findViewById(ViewIds2.tv_finish);
                        ImageView cancle = v.findViewById(ViewIds2.iv_cancel);

                        final WheelView year = v.findViewById(ViewIds2.year);
                        final WheelView month = v.findViewById(ViewIds2.month);
                        final WheelView day = v.findViewById(ViewIds2.day);
                        year.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));
                        month.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));
                        day.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));


                        //将确定和取消事件加在自定义的布局上面
                        //确定事件需要回调时间
                        purchaseFinishButton.setOnClickListener(v1 -> onConfirmClick(v1));

                        //取消事件
                        cancle.setOnClickListener(v1 -> onCancelClick(v1));
                    }

                    private void onConfirmClick(View v1) {
                        // returnData has to run before the callback, because it fires the select
                        // listener that stores purchaseTime. If it ran later, getPurchaseTime
                        // would still hold the previous value.
                        purchasePicker.returnData(); //设置选中参数为当前时间
                        purchasePicker.dismiss();  //弹出框消失

                        // Any exception thrown by the callback is printed and not passed on to the
                        // click handler.
                        try {
                            pickerCallback.onHeaderClick(getPurchaseTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    // Closes the dialog without calling returnData, so neither the stored time nor
                    // the callback is touched.
                    private void onCancelClick(View v1) {
                        purchasePicker.dismiss();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(context.getResources().getColor(ResourceIds4.color_999999))
                .setContentTextSize(20)
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLineSpacingMultiplier(2.3f)
                .setTextColorCenter(context.getResources().getColor(ResourceIds4.color_333333)) // 设置选中文本的颜色值。
                .setTextColorOut(context.getResources().getColor(ResourceIds4.color_666666)) // 设置没有被选中文本的颜色值。
                .setOutSideCancelable(false)
                .build();

        //设置日期弹出动画,false是不要弹出动画
        purchasePicker.setKeyBackCancelable(false);

    }


    /**
     * The range runs from a fixed start day to the current minute, read with HOUR_OF_DAY. All six
     * wheels are shown and the dialog opens on that end point. As with the purchase picker, only
     * finish or cancel closes it.
     */
    public final void initDetailPicker() {
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1992, 0, 23);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH), selectedCalendar.get(Calendar.HOUR_OF_DAY),
                selectedCalendar.get(Calendar.MINUTE));


        // Select events go to onDetailTimeSelected, which stores the full date-time.
        detailPicker = new TimePickerBuilder(context, (date, v) -> onDetailTimeSelected(date, v))
                .setLayoutRes(LayoutIds.eartag_time_detail_picker_buttom_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        detailFinishButton = v.findViewById(ViewIds2.tv_finish);
                        ImageView cancle = v.findViewById(ViewIds2.iv_cancel);
                        timeTextView = v.findViewById(ViewIds2.tv_show_time);

                        final WheelView year = v.findViewById(ViewIds2.year);
                        final WheelView month = v.findViewById(ViewIds2.month);
                        final WheelView day = v.findViewById(ViewIds2.day);
                        final WheelView hour = v.findViewById(ViewIds2.hour);
                        final WheelView min = v.findViewById(ViewIds2.min);
                        final WheelView second = v.findViewById(ViewIds2.second);


                        year.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));
                        month.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));
                        day.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));
                        hour.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));
                        min.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));
                        second.setBackgroundColor(context.getResources().getColor(ResourceIds4.color_ffffff));


                        //将确定和取消事件加在自定义的布局上面
                        //确定事件需要回调时间
                        detailFinishButton.setOnClickListener(v1 -> onConfirmClick(v1));

                        //取消事件
                        cancle.setOnClickListener(v1 -> onCancelClick(v1));
                    }

                    private void onConfirmClick(View v1) {
                        // Same order as the purchase picker: returnData stores detailTime before
                        // getDetailTime is read below.
                        detailPicker.returnData(); //设置选中参数为当前时间
                        detailPicker.dismiss();  //弹出框消失
                        try {
                            pickerCallback.onHeaderClick(getDetailTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    private void onCancelClick(View v1) {
                        detailPicker.dismiss();
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(context.getResources().getColor(ResourceIds4.color_999999))
                .setContentTextSize(16)
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLineSpacingMultiplier(2.2f)
                .setTextColorCenter(context.getResources().getColor(ResourceIds4.color_333333)) // 设置选中文本的颜色值。
                .setTextColorOut(context.getResources().getColor(ResourceIds4.color_999999)) // 设置没有被选中文本的颜色值。
                .setOutSideCancelable(false)
                .build();

        //设置日期弹出动画,false是不要弹出动画
        detailPicker.setKeyBackCancelable(false);

    }


    /**
     * Writes the static field, so every instance sees the new value.
     */
    public void setDetailTime(String detailTime) {
        TimePickerUtils.detailTime = detailTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        TimePickerUtils.purchaseTime = purchaseTime;
    }

    /**
     * Must be called before a finish click, because both confirm handlers call the callback
     * directly.
     */
    public void setPickerCallback(TimePickerUtils.PickerCallback pickerCallback) {
        this.pickerCallback = pickerCallback;
    }

    /**
     * purchasePicker must have been built by a constructor or by initPurchasePicker.
     */
    public void showPurchasePicker() {
        purchasePicker.show();
    }

    /**
     * detailPicker is built only by the one-argument constructor or by initDetailPicker.
     */
    public void showDetailPicker() {
        detailPicker.show();
    }


}
