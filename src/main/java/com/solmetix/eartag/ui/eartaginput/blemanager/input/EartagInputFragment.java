/*
 * Collects an ear card number and an ear tag code for one batch and submits them as a binding,
 * showing batch counts and BLE status. The "type" argument picks the flow. "0" uses the V2 load
 * and bind calls with a typed ear card, and any other value uses the plain calls and picks the ear
 * card from a popup of unbound ids. The host activity pushes scanned codes and status text in
 * through setEarTagCode and setBleStatus. Every save goes through onClick on the save button,
 * which validates the fields and the loaded batchInfor before calling the presenter, whose
 * callbacks refresh the counts and clear the inputs.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.common.base.BaseToolBar;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.eartaginput.blemanager.EarTagInputBaseFragment;
import com.solmetix.eartag.ui.eartaginput.blemanager.recorded.InputRecordActivity;
import com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop.SelectEartagPop;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EartagBatchInfor;

import unnamed.ColorIds;
import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class EartagInputFragment extends EarTagInputBaseFragment implements View.OnClickListener, EartagInputContract.View {
    public BaseToolBar toolbar;
    public TextView statusText;
    public TextView modeSwitch;
    public TextView totalText;
    public TextView bindText;
    public TextView unbindText;
    public EditText earCardInput;
    public EditText earTagCodeInput;
    public ImageView modifyIcon;
    public TextView saveButton;
    public TextView areaNameText;
    public EartagInputPresenter presenter;

    // In send mode the save button is hidden and saving is triggered automatically
    // once both the ear card number and the ear tag code are filled in.
    public boolean inSendMode = false;
    public BatchListData.BatchBean batch;
    public String type;
    /**
     * Set only by getBatchInforSuccess. Until the first load succeeds, both save and the ear card
     * popup stop with a toast.
     */
    public EartagBatchInfor batchInfor;
    /**
     * Created lazily on the first ear card click when type is not "0", and reused for every later
     * click.
     */
    public SelectEartagPop earTagPop;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity's bundle supplies these under the same "type" and "data" keys.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            batch = getArguments().getParcelable("data");
        }
    }


    @Override
    public void findViews(View view, Bundle savedInstanceState) {
        super.findViews(view, savedInstanceState);
        toolbar = view.findViewById(ViewIds.toolbar);
        statusText = view.findViewById(ViewIds.ble_status);
        modeSwitch = view.findViewById(ViewIds.modleType);
        areaNameText = view.findViewById(ViewIds.areaName);
        totalText = view.findViewById(ViewIds.total);
        bindText = view.findViewById(ViewIds.bind);
        unbindText = view.findViewById(ViewIds.unBind);
        earCardInput = view.findViewById(ViewIds.earCardNum);
        earTagCodeInput = view.findViewById(ViewIds.et_erbiao);
        modifyIcon = view.findViewById(ViewIds.iv_modify);
        saveButton = view.findViewById(ViewIds.tv_save);
        modeSwitch.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        earCardInput.setOnClickListener(this);

    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Loads the batch counts once at start, using the load call that matches type. batch must
        // be non-null here because its batch number is read directly.
        if ("0".equals(type)) {
            presenter.loadBatchInforV2(batch.getBatchNo());
        } else {
            presenter.loadBatchInfor(batch.getBatchNo());
        }
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // This first title is always overwritten by one of the two branches below.
        toolbar.setmTitle("耳号信息写入");
        if ("0".equals(type)) {
            modeSwitch.setVisibility(View.GONE);
            toolbar.setmTitle("耳号信息新增");
            modifyIcon.setVisibility(View.GONE);
        } else {
            toolbar.setmTitle("耳号信息补录");
            // A non-focusable ear card field sends taps to onClick, which opens the selection
            // popup instead of a keyboard.
            earCardInput.setFocusable(false);
        }
        toolbar.setNavigationOnClickListener(this::onBackClick);
        toolbar.setChildClickListener(this::onRecordClick);
        areaNameText.setText(batch.getBatchInfo());
        // Shows the manager's current status at once, so the label is right before the first
        // status event arrives.
        statusText.setText(EartagBleManager.getInstance().currentStatusText());
    }


    /**
     * Popup callback that fills the card field and closes the popup. In send mode, if a tag code
     * is already present, it saves the pair through the save button's handler, which runs even
     * while the button is hidden.
     */
    private void onEarCardSelected(String earCardId) {
        earCardInput.setText(earCardId);
        earTagPop.dismiss();
        if (inSendMode) {
            if (!TextUtils.isEmpty(earTagCodeInput.getText())) {
                saveButton.callOnClick();
            }
        }
    }

    private void onBackClick(View view) {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void onRecordClick(View view) {
        startActivity(new Intent(getActivity(), InputRecordActivity.class).putExtra("data", batch).putExtra("type", type));
    }

    /**
     * Called by the host for each scanned code and mirrors onEarCardSelected, so in send mode
     * whichever field fills second triggers the save. The null check covers calls made before
     * findViews has run.
     */
    @Override
    public void setEarTagCode(String tag) {
        super.setEarTagCode(tag);
        if (earTagCodeInput != null) {
            earTagCodeInput.setText(tag);
            if (inSendMode) {
                if (!TextUtils.isEmpty(earCardInput.getText())) {
                    saveButton.callOnClick();
                }
            }
        }
    }

    @Override
    public void setBleStatus(String status) {
        super.setBleStatus(status);
        if (statusText != null) {
            statusText.setText(status);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_fragment_inputeartag;
    }

    @Override
    public void createPresenter() {
        this.presenter = new EartagInputPresenter();
    }

    @Override
    public EartagInputPresenter getPresenter() {
        return presenter;
    }

    /**
     * Runs after a successful bind. It reloads the counts with the call that matches type, clears
     * both fields for the next pair, and reports msg as a short toast in send mode or as a confirm
     * dialog otherwise. When type is not "0", the bound id is also passed to the popup's
     * removeEarTag.
     */
    @Override
    public void bindEarCardSuccess(String msg, String earCardId, boolean fromSend) {
        if ("0".equals(type)) {
            presenter.loadBatchInforV2(batch.getBatchNo());
        } else {
            presenter.loadBatchInfor(batch.getBatchNo());
            earTagPop.removeEarTag(earCardId);
        }
        earCardInput.setText("");
        earTagCodeInput.setText("");
        if (fromSend) {
            ToastUtils.showShort(msg);
        } else {
            // This sets a global dialog style before showing, so later dialogs in the app also use
            // the iOS style.
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show((AppCompatActivity) requireActivity(),
                    "提示", msg, "确定", null);
        }
    }

    @Override
    public void getBatchInforSuccess(EartagBatchInfor eartagBatchInfor) {
        batchInfor = eartagBatchInfor;
        totalText.setText(eartagBatchInfor.getCompleteTotal());
        bindText.setText(eartagBatchInfor.getBindTotal());
        // For type "0" the unbound count is complete minus bound, so "50" and "20" give "30". If
        // either is empty the field keeps its old text. For other types it is the size of the
        // unbound id list, or empty when that list is null.
        if ("0".equals(type)) {
            if (!TextUtils.isEmpty(eartagBatchInfor.getCompleteTotal()) && !TextUtils.isEmpty(eartagBatchInfor.getBindTotal()))
                unbindText.setText(String.valueOf(Integer.parseInt(eartagBatchInfor.getCompleteTotal()) - Integer.parseInt(eartagBatchInfor.getBindTotal())));
        } else {
            unbindText.setText(eartagBatchInfor.getUnbindEarCardIdList() != null ? eartagBatchInfor.getUnbindEarCardIdList().size() + "" : "");
        }
        toolbar.getRightImg().setVisibility(View.GONE);
        // The right toolbar image is replaced by text showing the bound total, so a bind total of
        // "20" reads 已录入20条.
        toolbar.setRightText(getActivity(), "已录入" + eartagBatchInfor.getBindTotal() + "条");
        toolbar.setRightTextColor(getResources().getColor(ColorIds.color_126FFC_126FFC));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ignores repeated taps on the same view id, and this includes the programmatic
        // callOnClick from send mode.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds.tv_save) {
            // The save checks run in this order: batch already fully bound (total equals bind),
            // card too short, card empty, tag empty, no batch info. The first check that fails
            // shows a toast and stops the save.
            String total = totalText.getText().toString();
            String bind = bindText.getText().toString();
            if (!TextUtils.isEmpty(total) && !TextUtils.isEmpty(bind)) {
                if (Integer.parseInt(total) == Integer.parseInt(bind)) {
                    ToastUtils.showShort("该批次下已全部绑定");
                    return;
                }
            }
            if (!TextUtils.isEmpty(earCardInput.getText().toString())) {
                // A non-empty card must have at least six characters, so "12345" is rejected and
                // "123456" passes.
                if (earCardInput.getText().toString().length() <= 5) {
                    ToastUtils.showShort("请输入耳牌号最少6位");
                    return;
                }
            }
            if (TextUtils.isEmpty(earCardInput.getText())) {
                ToastUtils.showShort("请选择耳牌号");
                return;
            }
            if (TextUtils.isEmpty(earTagCodeInput.getText())) {
                ToastUtils.showShort("请输入耳标码");
                return;
            }

            if (batchInfor == null) {
                ToastUtils.showShort("暂无数据!");
                return;
            }
            // inSendMode is forwarded as fromSend so the success callback can choose between a
            // toast and a dialog.
            if ("0".equals(type)) {
                presenter.bindEarCardV2(earCardInput.getText().toString(), earTagCodeInput.getText().toString(), batchInfor.getBatchNo(), inSendMode);
            } else {
                presenter.bindEarCard(earCardInput.getText().toString(), earTagCodeInput.getText().toString(), batchInfor.getBatchNo(), inSendMode);
            }
        } else if (id == ViewIds.modleType) {
            // Toggles send mode. The label flips, and the save button hides while pairs are saved
            // automatically.
            if (inSendMode) {
                inSendMode = false;
                modeSwitch.setText("进入发号模式");
                saveButton.setVisibility(View.VISIBLE);
            } else {
                inSendMode = true;
                modeSwitch.setText("退出发号模式");
                saveButton.setVisibility(View.GONE);
            }
        } else if (id == ViewIds.earCardNum) {
            if (!"0".equals(type)) {
                // Clearing the field first means a selection that is never made leaves the field
                // empty.
                earCardInput.setText("");
                if (batchInfor != null && batchInfor.getUnbindEarCardIdList() != null) {
                    if (earTagPop == null) {
                        // Built from the unbound id list present on first open and reused on later
                        // opens. Selections come back through onEarCardSelected.
                        earTagPop = new SelectEartagPop(getActivity(), batchInfor.getUnbindEarCardIdList());
                        earTagPop.setCallback(this::onEarCardSelected);
                    }
                    earTagPop.showUpContainsViewNoScale(findViewById(ViewIds.ll_parent));
                    earTagPop.clearInput();
                } else {
                    ToastUtils.showShort("暂无数据!");
                }
            }

        }
    }

    /**
     * Re-applies inSendMode to the mode label and save button each time the fragment resumes, so
     * the views match the field.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (inSendMode) {
            modeSwitch.setText("退出发号模式");
            saveButton.setVisibility(View.GONE);
        } else {
            modeSwitch.setText("进入发号模式");
            saveButton.setVisibility(View.VISIBLE);

        }
    }
}
