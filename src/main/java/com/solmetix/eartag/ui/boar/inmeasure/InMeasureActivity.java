/*
 * Shows a form to create or edit a start-measurement record, with an evaluation date and a weight.
 * The intent picks the mode: a non-empty BoarId means edit, and the record is fetched through
 * InMeasurePresenter and shown by updateDetailData. Otherwise the search item fills the read-only
 * header. Save checks the input, then builds a string map from the search item or the loaded
 * record, adds the date, the weight and the session user's name, and passes the map to the
 * presenter's add or update call. A reply with a true result closes the screen with RESULT_OK.
 */
package com.solmetix.eartag.ui.boar.inmeasure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.InEndEvalDetailBean;
import com.solmetix.entity.InEndEvalResultBean;
import com.solmetix.entity.MeasureSearchItemBean;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.DecimalDigitsFilter;
import unnamed.LayoutIds;
import unnamed.UserSession;
import unnamed.ViewIds2;

public class InMeasureActivity extends BaseActivity implements InMeasureContract.View, View.OnClickListener {
    /**
     * Read from the "data" extra; in create mode it fills the header and the identifying save
     * parameters.
     */
    public MeasureSearchItemBean searchItem;
    public InMeasurePresenter presenter;
    public TextView earCardText;
    public TextView sexText;
    public TextView breedText;
    public TextView fieldNameText;
    public TextView unitPigText;
    public TextView dateText;
    public EditText weightEdit;
    public View saveButton;
    /**
     * Arrives asynchronously in edit mode; saving in edit mode is refused until it is set.
     */
    public InEndEvalDetailBean detailBean;
    /**
     * A non-empty value means edit mode; it is both the id used to load the record and the boarId
     * sent on update.
     */
    public String boarId;
    public TimePickerUtils timePicker;
    /**
     * Its post name decides in initArguments whether the form is read-only.
     */
    public HRUserInfor hrUserInfo;

    @Override
    public void addInMeasureData(BaseBean baseBean) {
        showToast(baseBean.getMessage());
        if (baseBean.getData() instanceof InEndEvalResultBean && ((InEndEvalResultBean) baseBean.getData()).getResult()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            searchItem = intent.getParcelableExtra("data");
            boarId = intent.getStringExtra("BoarId");
            hrUserInfo = intent.getParcelableExtra("hrUserInfor");
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Returns before any picker or save work when ClickUtils.isFastDoubleClick flags this view
        // id.
        if (ClickUtils.isFastDoubleClick(id)) {return;}
        if (id == ViewIds2.ed_time_value) {
            timePicker.showPurchasePicker();
        } else if (id == ViewIds2.save) {
            if (isInputValid()) {
                final Map<String, String> params = new HashMap<>();
                final boolean isEdite = !TextUtils.isEmpty(boarId);
                if (!isEdite) {
                    // Null only when initData took its finish branch; then the map carries just
                    // the date, the weight and the user name.
                    if (searchItem != null) {
                        params.put("boarId", searchItem.getBoarId());
                        params.put("earCard", searchItem.getEarCard());
                        params.put("sex", searchItem.getSex());
                        params.put("breedCode", searchItem.getBreedCode());
                        params.put("breedName", searchItem.getBreedName());
                        params.put("fieldId", searchItem.getFieldId());
                        params.put("fieldName", searchItem.getFieldName());
                        params.put("unitPigName", searchItem.getUnitPigName());
                    }
                } else {
                    // The edit branch takes unitPigName and fieldId from the loaded record, so a
                    // save tapped before getDetailData replies is refused with a toast.
                    if (detailBean == null) {
                        ToastUtils.showLong("未获取到基础信息");
                        return;
                    }
                    params.put("boarId", boarId);
                    params.put("unitPigName", detailBean.getUnitPigName());
                    params.put("fieldId", detailBean.getFieldId());
                }
                params.put("inEvalDate", dateText.getText().toString());
                double weight = Double.parseDouble(weightEdit.getText().toString());
                // The range is inclusive: 9.99 and 70.01 are rejected with a toast, while 10 and
                // 70 are saved. The typed text, not the parsed double, goes into the map.
                if (weight < 10.0 || weight > 70.0) {
                    ToastUtils.showShort("始测体重输入的数据有误，请重新输入");
                } else {
                    params.put("inEvalWeight", weightEdit.getText().toString());
                    params.put("evalPeople", UserSession.getInstance().getUserName());
                    if (isEdite) {presenter.updateInMeasureData(params);} else {presenter.addInMeasureData(params);}
                }
            }
        }
    }

    /**
     * Checks that input is present: a date other than empty or the "--" placeholder, and a
     * non-empty weight that is not zero. The 10 to 70 range is checked afterwards in onClick.
     */
    public final boolean isInputValid() {
        if (TextUtils.isEmpty(dateText.getText().toString()) || "--".equals(dateText.getText().toString())) {
            ToastUtils.showLong("请选择日期");
            return false;
        }
        String weightStr = weightEdit.getText().toString();
        if (TextUtils.isEmpty(weightStr)) {
            ToastUtils.showLong("请输入始测体重");
            return false;
        } else {
            try {
                if (Double.parseDouble(weightStr) == 0) {
                    ToastUtils.showShort("始测体重大于0");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Calendar selectedDate = DateUtils.getCalendar(120);
        timePicker = new TimePickerUtils(this, selectedDate);
        // Picker choices are written to dateText, which isInputValid and the save map both read.
        timePicker.setPickerCallback((date) -> setDateText(date));
        if (!TextUtils.isEmpty(boarId)) {
            toolBar.setmTitle("种猪始测单据修改");
            presenter.getDetailData(boarId);
        } else if (searchItem != null) {
            toolBar.setmTitle("种猪始测单据");
            earCardText.setText(TextUtils.isEmpty(searchItem.getEarCard()) ? "--" : searchItem.getEarCard());
            sexText.setText(TextUtils.isEmpty(searchItem.getSex()) ? "--" : searchItem.getSex());
            breedText.setText(TextUtils.isEmpty(searchItem.getBreedName()) ? "--" : searchItem.getBreedName());
            fieldNameText.setText(TextUtils.isEmpty(searchItem.getFieldName()) ? "--" : searchItem.getFieldName());
            String unitPigName = searchItem.getUnitPigName();
            unitPigText.setText(TextUtils.isEmpty(unitPigName) ? "--" : unitPigName);
        } else {
            // With neither extra there is no record to save against, so the screen closes.
            ToastUtils.showLong("未获取到基础信息");
            finish();
        }
    }

    private void setDateText(String date) throws Exception {
        dateText.setText(date);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        earCardText = findViewById(ViewIds2.input);
        sexText = findViewById(ViewIds2.tv_sex_value);
        breedText = findViewById(ViewIds2.tv_kind_value);
        fieldNameText = findViewById(ViewIds2.tv_field_name);
        unitPigText = findViewById(ViewIds2.tv_unit_pig);
        saveButton = findViewById(ViewIds2.save);
        saveButton.setOnClickListener(this);
        weightEdit = findViewById(ViewIds2.ed_weight_value);
        weightEdit.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        // While the user types, save stays enabled only for weights from 10 to 70. Values under 10
        // disable it without a toast, because typing 65 passes through 6 first; values over 70
        // show a toast at once.
        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field returns here, and the button keeps whatever state the previous
                // value gave it.
                if (TextUtils.isEmpty(editable)) return;
                double weightValue = Double.parseDouble(editable.toString());
                if (weightValue < 10.0) {
                    saveButton.setEnabled(false);
                } else if (weightValue > 70.0) {
                    ToastUtils.showShort("输入的数据有误，请重新输入");
                    saveButton.setEnabled(false);
                } else saveButton.setEnabled(true);
            }
        });
        weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves the field, an out-of-range value gets the toast the watcher
                // holds back for low values. For example, 8 was disabled silently while typing and
                // now shows the message.
                if (!hasFocus) {
                    String weightStr = weightEdit.getText().toString();
                    if (TextUtils.isEmpty(weightStr)) return;
                    double weightValue = Double.parseDouble(weightStr);
                    if (weightValue < 10.0 || weightValue > 70.0) {
                        saveButton.setEnabled(false);
                        ToastUtils.showShort("始测体重输入的数据有误，请重新输入");
                    }
                }
            }
        });
        dateText = findViewById(ViewIds2.ed_time_value);
        dateText.setOnClickListener(this);

        //这些岗位只能查看，不能编辑
        if (hrUserInfo != null && ("省级育种负责人".equals(hrUserInfo.getPostName()) || "档案员".equals(hrUserInfo.getPostName()))) {
            // Disabled views do not fire onClick, so the picker cannot open, and with save gone,
            // onClick's save branch cannot be reached.
            dateText.setEnabled(false);
            weightEdit.setEnabled(false);
            saveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public InMeasurePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_in_measure;
    }

    @Override
    public void initView2() {
        // getPresenter returns this instance and initData calls it, so this must run before
        // initData.
        presenter = new InMeasurePresenter();

    }

    @Override
    public void updateDetailData(InEndEvalDetailBean detailBean) {
        this.detailBean = detailBean;
        earCardText.setText(TextUtils.isEmpty(detailBean.getEarCard()) ? "--" : detailBean.getEarCard());
        sexText.setText(TextUtils.isEmpty(detailBean.getSex()) ? "--" : detailBean.getSex());
        breedText.setText(TextUtils.isEmpty(detailBean.getBreedName()) ? "--" : detailBean.getBreedName());
        fieldNameText.setText(TextUtils.isEmpty(detailBean.getFieldName()) ? "--" : detailBean.getFieldName());
        unitPigText.setText(TextUtils.isEmpty(detailBean.getUnitPigName()) ? "--" : detailBean.getUnitPigName());
        weightEdit.setText(TextUtils.isEmpty(detailBean.getInEvalWeight()) ? "0" : detailBean.getInEvalWeight());
        // An empty date shows "--", which isInputValid treats as no date chosen.
        dateText.setText(TextUtils.isEmpty(detailBean.getInEvalDate()) ? "--" : detailBean.getInEvalDate());
    }

    @Override
    public void updateInMeasureData(BaseBean baseBean) {
        showToast(baseBean.getMessage());
        if (baseBean.getData() instanceof InEndEvalResultBean && ((InEndEvalResultBean) baseBean.getData()).getResult()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean showToolBar() {
        return true;
    }
}
