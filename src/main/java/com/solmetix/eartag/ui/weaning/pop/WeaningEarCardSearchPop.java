/*
 * A popup for finding an ear card number within one batch and handing the chosen record back to
 * its host. Typing at least six characters into the focused input asks the presenter for matching
 * records, which fill the list. Tapping a row copies its ID into the input without starting a new
 * search. The finish button and searchEarCardNum both send requests with isAdd true, so the reply
 * goes straight to the callback with the first match instead of refilling the list.
 * searchEarCardNum first looks up by key, and getEarCardNumSuccess then chains into the detail
 * query.
 */
package com.solmetix.eartag.ui.weaning.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.ui.adapter.WeaningEarCardSearchAdapter;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.WeaningEarCardSearchBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ClickUtils;
import com.kongzue.dialog.v3.WaitDialog;
import unnamed.ViewIds2;

public class WeaningEarCardSearchPop extends BasePopWindow implements WeaningEarCardSearchPopContract.View  {

    /**
     * Last text the watcher handled; comparing against it stops a repeat of the same text from
     * sending another request.
     */
    public String searchText = "";
    public RecyclerView recyclerView;
    public View finishView;
    public View cancelView;
    public TextView bleStateView;
    public ClearEditText inputEditText;
    public WeaningEarCardSearchAdapter<WeaningEarCardSearchBean> adapter;
    public WeaningEarCardSearchPresenter presenter;
    public View progressBar;
    /**
     * Batch given at construction and sent with every query this popup makes.
     */
    public String batchNo;
    /**
     * Receives type 1 with the first matched record when a lookup with isAdd true returns data; if
     * it is left null, that result is dropped.
     */
    public WeaningEarCardSearchCallback callback;

    public void setCallback(WeaningEarCardSearchCallback callback) {
        this.callback = callback;
    }

    public interface WeaningEarCardSearchCallback{
        void onClickCallback(int type, Object data);
    }

    public WeaningEarCardSearchPop(Context mContext, String batchNo) {
        super(mContext);
        this.batchNo = batchNo;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_weaning_add_pop;
    }


    @Override
    public void initPresenter() {
        presenter = new WeaningEarCardSearchPresenter();
    }


    @Override
    public WeaningEarCardSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView(View view, Context context) {
        recyclerView = view.findViewById(ViewIds2.recyclerview);
        progressBar = view.findViewById(ViewIds2.progress_bar);
        finishView = view.findViewById(ViewIds2.tv_finish);
        finishView.setOnClickListener(this);
        cancelView = view.findViewById(ViewIds2.iv_cancel);
        cancelView.setOnClickListener(this);
        bleStateView = view.findViewById(ViewIds2.tv_ble_state);

        inputEditText = view.findViewById(ViewIds2.et_input_content);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.equals(searchText, s.toString())) {
                    searchText = s.toString();
                    // Searches start at six characters: "12345" sends nothing, while "123456"
                    // sends a list query. The focus check keeps text set in code after a row tap
                    // from searching again.
                    if (searchText.length() >= 6 && inputEditText.isFocused()) {
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.getEarCardInfoList(searchText, batchNo, false);
                    }
                }
            }
        });

        // Starts with no data; rows arrive later through setNewData in getEarCardInfoList.
        adapter = new WeaningEarCardSearchAdapter<>(LayoutIds.eartag_batch_num_item, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position falls outside the adapter's current list.
                if (position < adapter.getData().size()) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Focus must be cleared before the setText below, because the watcher only
                    // searches while the input is focused; otherwise filling in the chosen ID
                    // would start another query.
                    inputEditText.clearFocus();

                    WeaningEarCardSearchPop.this.adapter.setSelectedPosition(position);
                    inputEditText.setText(((WeaningEarCardSearchBean) adapter.getItem(position)).getEarCardID());
                }
            }
        });
    }

    /**
     * 查询耳标号
     */
    public void searchEarCardNum(String key, String batchNo) {
        // First step of a two-step lookup: getEarCardNum answers through getEarCardNumSuccess,
        // which then asks for the details of the first hit with isAdd true.
        WaitDialog.show((AppCompatActivity) mContext, "加载中。。。");
        presenter.getEarCardNum(key, batchNo);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // Repeated taps on the same view that ClickUtils counts as a fast double click are
        // ignored, so one finish tap sends one request.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.iv_cancel) {
            dismiss();
        } else if (id == ViewIds2.tv_finish) {//点击完成
            String str = inputEditText.getText().toString();
            // Applies the same six-character minimum as the live search, but reports a short or
            // empty entry with a toast instead of silently skipping it.
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showLong("请输入耳牌号");
                return;
            } else if (str.length() < 6) {
                ToastUtils.showLong("耳牌号长度最少6位");
                return;
            }
            WaitDialog.show((AppCompatActivity) mContext, "加载中");
            // isAdd true makes the reply go to the callback rather than into the list.
            presenter.getEarCardInfoList(inputEditText.getText().toString(), batchNo, true);
        }
    }

    public void clearSearch() {
        // Clearing the text fires the watcher, which records the empty string but sends nothing
        // because it is under six characters.
        if (!TextUtils.isEmpty(inputEditText.getText().toString())) {
            inputEditText.setText("");
        }
        if (adapter != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void setBleState(String stateStr) {
        // bleStateView is only assigned in initView, so calls made before then are skipped.
        if (bleStateView != null) {
            bleStateView.setText(stateStr);
        }
    }

    @Override
    public void getEarCardInfoList(List<WeaningEarCardSearchBean> data, boolean isAdd) {
        TipDialog.dismiss();
        progressBar.setVisibility(View.GONE);

        //直接添加第一条
        if (isAdd) {
            // With isAdd true the list is left as it is. An empty reply only shows a toast;
            // otherwise record 0 goes to the callback, so three matches give the host the first
            // one and drop the other two.
            if (data == null || data.size() == 0) {
                ToastUtils.showLong("未匹配到耳牌号");
                return;
            }
            if (callback != null) {
                callback.onClickCallback(1, data.get(0));
            }
            return;
        }

        // Null data shows an empty list; otherwise the adapter gets the new rows together with the
        // text that triggered this search as its keyword.
        if (data == null) {
            adapter.setNewData(new ArrayList<>());
        } else {
            adapter.setNewData(data);
            adapter.setKeyword(searchText);
        }
    }

    @Override
    public void getEarCardNumSuccess(List<SearchEartagListBean> beanList) {
        // An empty lookup does nothing here, because the presenter has already sent that case to
        // showError.
        if (beanList != null && beanList.size() > 0) {
            WaitDialog.show((AppCompatActivity) mContext, "加载中。。。");
            //查询详情
            presenter.getEarCardInfoList(beanList.get(0).getEarCardID(), batchNo, true);
        }
    }


    @Override
    public void showError() {
        TipDialog.dismiss();
        progressBar.setVisibility(View.GONE);

    }
}
