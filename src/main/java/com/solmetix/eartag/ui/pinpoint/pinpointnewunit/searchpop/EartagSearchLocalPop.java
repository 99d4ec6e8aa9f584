/*
 * Shows a bottom search popup that filters a caller-supplied list of ear-tag rows locally and
 * returns the chosen tag through a callback. Typing six or more characters asks the presenter to
 * filter candidates by substring, and the result comes back through getSearchEartagList to fill
 * the adapter. Tapping a row, or a bind-info lookup started by queryEarCardInfo, writes an ID into
 * the input, which runs the same watcher. The start button checks the input and passes it on, so
 * setCandidates and setCallback must be called before the user types or taps start.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit.searchpop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.ui.adapter.UpPigNewPopEartagAdapter;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.ViewIds2;

public class EartagSearchLocalPop extends BasePopWindow implements EartagSearchLocalPopContract.View {

    public EartagSearchLocalPresenter presenter;
    public UpPigNewPopEartagAdapter adapter;
    public TextView tv_bluetooth_statu;
    public ClearEditText inputEdit;
    public View progressBar;
    public View btn_start, iv_cancel;
    public MeasureSearchCallback callback;
    /**
     * Must be set before any text change reaches the filter, because the presenter reads its size
     * without a null check.
     */
    public List<SearchEartagListBean> candidates;
    public PinpointListDataBean.RecordsDTO pinpointRecord;

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_bottom_uppig_eartaglayout;
    }

    @Override
    public void initView(View view, Context context) {
        TextView tv_tittle = view.findViewById(ViewIds2.tv_tittle);

        tv_tittle.setText("搜索");
        RecyclerView recyclerview = view.findViewById(ViewIds2.recyclerview);
        // The adapter starts with no data and is filled only by getSearchEartagList.
        adapter = new UpPigNewPopEartagAdapter(LayoutIds.eartag_batch_num_item, null);
        recyclerview.setAdapter(adapter);
        tv_bluetooth_statu = view.findViewById(ViewIds2.tv_bluetooth_statu);
        btn_start = view.findViewById(ViewIds2.btn_start);
        btn_start.setOnClickListener(this);
        progressBar = view.findViewById(ViewIds2.progress_bar);
        TextView tv_detail_num = view.findViewById(ViewIds2.tv_detail_num);
        tv_detail_num.setVisibility(View.GONE);
        iv_cancel = view.findViewById(ViewIds2.iv_cancel);
        iv_cancel.setOnClickListener(this);

        inputEdit = view.findViewById(ViewIds2.et_input_content);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering starts at six characters: for example, "12345" does nothing and
                // "123456" filters.
                if (s.length() > 5) {
                    if (adapter.getData().size() > 0) {
                        List<String> earts = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            earts.add(adapter.getData().get(i).getEarCardID());
                        }
                        // 输入内容不在当前列表中时才重新筛选
                        if (!earts.contains(inputEdit.getText().toString())) {
                            adapter.setKeyword(s.toString());
                            presenter.filterEartagList(s.toString(), candidates);
                            // The spinner stays visible until getSearchEartagList or showError
                            // hides it.
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.setKeyword(s.toString());
                        presenter.filterEartagList(s.toString(), candidates);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Setting the text runs afterTextChanged, where an ID already in the list is skipped.
        inputEdit.setText(((SearchEartagListBean) adapter.getData().get(position)).getEarCardID());
    }

    @Override
    public void initPresenter() {
        presenter = new EartagSearchLocalPresenter();
    }

    @Override
    public EartagSearchLocalPresenter getPresenter() {
        return presenter;
    }

    public EartagSearchLocalPop(Context context) {
        super(context);
    }

    public void updateStatus(String status) {
        // Status updates that arrive while the popup is hidden are ignored.
        if (isShowing()) {
            if (tv_bluetooth_statu != null) {
                tv_bluetooth_statu.setText(status);
            }
        }
    }

    public void queryEarCardInfo(String earCardID) {
        if (isShowing()) {
            // inputEdit is null until initView runs, so lookups made before the view exists are
            // skipped; a found ID reaches the input through getEarCardBindInfo.
            if (inputEdit != null) {
                presenter.getEarCardBindInfo(earCardID);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Rapid repeated taps on the same view are dropped before any handling.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.iv_cancel) {
            dismiss();
        } else if (id == ViewIds2.btn_start) {
            // Empty input and input shorter than six characters each stop here with a toast and no
            // callback.
            if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                ToastUtils.showLong("请输入耳牌号");
                return;
            }
            if (inputEdit.getText().toString().length() < 6) {
                ToastUtils.showLong("耳牌号长度最少6位");
                return;
            }
            btn_start.setSelected(v.equals(btn_start));
            String eartag = inputEdit.getText().toString();
            if (eartag.length() <= 6) {
                eartag = "";
            }
            // Tag 0 marks a start press, and callback must already be set.
            callback.onClickCallback(0, eartag);
        }
    }

    public void setCallback(MeasureSearchCallback callback) {
        this.callback = callback;
    }

    public interface MeasureSearchCallback {
        void onClickCallback(int tag, Object object);
    }

    @Override
    public void getSearchEartagList(List<SearchEartagListBean> listBeans) {
        if (listBeans != null && listBeans.size() > 0) {
            adapter.setNewData(listBeans);
        } else {
            ToastUtils.showShort(StringRes.eartag_ear_number_not_matched);
        }
        // The spinner and any TipDialog are hidden half a second later whether or not rows
        // matched; a null or empty result keeps the previous adapter rows and only shows a toast.
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                TipDialog.dismiss();

            }
        }, 500);
    }

    @Override
    public void showError() {
        // Unlike a filter result, an error hides the spinner at once.
        progressBar.setVisibility(View.GONE);
        TipDialog.dismiss();
    }

    @Override
    public void getEarCardBindInfo(EarTagCardInfor info) {
        // Setting the text triggers the watcher, so a bound ID of six or more characters filters
        // the candidates.
        inputEdit.setText(info.getEarCardId());
    }

    public void setCandidates(List<SearchEartagListBean> candidates) {
        this.candidates = candidates;
    }

    public void setPinpointRecord(PinpointListDataBean.RecordsDTO pinpointRecord) {
        this.pinpointRecord = pinpointRecord;
    }
}
