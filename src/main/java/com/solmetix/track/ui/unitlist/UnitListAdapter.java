/*
 * Binds each unit row of a device list into a list item. Each item shows the unit title, warning
 * grade and device type icons, average weight, day age, an attention icon, per-device status icons
 * and two pairs of inner temperature and humidity readings. The adapter library calls convert for
 * each row being bound, and rows are recycled. Because of that, every image, text color and
 * visibility flag is set on every pass, since anything left unset would keep a previous row's
 * state. Missing text goes through textOrDash, and every status label gets its color from the same
 * two helpers.
 */
package com.solmetix.track.ui.unitlist;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.DeviceListResp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ColorResources;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.DrawableResources4;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * @Description: 单元列表的Adapter
 */
public class UnitListAdapter extends BaseQuickAdapter<DeviceListResp.DataBean.RowsBean, BaseViewHolder> {

    public final Context context;

    /**
     * Passes the item layout to the base adapter, which inflates it for each row holder; the
     * context is only stored.
     */
    public UnitListAdapter(Context context) {
        super(LayoutIds.track_item_track_unit);
        this.context = context;
    }

    /**
     * Called for each row being bound; a null item returns before any view is touched, so the
     * holder keeps what its previous binding set.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable DeviceListResp.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        // The title joins room type name, unit and the unit suffix: room type name 保育 with unit 3
        // gives 保育3单元.
        helper.setText(ViewIds3.tv_unit_name, item.getRoomTypeName() + item.getUnit() + "单元");
        // The right status view's flag depends only on isEmptyYUnit, and its background is set
        // only in the empty case.
        if (item.isEmptyYUnit()) {
            helper.setBackgroundRes(ViewIds3.tv_right_statu, DrawableResources4.track_bg_right_status);
            helper.setGone(ViewIds3.tv_right_statu, true);
        } else {
            helper.setGone(ViewIds3.tv_right_statu, false);
        }
        // The flag is set to true first and flipped to false only in the final else, so grades 0
        // to 3 get their icon and any other value, null included, ends with false.
        helper.setGone(ViewIds3.iv_early_warning_grade, true);
        if ("0".equals(item.getEarlyWarningGrade())) {
            helper.setImageResource(ViewIds3.iv_early_warning_grade, DrawableResources4.track_icon_early_warning_grade_0);
        } else if ("1".equals(item.getEarlyWarningGrade())) {
            helper.setImageResource(ViewIds3.iv_early_warning_grade, DrawableResources4.track_icon_early_warning_grade_1);
        } else if ("2".equals(item.getEarlyWarningGrade())) {
            helper.setImageResource(ViewIds3.iv_early_warning_grade, DrawableResources4.track_icon_early_warning_grade_2);
        } else if ("3".equals(item.getEarlyWarningGrade())) {
            helper.setImageResource(ViewIds3.iv_early_warning_grade, DrawableResources4.track_icon_early_warning_grade_3);
        } else {
            helper.setGone(ViewIds3.iv_early_warning_grade, false);
        }

        // Same pattern as the grade icon: only device types 1, 2 and 3 have an icon, and anything
        // else flips the flag to false.
        helper.setGone(ViewIds3.iv_device_type, true);
        if ("1".equals(item.getBarDeviceType())){
            helper.setImageResource(ViewIds3.iv_device_type, DrawableResources4.track_icon_device_type_1);
        }else if ("2".equals(item.getBarDeviceType())){
            helper.setImageResource(ViewIds3.iv_device_type, DrawableResources4.track_icon_device_type_2);
        }else if ("3".equals(item.getBarDeviceType())){
            helper.setImageResource(ViewIds3.iv_device_type, DrawableResources4.track_icon_device_type_3);
        }else {
            helper.setGone(ViewIds3.iv_device_type, false);
        }

        // textOrDash swaps null or empty for a dash, so a missing weight reads --kg and a missing
        // day age reads --天.
        helper.setText(ViewIds3.tv_weight, textOrDash(item.getAvgWeight()) + "kg");
        helper.setText(ViewIds3.tv_day_old, textOrDash(item.getBatchDayOld()) + "天");
        // An empty or null attention id selects the not-attended icon, and any non-empty id
        // selects the attended one.
        helper.setImageResource(ViewIds3.iv_attention, TextUtils.isEmpty(item.getAttentionId()) ? DrawableResources4.track_icon_attention_not : DrawableResources4.track_icon_attention);
        // Registers the icon for child clicks, so taps on it reach the adapter's item child click
        // listener rather than the row click.
        helper.addOnClickListener(ViewIds3.iv_attention);

        // Read once and used both for the device row flags below and for the temperature colors.
        String roomTypeId = item.getRoomTypeId(); // 房间类型ID，用于控制部分设备状态的显示
        // The label and value views both follow whether barpWeight is empty; in the else branch
        // the value is non-empty, so textOrDash returns it unchanged.
        if (TextUtils.isEmpty(item.getBarpWeight())) {
            helper.setGone(ViewIds3.tv_barp, false);
            helper.setGone(ViewIds3.tv_barpweight, false);
        } else {
            helper.setGone(ViewIds3.tv_barp, true);
            helper.setGone(ViewIds3.tv_barpweight, true);
            helper.setText(ViewIds3.tv_barpweight, textOrDash(item.getBarpWeight()) + "Kg");
        }

        // Online status is compared as a number, while every other status below is a string code
        // where only 1 counts as active.
        if (item.getStatusOnline() == 1) {
            helper.setImageResource(ViewIds3.iv_car_statu, DrawableResources4.track_icon_car_blue);
            setActiveTextColor(helper, ViewIds3.tv_car_statu);
        } else {
            helper.setImageResource(ViewIds3.iv_car_statu, DrawableResources4.track_icon_car_grey);
            setInactiveTextColor(helper, ViewIds3.tv_car_statu);
        }

        if ("1".equals(item.getNormalCameralStatus())) {
            helper.setImageResource(ViewIds3.iv_camera_statu, DrawableResources4.track_icon_camera_blue);
            setActiveTextColor(helper, ViewIds3.tv_camera_statu);
        } else {
            helper.setImageResource(ViewIds3.iv_camera_statu, DrawableResources4.track_icon_camera_gray);
            setInactiveTextColor(helper, ViewIds3.tv_camera_statu);
        }

        // Only "1" is shown as active. Any other value, null included, gets the gray icon and
        // color on the cough views.
        if ("1".equals(item.getCoughDevStatus())) {
            helper.setImageResource(ViewIds3.iv_cough_dev_statu, DrawableResources4.track_icon_cough_dev_blue);
            setActiveTextColor(helper, ViewIds3.tv_cough_dev_statu);
        } else {
            helper.setImageResource(ViewIds3.iv_cough_dev_statu, DrawableResources4.track_icon_cough_dev_gray);
            setInactiveTextColor(helper, ViewIds3.tv_cough_dev_statu);
        }
        // The cough row gets true for every device type except 1, and a null type also gives true.
        helper.setGone(ViewIds3.ll_cough_dev_statu, !"1".equals(item.getBarDeviceType()));

        if ("1".equals(item.getIrDevStatus())) {
            helper.setImageResource(ViewIds3.iv_ir_dev_statu, DrawableResources4.track_icon_ir_dev_blue);
            setActiveTextColor(helper, ViewIds3.tv_ir_dev_statu);
        } else {
            helper.setImageResource(ViewIds3.iv_ir_dev_statu, DrawableResources4.track_icon_ir_dev_gray);
            setInactiveTextColor(helper, ViewIds3.tv_ir_dev_statu);
        }
        // True only when the device type is not 1 and roomTypeId is not 13907; either match passes
        // false.
        helper.setGone(ViewIds3.ll_ir_dev_statu, !"1".equals(item.getBarDeviceType()) && !"13907".equals(roomTypeId));

        if ("1".equals(item.getWeightDevStatus())) {
            helper.setImageResource(ViewIds3.iv_weight_dev_statu, DrawableResources4.track_icon_weight_dev_blue);
            setActiveTextColor(helper, ViewIds3.tv_weight_dev_statu);
        } else {
            helper.setImageResource(ViewIds3.iv_weight_dev_statu, DrawableResources4.track_icon_weight_dev_gray);
            setInactiveTextColor(helper, ViewIds3.tv_weight_dev_statu);
        }
        // Weight and fisheye rows share one test against roomTypeId 13906: a device type of 1 or
        // that id passes false.
        helper.setGone(ViewIds3.ll_weight_dev_statu, !"1".equals(item.getBarDeviceType()) && !"13906".equals(roomTypeId));

        if ("1".equals(item.getFisheyeDevStatus())) {
            helper.setImageResource(ViewIds3.iv_fisheye_dev_statu, DrawableResources4.track_icon_fisheye_dev_blue);
            setActiveTextColor(helper, ViewIds3.tv_fisheye_dev_statu);
        } else {
            helper.setImageResource(ViewIds3.iv_fisheye_dev_statu, DrawableResources4.track_icon_fisheye_dev_gray);
            setInactiveTextColor(helper, ViewIds3.tv_fisheye_dev_statu);
        }
        helper.setGone(ViewIds3.ll_fisheye_dev_statu, !"1".equals(item.getBarDeviceType()) && !"13906".equals(roomTypeId));

        // The temperature and humidity values are appended to their units without textOrDash.
        // Temperature colors depend on roomTypeId, while humidity colors come from the row alone.
        helper.setText(ViewIds3.tv_front_temprature, (item.getTemperatureInner1()) + "℃");
        helper.setTextColor(ViewIds3.tv_front_temprature, item.getTemperatureInner1Color(roomTypeId));

        helper.setText(ViewIds3.tv_front_temprature_percentage, (item.getHumiditieInner1()) + "%");
        helper.setTextColor(ViewIds3.tv_front_temprature_percentage, item.getHumiditieInner1Color());

        helper.setText(ViewIds3.tv_back_temp, (item.getTemperatureInner2()) + "℃");
        helper.setTextColor(ViewIds3.tv_back_temp, item.getTemperatureInner2Color(roomTypeId));

        helper.setText(ViewIds3.tv_back_temp_perccentagt, (item.getHumiditieInner2()) + "%");
        helper.setTextColor(ViewIds3.tv_back_temp_perccentagt, item.getHumiditieInner2Color());

    }

    /**
     * 如果传递数据为空，则返回横杆
     *
     * @param data 传递数据
     * @return 所需数据
     */
    public String textOrDash(String data) {
        // TextUtils.isEmpty is true only for null or zero length, so a blank string such as a
        // single space is returned as is.
        return !TextUtils.isEmpty(data) ? data : "--";
    }

    /**
     * All status labels take their active color from here; the color is resolved through
     * ColorUtils on every call.
     */
    public final void setActiveTextColor(BaseViewHolder helper, int textViewId) {
        helper.setTextColor(textViewId, ColorUtils.getColor(ColorResources.color_333333));
    }

    /**
     * Used for offline and for any device status other than 1.
     */
    public final void setInactiveTextColor(BaseViewHolder helper, int textViewId) {
        helper.setTextColor(textViewId, ColorUtils.getColor(ColorResources.color_999999));
    }
}
