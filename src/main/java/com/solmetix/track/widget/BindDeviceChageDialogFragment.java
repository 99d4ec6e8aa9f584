package com.solmetix.track.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import unnamed.DrawableResources4;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Confirmation dialog with a title, a message, two buttons and an optional icon chosen by type.
 */
@SuppressLint("ValidFragment")
public class BindDeviceChageDialogFragment extends DialogFragment implements View.OnClickListener {

    public Dialog dialog;

    public TextView promptView, leftView, rightView, titleView;

    public ImageView flagView;

    public String type;

    public String title, content, leftText, rightText;

    public BindDeviceChageDialogFragment() {
    }

    /**
     * Values go into the arguments bundle so onCreate can restore them when the fragment is
     * recreated. type must be non-null, since toString is called on it.
     */
    @SuppressLint("ValidFragment")
    public BindDeviceChageDialogFragment(String title, String msg, String leftMsg, String rightMsg, Integer type) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("LeftMsg", leftMsg);
        args.putString("RightMsg", rightMsg);
        args.putString("Content", msg);
        args.putString("Type", type.toString());
        setArguments(args);
    }


    /**
     * Either button notifies the listener, if any, and then always dismisses.
     */
    @Override
    public void onClick(View v) {
        if (leftView.equals(v)) {
            if (listener != null)
                listener.leftClick();
            dismiss();
        } else if (rightView.equals(v)) {
            if (listener != null)
                listener.rightClick();
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments all texts and type stay null, so the title, the prompt and the icon
        // are hidden.
        if (getArguments() != null) {
            title = getArguments().getString("Title");
            content = getArguments().getString("Content");
            leftText = getArguments().getString("LeftMsg");
            rightText = getArguments().getString("RightMsg");
            type = getArguments().getString("Type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.track_fragment_bind_device_chage, container, true);
        promptView = view.findViewById(ViewIds.tv_prompt);
        leftView = view.findViewById(ViewIds.tv_left);
        titleView = view.findViewById(ViewIds.tv_title);
        flagView = view.findViewById(ViewIds.iv_flag);
        leftView.setOnClickListener(this);
        rightView = view.findViewById(ViewIds.tv_right);
        rightView.setOnClickListener(this);
        if (TextUtils.isEmpty(title))
            titleView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(content))
            promptView.setVisibility(View.GONE);
        // Null or empty texts are shown as "".
        rightView.setText(TextUtils.isEmpty(rightText) ? "" : rightText);
        leftView.setText(TextUtils.isEmpty(leftText) ? "" : leftText);
        promptView.setText(TextUtils.isEmpty(content) ? "" : content);
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        // Type "0" shows the normal icon, "1" the warning icon and "2" the change icon. Any other
        // value hides the icon.
        if ("0".equals(type))
            flagView.setImageResource(DrawableResources4.track_dialog_normal);
        else if ("1".equals(type))
            flagView.setImageResource(DrawableResources4.track_dialog_warning);
        else if ("2".equals(type))
            flagView.setImageResource(DrawableResources4.track_dialog_change);
        else flagView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is not restored after recreation and must be set again.
        if (listener != null)
            listener = null;
    }

    @Override
    public void onStart() {
        // Back and outside touches are ignored, so only the buttons close the dialog.
        super.onStart();
        dialog = getDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);//对话框外部点击无效
        //透明窗口
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The width is three quarters of the screen. For example, 1080 px gives 810 px.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() * 3 / 4, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Calling show while the dialog is already added dismisses it instead of adding it twice.
        if (this.isAdded())
            dismiss();
        else
            super.show(manager, tag);
    }

    public OnBtClickListener listener;

    public void setOnBtClickListener(OnBtClickListener listener) {
        this.listener = listener;
    }

    public interface OnBtClickListener {

        void leftClick();

        void rightClick();

    }
}
