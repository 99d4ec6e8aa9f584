/*
 * Popup with a text field where an ear tag number is typed or filled in, plus a label showing the
 * Bluetooth manager's status. Finish passes non-empty text to the callback and then closes the
 * popup; cancel just closes it. setBleState and setInputText let the owner update the label and
 * the field after the popup is built, so initView must have run first.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.widget.ClearEditText;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class InputErBiaoPop extends BasePopWindow {

    public ClearEditText inputView;
    public SelectEartagPopCallback callback;
    public TextView bleStateView;


    public InputErBiaoPop(Context context) {
        super(context, false);
    }

    @Override
    public void initView(View view, Context context) {
        inputView = view.findViewById(ViewIds.et_input_content);
        inputView.setHint("请输入或扫描耳标号");
        bleStateView = view.findViewById(ViewIds.tv_ble_state);
        // Shows the status at build time; later changes reach the label only through setBleState.
        bleStateView.setText(EartagBleManager.getInstance().currentStatusText());
        view.findViewById(ViewIds.tv_finish).setOnClickListener(this::onFinishClick);
        view.findViewById(ViewIds.iv_cancel).setOnClickListener(this::onCancelClick);
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_weaning_add_pop;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * No presenter: this popup loads nothing of its own.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void onFinishClick(View view) {
        if (callback != null) {
            // If the input is empty or no callback is set, the popup still closes but reports no
            // number.
            if (!TextUtils.isEmpty(inputView.getText().toString())) {
                this.callback.onClickCallback(inputView.getText().toString());
            }
        }
        this.dismiss();
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    public void setCallback(SelectEartagPopCallback callback) {
        this.callback = callback;
    }

    public void setBleState(String stateText){
        bleStateView.setText(stateText);
    }
    public void setInputText(String text) {
        this.inputView.setText(text);
    }

    public interface SelectEartagPopCallback {
        void onClickCallback(String earTagNo);
    }

}
