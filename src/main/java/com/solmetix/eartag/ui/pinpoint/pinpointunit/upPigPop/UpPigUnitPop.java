/*
 * Bottom pop-up for putting a pig into a pen unit: the host first passes the unit record and
 * region through setRecordAndRegion, then ear-tag text, typed or handed in through searchByText,
 * is sent to the presenter as a search whose results fill a selectable list. Each search runs
 * through searchKeyword, which starts a search icon animation that searchDataList, showError or
 * dismiss stops. The start button builds a request map from the record, region and chosen tag and
 * calls presenter.checkIsBind. A reply of changeBindTip asks the user to confirm before
 * presenter.bindPig sends the same map again. The host is asked about duplicates and told of
 * success through UpPigUnitPopCallback.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit.upPigPop;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.ui.adapter.UpPigUnitPopEartagAdapter;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointListDataBean;

import java.util.HashMap;
import java.util.List;

import unnamed.AnimRes;
import unnamed.LayoutIds;
import unnamed.ClickUtils;
import unnamed.KeyboardUtils2;
import com.kongzue.dialog.v3.WaitDialog;
import unnamed.UserSession;
import unnamed.ViewIds2;

/**
 * 上猪弹窗：按耳牌号搜索并选择猪只后提交上猪
 */
public class UpPigUnitPop extends BasePopWindow implements UpPigUnitPopContract.View {


    /**
     * Typing here triggers a search only while the field has focus, so text set while it is
     * unfocused is recorded but not searched.
     */
    public ClearEditText searchEdit;
    public UpPigUnitPopEartagAdapter adapter;
    public TextView bluetoothStatusText;
    public UpPigUnitPopCallback callback;
    /**
     * Last text seen by the watcher; comparing against it skips repeated events for unchanged
     * text, and its initial empty value matches an empty field.
     */
    public String lastKeyword = "";
    /**
     * searchKeyword refuses to search until this is set with a non-empty unit and field code, and
     * the submit map reads its fields.
     */
    public PinpointListDataBean.RecordsDTO record;

    public String regionCode;//当前区域编码
    /**
     * Search icon that stays visible and animating while a search request is pending.
     */
    public View searchAnimView;

    public UpPigUnitPop(Context context) {
        super(context);
    }

    /**
     * Created in initPresenter; searchKeyword does nothing while it is still null.
     */
    public UpPigUnitPopPresenter presenter;

    @Override
    public UpPigUnitPopPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_bottom_uppig_eartaglayout;
    }

    @Override
    public void initPresenter() {
        presenter = new UpPigUnitPopPresenter();
    }

    @Override
    public void initView(View view, Context context) {
        RecyclerView recyclerView = view.findViewById(ViewIds2.recyclerview);
        bluetoothStatusText = view.findViewById(ViewIds2.tv_bluetooth_statu);
        Button startButton = view.findViewById(ViewIds2.btn_start);
        searchAnimView = view.findViewById(ViewIds2.iv_search_anim);
        startButton.setText("上猪");
        startButton.setOnClickListener(this);
        View cancelImg = view.findViewById(ViewIds2.iv_cancel);
        cancelImg.setOnClickListener(this);

        searchEdit = view.findViewById(ViewIds2.et_input_content);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: going from "A1234" to "A12345" with the field focused makes a
                // six-character keyword and starts a type 0 search, while the same text arriving
                // again is ignored.
                if (!TextUtils.equals(lastKeyword, s.toString())) {
                    lastKeyword = s.toString();
                    if (lastKeyword.length() >= 6) {
                        if (searchEdit.isFocused()) {//手动输入时进行搜索

                            searchKeyword(0, lastKeyword);
                        }
                    } else {
                        // Lengths from one to five leave the current list and selection untouched;
                        // only an empty field clears keyword, selection and results.
                        if (TextUtils.isEmpty(lastKeyword)) {
                            adapter.setKeyword("");
                            adapter.setSelectedPosition(-1);
                            adapter.setNewData(null);
                        }
                    }
                }
            }
        });

        //初始化数据对象

        recyclerView.setAdapter(adapter = new UpPigUnitPopEartagAdapter(LayoutIds.eartag_batch_num_item, null));
        // Starts with an empty keyword, matching lastKeyword's initial value.
        adapter.setKeyword("");
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Positions at or past the data size are ignored, so only real result rows can be
            // selected.
            if (position < this.adapter.getData().size()) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) searchEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // With focus cleared, later text changes no longer trigger searches until the user
                // focuses the field again.
                searchEdit.clearFocus();
                // This index is what getSelectedItem returns when the start button submits.
                this.adapter.setSelectedPosition(position);
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    public void setCallback(UpPigUnitPopCallback callback) {
        this.callback = callback;
    }

    /**
     * Switches the pop-up to another unit and clears old results; the null checks cover calls made
     * before initView has created the views. Setting empty text also runs through the watcher,
     * which clears keyword and selection when the field held text.
     */
    public void setRecordAndRegion(PinpointListDataBean.RecordsDTO record, String region) {
        this.record = record;
        this.regionCode = region;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        if (searchEdit != null) {
            searchEdit.setText("");
        }
    }

    /**
     * Status text is written only while the pop-up is showing.
     */
    public void setBluetoothStatus(String status) {
        if (isShowing()) {
            if (bluetoothStatusText != null) {
                bluetoothStatusText.setText(status);
            }
        }
    }

    /**
     * Searches with type 1 and skips the watcher's six-character and focus checks; searchDataList
     * then uses the first result's ear tag as the list keyword.
     */
    public void searchByText(String text) {
        if (isShowing() && searchEdit != null) {
            searchKeyword(1, text);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before closing, then stops and hides the search icon so a search
        // still pending does not leave it running.
        KeyboardUtils2.hideSoftInput(getContext(), searchEdit);
        super.dismiss();
        updateSearchAnim(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Repeated taps on the same view in quick succession are dropped, which keeps one
        // submission from being sent twice.
        if (ClickUtils.isFastDoubleClick(viewId)) {
            return;
        }
        if (viewId == ViewIds2.iv_cancel) {
            dismiss();
        } else if (viewId == ViewIds2.btn_start) {
            // Null when nothing is chosen; the selection resets to -1 on every new result set and
            // when the field is emptied.
            PinpointEarcardSearchBean itemData = adapter.getSelectedItem();
            if (itemData == null) {
                ToastUtils.showLong("请选择要上猪的耳牌号");
            } else {
                //判断当前对应耳牌号，在指定后有无上猪了
                if (callback != null ? callback.checkHaveUpPig(itemData) : false) {
                    ToastUtils.showLong("该猪只已在本单元，无需重复上猪");
                    return;
                }
                // The same map travels on to changeBindTip and, after confirmation, to bindPig, so
                // every key set here is sent in both requests.
                HashMap<String, String> subMap = new HashMap<>();
                subMap.put("fwritePeople", UserSession.getInstance().getUserName());
                subMap.put("funit", record.getFunit());
                subMap.put("fregionCode", regionCode);
                subMap.put("funitDesignPigAmount", record.getFpigName());
                subMap.put("froomType", record.getFroomType());
                subMap.put("fbindType", record.getFbindType());
                subMap.put("feedingField", record.getFfieldCode());
                subMap.put("fbatchNo", itemData.getFbatchNo());
                subMap.put("earCard", itemData.getEarCardID());
                // The reply ends in upPigSuccess, changeBindTip or showError. Each path that
                // reaches TipDialog.dismiss() follows the loading dialog opened next.
                presenter.checkIsBind(subMap);
                WaitDialog.show((AppCompatActivity) getContext(), "加载中");
            }
        }
    }

    /**
     * searchType is 0 for typed searches and 1 for searchByText; the value is passed through the
     * presenter and back into searchDataList.
     */
    public final void searchKeyword(int searchType, String keyword) {
        if (presenter == null) {
            return;
        }
        // Both the unit and the field code must be present, since a search without them cannot be
        // tied to this pen.
        if (record == null || TextUtils.isEmpty(record.getFunit()) || TextUtils.isEmpty(record.getFfieldCode())) {
            ToastUtils.showLong("场区栏位数据不完整,无法进行搜索");
            return;
        }
        presenter.searchKey(searchType, keyword);
        // The icon starts after the request is sent and stops in searchDataList, showError or
        // dismiss.
        showSearchAnim();
    }

    @Override
    public void searchDataList(List<PinpointEarcardSearchBean> data, int searchType) {
        // The icon stops first so it is cleared on both the empty and the filled result branch.
        updateSearchAnim(true);
        // On an empty result the previous list and selection are kept and only a toast is shown.
        if (data == null || data.size() == 0) {
            ToastUtils.showLong("该耳牌号在当前单元未匹配到数据");
        } else {
            if (searchType == 1) {
                //使用第一条结果的耳牌号作为关键字
                adapter.setKeyword(data.get(0).getEarCardID());
            } else {
                // Typed searches use the current field text as the list keyword.
                adapter.setKeyword(searchEdit.getText().toString());
            }
            // Resetting the selection keeps an old index from pointing into the new list.
            adapter.setSelectedPosition(-1);
            adapter.setNewData(data);
        }
    }

    @Override
    public void showError(String message) {
        updateSearchAnim(true);
        // An empty message closes the loading dialog and stops the icon without a toast; the
        // presenter passes "" after errors it does not describe.
        TipDialog.dismiss();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void upPigSuccess() {
        // The loading dialog is closed before the host is notified; the pop-up itself is not
        // dismissed here.
        TipDialog.dismiss();
        if (callback != null) {
            callback.upPigSuccess();
        }
    }

    @Override
    public void changeBindTip(String mes, HashMap<String, String> subMap) {
        // Confirming sends the unchanged map to bindPig; closing the message dialog any other way
        // sends nothing.
        MessageDialog.build((AppCompatActivity) getContext())
                .setMessage(mes)
                .setTitle("提示")
                .setOkButton((dialog, v) -> onBindConfirm(subMap, dialog, v))
                .show();
    }

    /**
     * Starts the direct bind and opens a loading dialog; returning false lets the message dialog
     * close.
     */
    private boolean onBindConfirm(HashMap<String, String> subMap, BaseDialog dialog, View v) {
        presenter.bindPig(subMap);
        WaitDialog.show((AppCompatActivity) getContext(), "加载中");
        return false;
    }

    /**
     * 显示搜索动画
     */
    public final void showSearchAnim() {
        // Clears any running animation without hiding the icon, so a repeated search restarts the
        // animation instead of stacking a second one.
        updateSearchAnim(false);
        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimRes.eartag_pop_search_anim);
        if (searchAnimView != null) {
            searchAnimView.setVisibility(View.VISIBLE);
            searchAnimView.setAnimation(animation);
            animation.start();
        }
    }

    /**
     * true hides the icon and stops it; false only cancels the animation and leaves the icon
     * visible for a restart.
     */
    public final void updateSearchAnim(boolean anim) {
        if (searchAnimView != null) {
            if (anim) {
                searchAnimView.setVisibility(View.GONE);
            }
            if (searchAnimView.getAnimation() != null) {
                searchAnimView.getAnimation().cancel();
                searchAnimView.clearAnimation();
            }

        }
    }

    /**
     * checkHaveUpPig returning true blocks submission with a toast; upPigSuccess follows a
     * successful bind on either the direct or the confirmed path.
     */
    public interface UpPigUnitPopCallback {
        void upPigSuccess();

        boolean checkHaveUpPig(PinpointEarcardSearchBean itemData);
    }
}
