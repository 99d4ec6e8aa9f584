package com.solmetix.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * 筛选控件
 */

public class FieldFilterView extends LinearLayout implements View.OnClickListener {

    /**
     * Four filter groups. Each allows at most one choice, and none may be chosen.
     */
    public FilterBaseView pigpenView;

    public FilterBaseView deviceView;

    public FilterBaseView unitView;

    public FilterBaseView comfortView;

    public View submitButton, resetButton;

    public FieldFilterView(Context context) {
        this(context, null);
    }

    public FieldFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(
                LayoutIds.track_view_field_filter, this, true);

        pigpenView = findViewById(ViewIds.pigpen_view);
        // Max 1 and min 0 mean single choice with an empty selection allowed.
        pigpenView.setMaxSelect(1);
        pigpenView.setMinSelect(0);

        deviceView = findViewById(ViewIds.device_view);
        deviceView.setMaxSelect(1);
        deviceView.setMinSelect(0);

        unitView = findViewById(ViewIds.unit_view);
        unitView.setMaxSelect(1);
        unitView.setMinSelect(0);

        comfortView = findViewById(ViewIds.comfort_view);
        comfortView.setMaxSelect(1);
        comfortView.setMinSelect(0);
        comfortView.setTitle("舒适度");

        resetButton = findViewById(ViewIds.btn_reset);
        resetButton.setOnClickListener(this);

        submitButton = findViewById(ViewIds.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reset only clears the selections. The callback is not called until submit.
        if (v.equals(resetButton)) {//重置
            pigpenView.clearSelection();
            deviceView.clearSelection();
            unitView.clearSelection();
            comfortView.clearSelection();
        } else if (v.equals(submitButton)) {//提交
            if (callback != null) {
                // Commas are removed from each selection string, so "a,b" becomes "ab". Nothing is
                // sent while no callback is set.
                callback.onSubmitCallback(
                        pigpenView.getSelectData().replace(",", ""),
                        deviceView.getSelectData().replace(",", ""),
                        unitView.getSelectData().replace(",", ""),
                        comfortView.getSelectData().replace(",", ""));
            }
        }
    }

    public FiledCallback callback;

    public void setFiledCallback(FiledCallback callback) {
        this.callback = callback;
    }

    public interface FiledCallback {
        void onSubmitCallback(String pigpenData, String deviceData, String unitData, String comfortData);
    }
}
