/*
 * A popup for finding a boar by ear tag. Typing six or more characters starts a lookup whose
 * results fill a selectable list. Pressing start or end looks up the selected item again by boar
 * id and passes the first match to the callback with an action id. Tapping an item fills the input
 * with its ear tag only for the four listed sex values; other values open a dialog. The presenter
 * calls back into the View methods here, and showError clears the progress indicators after a
 * failure; setFarmId should run before searching, since both lookups send farmId.
 */
package com.solmetix.eartag.ui.boar.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.adapter.WeaningEarCardSearchAdapter;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.MeasureSearchItemBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import com.kongzue.dialog.v3.WaitDialog;
import unnamed.ViewIds;

public class MeasureSearchPop extends BasePopWindow implements MeasureSearchPopSearchPopContract.View {
    public MeasureSearchPresenter searchPresenter;
    /**
     * Receives the result of a start or end press; while it is null, button results are dropped.
     */
    public MeasureSearchCallback callback;
    public TextView statusText;
    public View progressBar;
    public View startButton;
    public View endButton;
    public View cancelButton;
    public ClearEditText inputEditText;
    public WeaningEarCardSearchAdapter<MeasureSearchItemBean> resultAdapter;
    /**
     * The last text seen by the watcher; it filters out repeated change events and sets the
     * keyword highlighted in the list.
     */
    public String searchText = "";
    public String farmId;
    /**
     * initView applies it when the views are bound, and setStartButtonHidden keeps it in step
     * after that.
     */
    public boolean startHidden = false;

    public MeasureSearchPop(Context context) {
        super(context);
    }


    @Override
    public void getEarCardInfoList(List<MeasureSearchItemBean> data, boolean fromButton) {
        TipDialog.dismiss();
        progressBar.setVisibility(View.GONE);
        if (fromButton) {
            if (data == null || data.size() == 0) {
                ToastUtils.showLong("未匹配到数据");
            } else if (callback != null) {
                // 0 when the start button was pressed, 1 for the end button
                int actionID = startButton.isSelected() ? 0 : 1;
                // Only the first match is passed on, even when several come back.
                callback.onClickCallback(actionID, data.get(0));
            }
        } else {
            // Typing path: the list shows the new results, or an empty list for null.
            if (data == null) {
                resultAdapter.setNewData(new ArrayList<>());
            } else {
                resultAdapter.setNewData(data);
                resultAdapter.setKeyword(searchText);
                // A single match is preselected so a button press can use it without a tap; with
                // several, the user must pick one, otherwise onClick asks for a selection.
                if (data.size() == 1) {
                    resultAdapter.setSelectedPosition(0);
                } else {
                    resultAdapter.setSelectedPosition(-1);
                }
            }
        }
    }

    @Override
    public void getSearchEartagList(BaseBean<List<SearchEartagListBean>> baseBean) {
        // A failure flag, missing data or an empty list are all reported as the ear tag not being
        // bound in this farm area.
        if (!baseBean.isRel() || baseBean.getData() == null || baseBean.getData().size() <= 0) {
            progressBar.setVisibility(View.GONE);
            ToastUtils.showShort("该耳标没有在本场区绑定，请核对");
        } else {
            progressBar.setVisibility(View.GONE);
            // Only a single result fills the input; setText then fires the text watcher, which
            // starts a lookup if the tag has six or more characters.
            if (baseBean.getData().size() == 1) {
                inputEditText.clearFocus();
                inputEditText.setText(baseBean.getData().get(0).getEarCardID());
            }
        }
    }

    @Override
    public void showError() {
        TipDialog.dismiss();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Empties both the input and the list; clearing the input fires the watcher, which stores the
     * empty text but does not search.
     */
    public void clearSearch() {
        if (!TextUtils.isEmpty(inputEditText.getText().toString()))
            inputEditText.setText("");
        if (resultAdapter != null && resultAdapter.getData().size() > 0)
            resultAdapter.setNewData(null);
    }

    @Override
    public MeasureSearchPresenter getPresenter() {
        return searchPresenter;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_measure_add_pop;
    }

    @Override
    public void initPresenter() {
        searchPresenter = new MeasureSearchPresenter();
    }

    @Override
    public void initView(View bindView, Context mContext) {
        RecyclerView resultList = bindView.findViewById(ViewIds.recyclerview);
        statusText = bindView.findViewById(ViewIds.tv_bluetooth_statu);
        startButton = bindView.findViewById(ViewIds.btn_start);
        // Start, end and cancel clicks all go to onClick.
        startButton.setOnClickListener(this);
        if (startHidden) {
            startButton.setVisibility(View.GONE);
        }
        progressBar = bindView.findViewById(ViewIds.progress_bar);
        endButton = bindView.findViewById(ViewIds.btn_end);
        endButton.setOnClickListener(this);
        cancelButton = bindView.findViewById(ViewIds.iv_cancel);
        cancelButton.setOnClickListener(this);
        inputEditText = bindView.findViewById(ViewIds.et_input_content);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Prevents a repeat lookup when the text did not change, such as after setText
                // with the same value.
                if (!TextUtils.equals(searchText, s.toString())) {
                    searchText = s.toString();
                    // Shorter text only updates searchText and leaves the previous results on
                    // screen.
                    if (searchText.length() >= 6) {
                        progressBar.setVisibility(View.VISIBLE);
                        // The selection and list are reset before the request, so a stale item
                        // cannot be submitted while the new lookup runs.
                        resultAdapter.setSelectedPosition(-1);
                        resultAdapter.setNewData(new ArrayList<>());
                        // false marks a typing lookup: no loading indicator, and the result goes
                        // to the list branch of getEarCardInfoList.
                        searchPresenter.getEarCardInfoList(searchText, farmId, false);
                    }
                }
            }
        });
        resultAdapter = new WeaningEarCardSearchAdapter<>(LayoutIds.eartag_batch_num_item, null);
        resultList.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click on a position beyond the current data.
                if (position < adapter.getData().size()) {
                    MeasureSearchItemBean bean = (MeasureSearchItemBean) adapter.getItem(position);
                    // A null sex counts as invalid and leads to the dialog.
                    String sex = bean.getSex() == null ? null : bean.getSex().trim();
                    if ("公".equals(sex) || "母".equals(sex) || "阉公".equals(sex) || "阉母".equals(sex)) {
                        InputMethodManager keyboard = (InputMethodManager) inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        keyboard.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        inputEditText.clearFocus();
                        // If the ear tag differs from the current text, the watcher fired by
                        // setText resets this selection and repeats the lookup, which selects the
                        // match again only when exactly one item returns.
                        resultAdapter.setSelectedPosition(position);
                        inputEditText.setText(bean.getEarCard());
                    } else {
                        // Sets the static style of the dialog library, so dialogs shown later also
                        // use it.
                        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                        String content = "该猪只耳牌号为：" +
                                bean.getEarCard() +
                                "不是公、母、阉公、阉母，请核对后再次录入";
                        // getContext() must be an AppCompatActivity, or the cast throws.
                        MessageDialog.show(((AppCompatActivity) getContext()), "提示", content, "确定") // 实例化提示对话，并设置标题、主文案和确定按钮文字
                                .setOnOkButtonClickListener((dialog, v) -> {
                                    dialog.doDismiss();
                                    return false;
                                });
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Rapid repeat clicks on the same view id are dropped.
        if (ClickUtils.isFastDoubleClick(id)) return;
        if (id == ViewIds.iv_cancel) {
            dismiss();
        } else if (id == ViewIds.btn_end || id == ViewIds.btn_start) {
            // Checks run in order: empty input, then fewer than six characters, then no selected
            // item.
            if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                ToastUtils.showLong("请输入耳牌号");
                return;
            }
            if (inputEditText.getText().toString().length() < 6) {
                ToastUtils.showLong("耳牌号长度最少6位");
                return;
            }
            // Records which button was pressed; getEarCardInfoList reads startButton's state to
            // pick the action id.
            startButton.setSelected(v.equals(startButton));
            endButton.setSelected(v.equals(endButton));
            MeasureSearchItemBean searchEartagListBean = resultAdapter.getSelectedItem();
            if (searchEartagListBean != null) {
                WaitDialog.show(((AppCompatActivity) mContext), "加载中");
                // Looks up again by boar id rather than by the typed text, with true so the result
                // goes to the callback branch and the request shows its loading state.
                searchPresenter.getEarCardInfoList(searchEartagListBean.getBoarId(), farmId, true);
            } else
                ToastUtils.showLong("请选择耳牌号");
        }
    }

    private void hideStartButton() {
        startButton.setVisibility(View.GONE);
    }

    /**
     * If the views already exist, the change is posted to the button's thread. Otherwise initView
     * applies startHidden when the views are bound.
     */
    public void setStartButtonHidden(boolean hidden) {
        // Stored first, so initView applies it when the views are not bound yet.
        startHidden = hidden;
        if (hidden && startButton != null) {
            startButton.post(() -> hideStartButton());
        } else if (startButton != null) {
            startButton.post(() -> startButton.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void setOutsideTouchable(boolean flag) {
        // The flag is not used; instead, when outside touches are off, the interceptor forwards
        // each touch to the content view.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isOutsideTouchable()) {
                    View view = getContentView();
                    if (view != null) {
                        view.dispatchTouchEvent(event);
                    }
                }
                // Returning true consumes the event, so the popup's own handling, including
                // closing on outside touches, does not run.
                return isFocusable() && !isOutsideTouchable();
            }
        });
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setStatus(String status) {
        // Ignored while the popup is hidden or before the views are bound.
        if (isShowing() && statusText != null)
            statusText.setText(status);
    }

    public void searchEartag(String enpriseId) {
        if (isShowing() && inputEditText != null) {
            // Sends "1" as the page argument; the response arrives in getSearchEartagList.
            searchPresenter.getSearchEartagList("1", enpriseId, farmId);
        }
    }

    public interface MeasureSearchCallback {
        /**
         * actionID is 0 for start and 1 for end; data is the first MeasureSearchItemBean from the
         * button lookup.
         */
        void onClickCallback(int actionID, Object data);
    }

    public void setCallback(MeasureSearchCallback callback) {
        this.callback = callback;
    }

}
