/*
 * Runs a screen for binding an electronic ear tag to an ear card number and a sow type, and sends
 * every network request through InputPresenter, which answers through the InputContact.View
 * callbacks below. When the ear tag field loses focus, the presenter looks up any existing binding
 * and the result fills in the type and card fields. Tapping the type field shows a bottom-menu
 * list of breed names, fetched once and then kept in breedNames. Save checks all three fields and
 * then submits them. An electronic string passed in the starting intent pre-fills the ear tag, and
 * a successful save then closes the screen.
 */
package com.solmetix.eartag.ui.eartaginput.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.adapter.DialogAdapter;
import com.solmetix.eartag.ui.eartaginput.recorded.InputedActivity;
import com.solmetix.entity.AreaResponseBean;
import com.solmetix.entity.FindEarTagBean;
import com.solmetix.entity.SowBreedsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ClickUtils;
import unnamed.ResourceIds4;
import unnamed.UserSession;
import unnamed.ViewIds2;

public class InputActivity extends BaseActivity implements View.OnClickListener, InputContact.View {

    public TextView typeText, bluetoothStatus;
    public EditText earTagInput, earCardInput;
    public TextView saveView;
    public ImageView clearEarTagIcon, clearEarCardIcon;
    /**
     * Taken from the "mElectStr" intent extra. When it is non-empty, the ear tag is pre-filled, a
     * status hint is shown, and a successful save finishes the activity instead of leaving it open
     * for another entry.
     */
    public String electronicStr;


    public InputPresenter presenter;
    /**
     * Null until the first getSowBreedsResult. After that it is reused, so later taps on the type
     * field open the menu without another request.
     */
    public List<String> breedNames;
    /**
     * Position in breedNames of the last tapped dialog row, read when the dialog is confirmed. It
     * keeps its value across dialog openings and starts at 0, so confirming without tapping picks
     * the first name.
     */
    public int selectedIndex = 0;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            electronicStr = intent.getStringExtra("mElectStr");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_input;
    }

    @Override
    public void initView2() {
        presenter = new InputPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        updateToolbarTitle("耳号写入");
        toolBar.getRightImg().setVisibility(View.GONE);
        toolBar.setRightText(currentActivity, "已录数据");
        toolBar.setRightTextColor(getResources().getColor(ResourceIds4.color_126FFC_126FFC));
        // The toolbar's right-side text opens the list of already recorded entries.
        toolBar.setChildClickListener(v -> openRecordedList(v));
        bluetoothStatus = findViewById(ViewIds2.tv_bluetooth_statu);
        earTagInput = findViewById(ViewIds2.et_erbiao);
        if (!TextUtils.isEmpty(electronicStr)) {
            earTagInput.setText(electronicStr);
        }

        typeText = findViewById(ViewIds2.tv_type);
        typeText.setOnClickListener(this);

        earCardInput = findViewById(ViewIds2.et_erpai);
        saveView = findViewById(ViewIds2.tv_save);

        clearEarTagIcon = findViewById(ViewIds2.iv_del_erbiao);
        clearEarCardIcon = findViewById(ViewIds2.iv_del_erpai);
        saveView.setOnClickListener(this);
        if (!TextUtils.isEmpty(electronicStr)) {
            showStatusOnUiThread("请直接进行写入操作");
        }

        // Both fields get the same clear-icon behaviour, but only the ear tag field starts a
        // lookup when it loses focus.
        bindClearableInput(earTagInput, clearEarTagIcon);
        bindClearableInput(earCardInput, clearEarCardIcon);
    }


    public final void bindClearableInput(EditText editText, ImageView clearIcon) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon follows whether there is text, not focus, so setting text from code,
                // such as the pre-fill or a lookup result, also shows it.
                if (editText.getText().toString().length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.INVISIBLE);
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editText.getText().toString().length() > 0) {
                        clearIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearIcon.setVisibility(View.INVISIBLE);
                    // Only a non-empty ear tag is looked up. For example, the user types a tag and
                    // taps the background: ll_parent clears focus, this branch calls
                    // getEarCardByElecCard, and getEarCardByElecCardResult fills the other fields.
                    if (editText.equals(earTagInput)) {
                        if (!TextUtils.isEmpty(earTagInput.getText().toString())) {
                            presenter.getEarCardByElecCard(earTagInput.getText().toString());
                        }
                    }
                }
            }
        });

        clearIcon.setOnClickListener(view -> clearText(editText, view));
        // Tapping the background takes focus away from the ear tag field, which starts the lookup
        // above without needing another field to take focus.
        findViewById(ViewIds2.ll_parent).setOnClickListener(view -> clearEarTagFocus(view));
    }

    private void clearEarTagFocus(View view) {
        earTagInput.clearFocus();
    }

    private void openRecordedList(View view) {
        Intent intent = new Intent(this, InputedActivity.class);
        startActivity(intent);
    }

    public static void clearText(EditText editText, View view) {
        editText.setText("");
    }

    public final void showStatusOnUiThread(String msg) {
        // runOnUiThread lets code on any thread post a status line. The view update itself runs on
        // the main thread.
        runOnUiThread(() -> showBluetoothStatus(msg));
    }

    private void showBluetoothStatus(String messageStr) {
        if (bluetoothStatus != null) {
            bluetoothStatus.setText(messageStr);
        }
    }

    public final void clearInputs() {
        earTagInput.setText("");
        earCardInput.setText("");
    }

    /**
     * Checks run in order (ear tag, then card, then type), and the first empty value shows its own
     * toast and stops the save.
     */
    public final void saveInformation(int input) {
        String earTagStr = earTagInput.getText().toString();
        String earCard = earCardInput.getText().toString();
        String type = typeText.getText().toString();

        if (TextUtils.isEmpty(earTagStr)) {
            showToast("请输入耳标号");
            return;
        }

        if (TextUtils.isEmpty(earCard)) {
            showToast("请输入耳牌号");
            return;
        }

        if (TextUtils.isEmpty(type)) {
            showToast("请选择母猪类型");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("felectronicEarMarkings", earTagStr);
        // The type and card are joined with no separator. For example, type "XY" and card "0012"
        // become "XY0012", the same form that getEarCardByElecCardResult splits after two
        // characters.
        params.put("earCardId", type + earCard);
        params.put("enterUserNo", UserSession.getInstance().getUserNo());

        presenter.inputInformation(params);
    }

    public final void showBreedMenu() {
        if (breedNames != null && breedNames.size() > 0) {
            // This sets a global dialog style before showing. The menu gets an empty item array
            // because the rows come from the custom layout that setupBreedDialog fills.
            DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;

            BottomMenu.show(this, new String[]{}, (text, index) -> {
            }).setCustomView(LayoutIds.eartag_mating_common_item_layout, (menu, view) -> setupBreedDialog(menu, view)).setShowCancelButton(false);
        } else {
            showToast("暂无数据");
        }
    }

    /**
     * Puts breedNames into the dialog's RecyclerView. A row tap only records and highlights the
     * choice, and the finish button copies the chosen name into typeText and closes the menu.
     */
    private void setupBreedDialog(BottomMenu menu, View view) {
        Button confirmButton = view.findViewById(ViewIds2.tv_finish);
        View closeIcon = view.findViewById(ViewIds2.iv_cancel);
        closeIcon.setOnClickListener(view3 -> menu.doDismiss());
        RecyclerView recyclerView = view.findViewById(ViewIds2.dialog_recycleview);
        DialogAdapter dialogAdapter = new DialogAdapter(LayoutIds.eartag__levle_pop_item_layout, null);
        recyclerView.setAdapter(dialogAdapter);
        dialogAdapter.setNewData(breedNames);
        ImageView iv_cancel = view.findViewById(ViewIds2.iv_cancel);
        iv_cancel.setOnClickListener(view2 -> menu.doDismiss());

        dialogAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> onDialogItemClick(dialogAdapter, baseQuickAdapter, view1, i));
        confirmButton.setOnClickListener(view1 -> onDialogConfirm(dialogAdapter, menu, view1));
    }

    private void onDialogItemClick(DialogAdapter dialogAdapter, BaseQuickAdapter baseQuickAdapter, View view1, int i) {
        switch (view1.getId()) {
            default:
                break;
        }
        selectedIndex = i;
        // The adapter is told the new position and redrawn, so only the tapped row shows as
        // selected.
        dialogAdapter.setSelectedPosition(i);
        dialogAdapter.notifyDataSetChanged();
    }

    private void onDialogConfirm(DialogAdapter dialogAdapter, BottomMenu menu, View view1) {
        // The adapter's data is breedNames, so selectedIndex indexes the same list the user saw.
        typeText.setText(dialogAdapter.getData().get(selectedIndex));
        menu.doDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated fast taps on the same view id are dropped, so a double tap cannot submit twice
        // or open two menus.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }

        if (id == ViewIds2.tv_type) {
            // With names already cached, the menu opens at once. Otherwise the fetch path ends in
            // getSowBreedsResult, which opens the menu itself.
            if (breedNames != null && breedNames.size() > 0) {
                showBreedMenu();
            } else {
                presenter.getSowBreeds();
            }
        } else if (id == ViewIds2.tv_save) {
            saveInformation(0);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void getAreaTreeData(BaseBean<AreaResponseBean> baseBean) {

    }

    @Override
    public void getSowBreedsResult(List<SowBreedsBean> rows) {
        // The list is replaced on every result. If no rows come back, it stays empty, no menu
        // opens, and the next tap on the type field fetches again.
        breedNames = new ArrayList<>();
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                breedNames.add(rows.get(i).getFname());
            }
            showBreedMenu();
        }
    }

    @Override
    public void inputInformationResult(BaseBean<Integer> baseBean) {
        // The server message is always shown. A data value above 0 clears both fields and closes
        // the screen when it was opened with an electronic string; 0 shows the message again; -1
        // leaves the fields as they are.
        showToast(baseBean.getMessage());
        if (baseBean.getData() != null) {
            if (baseBean.getData() > 0) {
                clearInputs();
                // 如果是从其他的位置跳转而来的
                if (!TextUtils.isEmpty(electronicStr)) {
                    finish();
                }
            } else if (baseBean.getData() == -1) {

            } else if (baseBean.getData() == 0) {
                showToast(baseBean.getMessage());
            }
        }
    }

    @Override
    public void getEarCardByElecCardResult(BaseBean<FindEarTagBean> baseBean) {
        // A total other than 0 means the tag is already bound, and the first row's card is split
        // back into its type and number. Otherwise the card field is cleared so a new binding can
        // be entered.
        if (baseBean.getData() != null && baseBean.getData().getTotal() != 0) {
            List<FindEarTagBean.Rows> records = baseBean.getData().getRows();
            String earTagCard = records.get(0).getEarCard();
            // The first two characters are the breed type, the rest is the ear card number
            typeText.setText(earTagCard.substring(0, 2));
            earCardInput.setText(earTagCard.substring(2));
            showToast("此耳标号已经被绑定过");
        } else {
            showToast("请继续绑定操作");
            earCardInput.setText("");
        }
    }
}
