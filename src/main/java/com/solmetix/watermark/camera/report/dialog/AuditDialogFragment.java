/*
 * Dialog for choosing a pass or no-pass audit result with a required remark, reported through
 * CallBack. The two check boxes act as a pair of exclusive choices, and the text of the current
 * choice is kept in selectedResult. Cancel and confirm go to the same click handler, and the
 * dialog window is sized in onStart. With no callback set, taps do nothing beyond the remark
 * check.
 */
package com.solmetix.watermark.camera.report.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.dialog.BaseDialogFragment;
import com.solmetix.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.DimensionUtils;
import unnamed.ResourceIds7;

public class AuditDialogFragment extends BaseDialogFragment {

    public CallBack mCallBack;

    /**
     * Index 0 is the pass box and index 1 the no-pass box, following the order in which initView
     * adds them.
     */
    public List<AppCompatCheckBox> checkBoxes=new ArrayList<>();

    public String selectedResult;

    public AppCompatEditText remarkEditText;

    public String passText;

    public String noPassText;

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_dialog_audit;
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Copies passText as it is at this moment, so pass is the default outcome only if initData
        // has already run.
        selectedResult=passText;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        passText=DimensionUtils.getString(StringIds.watermark_pass);
        noPassText=DimensionUtils.getString(StringIds.watermark_no_pass);
    }

    @Override
    public void initView(View view) {
        if (view == null) {
            return;
        }
        checkBoxes.add(view.findViewById(ResourceIds7.cb_pass));
        checkBoxes.add(view.findViewById(ResourceIds7.cb_no_pass));
        remarkEditText=view.findViewById(ResourceIds7.et_remark);
        view.findViewById(ResourceIds7.tv_cancel).setOnClickListener(this::onClick);
        view.findViewById(ResourceIds7.tv_confirm).setOnClickListener(this::onClick);

        ((AppCompatCheckBox)view.findViewById(ResourceIds7.cb_pass)).setOnCheckedChangeListener(this::onCheckChanged);
        ((AppCompatCheckBox)view.findViewById(ResourceIds7.cb_no_pass)).setOnCheckedChangeListener(this::onCheckChanged);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Width is 85% of the screen width, so 1080 px gives 918; height wraps the
                // content.
                window.setLayout((int) (DimensionUtils.getScreenWidth() * 0.85f),  LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Only a box being checked changes state. Checking no-pass sets noPassText and unchecks pass,
     * which calls back here with isChecked false and does nothing. Unchecking a box by hand leaves
     * selectedResult at its last value.
     */
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == ResourceIds7.cb_pass) {
            if(isChecked){
                selectedResult=passText;
                checkBoxes.get(1).setChecked(false);
            }
        } else if (id == ResourceIds7.cb_no_pass) {
            if(isChecked){
                selectedResult=noPassText;
                checkBoxes.get(0).setChecked(false);
            }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds7.tv_cancel) {
            if (mCallBack != null) {
                mCallBack.cancel();
            }
        } else if (id == ResourceIds7.tv_confirm) {
            // An empty remark blocks confirm with a toast and the dialog stays open. The remark is
            // trimmed before it is passed on.
            if (ViewUtils.isTextEmpty(remarkEditText)) {
                ToastUtils.showShort("请输入备注");
                return;
            }
            if(mCallBack!=null){
                mCallBack.confirm(selectedResult,ViewUtils.getTrimmedText(remarkEditText));
            }
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

   public interface CallBack {
        void cancel();
        void confirm(String result,String remark);
    }
}
