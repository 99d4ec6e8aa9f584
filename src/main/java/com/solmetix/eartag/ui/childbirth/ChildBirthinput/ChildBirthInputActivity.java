/*
 * Screen for entering one birth record for a single slot, holding the current slot, the batch and
 * the slot list passed in the launching intent, and talking to ChildBirthInputPresenter for every
 * remote step. The user fills count fields, and two text watchers keep the dead-piglet sum and the
 * grand total current as fields change. Birth style and midwife come from one shared option
 * picker, and the midwife list is fetched fresh on each tap. Saving validates the fields in order,
 * builds an AddChildBirthBody and hands it to the presenter. The reply in addChildBirtResult
 * resets the form and then either closes the screen or moves on to the next slot in the list.
 */
package com.solmetix.eartag.ui.childbirth.ChildBirthinput;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.childbirth.ChildBirthsee.ChildBirthSeeActivity;
import com.solmetix.eartag.utils.ContainsEmojiEditText;
import com.solmetix.eartag.utils.CountLimitEditText;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.eartag.widget.purchase.PurchaseItemView;
import com.solmetix.entity.AddChildBirthBody;
import com.solmetix.entity.BabyPigInfoBean;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.ChildInforBean;
import com.solmetix.entity.MidwifeBean;
import com.solmetix.entity.MidwifeBody;
import com.solmetix.entity.PinpointNewUnitBean;
import com.solmetix.entity.addChildBirthBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus3;
import unnamed.MatingTimeUtils;
import unnamed.DateFormatUtils;
import unnamed.Drawables;
import unnamed.ClickUtils;
import unnamed.Layouts;
import unnamed.DigitParser;
import unnamed.PickerHeader;
import unnamed.UserSession;
import unnamed.ViewIds;

/**
 * Acts both as the presenter's view, receiving its results through the overridden callbacks, and
 * as the single click listener for every clickable view, which onClick tells apart by id.
 */
public class ChildBirthInputActivity extends BaseActivity implements ChildBirthInputContract.View, View.OnClickListener {
    /**
     * Created in initView2; initData and every click that needs the server call through it, so it
     * must exist before initData runs.
     */
    public ChildBirthInputPresenter presenter;
    public PurchaseItemView birthdayItem;
    public PurchaseItemView birthStyleItem;
    public PurchaseItemView majorItem;
    public PurchaseItemView midwifeItem;
    public EditText nestNoEdit;
    /**
     * Mirrors the check icon on majorItem: a midwife choice or a tap on majorItem sets it, and
     * saveRecord sends it as 1 or 0.
     */
    public boolean fullTime = false;
    public EditText weightEdit;
    /**
     * Read-only sum of the five count fields, written only by the watcher from bindTotalWatcher.
     */
    public TextView allCountText;
    public EditText healthChildEdit;
    public EditText mummyChildEdit;
    public EditText weakChildEdit;
    /**
     * Holds black plus white dead counts, written by the watcher from bindDieCountWatcher, and is
     * itself one of the five inputs to the total.
     */
    public TextView dieChildText;
    public EditText deformityChildEdit;
    public EditText blackDieEdit;
    public EditText whiteDieEdit;
    public EditText regulateEdit;
    public EditText deliveryStatusEdit;
    public EditText boarMarkCountEdit;
    public EditText sowMarkCountEdit;
    public PurchaseItemView finBatchItem;
    public PurchaseItemView foutBatchItem;
    /**
     * The slot being entered, first taken from the intent and replaced in goToNextSlot; many
     * fields of the saved body come from it.
     */
    public PinpointNewUnitBean.StyUnitDetailsDTO unitDetail;
    public ChildBirthMainListBean.ListDTO batchInfo;
    public PurchaseItemView earNumItem;
    public ScrollView scrollView;
    public PurchaseItemView fieldItem;
    /**
     * Picker entries for birth style; saveRecord maps each of these labels to its own code, so
     * both places must list the same texts.
     */
    public List<String> birthStyles = new ArrayList<>();
    /**
     * midwifeNames and midwives are filled together in getMidwife in the same order, so an index
     * refers to the same person in both lists.
     */
    public List<String> midwifeNames = new ArrayList<>();
    public List<MidwifeBean> midwives = new ArrayList<>();
    /**
     * Intent extra defaulting to 0 when absent; it is sent as childarea.
     */
    public int area;
    public OptionPickerUtils pickerUtils;
    public ContainsEmojiEditText otherInput;
    /**
     * Ordered slots used by findNextUnit to pick the slot after the current one; it may be null
     * when the extra is missing.
     */
    public ArrayList<PinpointNewUnitBean.StyUnitDetailsDTO> unitDetailsList;
    public CountLimitEditText papillaEdit;
    public TextView noFlowerPigView;
    public TextView flowerPigYesView;
    /**
     * Set by the presenter callback and cleared on a slot change; saveRecord sends only its
     * child-day value, and only when it is not null.
     */
    public ChildInforBean childInfo;

    @Override
    public int getLayoutId() {
        return Layouts.eartag_activity_child_birth_input;
    }

    @Override
    public void initView2() {
        // initData uses this presenter, so this method has to run before initData.
        presenter = new ChildBirthInputPresenter();
    }
    
    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // batchInfo and unitDetail are dereferenced without checks in initData and updateUI, so
        // the "mData" and "mData2" extras are required for the screen to work.
        Intent intent = getIntent();
        if (intent != null) {
            unitDetail = intent.getParcelableExtra("mData");
            batchInfo = intent.getParcelableExtra("mData2");
            area = intent.getIntExtra("area", 0);
            unitDetailsList = intent.getParcelableArrayListExtra("list");
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The reply arrives in getBabyPigInfo, which fills finBatchItem; saveRecord later sends
        // that value as finbatch.
        presenter.getBabyPigInfo(batchInfo.getBatchNo());
        // The first label is also the default that resetForm restores.
        birthStyles.add("正常分娩");
        birthStyles.add("人工助产");
        birthStyles.add("人工掏产");
        birthStyles.add("催产素助产");
        birthStyles.add("前列醇催产");
        // One picker serves both lists; the type passed to showOptionPicker comes back in
        // onStringClick, with 0 meaning birth style and 1 meaning midwife.
        pickerUtils = new OptionPickerUtils(this, "请选择");
        pickerUtils.setPickerCallback(new OptionPickerUtils.PickerCallback() {
            @Override
            public void onStringClick(String value, int type) {
                if (type == 0) {
                    birthStyleItem.setRight(value);
                } else if (type == 1) {
                    midwifeItem.setRight(value);
                    // The loop matches by full name and does not break, so when two midwives share
                    // a name the last match decides the check icon; a midwife whose
                    // getFullTimeDeliver() is 1 turns the check on, and any other value turns it
                    // off.
                    for (int j = 0; j < midwives.size(); j++) {
                        if (value.equals(midwives.get(j).getFullName())) {
                            if (midwives.get(j).getFullTimeDeliver() == 1) {
                                majorItem.setRightIcon(getResources().getDrawable(Drawables.icon_check_blue));
                                fullTime = true;
                            } else {
                                majorItem.setRightIcon(getResources().getDrawable(Drawables.ic_uncheck_blue));
                                fullTime = false;
                            }
                        }
                    }
                }

            }

            @Override
            public void onHeaderClick(PickerHeader header, int type) {

            }
        });

        // Uses the birthday text with ":00" appended, the same form saveRecord sends as the birth
        // date; birthdayItem is filled in initArguments, so that method has to run first.
        presenter.loadChildInfo(unitDetail.getBoarId(), birthdayItem.getRightText() + ":00", batchInfo.getBatchNo());
    }

    @Override
    public void initArguments(@Nullable Bundle bundle) {
        // Binds every view; the birthday defaults to the current time and resetForm leaves it as
        // it is, so entries made in a row keep one date.
        toolBar.setmTitle("录入分娩单据");
        birthdayItem = findViewById(ViewIds.piv_birthday);
        birthdayItem.setRight(DateFormatUtils.getCurrentTime());

        birthStyleItem = findViewById(ViewIds.piv_birthstyle);
        birthStyleItem.setOnClickListener(this);

        majorItem = findViewById(ViewIds.piv_major);

        midwifeItem = findViewById(ViewIds.piv_midwife);
        midwifeItem.setOnClickListener(this);

        nestNoEdit = findViewById(ViewIds.et_wohao);
        weightEdit = findViewById(ViewIds.et_weight);
        allCountText = findViewById(ViewIds.et_all_count);

        healthChildEdit = findViewById(ViewIds.et_healthchild);

        mummyChildEdit = findViewById(ViewIds.et_mummychild);
        weakChildEdit = findViewById(ViewIds.et_weakchild);
        dieChildText = findViewById(ViewIds.et_diechild);
        deformityChildEdit = findViewById(ViewIds.et_deformitychild);
        blackDieEdit = findViewById(ViewIds.et_blackdie);
        whiteDieEdit = findViewById(ViewIds.et_whitedie);
        regulateEdit = findViewById(ViewIds.et_regulate);
        deliveryStatusEdit = findViewById(ViewIds.et_deliverystatus);

        boarMarkCountEdit = findViewById(ViewIds.et_boarmarkcount);
        sowMarkCountEdit = findViewById(ViewIds.et_sowmarkcount);
        finBatchItem = findViewById(ViewIds.piv_finbatch);
        foutBatchItem = findViewById(ViewIds.piv_foutbatch);
        scrollView = findViewById(ViewIds.scroll_view);

        earNumItem = findViewById(ViewIds.piv_ear_num);
        fieldItem = findViewById(ViewIds.piv_feild);

        otherInput = findViewById(ViewIds.et_other);
        papillaEdit = findViewById(ViewIds.et_papilla_valid);
        noFlowerPigView = findViewById(ViewIds.pigOfFlower_no);
        flowerPigYesView = findViewById(ViewIds.pigOfFlower_yes);

        noFlowerPigView.setOnClickListener(this);
        flowerPigYesView.setOnClickListener(this);
        majorItem.setOnClickListener(this);
        // The two save buttons differ only in the isNext flag that ends up passed to saveRecord.
        findViewById(ViewIds.saveExit).setOnClickListener(this);
        findViewById(ViewIds.saveNext).setOnClickListener(this);
        // Called only after all views are bound, because updateUI writes to foutBatchItem,
        // earNumItem and fieldItem and attaches watchers to the count fields.
        updateUI();
    }

    /**
     * Fills the fields that depend on the current slot and batch; goToNextSlot calls it again
     * after replacing unitDetail.
     */
    public final void updateUI() {
        foutBatchItem.setRight(batchInfo.getBatchNo());
        earNumItem.setRight(unitDetail.getEarCard());
        // Built with the same formatColumn call that saveRecord uses for birthcolumn, so the
        // column shown matches the column sent.
        fieldItem.setRight(MatingTimeUtils.formatColumn(unitDetail.getFnumOfRows(), unitDetail.getFstyNum()));
        bindTotalWatcher();
        bindDieCountWatcher();
    }

    /**
     * One watcher is shared by five fields and rebuilds the sum from scratch on every change, so
     * the order of edits does not matter and an empty field counts as 0; for example health 10,
     * dead 2, weak 1, deformity 0 and mummy 1 gives 14.
     */
    public final void bindTotalWatcher() {
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int total = 0;
                if (!TextUtils.isEmpty(healthChildEdit.getText())) {
                    total = total + DigitParser.toInt(healthChildEdit.getText().toString());
                }
                if (!TextUtils.isEmpty(dieChildText.getText())) {
                    total = total + DigitParser.toInt(dieChildText.getText().toString());
                }
                if (!TextUtils.isEmpty(weakChildEdit.getText())) {
                    total = total + DigitParser.toInt(weakChildEdit.getText().toString());
                }
                if (!TextUtils.isEmpty(deformityChildEdit.getText())) {
                    total = total + DigitParser.toInt(deformityChildEdit.getText().toString());
                }
                if (!TextUtils.isEmpty(mummyChildEdit.getText())) {
                    total = total + DigitParser.toInt(mummyChildEdit.getText().toString());
                }
                // allCountText carries no watcher of its own, so writing it here does not start a
                // loop.
                allCountText.setText("" + total);
            }
        };
        healthChildEdit.addTextChangedListener(totalWatcher);
        // dieChildText is a TextView the user does not type into, but watching it means that when
        // the dead-count watcher rewrites it, the total is recomputed as well.
        dieChildText.addTextChangedListener(totalWatcher);
        weakChildEdit.addTextChangedListener(totalWatcher);
        deformityChildEdit.addTextChangedListener(totalWatcher);
        mummyChildEdit.addTextChangedListener(totalWatcher);
    }

    /**
     * Keeps dieChildText equal to black plus white, with empty fields counting as 0; for example
     * black 1 and white 2 writes 3, and that then lifts the total by 3.
     */
    public final void bindDieCountWatcher() {
        TextWatcher dieCountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int total = 0;
                if (!TextUtils.isEmpty(blackDieEdit.getText())) {
                    total = total + DigitParser.toInt(blackDieEdit.getText().toString());
                }
                if (!TextUtils.isEmpty(whiteDieEdit.getText())) {
                    total = total + DigitParser.toInt(whiteDieEdit.getText().toString());
                }
                dieChildText.setText("" + total);
            }
        };
        blackDieEdit.addTextChangedListener(dieCountWatcher);
        whiteDieEdit.addTextChangedListener(dieCountWatcher);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Repeated taps on the same view id inside the guard's interval return before any branch
        // runs, which keeps two saves or two midwife requests from starting together.
        if (ClickUtils.isFastDoubleClick(viewId)) {
            return;
        }
        if (viewId == ViewIds.piv_birthstyle) {
        
            // Type 0 routes the picked value to birthStyleItem in onStringClick.
            pickerUtils.showOptionPicker(birthStyles, 0);
            pickerUtils.showPicker();
        
        } else if (viewId == ViewIds.piv_major) {
        
            // A manual toggle that can override what the midwife choice set; its latest state is
            // what saveRecord sends.
            if (fullTime) {
                majorItem.setRightIcon(getResources().getDrawable(Drawables.ic_uncheck_blue));
                fullTime = false;
            } else {
                majorItem.setRightIcon(getResources().getDrawable(Drawables.icon_check_blue));
                fullTime = true;
            }
        
        } else if (viewId == ViewIds.piv_midwife) {
        
            // Both lists are cleared before the request because getMidwife appends with addAll;
            // the picker appears only once the reply arrives.
            midwifeNames.clear();
            midwives.clear();
            MidwifeBody midwifeBody = new MidwifeBody();
            // The midwife request is filtered by the batch's field id alone.
            midwifeBody.setFieldList(new String[]{batchInfo.getFieldId()});
            presenter.getMidwife(midwifeBody);
        
        } else if (viewId == ViewIds.saveExit) {
        
            saveRecord(false);
        
        } else if (viewId == ViewIds.saveNext) {
        
            // The dialog style is a global setting and is set right before showing; the OK button
            // saves with isNext true through saveAndContinue.
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show((AppCompatActivity) getContext(), "提示", "确认保存并填写下一栏", "确定", "取消")
                    .setOnCancelButtonClickListener((baseDialog, view) -> dismissDialog(baseDialog, view))
                    .setOnOkButtonClickListener((baseDialog, view) -> saveAndContinue(baseDialog, view));
        
        } else if (viewId == ViewIds.pigOfFlower_no) {
            // The two flower-pig views act as a pair in which only one is selected; resetForm
            // selects "no", and saveRecord refuses to save when neither is selected.
            noFlowerPigView.setSelected(true);
            flowerPigYesView.setSelected(false);
        } else if (viewId == ViewIds.pigOfFlower_yes) {
            noFlowerPigView.setSelected(false);
            flowerPigYesView.setSelected(true);
        }
    }

    @Override
    public void addChildBirtResult(BaseBean<addChildBirthBean> baseBean, boolean isNext) {
        // Success needs both HTTP-style status 200 and a true result flag; anything else takes the
        // error branch.
        if (baseBean.getStatus() == 200 && baseBean.getData().isResult()) {
            resetForm();
            // otherInput is cleared here because resetForm does not touch it.
            otherInput.setText("");
            if (isNext) {
                // Both success paths post the event before leaving the form, and only the
                // save-and-exit path shows a toast.
                notifyBillInputSucceeded();
                goToNextSlot();
            } else {
                ToastUtils.showLong("新增成功");
                notifyBillInputSucceeded();
                finish();
            }
        } else {
            // When the message holds the marker, only the text after its first occurrence is
            // shown, followed by a line asking the user to check and re-enter; for "A返回结果：B" that
            // is "B" plus the hint. If nothing follows the marker, split gives one piece and the
            // full message is kept.
            String message = baseBean.getMessage();
            if (!TextUtils.isEmpty(message) && message.contains("返回结果：")) {
                String[] split = message.split("返回结果：");
                if (split.length > 1) {
                    message = split[1] + "\n请排查后再次录入!";
                }
            }
            // A single-button confirm popup, so the user has to acknowledge the error before going
            // on.
            new XPopup.Builder(getActivity())
                    .asConfirm("提示", message, null, "知道了", null, null, true)
                    .show();
        }
    }

    public final void notifyBillInputSucceeded() {
        // Subscribers to the "inputChildBillSucc" key receive TRUE after each successful save.
        EventBus3.get("inputChildBillSucc").post(Boolean.TRUE);
    }

    /**
     * 重置表单（保留接产日期）
     */
    public final void resetForm() {
        // Restores the per-entry defaults: the birth style returns to its first label and the
        // midwife returns to the prompt that saveRecord rejects, so a midwife has to be chosen
        // again. Weight goes back to 1.3, counts go to 0, and the nest number and health count are
        // left empty so they must be typed in again.
        birthStyleItem.setRight("正常分娩");
        midwifeItem.setRight("请选择接产员");
        majorItem.setRightIcon(getResources().getDrawable(Drawables.ic_uncheck_blue));
        fullTime = false;
        nestNoEdit.setText("");
        weightEdit.setText("1.3");
        // Clearing this is soon overwritten, because each following setText on a watched field
        // fires the watchers; once black and white are set to "0", the dead count and the total
        // both end at "0".
        allCountText.setText("");
        healthChildEdit.setText("");
        mummyChildEdit.setText("0");
        weakChildEdit.setText("0");
        dieChildText.setText("0");
        deformityChildEdit.setText("0");
        blackDieEdit.setText("0");
        whiteDieEdit.setText("0");
        regulateEdit.setText("0");
        deliveryStatusEdit.setText("");
        boarMarkCountEdit.setText("0");
        sowMarkCountEdit.setText("0");
        papillaEdit.setText("");
        noFlowerPigView.setSelected(true);
        flowerPigYesView.setSelected(false);

    }

    /**
     * 查找当前栏位在列表中的下一个栏位
     */
    public final PinpointNewUnitBean.StyUnitDetailsDTO findNextUnit(List<PinpointNewUnitBean.StyUnitDetailsDTO> list) {
        // Matches the current slot by ear card only, skipping entries with an empty ear card, and
        // returns the entry after the first match; for slots [A, B, C] with B current it returns
        // C, and with C current it returns null. An exception inside, such as a null current ear
        // card, also gives null.
        try {
            // 定位当前耳标在原始列表中的位置（仅按耳标匹配）
            int currentIndex = -1;
            for (PinpointNewUnitBean.StyUnitDetailsDTO unit : list) {
                if (!TextUtils.isEmpty(unit.getEarCard()) && unitDetail.getEarCard().equals(unit.getEarCard())) {
                    currentIndex = list.indexOf(unit);
                    break;
                }
            }
            if (currentIndex == -1 || currentIndex + 1 >= list.size()) {
                return null; // 未找到当前耳标或已是最后一项
            }
            return list.get(currentIndex + 1);

        } catch (Exception e) {
            return null; // 异常时返回null
        }
    }

    public final void goToNextSlot() {
        // With no list, the user stays on the emptied form after the toast.
        if (unitDetailsList == null || unitDetailsList.size() == 0) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        // A null result covers both "current slot not found" and "current slot is last", and both
        // lead to the finish dialog below.
        PinpointNewUnitBean.StyUnitDetailsDTO nextUnit = ChildBirthInputActivity.this.findNextUnit(unitDetailsList);
        if (nextUnit != null) {
            // A next slot with no ear card cannot be entered here, so the only offered action is
            // to close the screen.
            if (TextUtils.isEmpty(nextUnit.getEarCard())) {
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show((AppCompatActivity) getContext(), "提示", "下一栏位未绑定耳号,是否返回上个页面？")
                        .setOnOkButtonClickListener((baseDialog, view) -> {
                            ChildBirthInputActivity.this.finish();
                            return false;
                        })
                        .show();
            } else {
                // The presenter decides whether the next slot is entered on this screen or opened
                // on ChildBirthSeeActivity by its birth number, and in that case this screen
                // finishes.
                if (presenter.isEarCardValid(nextUnit)) {
                    // unitDetail is replaced first so that loadChildInfo and updateUI use the new
                    // slot. childInfo is cleared so that a save made before the new reply arrives
                    // does not send the previous slot's child-day value.
                    unitDetail = nextUnit; // 更新当前unitDetail为下一栏数据
                    childInfo = null;
                    presenter.loadChildInfo(unitDetail.getBoarId(), birthdayItem.getRightText() + ":00", batchInfo.getBatchNo());
                    ToastUtils.showLong("已到达下一栏位");
                    // Scrolls back to the top so the next entry starts at the first field.
                    scrollView.smoothScrollTo(0, 0);
                    updateUI(); // 刷新 UI 数据
                } else {
                    Intent intent1 = new Intent(ChildBirthInputActivity.this, ChildBirthSeeActivity.class);
                    intent1.putExtra("mData", nextUnit.getChildBirthNo());
                    startActivity(intent1);
                    finish();
                }
            }
        } else {
            //弹窗提示
            SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment("当前排位已录单完成，请选择其他排", "取消", "确认");
            switchDialogFragment.show(getSupportFragmentManager(), "");
            switchDialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {
                    switchDialogFragment.dismiss();
                    ChildBirthInputActivity.this.finish();
                }

                @Override
                public void rightClick() {
                    switchDialogFragment.dismiss();
                    ChildBirthInputActivity.this.finish();

                }
            });
        }
    }

    @Override
    public void getMidwife(BaseBean<List<MidwifeBean>> midwifeBean) {
        // Appends to the lists that onClick cleared, keeping names and beans in the same order;
        // type 1 routes the pick to the midwife branch of onStringClick.
        midwives.addAll(midwifeBean.getData());
        for (int i = 0; i < midwifeBean.getData().size(); i++) {
            midwifeNames.add(midwifeBean.getData().get(i).getFullName());
        }
        pickerUtils.showOptionPicker(midwifeNames, 1);
        pickerUtils.showPicker();
    }
    @Override
    public void getBabyPigInfo(BaseBean<BabyPigInfoBean> pigInfoBean) {
        // The batch shown here is sent unchanged as finbatch by saveRecord.
        finBatchItem.setRight(pigInfoBean.getData().getFBatchno());
    }

    @Override
    public ChildBirthInputPresenter getPresenter() {
        return presenter;
    }
    
    @Override
    public void getChildInforResult(ChildInforBean childInfo) {
       // Stored only for saveRecord, which reads its child-day value.
       this.childInfo = childInfo;
    }
    public static boolean dismissDialog(BaseDialog baseDialog, View v) {
        baseDialog.doDismiss();
        return false;
    }

    /**
     * Starts the save with isNext true and closes the dialog at once, so the dialog also closes
     * when a validation check in saveRecord stops with a toast.
     */
    private boolean saveAndContinue(BaseDialog baseDialog, View v) {
        saveRecord(true);
        baseDialog.doDismiss();
        return false;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. Nothing reaches the presenter unless every check passes, and the
     * half-built body is then dropped.
     */
    public final void saveRecord(boolean isNext) {
        AddChildBirthBody addChildBirthBody = new AddChildBirthBody();
        addChildBirthBody.setBirthdate(birthdayItem.getRightText() + ":00");
        // When the child-info reply has not arrived yet, by02 is left unset and the save goes on.
        if (childInfo != null) {
            addChildBirthBody.setBy02(childInfo.getChildDay());
        }
        // The check relies on the prompt text that resetForm writes, which contains "请选择"; any
        // picked name passes.
        if (midwifeItem.getRightText().contains("请选择")) {
            ToastUtils.showLong("请选择接产员");
            return;
        }
        // Looks up the id and item name by the displayed full name; when no entry matches, the
        // deliver fields stay unset.
        for (int i = 0; i < midwives.size(); i++) {
            if (midwifeItem.getRightText().equals(midwives.get(i).getFullName())) {
                addChildBirthBody.setDeliver(midwives.get(i).getFitemid() + "");
                addChildBirthBody.setDeliverName(midwives.get(i).getFitemname());
            }
        }
        if (fullTime) {
            addChildBirthBody.setFulltimedeliver(1);
        } else {
            addChildBirthBody.setFulltimedeliver(0);
        }
        addChildBirthBody.setBirthunit(batchInfo.getUnit());
        addChildBirthBody.setBirthcolumn(MatingTimeUtils.formatColumn(unitDetail.getFnumOfRows(), unitDetail.getFstyNum()));
        if (!TextUtils.isEmpty(nestNoEdit.getText().toString())) {
            addChildBirthBody.setBirthnestno(nestNoEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入窝号!");
            return;
        }
        if (!TextUtils.isEmpty(healthChildEdit.getText().toString())) {
            addChildBirthBody.setHealthchild(healthChildEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入健仔数");
            return;
        }
        if (!TextUtils.isEmpty(mummyChildEdit.getText().toString())) {
            addChildBirthBody.setMummychild(mummyChildEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入干尸数");
            return;
        }
        if (!TextUtils.isEmpty(weakChildEdit.getText().toString())) {
            addChildBirthBody.setWeakchild(weakChildEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入弱仔数");
            return;
        }
        // The nest weight is not the typed average: the presenter derives it from the health
        // count, the average weight and the weak count.
        if (!TextUtils.isEmpty(weightEdit.getText().toString())) {
            addChildBirthBody.setBirthnestweight(presenter.calcWeightedTotal(healthChildEdit.getText().toString(),
                    weightEdit.getText().toString(),
                    weakChildEdit.getText().toString()));
        } else {
            ToastUtils.showLong("请输入出生均重");
            return;
        }
        // These two come from the watcher-maintained views, so they are sent as computed, or as ""
        // when empty.
        addChildBirthBody.setChildcount(TextUtils.isEmpty(allCountText.getText()) ? "" : allCountText.getText().toString());
        addChildBirthBody.setDiechild(TextUtils.isEmpty(dieChildText.getText()) ? "" : dieChildText.getText().toString());
        if (!TextUtils.isEmpty(deformityChildEdit.getText().toString())) {
            addChildBirthBody.setDeformitychild(deformityChildEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入畸形数");
            return;
        }
        if (!TextUtils.isEmpty(blackDieEdit.getText().toString())) {
            addChildBirthBody.setBlackdie(blackDieEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入黑胎数");
            return;
        }
        if (!TextUtils.isEmpty(whiteDieEdit.getText().toString())) {
            addChildBirthBody.setWhitedie(whiteDieEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入白胎数");
            return;
        }
        if (!TextUtils.isEmpty(regulateEdit.getText().toString())) {
            addChildBirthBody.setRegulate(regulateEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入校正数");
            return;
        }
        addChildBirthBody.setDeliverystatus(deliveryStatusEdit.getText().toString());

        if (!TextUtils.isEmpty(boarMarkCountEdit.getText().toString())) {
            // The limit is inclusive: 50 is accepted and 51 is rejected; the sow count below
            // follows the same rule.
            int boarCount = Integer.parseInt(boarMarkCountEdit.getText().toString());
            if(boarCount > 50){
                ToastUtils.showLong("种猪公猪标记头数最大为50");
                return;
            }
            addChildBirthBody.setBoarmarkcount(boarMarkCountEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入种猪公猪标记头数");
            return;
        }

        if (!TextUtils.isEmpty(sowMarkCountEdit.getText().toString())) {
            int sowCount =Integer.parseInt(sowMarkCountEdit.getText().toString());
            if(sowCount >50){
                ToastUtils.showLong("种猪母猪标记头数最大为50");
                return;
            }
            addChildBirthBody.setSowmarkcount(sowMarkCountEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入种猪母猪标记头数");
            return;
        }
        if(TextUtils.isEmpty(papillaEdit.getText())){
            ToastUtils.showLong("请输入有效乳头数");
            return;
        }
        // At most 20 valid teats, so 20 passes and 21 is rejected; an empty field has already been
        // turned away above.
        if (DigitParser.toInt(papillaEdit.getText().toString()) > 20){
            ToastUtils.showLong("请输入有效乳头数不能大于20");
            return;
        }
        addChildBirthBody.setValidTeat(papillaEdit.getText().toString());
        addChildBirthBody.setFinbatch(finBatchItem.getRightText());
        // The out batch is taken from the current slot, while the in batch is the value that
        // getBabyPigInfo wrote into finBatchItem.
        addChildBirthBody.setFoutbatch(unitDetail.getFbatchNo());
        addChildBirthBody.setEarcard(unitDetail.getEarCard());

        addChildBirthBody.setChildfield(batchInfo.getFieldId() + "");
        addChildBirthBody.setChildarea("" + area);
        addChildBirthBody.setWritepeople(UserSession.getInstance().getUserName());

        // Each of the five picker labels maps to its own code, and any other text falls back to
        // the first label's code.
        if ("正常分娩".equals(birthStyleItem.getRightText())) {
            addChildBirthBody.setChildway("MYCI10000");
        } else if ("人工助产".equals(birthStyleItem.getRightText())) {
            addChildBirthBody.setChildway("MYCI10001");
        } else if ("人工掏产".equals(birthStyleItem.getRightText())) {
            addChildBirthBody.setChildway("MYCI10002");
        } else if ("催产素助产".equals(birthStyleItem.getRightText())) {
            addChildBirthBody.setChildway("MYCI10003");
        } else if ("前列醇催产".equals(birthStyleItem.getRightText())) {
            addChildBirthBody.setChildway("MYCI10004");
        } else {
            addChildBirthBody.setChildway("MYCI10000");
        }
        addChildBirthBody.setChildwayName(birthStyleItem.getRightText());

        addChildBirthBody.setChildbirthno(unitDetail.getChildBirthNo());
        addChildBirthBody.setBoarid(unitDetail.getBoarId());
        // The write date is the raw picker text, without the ":00" that the birth date carries.
        addChildBirthBody.setWritedate(birthdayItem.getRightText());
        // This check sits late, so errors in the earlier fields are reported first.
        if (!noFlowerPigView.isSelected() && !flowerPigYesView.isSelected()) {
            ToastUtils.showLong("请选择有无花猪");
            return;
        }
        // The memo is the flower-pig flag followed by the free text: "yes" with "abc" gives
        // "有花猪|abc", while "no" with empty text gives "".
        StringBuilder conditionBuilder = new StringBuilder();
        if (flowerPigYesView.isSelected()) {
            conditionBuilder.append("有花猪").append("|");
        }
        if (!TextUtils.isEmpty(otherInput.getText())) {
            conditionBuilder.append(otherInput.getText().toString());
        }
        addChildBirthBody.setChildbirthmemo(conditionBuilder.toString());
        // The result comes back through addChildBirtResult together with the same isNext flag,
        // which decides between finishing and moving to the next slot.
        presenter.addChildBirt(addChildBirthBody, isNext);
    }
}
