/*
 * A bottom popup that searches ear tags within the record's unit and lets the user pick one. A
 * search starts either from typing (source 0, once the text reaches six characters) or from a
 * Bluetooth scan message (source 1). It goes through the presenter and comes back in
 * searchDataList, which fills the list. The picked tag reaches the SearchEartagPopCallback either
 * from the confirm button or automatically for a scan result. A search indicator runs between
 * request and response and is stopped on results, errors and dismissal.
 */
package com.solmetix.eartag.ui.pinpoint.search.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.ui.adapter.UpPigUnitPopEartagAdapter;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointListDataBean;

import java.util.List;

import unnamed.AnimRes;
import unnamed.ClickUtils;
import unnamed.KeyboardUtils2;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class SearchEartagUnitPop extends BasePopWindow implements SearchEartagUnitPopContract.View {
    public SearchEartagUnitPopPresenter presenter;
    public TextView bluetoothStatusView;

    public PinpointListDataBean.RecordsDTO record;
    public UpPigUnitPopEartagAdapter unitAdapter;
    public ClearEditText inputView;
    public View searchAnimView;
    /**
     * Last text seen by the watcher, used to ignore notifications where the text didn't actually
     * change.
     */
    public String keyword = "";
    public SearchEartagPopCallback callback;
    /**
     * Within this class, mode only changes the button and title text.
     */
    public int mode;//0查询状态，1加入赶出框状态

    public SearchEartagUnitPop(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Picking a row puts its ID into the input after hiding the keyboard and clearing focus. With
     * focus gone, and the ID already in the list, the text watcher doesn't start a new search for
     * it.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < unitAdapter.getData().size()) {
            InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputView.clearFocus();
            inputView.setText(unitAdapter.getData().get(position).getEarCardID());
            unitAdapter.setSelectedPosition(position);
            unitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the keyboard before the window goes away, then stops any running search indicator
     * (passing true hides it).
     */
    @Override
    public void dismiss() {
        KeyboardUtils2.hideSoftInput(getContext(), inputView);
        super.dismiss();
        setSearchAnimVisible(true);
    }

    /**
     * Needs a presenter and a record with a non-empty unit and field code; otherwise it only shows
     * a toast, and neither a request nor the indicator starts. Grade is always sent empty, and the
     * room type goes as the last argument.
     */
    public final void doSearch(int source, String keyword) {
        if (presenter != null) {
            if (record != null && !TextUtils.isEmpty(record.getFunit()) && !TextUtils.isEmpty(record.getFfieldCode())) {
                presenter.searchKey(source, keyword, "", record.getFfieldCode(), record.getFunit(), record.getFroomType());
                startSearchAnim();
            } else {
                ToastUtils.showLong("场区栏位数据不完整,无法进行搜索");
            }
        }
    }

    /**
     * The null checks cover calls made before initView has created the views. Setting empty text
     * also fires the watcher's empty branch, which clears the keyword and the selection.
     */
    public void resetWithRecord(PinpointListDataBean.RecordsDTO record) {
        this.record = record;
        if (unitAdapter != null) unitAdapter.setNewData(null);
        if (inputView != null) inputView.setText("");
    }

    @Override
    public void initView(View view, Context context) {
        RecyclerView recyclerView = view.findViewById(ViewIds2.recyclerview);
        bluetoothStatusView = view.findViewById(ViewIds2.tv_bluetooth_statu);
        Button button = view.findViewById(ViewIds2.btn_start);
        button.setText(mode == 1 ? "添加" : "确定");
        searchAnimView = view.findViewById(ViewIds2.iv_search_anim);
        ((TextView) view.findViewById(ViewIds2.tv_tittle)).setText(mode == 1 ? "请选择要赶出的猪只" : "耳牌号");
        button.setOnClickListener(this);
        view.findViewById(ViewIds2.iv_cancel).setOnClickListener(this);
        inputView = view.findViewById(ViewIds2.et_input_content);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of 6 or more characters, typed while the field has focus and not equal to
                // an ID already in the results, starts a source-0 search. For example, "12345"
                // does nothing, while "123456" searches unless a listed ID equals it. Empty text
                // clears the list and the selection, and 1 to 5 characters leave the list alone.
                if (!TextUtils.equals(keyword, s.toString())) {
                    keyword = s.toString();
                    if (keyword.length() >= 6) {
                        boolean isfinder = false;
                        for (PinpointEarcardSearchBean unuserNewBean : unitAdapter.getData()) {
                            if (keyword.equals(unuserNewBean.getEarCardID())) {
                                isfinder = true;
                                break;
                            }
                        }
                        // The focus check keeps programmatic setText calls made after clearFocus
                        // from starting searches.
                        if (!isfinder && inputView.isFocused()) {
                            doSearch(0, keyword);
                        }
                    } else if (TextUtils.isEmpty(keyword)) {
                        unitAdapter.setKeyword("");
                        unitAdapter.setSelectedPosition(-1);
                        unitAdapter.setNewData(null);
                    }
                }
            }
        });
        // The adapter starts empty and keeps the highlight keyword and the selected position that
        // the confirm button reads.
        unitAdapter = new UpPigUnitPopEartagAdapter(LayoutIds.eartag_batch_num_item, null);
        recyclerView.setAdapter(unitAdapter);
        unitAdapter.setKeyword("");
        unitAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Passing false first cancels any previous animation without hiding the view; the view is then
     * shown and the animation restarted.
     */
    public final void startSearchAnim() {
        setSearchAnimVisible(false);
        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimRes.eartag_pop_search_anim);
        if (searchAnimView != null) {
            searchAnimView.setVisibility(View.VISIBLE);
            searchAnimView.setAnimation(animation);
            animation.start();
        }
    }

    /**
     * true hides the view and cancels its animation, while false only cancels the animation and
     * leaves visibility as it is.
     */
    public final void setSearchAnimVisible(boolean visible) {
        if (searchAnimView != null) {
            if (visible) {
                searchAnimView.setVisibility(View.GONE);
            }
            if (searchAnimView.getAnimation() != null) {
                searchAnimView.getAnimation().cancel();
                searchAnimView.clearAnimation();
            }
        }
    }

    /**
     * Ignored while hidden; showSearchPop sets the current text right after showing.
     */
    public void showBleStatus(String text) {
        if (isShowing() && bluetoothStatusView != null) {
            bluetoothStatusView.setText(text);
        }
    }

    /**
     * Each scanned message becomes a source-1 search, and searchDataList picks that search's first
     * result automatically.
     */
    public void onBleMessage(String msg) {
        if (isShowing() && inputView != null) {
            this.doSearch(1, msg);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.iv_cancel) {
            dismiss();

        } else if (id == ViewIds2.btn_start) {
            // Only a row the user tapped counts as selected. New results reset the selection to
            // -1, so a scan's automatic pick isn't returned here.
            PinpointEarcardSearchBean bean = unitAdapter.getSelectedItem();
            if (bean == null) {
                ToastUtils.showLong("请选择耳牌号");
            } else {
                if (callback != null) callback.selectEartag(bean);
            }
        }
    }

    @Override
    public SearchEartagUnitPopPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_bottom_uppig_eartaglayout;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchEartagUnitPopPresenter();
    }

    /**
     * With no results the previous list stays and only a toast is shown. For a scan (source 1),
     * the first result is written into the input with focus cleared, so the watcher doesn't search
     * again, and is sent straight to the callback. For typing, the current input becomes the
     * highlight keyword. In both cases the selection is reset and the list replaced.
     */
    @Override
    public void searchDataList(List<PinpointEarcardSearchBean> data, int source) {
        setSearchAnimVisible(true);
        if (data == null || data.size() == 0) {//没有查询到数据
            ToastUtils.showLong("该耳牌号在当前单元未匹配到数据");
        } else {
            if (source == 1) {//如果是扫描头盘点解析返回的结果，直接选中第一条数据
                unitAdapter.setKeyword(data.get(0).getEarCardID());
                inputView.clearFocus();
                inputView.setText(data.get(0).getEarCardID());
                unitAdapter.notifyDataSetChanged();
                if (callback != null) callback.selectEartag(data.get(0));
            } else {
                unitAdapter.setKeyword(inputView.getText().toString());
            }
            unitAdapter.setSelectedPosition(-1);
            unitAdapter.setNewData(data);
        }
    }

    /**
     * Stops the indicator, shows the message if it is non-empty, and closes any TipDialog.
     */
    @Override
    public void showError(String errortext) {
        setSearchAnimVisible(true);
        if (!TextUtils.isEmpty(errortext)) ToastUtils.showLong(errortext);
        TipDialog.dismiss();
    }

    public void setCallback(SearchEartagPopCallback callback) {
        this.callback = callback;
    }

    /**
     * The search activity implements this with markUnitVerified.
     */
    public interface SearchEartagPopCallback {
        void selectEartag(PinpointEarcardSearchBean data);
    }
}
