/*
 * Popup for choosing an ear tag number from a given list, either by typing at least six characters
 * or by tapping a row. Typed text is filtered through SelectEartagPresenter, which calls back
 * filtrationListSuccess with the matches, and the adapter highlights the keyword and marks the
 * tapped row. Finish checks that the text is non-empty and at least six characters long before
 * handing it to the callback. removeEarTag lets the owner drop a number from the list.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;

public class SelectEartagPop extends BasePopWindow implements SelectEartagPopContract.View {

    public final List<String> earTagList;
    public ClearEditText inputView;
    public SelectEartagPopAdapter earTagAdapter;
    public SelectEartagPopCallback callback;
    public View cancelButton;
    public View finishButton;

    public SelectEartagPresenter presenter;

    /**
     * The last text the watcher acted on; comparing against it keeps the same string from being
     * filtered twice.
     */
    public String keyword = "";

    public SelectEartagPop(Context context, List<String> earTagList) {
        super(context);
        this.earTagList = earTagList;
    }

    @Override
    public void initView(View view, Context context) {
        RecyclerView earTagRecyclerView = view.findViewById(ViewIds.recyclerview);
        finishButton = view.findViewById(ViewIds.tv_finish);
        finishButton.setOnClickListener(this);
        cancelButton = view.findViewById(ViewIds.iv_cancel);
        cancelButton.setOnClickListener(this);
        view.findViewById(ViewIds.tv_ble_state).setVisibility(View.GONE);


        inputView = view.findViewById(ViewIds.et_input_content);
        inputView.setHint("请输入耳牌号(最少后6位)");
        inputView.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onAfterTextChanged(Editable editable) {
                if (!TextUtils.equals(keyword, editable.toString())) {
                    keyword = editable.toString();
                    // filter only once at least 6 characters are typed by the user
                    if (keyword.length() >= 6 && inputView.isFocused()) {
                        // A new filter result changes the rows, so the old selection is cleared
                        // first.
                        earTagAdapter.setSelectedPosition(-1);
                        presenter.filterList(keyword, earTagList);
                    }
                }
                // Clearing the field by hand, through clearInput or through removeEarTag restores
                // the full list with no highlight and no selection.
                if (TextUtils.isEmpty(editable) && earTagAdapter != null) {
                    keyword = "";
                    earTagAdapter.setKeyword("");
                    earTagAdapter.setSelectedPosition(-1);
                    earTagAdapter.setNewData(earTagList);
                }
            }
        });


        earTagAdapter = new SelectEartagPopAdapter(earTagList);
        earTagRecyclerView.setAdapter(earTagAdapter);
        earTagAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions beyond the current data size.
        if (position < adapter.getData().size()) {
            InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Focus is cleared before setText so the watcher skips filtering for the number just
            // selected.
            inputView.clearFocus();
            earTagAdapter.setSelectedPosition(position);
            inputView.setText(earTagAdapter.getItem(position));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.equals(cancelButton)) {
            this.dismiss();
        } else if (v.equals(finishButton)) {
            if (TextUtils.isEmpty(inputView.getText().toString())) {
                ToastUtils.showLong("请输入耳牌号");
                return;
            }
            // Same six-character minimum as the filter, so "12345" is rejected with a toast.
            if (inputView.getText().toString().length() < 6) {
                ToastUtils.showLong("耳牌号长度最少6位");
                return;
            }
            // The popup stays open after a valid finish; closing it is left to the callback's
            // owner.
            callback.onClickCallback(inputView.getText().toString());
        }
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_weaning_add_pop;
    }

    @Override
    public void initPresenter() {
        presenter = new SelectEartagPresenter();
    }


    @Override
    public SelectEartagPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void filtrationListSuccess(List<String> list) {
        // A null result is shown as an empty list; the keyword is set only when there are real
        // results, so that matches get highlighted.
        if (list == null) {
            earTagAdapter.setNewData(new ArrayList<>());
        } else {
            earTagAdapter.setNewData(list);
            earTagAdapter.setKeyword(keyword);
        }
    }

    public void removeEarTag(String earTag) {
        if (inputView != null) {
            // Clearing the text runs the watcher's empty-text branch, which gives earTagList back
            // to the adapter once the adapter exists.
            inputView.setText("");
        }
        if (earTagList != null) {
            if (earTagAdapter != null) {
                earTagAdapter.setSelectedPosition(-1);
                int index = earTagAdapter.getData().indexOf(earTag);
                if (index != -1) {
                    earTagAdapter.remove(index);
                }
            }
            // When earTagList is the adapter's own data, the adapter's remove has already taken
            // the entry out of it, and removing again would drop a second equal entry. Otherwise,
            // such as before initView or while a filtered copy is shown, earTagList is changed
            // here directly.
            if (earTagAdapter == null || earTagAdapter.getData() != earTagList) {
                earTagList.remove(earTag);
            }
        }
    }

    public void setCallback(SelectEartagPopCallback callback) {
        this.callback = callback;
    }

    public void clearInput() {
        this.inputView.setText("");
    }

    public interface SelectEartagPopCallback {
        void onClickCallback(String batchNum);
    }

}
