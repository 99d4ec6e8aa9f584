package com.solmetix.common.base.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * A question with two answers, left and right. Either button closes the dialog, then tells the
 * listener which one was pressed.
 */
public class SwitchDialogFragment extends BaseDialogFragment {

    public interface OnBtClickListener {
        void leftClick();

        void rightClick();
    }

    public final String content;
    public final String leftText;
    public final String rightText;
    public OnBtClickListener onBtClickListener;

    public SwitchDialogFragment(String content, String leftText, String rightText) {
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public SwitchDialogFragment(String content, String leftText, String rightText, OnBtClickListener listener) {
        this(content, leftText, rightText);
        this.onBtClickListener = listener;
    }

    public void setOnBtClickListener(OnBtClickListener listener) {
        this.onBtClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_switch;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(ViewIds3.tv_content)).setText(content);
        TextView left = view.findViewById(ViewIds3.tv_left);
        TextView right = view.findViewById(ViewIds3.tv_right);
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onBtClickListener != null) {
                onBtClickListener.leftClick();
            }
        });
        right.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onBtClickListener != null) {
                onBtClickListener.rightClick();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
