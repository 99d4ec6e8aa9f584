/*
 * A vertical filter panel that inflates its layout and then sets up five single-choice
 * FilterBaseView selectors (pigpen, device version, device status, unit status, unit), plus reset,
 * submit and back controls. Three of the selectors receive fixed options here. Later,
 * setFilterData can replace the options of any one selector, chosen by a numeric type code. Every
 * click lands in onClick: reset clears all selectors, submit reads each selection as text and
 * passes the five strings to the FiledCallback, and back asks the callback to close. With no
 * callback set, submit and back do nothing.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class FieldFilterViewVoice extends LinearLayout implements View.OnClickListener {

    public View resetButton;
    public View submitButton;
    public FiledCallback callback;
    public FilterBaseView pigpenView;
    public FilterBaseView deviceVersionView;
    public FilterBaseView deviceStatusView;
    public FilterBaseView unitStatusView;
    public FilterBaseView unitView;

    public FieldFilterViewVoice(Context context) {
        this(context, null);
    }

    public FieldFilterViewVoice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.track_view_voice_filter, this, true);
        pigpenView = findViewById(ViewIds3.pigpen_view);
        // Max 1 and min 0 mean that tapping another item replaces the current choice, and tapping
        // the chosen item clears it, leaving no selection.
        pigpenView.setMaxSelect(1);
        pigpenView.setMinSelect(0);
        deviceVersionView = findViewById(ViewIds3.device_version_view);
        deviceVersionView.setMaxSelect(1);
        deviceVersionView.setMinSelect(0);
        deviceVersionView.setTitle("设备版本");
        // These options go through setData, which clears any selection; a later setFilterData call
        // with type 2 replaces them.
        List<String> data=new ArrayList<>();
        data.add("V2");
        data.add("V3.0");
        data.add("V3.1");
        data.add("V3.2");
        deviceVersionView.setData(data);
        deviceStatusView = findViewById(ViewIds3.device_status_view);
        deviceStatusView.setMaxSelect(1);
        deviceStatusView.setMinSelect(0);
        deviceStatusView.setTitle("设备状态");
        List<String> statusList=new ArrayList<>();
        statusList.add("设备在线");
        statusList.add("设备离线");
        deviceStatusView.setData(statusList);
        unitStatusView = findViewById(ViewIds3.unit_status_view);
        unitStatusView.setMaxSelect(1);
        unitStatusView.setMinSelect(0);
        unitStatusView.setTitle("单元状态");
        List<String> unitStatusList=new ArrayList<>();
        unitStatusList.add("投产");
        unitStatusList.add("空圈");
        unitStatusView.setData(unitStatusList);
        unitView = findViewById(ViewIds3.unit_view);
        unitView.setMaxSelect(1);
        unitView.setMinSelect(0);
        resetButton = findViewById(ViewIds3.btn_reset);
        resetButton.setOnClickListener(this);
        submitButton = findViewById(ViewIds3.btn_submit);
        submitButton.setOnClickListener(this);
        findViewById(ViewIds3.back_img).setOnClickListener(this);
    }

    /**
     * 按类型设置筛选数据
     */
    public void setFilterData(List<String> data, int type) {
        // An empty list leaves the selector's options and title unchanged, and a type outside 1 to
        // 5 changes nothing. Each accepted call clears that selector's selection, because setData
        // passes no selected names.
        if (data.isEmpty()) {
            return;
        }
        if (type == 1) {
            pigpenView.setTitle("猪舍类型");
            pigpenView.setData(data);
        } else if (type == 2) {
            deviceVersionView.setTitle("设备版本");
            deviceVersionView.setData(data);
        } else if (type == 3) {
            deviceStatusView.setTitle("设备状态");
            deviceStatusView.setData(data);
        } else if (type == 4) {
            unitStatusView.setTitle("单元状态");
            unitStatusView.setData(data);
        }else if (type == 5){
            unitView.setData(data);
            unitView.setTitle("单元选择");
        }
    }

    @Override
    public void onClick(View v) {
        // Reset only clears the selections. It does not call the callback, and clearSelection does
        // not fire the selectors' listeners.
        if (v.equals(resetButton)) {
            pigpenView.clearSelection();
            deviceVersionView.clearSelection();
            deviceStatusView.clearSelection();
            unitStatusView.clearSelection();
            unitView.clearSelection();
        } else if (v.equals(submitButton)) {
            if (callback != null) {
                // Each value is an empty string when nothing is chosen. Pigpen and unit have every
                // comma removed, so any comma inside an item's text is lost. The other three keep
                // getSelectData's comma-joined form.
                callback.onSubmitCallback(pigpenView.getSelectData().replace(",", "")//猪舍类型
                        , deviceVersionView.getSelectData()//设备版本
                        ,deviceStatusView.getSelectData()//设备状态
                        ,unitStatusView.getSelectData()//单元状态
                        , unitView.getSelectData().replace(",", "")
                );
            }
        } else if (v.getId() == ViewIds3.back_img) {
            if (callback != null) {
                callback.onCloseAction();
            }
        }
    }

    public void setFiledCallback(FiledCallback callback) {
        this.callback = callback;
    }

    public interface FiledCallback {
        void onSubmitCallback(String pigpen, String vesion
                , String deviceStatus, String unitStatus
                ,String unit);

        void onCloseAction();
    }
}
