/*
 * Lets the user fill in a symptom record for one unit and then either save it or save and send it.
 * Launch extras fill the unit and reading fields in beforeSetContent. initData then asks
 * RecordMakePresenter for the sty name, the symptom code tree and an upload of the image at
 * imagePath; those results arrive in getLanWei, getSymptomCodeTreeResult and uploadImageResult.
 * Whenever the adapter reports a child selection, the callback rebuilds selectedTypes and the
 * summary text from the whole tree. saveRecord needs a selection and an uploaded image URL. After
 * a successful save it posts MakeTrackRecordBean("1") on RxBus, which the record list refreshes
 * on, and closes the screen.
 */
package com.solmetix.track.ui.record.make;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.utils.ItemDivider;
import com.solmetix.track.adapter.TrackSymptomAdapter;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.MakeTrackRecordBean;
import com.solmetix.track.entity.TrackRecordRequestBean;
import com.solmetix.track.entity.TrackSymptomCodeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorResources;
import unnamed.LayoutIds;
import unnamed.RxBus;
import unnamed.UserSession;
import unnamed.ViewIds3;

public class MakeTrackRecordActivity extends BaseActivity implements MakeTrackRecordContract.View, View.OnClickListener {


    public RecordMakePresenter mPresenter;
    public TrackSymptomAdapter symptomAdapter;
    public TextView styText;
    public TextView selectedCountText;
    public TextView resetText;
    public RecyclerView recyclerView;
    public EditText remarkEdit;
    public Button saveButton;
    public Button sendButton;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_make_track_record;
    }


    @Override
    public RecordMakePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The unit the record is for, read from the "unitInfo" extra. Its ids and names are copied
     * into the request, and its room type id selects the symptom tree.
     */
    public DeviceListResp.DataBean.RowsBean unitInfo;
    public String carNum;
    public String imagePath;
    public String breederName;
    public String breederNumber;
    public String dayAge;

    /**
     * Readings held as strings. Each is replaced by its launch extra and parsed with
     * Double.valueOf in saveRecord, so each must hold a numeric string by then.
     */
    public String temperature1Value = "0";
    public String temperature2Value = "0";
    public String humidity1Value = "0";
    public String humidity2Value = "0";
    /**
     * URL returned by the image upload. It is null until the upload succeeds, and saveRecord stops
     * without it.
     */
    public String imageUrl;

    /**
     * Passed together with carNum to loadLanWei; replaced by the "flag" extra whenever an intent
     * is present.
     */
    public String flag = "GD";

    /**
     * Symptom tree shown by the adapter. Each entry has a type, a code and a list of checkable
     * children.
     */
    public List<TrackSymptomCodeBean> symptomCodes;
    /**
     * Number of children across the whole tree, as counted by the presenter; it is the denominator
     * of the selection count.
     */
    public int totalCount;
    public String styName;
    /**
     * The summary is rebuilt here on each selection change and copied to symptomText, which
     * becomes the record's symptom field.
     */
    public StringBuilder symptomBuilder;
    /**
     * Holds one entry per checked child and is rebuilt from the tree on each selection change; an
     * empty list blocks saving.
     */
    public List<TrackRecordRequestBean.SymptomTypesDTO> selectedTypes = new ArrayList<>();
    public String symptomText;

    @Override
    public void initView2() {
        mPresenter = new RecordMakePresenter(this);
    }

    /**
     * Reads the launch extras; initData later uses carNum, flag, unitInfo and imagePath from here.
     */
    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            unitInfo = (DeviceListResp.DataBean.RowsBean) intent.getSerializableExtra("unitInfo");
            carNum = intent.getStringExtra("carNum");
            imagePath = intent.getStringExtra("imagePath");
            breederName = intent.getStringExtra("breederName");
            breederNumber = intent.getStringExtra("breederNumber");
            temperature1Value = intent.getStringExtra("temperature1");
            temperature2Value = intent.getStringExtra("temperature2");
            humidity1Value = intent.getStringExtra("humiditie1");
            humidity2Value = intent.getStringExtra("humiditie2");
            dayAge = intent.getStringExtra("dayAge");
            flag = intent.getStringExtra("flag");
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {


        updateToolbarTitle("值守记录填写");
        styText = findViewById(ViewIds3.tv_sty);
        selectedCountText = findViewById(ViewIds3.tv_have_select);
        resetText = findViewById(ViewIds3.tv_reset);
        resetText.setOnClickListener(this);
        recyclerView = findViewById(ViewIds3.rcv);
        remarkEdit = findViewById(ViewIds3.tv_remask);
        saveButton = findViewById(ViewIds3.bt_save);
        saveButton.setOnClickListener(this);
        sendButton = findViewById(ViewIds3.bt_save_send);
        sendButton.setOnClickListener(this);


        symptomAdapter = new TrackSymptomAdapter(currentActivity);
        recyclerView.addItemDecoration(new ItemDivider(this, 0));
        recyclerView.setAdapter(symptomAdapter);


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Three independent requests whose results come back through the View callbacks of the
        // contract.
        mPresenter.loadLanWei(carNum, flag);
        mPresenter.getSymptomCodeTree(unitInfo.getRoomTypeId());
        mPresenter.uploadImage(imagePath);


        symptomAdapter.setOnChildSelectListener(new TrackSymptomAdapter.OnChildSelectListener() {
            @Override
            public void ChildSelect() {

                // Rebuilds the selection from scratch by scanning every child in the tree, so
                // unchecking is handled the same way as checking.
                symptomBuilder = new StringBuilder();
                selectedTypes = new ArrayList<>();
                String symptomTypePre = "";
                for (int i = 0; i < symptomCodes.size(); i++) {

                    TrackSymptomCodeBean symptomCodeBean = symptomCodes.get(i);
                    String symptomCode = symptomCodeBean.getSymptomCode();
                    String symptomType = symptomCodeBean.getSymptomType();
                    List<TrackSymptomCodeBean.ChildrenDTO> children = symptomCodeBean.getChildren();

                    for (int j = 0; j < children.size(); j++) {

                        TrackSymptomCodeBean.ChildrenDTO childrenDTO = children.get(j);

                        if (childrenDTO.isCheck()) {

                            // The type label is written only when it differs from the type of the
                            // previous checked child, so consecutive checked children of one type
                            // share a single heading.
                            if (!symptomType.equals(symptomTypePre)) {
                                symptomBuilder.append(symptomType).append(":");
                            }

                            TrackRecordRequestBean.SymptomTypesDTO symptomTypesDTO = new TrackRecordRequestBean.SymptomTypesDTO();

                            symptomTypesDTO.setSymptomType(symptomType);
                            symptomTypesDTO.setSymptomCode(symptomCode);

                            // The small code and the small type each get a trailing "|".
                            symptomTypesDTO.setSmallSymptomCode(childrenDTO.getSmallSymptomCode() + "|");
                            symptomTypesDTO.setSmallSymptomType(childrenDTO.getSmallSymptomType() + "|");

                            symptomBuilder.append(childrenDTO.getSmallSymptomType());
                            // The last child of a group is followed by ";" and any other child by
                            // "、". For example, checking x and z in a group A with children x, y,
                            // z gives "A:x、z;".
                            if (j == children.size() - 1) {
                                symptomBuilder.append(";");
                            } else {
                                symptomBuilder.append("、");
                            }

                            selectedTypes.add(symptomTypesDTO);
                            symptomTypePre = symptomType;
                        }
                    }


                }

                symptomText = symptomBuilder.toString();
                // The number of checked children becomes the numerator of the count display.
                updateSelectedCount(selectedTypes.size());
            }
        });

    }

    /**
     * Shows "selected/total" with the selected number drawn in the color_FF2600 colour; for
     * example, 3 of 12 children reads "3/12".
     */
    public final void updateSelectedCount(int selectedCount) {
        SpanUtils.with(selectedCountText).append(selectedCount + "").setForegroundColor(getResources().getColor(ColorResources.color_FF2600)).append("/").append(totalCount + "").create();
    }

    @Override
    public void getLanWei(String styName) {
        this.styName = styName;
        // An empty or null name shows placeholder text instead.
        styText.setText(TextUtils.isEmpty(styName) ? "暂无栏位" : styName);
    }

    @Override
    public void getSymptomCodeTreeResult(List<TrackSymptomCodeBean> list) {

        symptomCodes = list;
        // A null list is stored but never reaches the adapter or the count.
        if (symptomCodes != null) {
            symptomAdapter.setNewData(symptomCodes);
            symptomAdapter.notifyDataSetChanged();
            // The total is computed once per tree, and the counter restarts at zero.
            totalCount = mPresenter.countAllChildren(symptomCodes);
            updateSelectedCount(0);
        }
    }

    @Override
    public void onClick(View view) {
        // Reset clears the selection; the two buttons call saveRecord with isSend false or true.
        if (view.getId() == ViewIds3.tv_reset) {
            reset();
        } else if (view.getId() == ViewIds3.bt_save) {
            saveRecord(false);
        } else if (view.getId() == ViewIds3.bt_save_send) {
            saveRecord(true);
        }
    }

    /**
     * isSend is passed through to the presenter unchanged. Validation runs first and stops at the
     * first missing item with a toast.
     */
    public final void saveRecord(boolean isSend) {


        String remark = remarkEdit.getText().toString();


        if (selectedTypes.size() == 0) {
            showToast("请选择并发症类型");
            return;
        }

        if (imageUrl == null) {
            showToast("未获取到图片路径");
            return;
        }

        // The user number is taken from the current UserSession.
        String userNo = UserSession.getInstance().getUserNo();

        TrackRecordRequestBean requestBean = new TrackRecordRequestBean();

        TrackRecordRequestBean.SymptomMarkersDTO symptomMarkersDTO = new TrackRecordRequestBean.SymptomMarkersDTO();
        symptomMarkersDTO.setUnitId(unitInfo.getUnitId());
        symptomMarkersDTO.setUnit(unitInfo.getUnit());
        symptomMarkersDTO.setAreaId(unitInfo.getAreaId());
        symptomMarkersDTO.setAreaName(unitInfo.getAreaName());
        symptomMarkersDTO.setFieldId(unitInfo.getFieldId());
        symptomMarkersDTO.setFieldName(unitInfo.getFieldName());
        symptomMarkersDTO.setSegmentId(unitInfo.getSegmentId());
        symptomMarkersDTO.setSegmentName(unitInfo.getSegmentName());
        // Image status is fixed at 1, and both the image URL and the mask URL get the uploaded
        // URL.
        symptomMarkersDTO.setImageStatus(1);
        // Each reading must be a numeric string here, otherwise Double.valueOf throws.
        symptomMarkersDTO.setTemperature1(Double.valueOf(temperature1Value));
        symptomMarkersDTO.setTemperature2(Double.valueOf(temperature2Value));
        symptomMarkersDTO.setHumiditie1(Double.valueOf(humidity1Value));
        symptomMarkersDTO.setHumiditie2(Double.valueOf(humidity2Value));
        symptomMarkersDTO.setDayAge(dayAge);
        symptomMarkersDTO.setImgUrl(imageUrl);
        symptomMarkersDTO.setMaskImageUrl(imageUrl);
        // Empty text replaces a missing sty, breeder name, breeder number or remark, so the
        // request carries strings in those fields.
        symptomMarkersDTO.setSty(TextUtils.isEmpty(styName) ? "" : styName);
        symptomMarkersDTO.setBreederName(TextUtils.isEmpty(breederName)? "":breederName);
        symptomMarkersDTO.setBreederNumber(TextUtils.isEmpty(breederNumber)?"":breederNumber);
        symptomMarkersDTO.setUserNo(userNo);
        symptomMarkersDTO.setDescription(TextUtils.isEmpty(remark) ? "" : remark);
        symptomMarkersDTO.setSymptom(symptomText);
        requestBean.setSymptomMarkers(symptomMarkersDTO);
        // The list built by the selection callback is attached as it is.
        requestBean.setSymptomTypes(selectedTypes);
        mPresenter.myBpSymptomMarkersAdd(requestBean, isSend);


    }


    /**
     * Unchecks every child in the tree and clears the selection list and the summary, so the count
     * returns to 0 out of totalCount.
     */
    public final void reset() {

        for (int i = 0; symptomCodes != null && i < symptomCodes.size(); i++) {
            TrackSymptomCodeBean symptomCodeBean = symptomCodes.get(i);
            List<TrackSymptomCodeBean.ChildrenDTO> children = symptomCodeBean.getChildren();
            for (int j = 0; j < children.size(); j++) {
                TrackSymptomCodeBean.ChildrenDTO childrenDTO = children.get(j);
                childrenDTO.setCheck(false);
            }
        }

        if (selectedTypes != null && selectedTypes.size() > 0) {
            selectedTypes.clear();
        }

        // Rebinding the tree redraws the unchecked boxes, and the adapter's count is then hidden.
        symptomAdapter.setNewData(symptomCodes);
        symptomAdapter.notifyDataSetChanged();
        symptomAdapter.setCountHidden(true);
        // the builder only exists once a symptom has been selected
        if (symptomBuilder != null && symptomBuilder.length() > 0) {
            symptomBuilder.delete(0, symptomBuilder.length());
        }

        symptomText = "";
        updateSelectedCount(0);

    }

    @Override
    public void sendAlertSymptomMarkersByIdResult(boolean isValid) {
        // A successful send notifies the list through RxBus and closes the screen; a failure keeps
        // the screen open with no message.
        if (isValid) {
            RxBus.getDefault().post(new MakeTrackRecordBean("1"));
            finish();
        }
    }

    @Override
    public void uploadImageResult(String url) {
        // A null URL closes the screen, because saveRecord cannot proceed without an image URL.
        imageUrl = url;
        if (imageUrl == null) {
            finish();
            showToast("未获取到图片路径");
        }
    }

    @Override
    public void myBpSymptomMarkersAddResult(boolean isValid) {
        // On success it shows a toast, posts result "1" so the record list refreshes, and closes.
        // On failure it shows a toast and keeps the entered data.
        if (isValid) {
            showToast("保存成功");
            RxBus.getDefault().post(new MakeTrackRecordBean("1"));
            finish();
        } else {
            showToast("保存失败");
        }
    }
}
