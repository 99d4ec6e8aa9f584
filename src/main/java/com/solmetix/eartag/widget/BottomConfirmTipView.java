/*
 * Shows a bottom popup that asks the user to confirm, with a title chosen by mode, a confirm
 * action that reports to a listener, and a cancel action. The popup library inflates the layout
 * returned by getImplLayoutId and then calls onCreate, which wires up the views.
 */
package com.solmetix.eartag.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class BottomConfirmTipView extends BottomPopupView {
    public OnConfirmListener confirmListener;
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public int mode;

    @Override
    public int getImplLayoutId() {
        return LayoutIds.eartag_bottom_confirm_tip;
    }

    public BottomConfirmTipView(@NonNull @NotNull Context context, int mode, OnConfirmListener listener) {
        super(context);
        this.confirmListener = listener;
        this.mode = mode;
    }


    public final void initView() {
        titleView = findViewById(ViewIds2.title);
        // Mode 0 asks the user to confirm unbinding the tag and plate number; any other value asks
        // them to confirm changing it.
        if (mode == 0) {
            titleView.setText("你确认解绑此耳标和耳牌号吗？");
        } else {
            titleView.setText("你确认修改此耳标和耳牌号吗？");
        }
        confirmView = findViewById(ViewIds2.confirm);
        cancelView = findViewById(ViewIds2.cancle);
        confirmView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * The listener may be null, in which case confirming only closes the popup; when a listener is
     * set, it runs before dismiss.
     */
    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.confirm();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public interface OnConfirmListener {
        void confirm();
    }
}
