/*
 * Runs a bottom pop-up for putting a pig into a unit pen. The user types or scans an ear tag,
 * picks a match from the searched list, and the presenter then runs a chain of server checks
 * before submitting. Start leads to queryBoarChgInfo; if that fails, control goes through
 * checkEarCardNumber, checkOtherField and, on a "2" answer or a confirmed "1", submitNewPig and
 * upNewPig. The adapter's data and selected position are the state every step reads. setFieldInfo
 * and setStyUnitDetails must come before setRecord, searching or submitting, and setRecord must
 * come before any check or submit, because those read these fields.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit.UpPigNewPop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.adapter.UpPigNewPopEartagAdapter;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.BoarPreDayOldBean;
import com.solmetix.entity.CheckOtherFeildBody;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointNewUnitBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.List;

import unnamed.ClickUtils;
import unnamed.ColorIds;
import unnamed.LayoutIds;
import com.kongzue.dialog.v3.WaitDialog;
import unnamed.StringIds;
import unnamed.UserSession;
import unnamed.ViewIds;

public class UpPigNewPop extends BasePopWindow implements UpPigNewPopContract.View {

    /**
     * Room type sent with every search and compared with "哺乳舍". That comparison, together with the
     * item's segment ID, decides whether a match is handed back through the callback or submitted
     * here.
     */
    public final String unitType;
    public Context context;
    public View cancelView, startButton;
    public View progressBar;
    public TextView statusText;
    public TextView detailNumText;
    public PinpointListDataBean.RecordsDTO recordDto;
    public FieldInfoBean fieldInfo;
    public TextView unitValueText, earCardValueText, preDayTipsText;
    /**
     * Target pen. A row value of "99" marks a simple pen, which changes the header text, the tip
     * colour and the bind type in submitNewPig.
     */
    public PinpointNewUnitBean.StyUnitDetailsDTO styUnitDetails;
    /**
     * Receives outcomes as an int code plus a payload. This class uses code 9 with a boar ID, code
     * 3 with the selected item and code 0 with "1".
     */
    public MeasureSearchCallback callback;
    public UpPigNewPopPresenter presenter;
    public ClearEditText earCardInput;
    public LinearLayout searchResultLayout, preDayOldTipsLayout;
    public FrameLayout searchLayout;

    /**
     * Holds the search results and the selected index. An index of -1 means nothing is picked, and
     * Start refuses to continue in that case.
     */
    public UpPigNewPopEartagAdapter adapter;

    public UpPigNewPop(Activity context, String unitType) {
        super(context);
        this.context = context;
        this.unitType = unitType;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_bottom_uppig_eartaglayout;
    }

    @Override
    public void initPresenter() {
        presenter = new UpPigNewPopPresenter();
    }

    @Override
    public UpPigNewPopPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView(View view, Context context) {
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerview);
        adapter = new UpPigNewPopEartagAdapter(LayoutIds.eartag_batch_num_item, null);
        recyclerView.setAdapter(adapter);
        statusText = view.findViewById(ViewIds.tv_bluetooth_statu);
        startButton = view.findViewById(ViewIds.btn_start);
        startButton.setOnClickListener(this);
        progressBar = view.findViewById(ViewIds.progress_bar);
        detailNumText = view.findViewById(ViewIds.tv_detail_num);
        detailNumText.setVisibility(View.VISIBLE);
        cancelView = view.findViewById(ViewIds.iv_cancel);

        cancelView.setOnClickListener(this);
        earCardInput = view.findViewById(ViewIds.et_input_content);
        // Drives live search: each edit of the ear-card field may start a presenter search in mode
        // "0".
        earCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after programmatic setText calls.
                if (s.length() > 0) {
                    earCardInput.setSelection(s.length());
                }
                // Searches only from six characters. For example, "12345" just clears the
                // selection, while "123456" may search.
                if (s.length() > 5) {
                    if (adapter.getData().size() > 0) {
                        boolean needToSearch = true;

                        // Skips the search when the text already equals a listed ear card. An item
                        // click or a single-result search writes that ear card back into this
                        // field and re-fires the watcher, and the search would otherwise run
                        // again.
                        for (SearchEartagListBean item : adapter.getData()) {
                            if (item.getEarCardID().equals(earCardInput.getText().toString())) {
                                needToSearch = false;
                                break;

                            }

                        }
                        if (needToSearch) {

                            // A fresh search drops the old selection and passes the keyword to the
                            // adapter for the new results.
                            adapter.setSelectedPosition(-1);
                            adapter.setKeyword(s.toString());
                            progressBar.setVisibility(View.VISIBLE);
                            presenter.dispatchSearch(unitType, "0", s.toString(), fieldInfo.getFieldId(), "");
                        }
                    } else {


                        adapter.setSelectedPosition(-1);
                        adapter.setKeyword(s.toString());
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.dispatchSearch(unitType, "0", s.toString(), fieldInfo.getFieldId(), "");
                    }
                } else {
                    adapter.setSelectedPosition(-1);
                }


            }
        });
        searchResultLayout = view.findViewById(ViewIds.ll_search_result);
        searchLayout = view.findViewById(ViewIds.fl_up_pig_search);
        preDayOldTipsLayout = view.findViewById(ViewIds.ll_pre_day_old_tips);
        unitValueText = view.findViewById(ViewIds.tv_unit_value);
        earCardValueText = view.findViewById(ViewIds.tv_earCard_value);
        preDayTipsText = view.findViewById(ViewIds.tv_pre_day_tips);

        // A tapped item fills the field and becomes the selection. The watcher then finds the text
        // in the list and does not search again.
        adapter.setOnItemClickListener((adapternew, v, position) -> {
            if (position >= 0 && position < adapter.getData().size()) {
                earCardInput.setText(adapter.getData().get(position).getEarCardID());
                adapter.setSelectedPosition(position);
                KeyboardUtils.hideSoftInput(earCardInput);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Ignores rapid repeat taps on the same view ID.
        if (ClickUtils.isFastDoubleClick(viewId)) return;
        if (viewId == ViewIds.iv_cancel) {
            dismiss();
        } else if (viewId == ViewIds.btn_start) {
            if (TextUtils.isEmpty(earCardInput.getText())) {
                ToastUtils.showLong("请输入或扫描耳牌号!");
                return;
            }
            // Start needs both non-empty text and a picked row; typing alone leaves the position
            // at -1.
            int position = adapter.getSelectedPosition();
            if (position == -1) {
                ToastUtils.showLong("请点击选择耳牌号!");
                return;
            }
            List<SearchEartagListBean> sdata = adapter.getData();

            // Re-checks the index against the current list, because a search may have replaced the
            // data since the row was picked.
            if (sdata.size() > position) {
                if (context instanceof AppCompatActivity) {
                    WaitDialog.show((AppCompatActivity) context, "加载中");
                }

                String boarid = adapter.getData().get(adapter.getSelectedPosition()).getBoarId();
                presenter.queryBoarChgInfo(boarid);
            }
        }
    }

    /**
     * Failure path for presenter calls: stops the search spinner and closes any wait dialog.
     */
    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        TipDialog.dismiss();
    }

    /**
     * Builds the header from the unit, the row label or simple-pen label, and the pen number,
     * falling back to FstyNumTem when FstyNum is empty. For example, unit 3, rows "2" and pen "5"
     * give "3单元2排-5". It also clears results left from an earlier pen.
     */
    public void setRecord(PinpointListDataBean.RecordsDTO recordDto) {
        this.recordDto = recordDto;
        StringBuilder sbHeader = new StringBuilder();
        String unitColumn;
        if ("99".equals(styUnitDetails.getFnumOfRows())) {
            unitColumn = "简易栏位-";
        } else {
            unitColumn = styUnitDetails.getFnumOfRows() + "排-";
        }
        sbHeader.append(recordDto.getFunit()).append("单元").append(unitColumn).append(TextUtils.isEmpty(styUnitDetails.getFstyNum()) ?
                styUnitDetails.getFstyNumTem() : styUnitDetails.getFstyNum());
        detailNumText.setText(sbHeader.toString());

        if (adapter != null) {
            adapter.setNewData(null);
        }

    }

    public void setStatusText(String text) {
        if (isShowing() && statusText != null) statusText.setText(text);
    }

    /**
     * Handles a scanned tag, and only while the pop-up is showing. Clearing the field lets the
     * watcher drop the selection, because the length is 0. The search then runs in mode "1" with
     * the scanned value rather than the field text.
     */
    public void searchEartag(String earTag) {
        if (isShowing() && earCardInput != null) {
            earCardInput.setText("");
            presenter.dispatchSearch(unitType, "1", earTag, fieldInfo.getFieldId(), "");
        }
    }


    public void setCallback(MeasureSearchCallback callback) {
        this.callback = callback;

    }

    /**
     * Shows results from a mode "0" or "1" search. With exactly one match, the match is
     * auto-selected and copied into the field. For example, a single "123456" gives position 0 and
     * text "123456", and the watcher skips a re-search. A failed or empty response clears the list
     * and the selection.
     */
    @Override
    public void getSearchEartagList(BaseBean<List<SearchEartagListBean>> data) {

        if (data.isRel() && data.getData() != null && data.getData().size() > 0) {
            adapter.setNewData(data.getData());
            adapter.setSelectedPosition((data.getData().size() == 1) ? 0 : -1);
            if (data.getData().size() == 1) {
                KeyboardUtils.hideSoftInput(earCardInput);
                adapter.setSelectedPosition(0);
                earCardInput.setText(data.getData().get(0).getEarCardID());
            }
        } else {
            adapter.setSelectedPosition(-1);
            adapter.setNewData(null);
            ToastUtils.showShort(StringIds.eartag_ear_number_not_matched);
        }


        // Keeps the spinner visible for 300 ms after results arrive.
        progressBar.postDelayed(this::hideProgressBar, 300);
    }

    /**
     * Same display as getSearchEartagList for the mating search. Here an empty result keeps the
     * old list and selection, and the field is rewritten only when it differs from the single
     * match.
     */
    @Override
    public void getSearchEartagListMating(List<SearchEartagListBean> data) {
        if (data != null && data.size() != 0) {
            adapter.setNewData(data);
            adapter.setSelectedPosition((data.size() == 1) ? 0 : -1);
            if (data.size() == 1 && !TextUtils.equals(earCardInput.getText(), data.get(0).getEarCardID())) {
                earCardInput.setText(data.get(0).getEarCardID());
            }
        } else {
            ToastUtils.showShort("没有查询到对应的孕母或者乳母猪只耳牌号");
        }
        progressBar.postDelayed(this::hideMatingProgress, 300);
    }

    private void hideMatingProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void hideProgressBar() {

        progressBar.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getBoarPreDayOldSuccess(BoarPreDayOldBean body) {

        searchLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        detailNumText.setVisibility(View.GONE);
        preDayOldTipsLayout.setVisibility(View.VISIBLE);

        StringBuilder unitBuilder = new StringBuilder();
        if ("99".equals(styUnitDetails.getFnumOfRows())) {
            unitBuilder.append("哺乳舍").append(recordDto.getFunit()).append("单元简易栏位").append(styUnitDetails.getFstyNum());
            unitValueText.setText(unitBuilder.toString());
            unitValueText.setTextColor(ContextCompat.getColor(context, ColorIds.text_red45));
        } else {
            unitBuilder.append(recordDto.getFunit()).append("单元").append(styUnitDetails.getFnumOfRows()).append("排").append(styUnitDetails.getFstyNum());
            unitValueText.setText(unitBuilder.toString());
            unitValueText.setTextColor(ContextCompat.getColor(context, ColorIds.color_666666_ACACAC));
        }

        earCardValueText.setText("耳号" + body.earCard);
        StringBuilder preDayBuilder = new StringBuilder();
        preDayBuilder.append("当前孕龄").append(body.preDayOld).append("，孕龄小于90不能上产房");


        preDayTipsText.setText(preDayBuilder.toString());

    }

    @Override
    public void boarChgInfoSuccess(String boarid, boolean isSuccess) {

        TipDialog.dismiss();
        if (isSuccess) {
            if (callback != null) {
                callback.onClickCallback(9, boarid);
            }
        } else {
            checkEarCardNumber();
        }

    }

    /**
     * OK handler of the dialog shown for a "1" answer. It branches like the "2" case but submits
     * with boar ID "0", and it may receive a null item, which yields empty batch and ear card
     * values.
     */
    private boolean onConfirmBean(SearchEartagListBean itembean, BaseDialog baseDialog, View v) {

        if ("哺乳舍".equals(unitType) && itembean != null && !TextUtils.isEmpty(itembean.getQuerySegmentID()) && !itembean.getQuerySegmentID().equals("13910")) {
            callback.onClickCallback(3, itembean);
        } else {
            String fbatchNo = "";
            String earCardID = "";
            if (itembean != null) {
                fbatchNo = itembean.getFbatchNo();
                earCardID = itembean.getEarCardID();
            }
            submitNewPig("0", fbatchNo, earCardID);
        }


        return false;
    }

    /**
     * Cancel handler: closes the dialog and returns false.
     */
    public static boolean onCancelDialog(BaseDialog dialog, View v) {

        dialog.doDismiss();
        return false;

    }

    @Override
    public void checkOtherFieldSuccess(String boarid, BaseBean<Object> body, String zhiyiFnumOfRows) {
        TipDialog.dismiss();
        List<SearchEartagListBean> sdata = adapter.getData();
        SearchEartagListBean itembean = null;
        // The selected item may be missing if the list changed, so later steps must accept a null
        // item.
        if ((adapter.getSelectedPosition() >= 0 && sdata.size() > (adapter.getSelectedPosition()))) {
            itembean = sdata.get(adapter.getSelectedPosition());
        }

        if ("2".equals(body.getData())) {

            // In a "哺乳舍" room with a non-empty zhiyiFnumOfRows, the presenter's getFieldUnitTmpSty
            // takes over and nothing is submitted here.
            if ("哺乳舍".equals(unitType) && !TextUtils.isEmpty(zhiyiFnumOfRows)) {
                getPresenter().getFieldUnitTmpSty(boarid, zhiyiFnumOfRows);
                return;
            }
            // An item with a segment ID other than "13910" is handed to the caller with code 3
            // rather than submitted.
            if ("哺乳舍".equals(unitType) && itembean != null && !TextUtils.isEmpty(itembean.getQuerySegmentID()) && !itembean.getQuerySegmentID().equals("13910")) {
                callback.onClickCallback(3, itembean);
            } else {

                String fbatchNo = "";
                String earCardID = "";
                if (itembean != null) {
                    fbatchNo = itembean.getFbatchNo();
                    earCardID = itembean.getEarCardID();
                }


                submitNewPig(boarid, fbatchNo, earCardID);
            }

        } else if ("1".equals(body.getData())) {
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            SearchEartagListBean finalItembean = itembean;
            // Shows the server message, with "99排" rewritten to the simple-pen label, in an
            // OK/Cancel dialog.
            MessageDialog.show((AppCompatActivity) getContext(), "提示", "" + body.getMessage().replace("99排", "简易栏位"), "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                return onConfirmBean(finalItembean, baseDialog, v);
            }).setOnCancelButtonClickListener(UpPigNewPop::onCancelDialog).show();

        } else if ("0".equals(body.getData())) {
            if (!TextUtils.isEmpty(body.getMessage())) {
                ToastUtils.showShort(body.getMessage());
            } else {
                ToastUtils.showShort("该耳牌为非本批次猪只，请扫描其他猪只！");
            }
        }
    }

    @Override
    public void upNewPigSuccess(BaseBean<Object> bean) {

        if (bean.isRel()) {
            TipDialog.dismiss();
            ToastUtils.showShort(bean.getMessage());
            if (callback != null) {
                callback.onClickCallback(0, "1");
            }
        } else {
            TipDialog.dismiss();
            ToastUtils.showShort(bean.getMessage());
        }

    }

    /**
     * Validates input, then builds a check request from the selected item, the field, the record
     * and the pen. It needs at least six characters, matching the watcher's search threshold.
     * Without a valid selection, it shows a toast and sends nothing.
     */
    public final void checkEarCardNumber() {


        if (TextUtils.isEmpty(earCardInput.getText().toString())) {
            ToastUtils.showLong("请输入耳牌号");
            return;
        }
        if (earCardInput.getText().toString().length() < 6) {
            ToastUtils.showLong("耳牌号长度最少6位");
            return;
        }

        startButton.setSelected(true);
        CheckOtherFeildBody requestParams = new CheckOtherFeildBody();

        if (adapter.getSelectedPosition() > -1 && adapter.getSelectedPosition() < adapter.getData().size()) {
            SearchEartagListBean item = adapter.getData().get(adapter.getSelectedPosition());
            if (item != null) {
                requestParams.setFbatchNo(item.getFbatchNo());
                requestParams.setEarCard(item.getEarCardID());
            }

            requestParams.setFeedingField(fieldInfo.getFieldId());
            requestParams.setFunitDesignPigAmount(recordDto.getFpigName());
            requestParams.setFunit(recordDto.getFunit());
            requestParams.setFstyNO(styUnitDetails.getFstyNO());
            requestParams.setFwritePeople(UserSession.getInstance().getUserName());
            // Bind type is always "2" here, whatever the row value.
            requestParams.setFbindType("2");
            requestParams.setFroomType(recordDto.getFroomType());
            requestParams.setFregionCode(fieldInfo.getRegionCode());
            requestParams.setFnumOfRows(styUnitDetails.getFnumOfRows());
            requestParams.setFstyNum(styUnitDetails.getFstyNum());
            if (context instanceof AppCompatActivity) {
                WaitDialog.show((AppCompatActivity) context, "加载中");

            }

            presenter.checkOtherField("0", requestParams);

        } else {
            ToastUtils.showLong("本厂区没有查询到该耳牌号，请重新确定耳牌号");
        }
    }

    /**
     * Builds the final submit request from the given batch and ear card plus the stored field,
     * record and pen. It then shows a wait dialog and calls upNewPig.
     */
    public final void submitNewPig(String boarid, String fbatchNo, String earCardID) {

        CheckOtherFeildBody requestParams = new CheckOtherFeildBody();
        requestParams.setFbatchNo(fbatchNo);//批次号
        requestParams.setEarCard(earCardID);//耳牌号
        requestParams.setFeedingField(fieldInfo.getFieldId());//场（自配）
        requestParams.setFunitDesignPigAmount(recordDto.getFpigName());//单元自配猪只数（自配）
        requestParams.setFunit(recordDto.getFunit());//单元（自配）
        requestParams.setFstyNO(styUnitDetails.getFstyNO());
        requestParams.setFwritePeople(UserSession.getInstance().getUserName());//上猪操作人（自配）
        // For example, rows "99" give bind type "3", and rows "2" give "2".
        requestParams.setFbindType("99".equals(styUnitDetails.getFnumOfRows()) ? "3" : "2");//绑定类型，2 批次 3 单元简易栏位
        requestParams.setFroomType(recordDto.getFroomType());//舍栋类型
        requestParams.setFregionCode(fieldInfo.getRegionCode());//场户（自配）
        requestParams.setFnumOfRows(styUnitDetails.getFnumOfRows());//单元栏位的排号、简易栏位的99
        requestParams.setFstyNum(styUnitDetails.getFstyNum());//单元栏位的的栏位号、简易栏位的栏位号
        requestParams.setFid(styUnitDetails.getFid());

        // A simple pen needs a positive fid. Without one, the method stops before any wait dialog
        // is shown.
        if ("99".equals(styUnitDetails.getFnumOfRows()) && styUnitDetails.getFid() <= 0) {
            ToastUtils.showLong("临时栏位ID异常，请联系管理员");
            return;
        }

        WaitDialog.show((AppCompatActivity) context, "加载中");
        presenter.upNewPig(boarid, requestParams);
    }

    /**
     * Lets the host react to this pop-up's outcomes.
     */
    public interface MeasureSearchCallback {
        void onClickCallback(int type, Object object);
    }

    public void setFieldInfo(FieldInfoBean fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    public void setStyUnitDetails(PinpointNewUnitBean.StyUnitDetailsDTO styUnitDetails) {
        this.styUnitDetails = styUnitDetails;
    }
}
