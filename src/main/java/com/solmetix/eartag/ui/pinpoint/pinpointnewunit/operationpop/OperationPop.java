/*
 * Shows a popup with search and clear buttons and forwards each tap to a registered callback, with
 * no presenter of its own.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit.operationpop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class OperationPop extends BasePopWindow {

    public operaClickItemCallback callback;

    public LinearLayout btn_search;
    public LinearLayout btn_clear;


    public OperationPop(Context context) {
        super(context);
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.pop_operation_layout;
    }

    @Override
    public void initView(View view, Context context) {
        btn_search = view.findViewById(ViewIds2.ll_search);
        btn_clear = view.findViewById(ViewIds2.ll_clear);

        // Listeners are attached in initView once the layout is inflated; taps made before
        // setCallback are dropped because both handlers check for null.
        btn_search.setOnClickListener(this::onSearchClicked);
        btn_clear.setOnClickListener(this::onClearClicked);

    }

    private void onSearchClicked(View view) {
        if (callback != null) {
            // Search always reports index 0 and clear always reports 1, each through its own
            // callback method.
            callback.onClickSearchback(0);
        }
    }

    private void onClearClicked(View view) {
        if (callback != null) {
            callback.onClickClearback(1);
        }
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is created, so initPresenter is empty and this returns null.
        return null;
    }


    public void setCallback(operaClickItemCallback callback) {
        this.callback = callback;
    }

    public interface operaClickItemCallback {

        void onClickSearchback(int btnIndex);

        void onClickClearback(int btnIndex);

    }
}
