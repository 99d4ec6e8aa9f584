/*
 * Lets the user unbind an electronic ear marking from its ear card number, or change that pairing,
 * depending on the "type" extra. The marking comes from a popup fed by BLE messages or typed in,
 * and the card number is picked from a searched list. Either entry triggers a presenter lookup
 * whose reply fills the other field, or in modify mode asks for confirmation. Shared state carries
 * results between callbacks: cardInfor holds the latest lookup, originalInfor the first found
 * pair, and confirmed whether the user accepted a change. The submit button opens a confirm sheet
 * whose callback sends the unbind or modify request.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.unbind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop.InputErBiaoPop;
import com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop.SelectEartagPop;
import com.solmetix.eartag.widget.BottomConfirmTipView;
import com.solmetix.entity.EarTagCardInfor;

import java.util.List;

import unnamed.EventBus3;
import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * Acts as the presenter's view: the presenter calls back into the getEarCardBindInfoSuccess,
 * getEarCardInfoListSuccess, modifyEarCardSuccess and unbindEarCardSuccess methods here.
 */
public class EartagUnbindActivity extends BaseActivity implements EartagUnbindContract.View, View.OnClickListener {

    public TextView bleStatusView;
    public EditText erBiaoEdit;
    public TextView earCardNumView;
    public TextView unbindButton;
    /**
     * Caches the first non-empty search result, so later taps on the card field reopen the list
     * without a new request.
     */
    public List<String> earCardList;
    public String fileId;
    /**
     * Pinned from the first non-null lookup and kept until an unbind succeeds; a modify sends its
     * batch number, marking and card id as the pair being replaced.
     */
    public EarTagCardInfor originalInfor; // 原始绑定关系
    /**
     * Read from the "type" extra; any value other than 0 behaves as modify.
     */
    public int operationType; // 0解绑 1修改
    /**
     * Passed to every presenter call, where 0 selects the V2 endpoints.
     */
    public int isNew;  // 0新  1旧
    /**
     * Set by OK and cleared by Cancel in the change dialog; while true, lookup replies neither
     * refill fields nor reopen the dialog.
     */
    public boolean confirmed = false;

    public InputErBiaoPop inputErBiaoPop;

    public SelectEartagPop selectEartagPop;

    /**
     * Latest lookup result, or null when the last lookup found no binding; unbind takes
     * enterUserNo and batchNo from it.
     */
    public EarTagCardInfor cardInfor;

    public EartagUnbindPresenter presenter;

    @Override
    public EartagUnbindPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_unbindeartag;
    }

    @Override
    public void initView2() {
        // The presenter exists only from here on; getPresenter returns null before this runs.
        presenter = new EartagUnbindPresenter();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        bleStatusView = findViewById(ViewIds2.ble_status);
        erBiaoEdit = findViewById(ViewIds2.et_erbiao);
        earCardNumView = findViewById(ViewIds2.earCardNum);
        unbindButton = findViewById(ViewIds2.unBind);
        earCardNumView.setOnClickListener(this);
        unbindButton.setOnClickListener(this);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        fileId = getIntent().getStringExtra("filedID");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Debounces repeated taps on the same view id.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.unBind) {
            // Both fields must be filled before the sheet opens, because commitUnbind sends their
            // text as is.
            if (TextUtils.isEmpty(erBiaoEdit.getText())) {
                ToastUtils.showShort("请扫描或输入耳标码");
                return;
            }
            if (TextUtils.isEmpty(earCardNumView.getText())) {
                ToastUtils.showShort("请输入耳牌号");
                return;
            }
            // Nothing is sent until the user accepts the sheet, which then calls commitUnbind.
            new XPopup.Builder(this)
                    .asCustom(new BottomConfirmTipView(this, operationType, this::commitUnbind))
                    .show();
        } else if (id == ViewIds2.earCardNum) {
            // Reuses the cached list when present; otherwise searches with "0" as the second
            // argument, and the reply arrives in getEarCardInfoListSuccess.
            if (earCardList != null && earCardList.size() != 0) {
                showSelectEartagPop(earCardList);
            } else {
                if (confirmed) {
                    presenter.searchEarCards(fileId, "0", isNew);
                } else {
                    presenter.searchEarCards(fileId, "0", isNew);
                }
            }
        } else if (v.getId() == ViewIds2.et_erbiao) {
            showErBiaoPop();
        }
    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Shows the current BLE status at once, then follows status and message events for as long
        // as this activity's lifecycle allows.
        bleStatusView.setText(EartagBleManager.getInstance().currentStatusText());
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, this::onBleStatusChanged);
        EventBus3.get("eartag_ble_message", String.class).observe(this, this::onBleMessageChanged);
    }

    @Override
    public void initArguments(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // Relies on unbindButton and erBiaoEdit already being bound by initLayout.
        operationType = getIntent().getIntExtra("type", 0);
        isNew = getIntent().getIntExtra("isNew", 0);
        if (operationType == 0) {
            toolBar.setmTitle("查询解绑");
            unbindButton.setText("解绑");
        } else {
            toolBar.setmTitle("查询修改");
            unbindButton.setText("修改");
        }
        // Not focusable, so no keyboard opens; input goes through the popup instead.
        erBiaoEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        erBiaoEdit.setSingleLine();
        erBiaoEdit.setFocusable(false);
        erBiaoEdit.setOnClickListener(this);
    }

    /**
     * Popup callback: the card field is cleared so a stale pairing is not shown, and a non-empty
     * marking is looked up with isEartag false, so the reply fills the card field.
     */
    private void onErBiaoInput(String text) {
        erBiaoEdit.setText(text);
        earCardNumView.setText("");
        if (!TextUtils.isEmpty(text)) {
            presenter.queryEarCardBind(text, null, false,isNew);
        }
    }

    private boolean onEarCardChangeCancel(BaseDialog baseDialog, View v) {
        confirmed = false;
        // Puts back the card number of the lookup that raised the dialog.
        earCardNumView.setText(cardInfor.getEarCardId());
        return false;
    }

    private boolean onErBiaoChangeCancel(BaseDialog baseDialog, View v) {
        confirmed = false;
        erBiaoEdit.setText(cardInfor.getFelectronicEarMarkings());
        return false;
    }

    /**
     * Pushes the new status text to the label and, if it is open, to the input popup.
     */
    private void onBleStatusChanged(Integer status) {
        if (bleStatusView != null) {
            bleStatusView.setText(EartagBleManager.getInstance().getStatusText(status));
        }
        if (inputErBiaoPop != null && inputErBiaoPop.isShowing()) {
            inputErBiaoPop.setBleState(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    // 提交解绑或修改
    private void commitUnbind() {
        // Unbind sends the current field values plus the record's user and batch; modify sends
        // originalInfor as the old pair and the fields as the new one. Each returns silently when
        // its record is null.
        if (operationType == 0) {
            if (cardInfor == null) return;
            String enterUserNo = cardInfor.getEnterUserNo();
            String batchNo = cardInfor.getBatchNo();
            presenter.unbindEarCard2(erBiaoEdit.getText().toString(), earCardNumView.getText().toString(),enterUserNo,batchNo,isNew);
        } else {
            if (originalInfor == null) return;
            presenter.modifyEarCard(originalInfor, erBiaoEdit.getText().toString(), earCardNumView.getText().toString(),isNew);
        }
    }

    @Override
    public void getEarCardBindInfoSuccess(EarTagCardInfor eartagResultInfor, boolean isEartag) {
        this.cardInfor = eartagResultInfor;
        // No binding found: a lookup by marking clears the card field, while a lookup by card
        // clears the marking only when isNew is non-zero.
        if (eartagResultInfor == null) {
            if (isEartag) {
                if (isNew != 0) {
                    erBiaoEdit.setText("");
                }
            } else {
                earCardNumView.setText("");
            }
            return;
        }

        // Only the first found pair is kept, so later lookups do not replace the pair a modify
        // will replace.
        if (originalInfor == null) {
            originalInfor = eartagResultInfor;
        }

        if (!isEartag) {
            if (confirmed) {
                TextUtils.isEmpty(eartagResultInfor.getEarCardId());
            } else {
                if (1 == operationType) {
                    // The dialog style is a global static setting, so it also applies to dialogs
                    // shown later.
                    DialogSettings.style  = DialogSettings.STYLE.STYLE_IOS;
                    MessageDialog.show(this, "提示", "该耳标号与"+cardInfor.getEarCardId()+"耳牌号已帮绑定，是否确认修改？", "确定", "取消")
                            .setOnOkButtonClickListener(this::onEarCardChangeConfirm)
                            .setOnCancelButtonClickListener(this::onEarCardChangeCancel)
                            .show();
                } else {
                    earCardNumView.setText(eartagResultInfor.getEarCardId());
                }
            }
        } else {
            if (confirmed) {
                TextUtils.isEmpty(eartagResultInfor.getFelectronicEarMarkings());
            } else {
                if (1 == operationType) {
                    DialogSettings.style  = DialogSettings.STYLE.STYLE_IOS;
                    MessageDialog.show(this, "提示", "该耳牌号与"+cardInfor.getFelectronicEarMarkings()+"耳标码已帮绑定，是否确认修改？", "确定", "取消")
                            .setOnOkButtonClickListener(this::onErBiaoChangeConfirm)
                            .setOnCancelButtonClickListener(this::onErBiaoChangeCancel)
                            .show();
                } else {
                    erBiaoEdit.setText(eartagResultInfor.getFelectronicEarMarkings());
                }
            }
        }
    }

    private boolean onEarCardChangeConfirm(BaseDialog baseDialog, View v) {
        // OK only sets the flag; the fields keep what the user entered.
        confirmed = true;
        return false;
    }

    private boolean onErBiaoChangeConfirm(BaseDialog baseDialog, View v) {
        confirmed = true;
        return false;
    }

    @Override
    public void getEarCardInfoListSuccess(List<String> list) {
        // A non-empty list is cached and shown; an empty one only raises a toast.
        if (list != null && list.size() > 0) {
            earCardList = list;
            showSelectEartagPop(list);
        } else {
            ToastUtils.showShort("没有耳牌号");
        }
    }

    @Override
    public void modifyEarCardSuccess() {
        // Removes the submitted card from the popup's list before clearing the fields, then closes
        // the screen.
        if (selectEartagPop != null) {
            selectEartagPop.removeEarTag(earCardNumView.getText().toString());
        }
        earCardNumView.setText("");
        erBiaoEdit.setText("");
        finish();
    }

    @Override
    public void unbindEarCardSuccess() {
        if (selectEartagPop != null) {
            selectEartagPop.removeEarTag(earCardNumView.getText().toString());
        }
        earCardNumView.setText("");
        erBiaoEdit.setText("");
        originalInfor = null;
        confirmed = false;
    }

    private void onBleMessageChanged(String text) {
        // BLE text is forwarded only while the popup is showing; otherwise it is dropped.
        if (inputErBiaoPop != null && inputErBiaoPop.isShowing()) {
            inputErBiaoPop.setInputText(text);
        }
    }

    /**
     * Creates the popup once, then toggles it; the BLE state is set after showing so it reflects
     * the current status.
     */
    public final void showErBiaoPop() {
        if (inputErBiaoPop == null) {
            inputErBiaoPop = new InputErBiaoPop(this);
            inputErBiaoPop.setCallback(this::onErBiaoInput);
        }
        if (inputErBiaoPop.isShowing()) {
            inputErBiaoPop.dismiss();
        } else {
            inputErBiaoPop.show_Center(this);
            inputErBiaoPop.setBleState(EartagBleManager.getInstance().currentStatusText());
        }
    }

    /**
     * Lookup by card number with isEartag true, so the reply fills the marking field.
     */
    private void onEarCardSelected(String selectedCard) {
        earCardNumView.setText(selectedCard);
        selectEartagPop.dismiss();
        presenter.queryEarCardBind(null, selectedCard, true,isNew);
    }

    public final void showSelectEartagPop(List<String> list) {
        // The popup is built with the first list only; later calls reuse it and do not pass it the
        // new list.
        if (selectEartagPop == null) {
            selectEartagPop = new SelectEartagPop(this.getActivity(), list);
            selectEartagPop.setCallback(this::onEarCardSelected);
        }
        erBiaoEdit.clearFocus();
        selectEartagPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_parent));
    }
}
