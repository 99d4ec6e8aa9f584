/*
 * Shows one maintenance device passed in the intent as "mServiceBean" and lets the user report its
 * problem. initData picks a mode from the device status text. A status containing "离线" loads a
 * two-level symptom list and one containing "未部署" loads a flat status list. An online unit whose
 * status contains "定位" or "预置点" shows yes/no radio groups instead. The presenter fetches those
 * lists and answers through the contract's View callbacks, which fill the adapters and the list
 * fields that commitTrouble later reads. After a successful submit the activity refetches the
 * device, posts the fresh row on RxBus and closes.
 */
package com.solmetix.track.ui.deviceservice.commit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.utils.ItemDivider;
import com.solmetix.track.adapter.UnPloyedSymptoAdapter;
import com.solmetix.track.adapter.UnlineSymptomAdapter;
import com.solmetix.track.entity.CommitTroubleBean;
import com.solmetix.track.entity.CommitTroubleResultBean;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.NoPloyedStatuBean;
import com.solmetix.track.entity.UnlineUnKnowBean;
import com.solmetix.track.ui.deviceservice.web_6088.Enter6088Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ColorResources;
import unnamed.RxBus;
import unnamed.ViewIds3;

public class CommitMistakeActivity extends BaseActivity implements CommitMistakeContract.View, View.OnClickListener , RadioGroup.OnCheckedChangeListener {
    private CommitMistakePresenter presenter;
    private RelativeLayout refreshLayout;
    private TextView positionText; //单元位置
    private LinearLayout statusWarnLayout; //维护状态
    private TextView deviceIdText; //设备编码
    private TextView deviceTypeText; //设备类型
    private TextView deviceStatusText; //设备状态
    private TextView maintainStatusText; //维护状态
    private TextView remarkText; //备注

    private TextView isTroubleText;//是否有故障
    private TextView isRecoverText;//定位问题是否已经修复
    private LinearLayout listContainer;//离线未知或未部署未知列表容器
    private LinearLayout recoverContainer;//是否有问题，是否修复等部分的容器
    private LinearLayout onlineContainer;
    private RadioGroup troubleRadioGroup;
    private RadioButton troubleLeftRadio;
    private RadioButton troubleRightRadio;
    private RadioGroup recoverRadioGroup;
    private RadioButton recoverLeftRadio;
    private RadioButton recoverRightRadio;

    private TextView selectedText;//已选择个数
    private TextView changeTitleText;//未部署未知状态或离线未知状态修改为
    private TextView resetText;//清空已选
    private RecyclerView recyclerView;
    private TextView remarkLabel;//备注
    private EditText remarkEdit;//备注输入框
    private Button commitButton;//提交按钮
    private View bottomLayout;//底部容器view
    private View bottomButtonView;//底部的按钮view

    /**
     * Row being serviced. It is replaced by the first row of each refresh result, so later submits
     * copy the refreshed values.
     */
    private DeviceServiceBean.Rows serviceRows;
    private UnlineSymptomAdapter unlineAdapter;
    /**
     * Null until getUnlineUnKnowStatusResult stores the response; commitTrouble checks for null
     * before walking it.
     */
    private List<UnlineUnKnowBean> unlineUnknownList;//离线未知的列表数据
    private List<NoPloyedStatuBean> noPloyedStatusList;//未部署未知的列表数据
    private UnPloyedSymptoAdapter unployedAdapter;
    /**
     * Copied from serviceRows once in initData and not updated by a refresh; commitTrouble and the
     * reset branch compare against it.
     */
    private String deviceStatus;//设备状态
    /**
     * Scratch reference reused by the child-select listener and by commitTrouble; it only holds
     * whichever child was visited last and carries nothing between calls.
     */
    private UnlineUnKnowBean.Children  currentChild;//当前遍历到的子项
    private CommitTroubleBean.DeviceProblemTypes currentProblemType;//当前选中的数据

    /**
     * Code of the checked recover radio: "5" for left, "4" for center, "6" for right. It starts as
     * "5" because initArguments checks the left button after attaching the listener.
     */
    private String recoverFlag;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_commitmistake;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // initArguments and initData read serviceRows without a null check, so this extra must be
        // present.
        serviceRows = getIntent().getParcelableExtra("mServiceBean");

    }

    @Override
    public void initView2() {
        // getPresenter returns this field, so it stays null until this runs; initData calls the
        // presenter and depends on it already existing.
        presenter = new CommitMistakePresenter(this);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("设备运维服务");
        refreshLayout = findViewById(ViewIds3.rl_refresh);
        refreshLayout.setOnClickListener(this);
        findViewById(ViewIds3.ll_go6088).setOnClickListener(this);
        statusWarnLayout = findViewById(ViewIds3.ll_whzt);
        positionText = findViewById(ViewIds3.tv_sbwz);
        deviceIdText = findViewById(ViewIds3.tv_sbbs);
        deviceTypeText = findViewById(ViewIds3.tv_sblx);
        deviceStatusText = findViewById(ViewIds3.tv_sbzt);
        maintainStatusText = findViewById(ViewIds3.tv_whzt);
        remarkText = findViewById(ViewIds3.tv_bz);
        // The remark is bound only here; bindDevice does not touch remarkText, so a refresh leaves
        // it unchanged.
        remarkText.setText(nullToDash(serviceRows.getDescription()));
        isTroubleText = findViewById(ViewIds3.tv_is_trouble);
        isRecoverText = findViewById(ViewIds3.tv_is_recover);
        listContainer = findViewById(ViewIds3.ll_ListContainer);
        recoverContainer = findViewById(ViewIds3.ll_recoverContainer);
        onlineContainer = findViewById(ViewIds3.ll_online_container);
        troubleRadioGroup = findViewById(ViewIds3.rg_is_trouble);
        troubleLeftRadio = findViewById(ViewIds3.rb_is_troule_left);
        troubleRightRadio = findViewById(ViewIds3.rb_is_troule_right);

        recoverRadioGroup = findViewById(ViewIds3.rg_is_recover);
        recoverLeftRadio = findViewById(ViewIds3.rb_is_recover_left);
        recoverRightRadio = findViewById(ViewIds3.rb_is_recover_right);

        // Listeners are attached before the default checks so that checking the left recover
        // button fires onCheckedChanged and seeds recoverFlag.
        troubleRadioGroup.setOnCheckedChangeListener(this);
        recoverRadioGroup.setOnCheckedChangeListener(this);
        troubleLeftRadio.setChecked(true);
        recoverLeftRadio.setChecked(true);

        selectedText = findViewById(ViewIds3.tv_have_select);
        changeTitleText = findViewById(ViewIds3.tv_change_tittle);
        resetText = findViewById(ViewIds3.tv_reset);
        resetText.setOnClickListener(this);
        recyclerView = findViewById(ViewIds3.rcv);
        remarkLabel = findViewById(ViewIds3.remask);
        remarkEdit = findViewById(ViewIds3.tv_remask);
        commitButton = findViewById(ViewIds3.btn_commit);
        commitButton.setOnClickListener(this);
        bottomLayout = findViewById(ViewIds3.ll_bottom_container);
        bottomButtonView = findViewById(ViewIds3.bottom_btn);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both groups share this listener, but only the three recover ids are matched, so a
        // checked id from the trouble group leaves recoverFlag as it was.
        if (checkedId == ViewIds3.rb_is_recover_left){
            recoverFlag = "5";
        }else if (checkedId == ViewIds3.rb_is_recover_center){
            recoverFlag = "4";
        }else if (checkedId ==ViewIds3.rb_is_recover_right){
            recoverFlag = "6";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds3.rl_refresh) {//刷新
            refreshDeviceList();
        } else if (id == ViewIds3.tv_reset) {//清空已选
            if ("离线-未知".equals(deviceStatus)){
            }else if ("未部署-未知".equals(deviceStatus)){
            }

        } else if (id == ViewIds3.btn_commit) {//提交
            commitTrouble();
        }else if (id == ViewIds3.ll_go6088){
            // The answer arrives in getIpBySegmentIdResult, which opens Enter6088Activity.
            presenter.getIpBySegmentId(serviceRows.getSegmentName(), serviceRows.getUnit());
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // contains() is called on deviceStatus, so it must be non-null. Any status containing "离线"
        // takes the first branch even when it is not exactly "离线-未知". That test comes first, so a
        // status with both words is treated as offline.
        deviceStatus = serviceRows.getDeviceStatus();//设备状态
        boolean isOffLine = "离线-未知".equals(deviceStatus);
        boolean isUnDeploy = "未部署-未知".equals(deviceStatus);
        boolean containsOffLine = deviceStatus.contains("离线");
        boolean containsUnDeploy = deviceStatus.contains("未部署");
        if (isOffLine || containsOffLine) {
            presenter.getUnlineUnKnowStatus();
            changeTitleText.setText("离线未知状态修改为");
            // The adapter starts empty; getUnlineUnKnowStatusResult fills it once the presenter's
            // request returns.
            unlineAdapter = new UnlineSymptomAdapter(currentActivity);
            recyclerView.setAdapter(unlineAdapter);
            recyclerView.addItemDecoration(new ItemDivider(this, 0));
            initUnlineListener();
        } else if (isUnDeploy || containsUnDeploy) {//未部署未知case
            presenter.getNotPloyedStatus();
            changeTitleText.setText("未部署未知状态修改为");
            unployedAdapter = new UnPloyedSymptoAdapter();
            recyclerView.setAdapter(unployedAdapter);
            initUnployedListener();
        }else {
            // Only online units get the radio questions. With neither keyword the bottom remark
            // and button are hidden while the radio container is still shown. Offline units whose
            // status has neither keyword get no visibility changes here.
            if (serviceRows.getStatusOnline()==1){
                if (deviceStatus.contains("定位")){
                    isTroubleText.setText("是否有定位问题？");
                    isRecoverText.setText("定位问题是否已修复？");
                }else if (deviceStatus.contains("预置点")){
                    isTroubleText.setText("是否有预置点问题？");
                    isRecoverText.setText("预置点问题是否已修复？");
                }else {
                    bottomLayout.setVisibility(View.GONE);
                    bottomButtonView.setVisibility(View.GONE);
                }
                recoverContainer.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.GONE);
                onlineContainer.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the mode setup in every branch, and again on each refresh that does not
        // follow a submit.
        bindDevice(serviceRows);
    }

    //数据绑定
    private void bindDevice(DeviceServiceBean.Rows rows) {
        //设备位置
        String positionString = nullToDash(rows.getRegionName()) + "/" + nullToDash(rows.getAreaName()) + "/" +
                nullToDash(rows.getFieldName()) + "/" + nullToDash(rows.getRoomTypeName()) + "/" + nullToDash(rows.getUnit()) + "单元";
        // With region "R1", empty area, field "F2", room type "T" and unit "3", the text reads
        // "R1/--/F2/T/3单元".
        positionText.setText(positionString);
        deviceIdText.setText(nullToDash(rows.getDeviceId()+""));
        deviceTypeText.setText(nullToDash(rows.getEquiptypeName()));

        int onlineStatus = rows.getStatusOnline();
        // The local status is read from rows rather than the activity field, so a refreshed row is
        // coloured by its own status; it must be non-null for contains().
        String deviceStatus = rows.getDeviceStatus();
        int onLineColor = currentActivity.getResources().getColor(ColorResources.green_4ed41e);
        int offLineColor = currentActivity.getResources().getColor(ColorResources.color_aaaaaa);
        int orangeColor = currentActivity.getResources().getColor(ColorResources.color_FF9523);
        int blackColor = currentActivity.getResources().getColor(ColorResources.color_333333_acacac);

        deviceStatusText.setText(nullToDash(deviceStatus));
        int statusTrouble = rows.getStatusTrouble(); //故障状态
        String updateStatus = rows.getUpdateStatus();//维护状态：1已维护
        // Online with a "定位" or "预置点" status: status text grey, maintain text grey "已维护" or orange
        // "未维护". Other online rows with statusTrouble 0 turn green; any remaining online case
        // keeps its previous colour. Offline rows show the warn layout with black or orange
        // maintain text. updateStatus is compared with the string "1", so null counts as
        // unmaintained.
        if (onlineStatus == 1) {//单元状态在线
            if (deviceStatus.contains("定位") || deviceStatus.contains("预置点")) {
                deviceStatusText.setTextColor(offLineColor);
                if ("1".equals(updateStatus)) {
                    maintainStatusText.setText("已维护");
                    maintainStatusText.setTextColor(offLineColor);
                }else {
                    maintainStatusText.setText("未维护");
                    maintainStatusText.setTextColor(orangeColor);
                }
            } else if (statusTrouble == 0) {
                deviceStatusText.setTextColor(onLineColor);
            }
            statusWarnLayout.setVisibility(View.GONE);
        } else {//单元离线
            statusWarnLayout.setVisibility(View.VISIBLE);
            if ("1".equals(updateStatus)) {
                maintainStatusText.setText("已维护");
                maintainStatusText.setTextColor(blackColor);
            }else {
                maintainStatusText.setText("未维护");
                maintainStatusText.setTextColor(orangeColor);
            }
        }
    }



    //刷新提交之后的单元信息
    private int submitResult = -1; //1：提交成功，刷新后结束页面
    /**
     * Sends the row's field id and device id with four empty strings between them. The answer
     * lands in getOperationDeviceListData, which either rebinds or closes depending on
     * submitResult.
     */
    private void refreshDeviceList(){
        presenter.getOperationDeviceList(serviceRows.getFieldId(), "", "",
                "", "", serviceRows.getDeviceId());
    }

    /**
     * 数据为空时显示--
     */
    private String nullToDash(String content) {
        // TextUtils.isEmpty treats null and "" alike, so both display as "--".
        return TextUtils.isEmpty(content) ? "--" : content;
    }

    private void initUnployedListener(){
        unployedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped row toggles and every other row is cleared, so at most
                // one status is checked, and tapping the checked row unchecks it. The whole list
                // is redrawn because any row may have changed.
                List<NoPloyedStatuBean> dataList = adapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    NoPloyedStatuBean data = dataList.get(i);
                    if (position == i ){
                        boolean isSelect = data.isCheck();
                        data.setCheck(!isSelect);
                    }else {
                        data.setCheck(false);
                    }
                }
                unployedAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initUnlineListener(){
        unlineAdapter.setOnChildSelectListener(new UnlineSymptomAdapter.OnChildSelectListener() {
            @Override
            public void ChildSelect(UnlineUnKnowBean.Children child) {
                // Single choice across all groups: every child of every parent is visited, the one
                // equal to the selected child toggles and all others are cleared, so at most one
                // child is checked list-wide. Matching relies on Children's equals and on
                // unlineUnknownList having been loaded.
                for (int i = 0; i <unlineUnknownList.size() ; i++) {
                    UnlineUnKnowBean parentBean = unlineUnknownList.get(i);
                    List<UnlineUnKnowBean.Children> childList =parentBean.getChildren();
                    for (int j = 0; j <childList.size() ; j++) {
                        currentChild = childList.get(j);
                        if (currentChild.equals(child)){
                            currentChild.setCheck(!currentChild.isCheck());
                        }else {
                            currentChild.setCheck(false);
                        }
                    }
                }
                unlineAdapter.notifyDataSetChanged();
            }
        });
    }

    //将所有选中的问题逐条放入DeviceProblemTypes中
    private void commitTrouble(){
        // Collects the checked choices by deviceStatus, builds the DeviceProblem from serviceRows
        // plus the remark, then decides whether and how to submit.
        List<CommitTroubleBean.DeviceProblemTypes> problemList = new ArrayList<>();
        CommitTroubleBean troubleBean = new CommitTroubleBean();
        if ("离线-未知".equals(deviceStatus) || deviceStatus.contains("离线")){
            // These builders live across the whole loop, so each entry gets the codes of every
            // checked child so far. Checked children with small types A then B would give "A|" to
            // the first entry and "A|B|" to the second. With the single-choice listener there is
            // at most one entry, e.g. "A|".
            StringBuilder smallProblemType = new StringBuilder();
            StringBuilder smallProblemCode = new StringBuilder();
            for (int i = 0; unlineUnknownList != null && i <unlineUnknownList.size() ; i++) {
                UnlineUnKnowBean parent =unlineUnknownList.get(i);
                String problemCode = parent.getSymptomCode();
                String problemType = parent.getSymptomType();
                List<UnlineUnKnowBean.Children> childrenList = parent.getChildren();
                for (int j = 0; j <childrenList.size() ; j++) {
                    currentChild = childrenList.get(j);
                    if (currentChild.isCheck()){
                        currentProblemType =new CommitTroubleBean.DeviceProblemTypes();
                        currentProblemType.setProblemType(problemType);
                        currentProblemType.setProblemCode(problemCode);
                        smallProblemType.append(currentChild.getSmallSymptomType()+"|");
                        smallProblemCode.append(currentChild.getSmallSymptomCode()+"|");
                        currentProblemType.setSmallProblemCode(smallProblemCode.toString());
                        currentProblemType.setSmallProblemType(smallProblemType.toString());
                        problemList.add(currentProblemType);
                    }
                }
            }
        }else if ("未部署-未知".equals(deviceStatus) || deviceStatus.contains("未部署")){
            // Each checked status becomes an entry whose type is its name and whose code is its
            // id; no small codes are set.
            for (int i = 0; noPloyedStatusList != null && i <noPloyedStatusList.size() ; i++) {
                NoPloyedStatuBean status = noPloyedStatusList.get(i);
                if (status.isCheck()){
                    CommitTroubleBean.DeviceProblemTypes problem = new CommitTroubleBean.DeviceProblemTypes();
                    problem.setProblemType(status.getName());
                    problem.setProblemCode(status.getId());
                    problemList.add(problem);
                }
            }
        }

        //提交故障信息
        CommitTroubleBean.DeviceProblem problem = new CommitTroubleBean.DeviceProblem();
        problem.setDescription(remarkEdit.getText().toString());
        // All these values come from serviceRows, which after a refresh is the refreshed row
        // rather than the one from the intent.
        problem.setUpdateStatus(serviceRows.getUpdateStatus());
        problem.setAreaId(serviceRows.getAreaId());
        problem.setFieldId(serviceRows.getFieldId());
        problem.setUnit(serviceRows.getUnit());
        problem.setDeviceId(serviceRows.getDeviceId());
        problem.setEquiptypeName(serviceRows.getEquiptypeName());
        problem.setRegionId(serviceRows.getRegionId());
        problem.setAreaName(serviceRows.getAreaName());
        problem.setRegionName(serviceRows.getRegionName());
        problem.setFieldName(serviceRows.getFieldName());
        problem.setDeviceStatus(serviceRows.getDeviceStatus());
        problem.setSegmentName(serviceRows.getSegmentName());
        problem.setSegmentId(serviceRows.getSegmentId());
        problem.setRoomTypeId(serviceRows.getRoomTypeId());
        problem.setRoomTypeName(serviceRows.getRoomTypeName());
        String status = serviceRows.getDeviceStatus();
        // isFix is set only in the same case that submits online units; otherwise it stays unset.
        if (serviceRows.getStatusOnline() == 1 && (status.contains("定位") || status.contains("预置点"))){
            problem.setIsFix(recoverFlag);
        }
        troubleBean.setDeviceProblem(problem);

        // Online units are sent without any problem types, and only with a "定位" or "预置点" status;
        // other online statuses send nothing and show no message.
        if (serviceRows.getStatusOnline() == 1 ){//设备在线的提交
            if (status.contains("定位") || status.contains("预置点")){
                presenter.addTrouble(troubleBean);
            }
        }else {//离线或者未部署的提交
            // Offline or un-deployed units need at least one checked entry. Only the first entry's
            // type is tested for "其它". A type such as "其它问题" with an empty remark shows a toast
            // and nothing is sent.
            if (problemList.size() > 0){
                String problemName = problemList.get(0).getProblemType();
                if (problemName.contains("其它") && TextUtils.isEmpty(remarkEdit.getText().toString())){
                    showToast("请填写备注");
                    return;
                }else {
                    troubleBean.setDeviceProblemTypes(problemList);
                    presenter.addTrouble(troubleBean);
                }
            }else {
                showToast("没有可提交的数据");
            }
        }
    }


    /**
     * 故障上报结果
     * 成功的话刷新单元状态
     */
    @Override
    public void addTroubleResult(BaseBean<CommitTroubleResultBean> data) {
        // submitResult is set before the refresh so that its result closes the screen instead of
        // rebinding. Any other status leaves the screen open for another try.
        if (data.getStatus() == 200){
            submitResult = 1;
            refreshDeviceList();
            showToast("提交成功");
        }else {
            showToast("提交失败");
        }
    }

    @Override
    public void getIpBySegmentIdResult(String data) {
        // The presenter passes "" when the lookup fails, and the screen is still opened with that
        // value as "ip6088".
        Intent intent = new Intent(currentActivity, Enter6088Activity.class);
        intent.putExtra("ip6088",data);
        startActivity(intent);
    }

    /**
     * 未部署未知的状态列表
     */
    @Override
    public void getNotPloyedStatusResult(BaseBean<List<NoPloyedStatuBean>> data) {
        // unployedAdapter exists here because getNotPloyedStatus is called only from initData's
        // un-deployed branch, which creates it first. commitTrouble later reads the isCheck flags
        // set by the click listener.
        noPloyedStatusList = data.getData();
        unployedAdapter.setNewData(noPloyedStatusList);
    }

    /**
     * 查询最新的单元信息
     */
    @Override
    public void getOperationDeviceListData(BaseBean<DeviceServiceBean> data) {
        // A missing or empty result is ignored, so a refresh that returns nothing after a submit
        // leaves the screen open. Only the first row is used.
        if (data.getData()== null || data.getData().getRows()==null || data.getData().getRows().size()==0){
            return;
        }
        serviceRows = data.getData().getRows().get(0);
        // After a successful submit the refreshed row is posted on RxBus and the activity
        // finishes; otherwise the row is rebound on screen.
        if (submitResult == 1){
            RxBus.getDefault().post(serviceRows);
            finish();
        }else {
            bindDevice(serviceRows);
        }

    }

    /**
     * 离线未知状态的列表
     */
    @Override
    public void getUnlineUnKnowStatusResult(BaseBean<List<UnlineUnKnowBean>> data) {
        // Stored for the child-select listener and for commitTrouble, which both walk each
        // parent's children.
        unlineUnknownList = data.getData();
        unlineAdapter.setNewData(unlineUnknownList);
    }
}
