/*
 * Shows one boar's start-of-test record: the "BoarId" intent extra goes to MeasureDetailPresenter
 * with type 0, and updateDetailData writes the returned bean into seven text views, using "--" for
 * empty values. It shares the contract view interface and the presenter with
 * EndMeasureDetailActivity. It shows no back-fat readings, images or derived values, and its click
 * handler does nothing.
 */
package com.solmetix.eartag.ui.boar.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.entity.InEndEvalDetailBean;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class InMeasureDetailActivity extends BaseActivity implements InMeasureDetailContract.View, View.OnClickListener {
    public TextView earCardText;
    public TextView sexText;
    public TextView breedText;
    public TextView fieldNameText;
    public TextView unitPigText;

    public TextView timeText;
    public TextView weightText;

    public String boarId;

    public MeasureDetailPresenter presenter;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            boarId = intent.getStringExtra("BoarId");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no id, no request is sent and the views keep their layout text.
        if (TextUtils.isEmpty(boarId)) {
            showToast("个体ID为空");
            return;
        }

        // 1 结测     0 始测
        presenter.getDetailData(0, boarId);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("种猪始测单据");

        earCardText = findViewById(ViewIds2.tv_card_value);
        sexText = findViewById(ViewIds2.tv_sex_value);
        breedText = findViewById(ViewIds2.tv_kind_value);
        fieldNameText = findViewById(ViewIds2.tv_field_name);
        unitPigText = findViewById(ViewIds2.tv_unit_pig);

        timeText = findViewById(ViewIds2.tv_time_value);
        weightText = findViewById(ViewIds2.tv_weight_value);
    }

    @Override
    public void updateDetailData(InEndEvalDetailBean detailData) {
        // A null bean leaves every view untouched.
        if (detailData != null) {
            earCardText.setText(TextUtils.isEmpty(detailData.getEarCard()) ? "--" : detailData.getEarCard());
            sexText.setText(TextUtils.isEmpty(detailData.getSex()) ? "--" : detailData.getSex());
            breedText.setText(TextUtils.isEmpty(detailData.getBreedName()) ? "--" : detailData.getBreedName());
            fieldNameText.setText(TextUtils.isEmpty(detailData.getFieldName()) ? "--" : detailData.getFieldName());
            unitPigText.setText(TextUtils.isEmpty(detailData.getUnitPigName()) ? "--" : detailData.getUnitPigName());
            timeText.setText(TextUtils.isEmpty(detailData.getUnitPigName()) ? "--" : detailData.getUnitPigName());
            // Uses the in-test weight and date getters, where the end-test screen uses the
            // end-test ones.
            weightText.setText(TextUtils.isEmpty(detailData.getInEvalWeight()) ? "--" : detailData.getInEvalWeight());
            timeText.setText(TextUtils.isEmpty(detailData.getInEvalDate()) ? "--" : detailData.getInEvalDate());
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_in_measure_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView2() {
        // Creates the presenter used by initData and returned by getPresenter.
        presenter = new MeasureDetailPresenter();
    }

    @Override
    public boolean showToolBar() {
        return true;
    }

    @Override
    public MeasureDetailPresenter getPresenter() {
        return presenter;
    }
}
