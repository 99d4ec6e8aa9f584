/*
 * Bottom popup for picking one ear tag by number and handing its full record to a caller. Typing
 * at least six characters either runs a fuzzy search that fills the list or, when the text equals
 * an ear card id already listed, requests the full record for that id. A one-hit search writes its
 * id into the field, which fires the text watcher again and so triggers the record lookup; tapping
 * a row does the same. The start button then passes the loaded record to the
 * MeasureSearchCallback, or shows why none is ready.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnew.searchMainPop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.adapter.UpPigNewPopEartagAdapter;
import com.solmetix.eartag.ui.pinpoint.pinpointnew.PinpointNewMainActivity;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.SearchMainBody;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.ViewIds;

public class SearchMainPop extends BasePopWindow implements SearchMainPopContract.View {
    private UpPigNewPopEartagAdapter adapter;
    private View btnRightStart;
    private ClearEditText etInputContent;
    private TextView tvBluetoothStatu;
    private SearchMainPopPresenter mainPopPresenter;
    private String searchKey = "";
    /**
     * Sent as the fourth argument of every list search; a null from the constructor becomes an
     * empty string.
     */
    private String defaultKey = "";
    /**
     * Record from the last successful exact lookup; cleared on every text change and read only by
     * the start button.
     */
    private PinpointListDataBean.RecordsDTO selectedRecord;
    private View progressBar;
    private String errorMessage;

    public SearchMainPop(PinpointNewMainActivity act, String defaultKey) {
        super(act);
        this.defaultKey = defaultKey == null ? "" : defaultKey;
    }

    @Override
    public void initPresenter() {
        mainPopPresenter = new SearchMainPopPresenter();
    }

    @Override
    public void initView(View view, Context context) {
        RecyclerView recyclerview = view.findViewById(ViewIds.recyclerview);
        // Starts empty; in this class rows arrive only through getSearchEartagList.
        adapter = new UpPigNewPopEartagAdapter(LayoutIds.eartag_batch_num_item, null);
        recyclerview.setAdapter(adapter);


        tvBluetoothStatu = view.findViewById(ViewIds.tv_bluetooth_statu);
        btnRightStart = view.findViewById(ViewIds.btn_start);
        btnRightStart.setOnClickListener(this);
        progressBar = view.findViewById(ViewIds.progress_bar);
        // The detail count view in this layout is hidden by this popup.
        view.findViewById(ViewIds.tv_detail_num).setVisibility(View.GONE);
        view.findViewById(ViewIds.iv_cancel).setOnClickListener(this);
        etInputContent = view.findViewById(ViewIds.et_input_content);
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops the previously loaded record and error, so the start button waits
                // for a fresh lookup.
                selectedRecord = null;
                errorMessage = null;
                // Needs six or more characters; shorter input sends no request and leaves the list
                // as it is. Example: with rows 123456 and 1234567 listed, typing 123456 loads that
                // record, 123458 runs a new fuzzy search, and 12345 does nothing.
                if (s.length() > 5) {
                    if(adapter.getData().size()>0){
                        // Collects the listed ids so the typed text can be compared against them
                        // exactly.
                        List<String> listString = new ArrayList ();
                        for(int i=0;i<adapter.getData().size();i++){
                            listString.add(adapter.getData().get(i).getEarCardID());
                        }
                        // an exact match loads the record, otherwise search for candidates
                        if(listString.contains(etInputContent.getText().toString())){
                            // The reply arrives in getSearchEartagMainList, which stores either
                            // the record or the error message.
                            SearchMainBody body = new SearchMainBody();
                            body.setType("1");
                            body.setSearchKey(etInputContent.getText().toString());
                            mainPopPresenter.getSearchEartagMainList(body);
                        } else{
                            // The adapter gets the keyword, the search starts with first argument
                            // 0, and the progress bar stays visible until getSearchEartagList
                            // hides it.
                            adapter.setKeyword(s.toString());
                            mainPopPresenter.getSearchEartagList("0", s.toString(), "", defaultKey);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else{
                        // An empty list cannot hold an exact match, so the fuzzy search runs
                        // directly.
                        adapter.setKeyword(s.toString());
                        mainPopPresenter.getSearchEartagList("0", s.toString(), "", defaultKey);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(this::onItemSelected);
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_bottom_uppig_eartaglayout;
    }

    @Override
    public void showError() {

    }

    /**
     * Ignored while the popup is hidden or before initView has bound the view.
     */
    public void setStatusText(String status) {
        if (isShowing() && tvBluetoothStatu != null) {
            tvBluetoothStatu.setText(status);
        }
    }

    /**
     * Same guard as setStatusText, but searches with first argument 1 instead of 0, and neither
     * changes the input text nor shows the progress bar.
     */
    public void searchByEarNumber(String num) {
        if (isShowing() && etInputContent != null) {
            mainPopPresenter.getSearchEartagList("1", num, "", defaultKey);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Returns early when ClickUtils flags this id as a repeat click.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds.iv_cancel) {
            dismiss();
        } else if (id == ViewIds.btn_start) {

            // Checks run in order: empty input, fewer than six characters, then an empty result
            // list, each with its own toast.
            if (TextUtils.isEmpty(etInputContent.getText().toString())) {
                ToastUtils.showLong("请输入耳牌号");
                return;
            }
            if (etInputContent.getText().toString().length() < 6) {
                ToastUtils.showLong("耳牌号长度最少6位");
                return;
            }
            if (adapter.getData().isEmpty()) {
                ToastUtils.showLong("没有匹配到对应的耳牌号");
                return;
            }
            btnRightStart.setSelected(v.equals(btnRightStart));
            if (selectedRecord != null) {
                // Sends flag 0 and the loaded record; setCallback must have been called before the
                // start button is pressed.
                callback.onClickCallback(0, selectedRecord);
            } else {
                // errorMessage holds the message from the last failed lookup for the current input
                // and stays null until one fails.
                ToastUtils.showShort(errorMessage != null ? errorMessage : "请选择耳牌号");
            }

        }
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Writing the id into the field fires afterTextChanged; if the id has at least six
        // characters, it is found in the list and the full record is requested.
        etInputContent.setText(this.adapter.getData().get(position).getEarCardID());
    }

    @Override
    public SearchMainPopPresenter getPresenter() {
        return mainPopPresenter;
    }

    /**
     * Receives a flag and a payload; this popup sends flag 0 with a
     * PinpointListDataBean.RecordsDTO.
     */
    public interface MeasureSearchCallback {
        void onClickCallback(int flag, Object object);
    }

    private MeasureSearchCallback callback;

    public void setCallback(MeasureSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void getSearchEartagList(BaseBean<List<SearchEartagListBean>> listBaseBean) {

        // Only a successful, non-empty result replaces the rows; otherwise the old rows stay and a
        // not-matched toast appears. The progress bar is hidden either way.
        if (listBaseBean.isRel() && listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
            adapter.setNewData(listBaseBean.getData());
            progressBar.setVisibility(View.GONE);
            // A single hit is written into the field, which retriggers the text watcher and with
            // it the exact record lookup.
            if (listBaseBean.getData().size() == 1) {
                etInputContent.setText(listBaseBean.getData().get(0).getEarCardID());
            }
        } else {
            progressBar.setVisibility(View.GONE);
            ToastUtils.showShort(StringRes.eartag_ear_number_not_matched);
        }
    }

    @Override
    public void getSearchEartagMainList(BaseBean<PinpointListDataBean.RecordsDTO> listDTOBaseBean) {
        // A success stores the record for the start button. A failure keeps the server message in
        // errorMessage so the start button can repeat it. A null response only shows a toast.
        if (listDTOBaseBean != null && listDTOBaseBean.isRel() && listDTOBaseBean.getData() != null) {
            selectedRecord = listDTOBaseBean.getData();
        } else if (listDTOBaseBean !=null){
            errorMessage = listDTOBaseBean.getMessage();
            ToastUtils.showShort(listDTOBaseBean.getMessage());
        }else {
            ToastUtils.showShort("未查到对应耳牌号");
        }
    }
}
