/*
 * A popup form that moves a pig into a nursing-sow batch. The host passes in the pen details, the
 * search result, the field and the pig record. The user then picks a batch, a fat condition, a
 * quality factor and an average weight. Pressing start runs a chain of server calls through
 * PigTurnGroupPresenter, where each callback starts the next step. getBatchOrgNew checks whether
 * the batch can still take pigs, changeBatchV2 posts the batch change, and submitUpPig sends the
 * pen binding through upNewPig. When upNewPig succeeds, OnUpPigSuccessListener is notified and the
 * popup closes. The batch list loads on the first tap of the batch row and then stays in the
 * adapter.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointmain.matUpPigPop;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.adapter.MatBatchAdapter;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.CheckOtherFeildBody;
import com.solmetix.entity.ChildBirthBillBean;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.MatingBatchNo;
import com.solmetix.entity.MotherPigInfoBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointNewUnitBean;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.UpPigBean;
import com.solmetix.entity.UpPigBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.DecimalInputFilterFactory;
import unnamed.LayoutIds;
import unnamed.DigitParser;
import unnamed.ClickUtils;
import com.kongzue.dialog.v3.WaitDialog;
import unnamed.StringArrayIds;
import unnamed.UserSession;
import unnamed.ViewIds2;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

public class PigTurnGroupPop extends BasePopWindow implements PigTurnGroupPopContract.View {

    public TextView detailInfoView;
    public TextView numView;
    public TextView fatInfoView;
    public EditText qualityFactorEdit;
    public EditText weightEdit;
    public Button startButton;
    /**
     * Created in initPresenter. Every network request goes through it, and each reply comes back
     * through one of the Contract.View callbacks in this class.
     */
    public PigTurnGroupPresenter presenter;
    /**
     * This field, styUnitDetails, searchBean and fieldInfo are filled by the host's setters. They
     * are read during submission without null checks, except for one searchBean check, so all four
     * must be set before start is pressed.
     */
    public PinpointListDataBean.RecordsDTO pigRecord;
    public PinpointNewUnitBean.StyUnitDetailsDTO styUnitDetails;
    public SearchEartagListBean searchBean;
    public FieldInfoBean fieldInfo;
    public RelativeLayout batchLayout;
    public final List<String> batchTitles = new ArrayList<>();
    /**
     * Holds a copy of the last loaded and reordered batch list. The adapter holds the same
     * entries.
     */
    public final List<MatingBatchNo> batchNos = new ArrayList<>();
    public OnUpPigSuccessListener upPigListener;
    public MatBatchAdapter batchAdapter;
    /**
     * Index into the adapter data. It defaults to 0, so start uses the first batch if the user
     * never taps a row. Row taps update it, and an automatic single-match selection resets it to
     * 0.
     */
    public int selectedBatchIndex = 0;
    /**
     * Kept for showing dialogs. WaitDialog and BottomMenu are only called with it cast to
     * AppCompatActivity.
     */
    public Context context;

    public PigTurnGroupPop(Context c) {
        super(c);
        this.context = c;
    }

    @Override
    public void initView(View view, Context c) {
        detailInfoView = view.findViewById(ViewIds2.tv_detail_info);
        numView = view.findViewById(ViewIds2.tv_num);
        RelativeLayout beathLayout = view.findViewById(ViewIds2.rl_beath);
        beathLayout.setOnClickListener(this);
        RelativeLayout fatLayout = view.findViewById(ViewIds2.rl_fat_info);
        fatInfoView = view.findViewById(ViewIds2.tv_fat_info);
        qualityFactorEdit = view.findViewById(ViewIds2.et_quit);
        // setFilters replaces the whole array, so any existing filters from the layout are copied
        // and the decimal filter is appended. For example, one old filter gives a new array of
        // two.
        InputFilter[] oldFilters = qualityFactorEdit.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[oldFilters.length] = new DecimalInputFilterFactory().create(1);
        qualityFactorEdit.setFilters(newFilters);
        weightEdit = view.findViewById(ViewIds2.et_age_weight);
        startButton = view.findViewById(ViewIds2.btn_start);
        startButton.setOnClickListener(this);
        View cancelView = view.findViewById(ViewIds2.iv_cancel);
        cancelView.setOnClickListener(this);
        batchLayout = view.findViewById(ViewIds2.rl_batch);
        RecyclerView recyclerView = view.findViewById(ViewIds2.batch_recycleview);
        batchAdapter = new MatBatchAdapter(LayoutIds.mat_adapter_layout, null);
        recyclerView.setAdapter(batchAdapter);
        // Tapping a row only marks it and shows its title. The list stays open and start stays
        // disabled until btn_OK is pressed.
        batchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                batchAdapter.setSelectedPosition(position);
                selectedBatchIndex = position;
                numView.setText(batchAdapter.getData().get(position).getItemTitle());
                batchAdapter.notifyDataSetChanged();
            }
        });
        Button confirmBt = view.findViewById(ViewIds2.btn_OK);
        confirmBt.setOnClickListener(this);
        fatLayout.setOnClickListener(this);
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_uppig_pop_layout;
    }

    @Override
    public void initPresenter() {
        presenter = new PigTurnGroupPresenter();
    }

    @Override
    public PigTurnGroupPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Repeated fast clicks on the same view id are dropped, so a double tap cannot send two
        // requests.
        if (ClickUtils.isFastDoubleClick(id)) return;
        if (id == ViewIds2.rl_beath) {
            // The batch list is fetched only while the adapter is empty. Later taps just reopen
            // the list already held. The fetch needs fieldInfo set, and its reply arrives in
            // getBeathInfoList.
            if (batchAdapter.getData().size() > 0) {
                batchLayout.setVisibility(View.VISIBLE);
                startButton.setEnabled(false);
            } else {
                if (context instanceof AppCompatActivity) {
                    WaitDialog.show((AppCompatActivity) context, "加载中");
                }
                presenter.getBeathInfoList(fieldInfo.getFieldId(), "13910");
            }
        } else if (id == ViewIds2.rl_fat_info) {
            showFatInfoMenu();
        } else if (id == ViewIds2.btn_OK) {
            batchLayout.setVisibility(View.GONE);
            startButton.setEnabled(true);
            // Shows the title of the row last tapped, or of row 0 if none was tapped.
            if (selectedBatchIndex >= 0) {
                numView.setText(batchAdapter.getData().get(selectedBatchIndex).getItemTitle());
            }
        } else if (id == ViewIds2.iv_cancel) {
            dismiss();
        } else if (id == ViewIds2.btn_start) {
            // The checks run in order and stop at the first failure: batches loaded, fat chosen,
            // quality factor, then weight. The quality factor must be non-empty and in (0, 1]. For
            // example, "1" and "0.5" pass, while "0" and "1.2" fail.
            if (batchAdapter.getData().size() == 0) {
                ToastUtils.showShort("请选择乳母批次");
            } else if (TextUtils.isEmpty(fatInfoView.getText().toString())) {
                ToastUtils.showLong("请选择膘情信息");
            } else if (!TextUtils.isEmpty(qualityFactorEdit.getText().toString()) &&
                    !(Float.parseFloat(qualityFactorEdit.getText().toString()) > 1) &&
                    !(Float.parseFloat(qualityFactorEdit.getText().toString()) <= 0)) {
                // The weight must be in [60, 300], with both ends included. For example, "60" and
                // "300" pass, and "59" fails.
                if (!TextUtils.isEmpty(weightEdit.getText().toString()) &&
                        !(DigitParser.parseFloat(weightEdit.getText().toString()) > 300) &&
                        !(DigitParser.parseFloat(weightEdit.getText().toString()) < 60)) {
                    // Sends the selected batch for a capacity check. The reply lands in
                    // getBatchOrgNewSuccess.
                    MatingBatchNo selectedBatch = batchAdapter.getData().get(selectedBatchIndex);
                    presenter.getBatchOrgNew(selectedBatch);
                } else {
                    ToastUtils.showLong("请输入均重 60~300 ");
                }
            } else {
                ToastUtils.showLong("请输入质量系数 0~1 ");
            }
        }
    }

    /**
     * Only the menu text is kept; the index is ignored. getBatchOrgNewSuccess later turns this
     * text into a letter code.
     */
    private void onFatInfoSelected(String fat, int which) {
        fatInfoView.setText(fat);
    }

    @Override
    public void getBeathInfoList(BaseBean<List<MatingBatchNo>> bean) {
        // Sorts the list newest writedate first, then moves the batches whose funit equals the
        // pig's unit to the front. Inserting each match at index 0 in turn reverses their order.
        // For example, sorted [A match, B, C match] becomes [C, A, B]. This reorders the
        // response's own list in place.
        List<MatingBatchNo> list = bean.getData();
        Collections.sort(list, (item1, item2) -> compareByWriteDate(item1, item2));
        List<MatingBatchNo> matchList = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            if (pigRecord.getFunit().equals(list.get(i).getFunit())) {
                matchList.add(list.get(i));
            }
        }
        if (!matchList.isEmpty()) {
            for (MatingBatchNo item : matchList) {
                list.remove(item);
                list.add(0, item);
            }
        }
        batchTitles.clear();
        batchNos.clear();
        batchNos.addAll(list);
        // With exactly one batch in the pig's unit, the choice is made automatically. With none or
        // several, the list opens and start is disabled until OK is pressed.
        if (bean.isRel() && list.size() > 0) {
            batchAdapter.setNewData(list);
            if (matchList.size() == 1) {
                batchAdapter.setSelectedPosition(0);
                selectedBatchIndex = 0;
                numView.setText(batchAdapter.getData().get(0).getItemTitle());
            } else {
                batchLayout.setVisibility(View.VISIBLE);
                startButton.setEnabled(false);
            }
        } else {
            ToastUtils.showLong("没有获取到乳母批次");
        }
    }

    /**
     * Descending comparator. The later writedate returns -1 and sorts first, and equal dates
     * return 0. Collections.sort is stable, so batches with equal dates keep their received order.
     */
    public static int compareByWriteDate(MatingBatchNo item1, MatingBatchNo item2) {
        Date date1 = TimeUtils.string2Date(item1.getWritedate());
        Date date2 = TimeUtils.string2Date(item2.getWritedate());
        if (date1.getTime() > date2.getTime()) {
            return -1;
        } else if (date1.getTime() == date2.getTime()) {
            return 0;
        } else {
            return 1;

        }
    }

    /**
     * Left empty, so when upNewPig fails the popup simply stays open.
     */
    @Override
    public void showError() {
    }

    /**
     * 设置猪的信息
     */
    public void setPigRecord(PinpointListDataBean.RecordsDTO pigRecordsDTO) {
        this.pigRecord = pigRecordsDTO;
        // Reads styUnitDetails and searchBean, so setStyUnitDetails and setSearchBean must be
        // called before this. A row value of "99" prints the simple-pen label instead of
        // "<rows>排". For example, unit "3", rows "2", pen "15" gives "3单元2排15".
        detailInfoView.setText(pigRecord.getFunit() + "单元" + ("99".equals(styUnitDetails.getFnumOfRows()) ? "简易栏位" : styUnitDetails.getFnumOfRows() + "排") + styUnitDetails.getFstyNum() + "   耳号" + searchBean.getEarCardID());
    }

    public void setStyUnitDetails(PinpointNewUnitBean.StyUnitDetailsDTO styUnitDetails) {
        this.styUnitDetails = styUnitDetails;
    }

    public void setSearchBean(SearchEartagListBean searchBean) {
        this.searchBean = searchBean;
        // Prefills the average weight from currentFetus: "1" gives 180, "2" gives 200, and any
        // other non-empty value gives 220. An empty value leaves the field as it is. weightEdit
        // must already be bound by initView.
        String curPigEdit = searchBean.getCurrentFetus();
        if (!TextUtils.isEmpty(curPigEdit)) {
            switch (curPigEdit) {
                case "1":
                    weightEdit.setText("180");
                    break;
                case "2":
                    weightEdit.setText("200");
                    break;
                default:
                    weightEdit.setText("220");

            }
        }
    }

    public void setFieldInfo(FieldInfoBean fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    @Override
    public void getBatchOrgNewSuccess(BatchOrNewBean body, MatingBatchNo selectedBatch) {
        // canSave must be exactly TRUE. A null body, or a canSave that is null or false, ends with
        // the usage-limit toast and no request.
        if (body != null && Boolean.TRUE.equals(body.getCanSave())) {
            UpPigBody upPigBody = new UpPigBody();
            upPigBody.setAreaId(fieldInfo.getCounty());
            List<UpPigBody.BatchInfoDtoListDTO> batchInfoDtoList = new ArrayList<>();
            // The batch number is read from the adapter at selectedBatchIndex, which is the row
            // start sent to getBatchOrgNew unless the selection changed in between.
            upPigBody.setInBatch(batchAdapter.getData().get(selectedBatchIndex).getFbatchno());
            upPigBody.setWeight(weightEdit.getText().toString());
            upPigBody.setWritePeople(UserSession.getInstance().getUserName());
            upPigBody.setUnit(pigRecord.getFunit());
            upPigBody.setRow(styUnitDetails.getFnumOfRows());
            upPigBody.setFeederId(UserSession.getInstance().getJobNo());
            upPigBody.setFieldCode(fieldInfo.getFieldId());
            upPigBody.setPigName(pigRecord.getFpigName());
            upPigBody.setJobNo(UserSession.getInstance().getJobNo());
            UpPigBody.BatchInfoDtoListDTO dtoListDTO = new UpPigBody.BatchInfoDtoListDTO();
            dtoListDTO.setStyNo3(styUnitDetails.getFstyNum());
            dtoListDTO.setEarCard(searchBean.getEarCardID());
            dtoListDTO.setMateNo("");
            // Maps the five menu texts to A through E, from too thin to too fat. Any other text
            // sends an empty code.
            CharSequence fatInfo = fatInfoView.getText();
            String fbcs = "";
            if (!TextUtils.isEmpty(fatInfo)) {
                switch (fatInfo.toString()) {
                    case "过瘦":
                        fbcs = "A";
                        break;
                    case "瘦":
                        fbcs = "B";
                        break;
                    case "正常":
                        fbcs = "C";
                        break;
                    case "肥":
                        fbcs = "D";
                        break;
                    case "过肥":
                        fbcs = "E";
                        break;
                    default:
                        break;
                }
            }
            dtoListDTO.setFbcs(fbcs);
            dtoListDTO.setFactor(qualityFactorEdit.getText().toString());
            // The outgoing batch prefers batchNo and falls back to fbatchNo when batchNo is empty.
            // boarId is copied only when it is non-null.
            if (searchBean != null) {
                if (searchBean.getBoarId() != null) {
                    dtoListDTO.setBoarId(searchBean.getBoarId());
                }
                if (!TextUtils.isEmpty(searchBean.getBatchNo())) {
                    dtoListDTO.setOutBatch(searchBean.getBatchNo());
                } else {
                    dtoListDTO.setOutBatch(searchBean.getFbatchNo());
                }
            }
            batchInfoDtoList.add(dtoListDTO);
            upPigBody.setBatchInfoDtoList(batchInfoDtoList);
            // Passed empty. The presenter hands it back unchanged to changeBatchV2Success.
            HashMap<ChildBirthBillBean.RowDataDTO.CellDataDTO, MotherPigInfoBean> maps = new HashMap<>();
            if (context instanceof AppCompatActivity) {
                WaitDialog.show((AppCompatActivity) context, "加载中");
            }
            presenter.changeBatchV2(upPigBody, maps);
        } else {
            ToastUtils.showLong("乳母批次[" + selectedBatch.getItemTitle() + "]批次达到使用上限，不可再发生转入业务！请联系段长新建该类型批次。");
        }
    }

    @Override
    public void changeBatchV2Success(BaseBean<UpPigBean> bean, HashMap<ChildBirthBillBean.RowDataDTO.CellDataDTO, MotherPigInfoBean> maps) {
        if (bean.isRel()) {
            // Submits with type "0" and the search result's fbatchNo, even though the body above
            // may have used batchNo as the outgoing batch.
            submitUpPig("0", searchBean.getFbatchNo(), searchBean.getEarCardID());
        } else {
            ToastUtils.showLong(bean.getMessage());
        }
    }

    /**
     * 提交转群
     */
    public final void submitUpPig(String type, String batchNo, String earCard) {
        CheckOtherFeildBody body = new CheckOtherFeildBody();
        body.setFbatchNo(batchNo);
        body.setEarCard(earCard);
        body.setFeedingField(fieldInfo.getFieldId());
        body.setFunitDesignPigAmount(pigRecord.getFpigName());
        body.setFunit(pigRecord.getFunit());
        body.setFstyNO(styUnitDetails.getFstyNO());
        body.setFwritePeople(UserSession.getInstance().getJobNo());
        // The bind type is "3" for pens with rows "99" (the simple-pen case in setPigRecord) and
        // "2" for all others.
        body.setFbindType("99".equals(styUnitDetails.getFnumOfRows()) ? "3" : "2");
        body.setFroomType(pigRecord.getFroomType());
        body.setFregionCode(fieldInfo.getRegionCode());
        body.setFnumOfRows(styUnitDetails.getFnumOfRows());
        body.setFstyNum(styUnitDetails.getFstyNum());
        body.setFid(styUnitDetails.getFid());
        // A simple pen needs a positive temporary pen id. A zero or negative id aborts with a
        // toast and sends nothing. Other pens send the id without any check.
        if ("99".equals(styUnitDetails.getFnumOfRows())) {
            // 如果所选栏位是“简易栏位”，一定要获取到临时栏位ID，才能保证请求是正确的
            if (styUnitDetails.getFid() > 0) {
                // Here context is cast without an instanceof check, so the popup must be created
                // with an AppCompatActivity.
                WaitDialog.show((AppCompatActivity) context, "加载中");
                presenter.upNewPig(type, body, styUnitDetails.getFid());
            } else {
                ToastUtils.showLong("临时栏位ID异常，请联系管理员");
            }
        } else {
            WaitDialog.show((AppCompatActivity) context, "加载中");
            presenter.upNewPig(type, body, styUnitDetails.getFid());
        }
    }

    @Override
    public void upNewPigSuccess(BaseBean<Object> baseBean, String earCardId, int fId) {
        // On failure only the server message is shown. The popup is dismissed in both cases, so a
        // failed submit has to be started again from a new popup.
        if (baseBean.isRel()) {
            TipDialog.dismiss();
            ToastUtils.showShort(baseBean.getMessage());
            if (upPigListener != null) {
                upPigListener.onUpPigSuccess(earCardId, fId);
            }
        } else {
            ToastUtils.showLong(baseBean.getMessage());
        }
        dismiss();
    }

    /**
     * When context is not an AppCompatActivity the tap does nothing, and the fat field stays
     * empty, which blocks start.
     */
    public final void showFatInfoMenu() {
        if (context instanceof AppCompatActivity) {
            BottomMenu.show((AppCompatActivity) context, StringUtils.getStringArray(StringArrayIds.eartag_fat_info), this::onFatInfoSelected).setShowCancelButton(true).show();
        }
    }

    public void setOnUpPigSuccessListener(OnUpPigSuccessListener listener) {
        this.upPigListener = listener;
    }

    /**
     * Called with the submitted ear card and pen id after a successful binding, just before the
     * popup dismisses itself.
     */
    public interface OnUpPigSuccessListener {
        void onUpPigSuccess(String earCardId, int fId);
    }
}
