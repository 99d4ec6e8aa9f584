/*
 * Bottom pop-up where the user types an ear tag number, picks a matching row from a search list
 * and confirms it to a callback. Typing six or more characters asks EartagSearchPresenter to
 * search. Its results come back through getSearchEartagList, which fills the adapter and hides the
 * progress indicator. Tapping a row copies its ear tag into the input and marks the row selected.
 * The start button fires the callback only when the input still equals the selected row's ear tag.
 */
package com.solmetix.eartag.ui.childbirth.searchpop;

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
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.ui.adapter.UpPigNewPopEartagAdapter;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.ViewIds2;

public class EartagSearchPop extends BasePopWindow implements EartagSearchPopContract.View {

    /**
     * Receives type 0 and the confirmed ear tag text when the start button passes all checks.
     */
    MeasureSearchCallback callback;
    EartagSearchPresenter presenter;
    private TextView bluetoothStatusView;
    private View startButton;
    private View progressBar;
    private ClearEditText inputEdit;
    private String keyword = "";
    private String unitCode;
    /**
     * Local candidate list passed to every search; the presenter filters it by the typed text.
     */
    private List<SearchEartagListBean> eartagList = new ArrayList<>();
    public EartagSearchPop(Context context) {
        super(context);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private UpPigNewPopEartagAdapter adapter;

    @Override
    public void getSearchEartagList(List<SearchEartagListBean> results) {
        // New results replace the list and clear the selection, so an earlier choice cannot be
        // confirmed against rows that have moved.
        if (null != results && results.size() > 0) {
            adapter.setNewData(results);
            adapter.setSelectedPosition(-1);
        } else {
            ToastUtils.showShort(StringRes.eartag_ear_number_not_matched);
        }
        // Runs whether or not results came back, and hides the progress bar and any tip dialog
        // after 500 ms.
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                TipDialog.dismiss();
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public void initView(View view, Context context) {
        RecyclerView recyclerView = view.findViewById(ViewIds2.recyclerview);
        recyclerView.setAdapter(adapter = new UpPigNewPopEartagAdapter(LayoutIds.eartag_batch_num_item, null));

        bluetoothStatusView = view.findViewById(ViewIds2.tv_bluetooth_statu);

        startButton = view.findViewById(ViewIds2.btn_start);
        startButton.setOnClickListener(this);

        progressBar = view.findViewById(ViewIds2.progress_bar);
        TextView detailNum = view.findViewById(ViewIds2.tv_detail_num);
        detailNum.setVisibility(View.GONE);

        view.findViewById(ViewIds2.iv_cancel).setOnClickListener(this);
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
                // More than five characters means six or more, the same minimum the start button
                // enforces.
                if (s.length() > 5) {//搜索耳牌
                    if (adapter.getData().size() > 0) {
                        List<String> resultList = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            resultList.add(adapter.getData().get(i).getEarCardID());
                        }
                        // Skips the search when the text already equals a listed ear tag. This
                        // happens when a row click writes its ear tag into the input, so picking a
                        // row does not re-run the search and reset the selection.
                        if (!resultList.contains(inputEdit.getText().toString())) {
                            adapter.setKeyword(s.toString());
                            presenter.searchEartag("1", s.toString(), unitCode, eartagList);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else{
                        // An empty list always searches.
                        adapter.setKeyword(s.toString());
                        presenter.searchEartag("1", s.toString(), unitCode, eartagList);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                inputEdit.setText(EartagSearchPop.this.adapter.getData().get(position).getEarCardID());
                EartagSearchPop.this.adapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_bottom_uppig_eartaglayout;
    }

    @Override
    public void initPresenter() {
        presenter = new EartagSearchPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps on the same view within the debounce window are ignored.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds2.iv_cancel) {
            dismiss();
        } else if (id == ViewIds2.btn_start) {
            if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                ToastUtils.showLong("请输入耳牌号");
                return;
            }
            if(inputEdit.getText().toString().length()<6){
                ToastUtils.showLong("耳牌号长度最少6位");
                return;
            }
            // Rejects the tap when nothing is selected or when the input was edited after
            // selecting, for example row "A123456" selected but the input changed to "A123457".
            if(adapter.getSelectedPosition()==-1 || !adapter.getData().get(adapter.getSelectedPosition()).getEarCardID().equals(inputEdit.getText().toString())){
                ToastUtils.showLong("请选择确认耳牌号");
                return;
            }
            startButton.setSelected(v.equals(startButton));
            // The type is 0 here, and the object is the input text.
            callback.onClickCallback(0,inputEdit.getText().toString());
        }
    }

    @Override
    public void showError() {
        // Called when the search request fails, so the spinner and dialog clear at once instead of
        // after the 500 ms delay used on success.
        progressBar.setVisibility(View.GONE);
        TipDialog.dismiss();
    }

    public interface MeasureSearchCallback {
        void onClickCallback(int type,Object object);
    }
}
