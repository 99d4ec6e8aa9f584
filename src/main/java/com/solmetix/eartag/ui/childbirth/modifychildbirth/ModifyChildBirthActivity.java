/*
 * Lets the user edit an existing farrowing record and send the changed record back through
 * ModifyChildBirthPresenter. The unit detail, the list entry and the area come in as intent
 * extras. initData then asks the presenter for the stored record, the incoming batch and the
 * midwife list, and the presenter answers through the contract's View callbacks. getPigInfo fills
 * the form, installs the count watchers and only then requests the child info. saveData checks the
 * form, builds an AddChildBirthBody from the form, the loaded record and the intent data, and
 * modifyChildBirtResult closes the screen when the server accepts it.
 */
package com.solmetix.eartag.ui.childbirth.modifychildbirth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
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
import com.solmetix.entity.SeePigInfoBean;
import com.solmetix.entity.addChildBirthBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MatingTimeUtils;
import unnamed.LayoutIds;
import unnamed.DigitParser;
import unnamed.ClickUtils;
import unnamed.DrawableResources3;
import unnamed.PickerHeader;
import unnamed.UserSession;
import unnamed.DateFormatUtils;
import unnamed.ViewIds2;

public class ModifyChildBirthActivity extends BaseActivity implements View.OnClickListener, ModifyChildBirthContract.View {
    public ModifyChildBirthPresenter presenter;
    /**
     * List entry passed as "mData2"; it supplies the field id, the batch number and the unit for
     * both loading and saving.
     */
    public ChildBirthMainListBean.ListDTO listDto;
    /**
     * Unit detail passed as "mData"; it supplies the farrowing number, ear card, row, sty number,
     * boar id and outgoing batch.
     */
    public PinpointNewUnitBean.StyUnitDetailsDTO styUnitDetail;
    /**
     * Area passed under "area"; it defaults to 0 when the extra is absent and is sent as text in
     * childarea.
     */
    public int area;
    public List<PinpointNewUnitBean.StyUnitDetailsDTO> styUnitList;
    public PurchaseItemView birthdayItem, birthStyleItem, majorItem, midwifeItem,earNumItem,fieldItem, finBatchItem,foutBatchItem;
    public EditText nestNoEdit, boarMarkCountEdit, sowMarkCountEdit;
    public CountLimitEditText papillaEdit;
    public EditText birthWeightEdit;
    public TextView allCountView;
    public EditText healthChildEdit;
    public EditText mummyChildEdit;
    public EditText weakChildEdit;
    public TextView dieChildView;
    public EditText deformityEdit;
    public EditText blackDieEdit;
    public EditText whiteDieEdit;
    public EditText regulateEdit;
    public EditText deliveryStatusEdit;
    public ContainsEmojiEditText otherEdit;

    public TextView noFlowerView, yesFlowerView;
    public List<String> birthStyleOptions = new ArrayList<>();
    public OptionPickerUtils optionPicker;
    public List<MidwifeBean> midwifeList = new ArrayList<>();
    //全时分娩
    public boolean fullTimeDeliver = false;
    /**
     * Set only by getChildInforResult, which is requested after the record loads, so it stays null
     * if the user saves before that reply arrives.
     */
    public ChildInforBean childInfo;

    /**
     * The record as loaded from the server; saveData does nothing while it is null and copies
     * several values from it unchanged.
     */
    public SeePigInfoBean pigInfo;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent startIntent = getIntent();
        if (startIntent != null) {
            styUnitDetail = startIntent.getParcelableExtra("mData");
            listDto = startIntent.getParcelableExtra("mData2");
            area = startIntent.getIntExtra("area", 0);
            styUnitList = startIntent.getParcelableArrayListExtra("list");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_modify_child_birth;
    }

    @Override
    public void initView2() {
        presenter = new ModifyChildBirthPresenter();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The guard is checked per view id, so a quick second tap on the same control is dropped
        // and the handler does not run twice.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.piv_birthstyle) {
            // The second argument, 0, marks this as the birth-style list, and the picker callback
            // uses that value to route the choice.
            optionPicker.showOptionPicker(birthStyleOptions, 0);
            optionPicker.showPicker();
        } else if (id == ViewIds2.piv_major) {
            // A tap flips the full-time flag and its check icon together; picking a midwife or
            // loading the record can overwrite the flag later.
            if (fullTimeDeliver) {
                majorItem.setRightIcon(getResources().getDrawable(DrawableResources3.ic_uncheck_blue));
                fullTimeDeliver = false;
            } else {
                majorItem.setRightIcon(getResources().getDrawable(DrawableResources3.icon_check_blue));
                fullTimeDeliver = true;
            }
        } else if (id == ViewIds2.piv_midwife) {
            // The midwife list is fetched again on every tap, for the single field of the list
            // entry, and getMidwife opens the picker when it returns.
            MidwifeBody body = new MidwifeBody();
            body.setFieldList(new String[]{listDto.getFieldId()});
            presenter.getMidwife(body);
        } else if (id == ViewIds2.saveExit) {
            saveData();
        } else if (id == ViewIds2.pigOfFlower_no) {
            // The two flower-pig views act as one exclusive choice, and saveData only checks which
            // of them is selected.
            noFlowerView.setSelected(true);
            yesFlowerView.setSelected(false);
        } else if (id == ViewIds2.pigOfFlower_yes) {
            noFlowerView.setSelected(false);
            yesFlowerView.setSelected(true);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts loading the stored record by the unit's farrowing number; the form is filled in
        // getPigInfo when it returns.
        presenter.getPigInfo(styUnitDetail.getChildBirthNo());
        // These five labels must match, character for character, the ones saveData maps to MYCI
        // codes, or the save falls back to normal birth.
        birthStyleOptions.add("正常分娩");
        birthStyleOptions.add("人工助产");
        birthStyleOptions.add("人工掏产");
        birthStyleOptions.add("催产素助产");
        birthStyleOptions.add("前列醇催产");
        optionPicker = new OptionPickerUtils(this, "请选择");
        optionPicker.setPickerCallback(new OptionPickerUtils.PickerCallback() {
            @Override
            public void onStringClick(String string, int position) {
                // position is 0 when the birth-style list was shown and 1 when the midwife list
                // was shown, as set by the calls to showOptionPicker.
                if (position == 0) {
                    birthStyleItem.setRight(string);
                } else if (position == 1) {
                    midwifeItem.setRight(string);
                    // The chosen name is matched against the loaded list so that the midwife's own
                    // full-time flag sets the checkbox; if two midwives share a name, the last one
                    // in the list wins.
                    for (int i = 0; i < midwifeList.size(); i++) {
                        if (string.equals(midwifeList.get(i).getFullName())) {
                            if (midwifeList.get(i).getFullTimeDeliver() == 1) {
                                majorItem.setRightIcon(getResources().getDrawable(DrawableResources3.icon_check_blue));
                                fullTimeDeliver = true;
                            } else {
                                majorItem.setRightIcon(getResources().getDrawable(DrawableResources3.ic_uncheck_blue));
                                fullTimeDeliver = false;
                            }
                        }
                    }
                }
            }

            @Override
            public void onHeaderClick(PickerHeader header, int position) {
            }
        });
        // Loads the batch info for the list entry's batch; getBabyPigInfo puts its batch number
        // into the incoming-batch item, and saveData sends that item as finbatch.
        presenter.getBabyPigInfo(listDto.getBatchNo());

    }

    /**
     * Required fields are checked in screen order, and the first empty or out-of-range one shows a
     * toast and returns. datas is local, so nothing is sent on an early return. Nothing is saved
     * until pigInfo has loaded.
     */
    public final void saveData() {
        if (pigInfo == null) {
            return;
        }
        AddChildBirthBody datas = new AddChildBirthBody();
        // The birth date is not editable here; it is resent from the loaded record.
        datas.setBirthdate(pigInfo.getBirthdate());
        if (midwifeItem.getRightText().contains("请选择")) {
            ToastUtils.showLong("请选择接产员");
            return;
        } else {
            // Once the picker list has loaded, the deliver id comes from the midwife whose full
            // name matches the shown text; if none matches, deliver and deliverName stay unset.
            if (midwifeList != null && midwifeList.size() > 0) {
                for (int i = 0; i < midwifeList.size(); i++) {
                    if (midwifeItem.getRightText().equals(midwifeList.get(i).getFullName())) {
                        datas.setDeliver(midwifeList.get(i).getFitemid() + "");
                        datas.setDeliverName(midwifeItem.getRightText());
                    }
                }
            } else {
                // With no list loaded, the user never opened the picker, so the stored midwife
                // values are sent back unchanged, and only this branch sets deliverInfo.
                datas.setDeliver(pigInfo.getDeliver()+"");
                datas.setDeliverName(pigInfo.getDeliverInfo());
                datas.setDeliverInfo(pigInfo.getDeliverInfo());
            }
        }
        // Sent as 1 or 0 from the flag that the checkbox, the picker and the loaded record all
        // keep in step.
        if (fullTimeDeliver){
            datas.setFulltimedeliver(1);
        }else {
            datas.setFulltimedeliver(0);
        }
        datas.setBirthunit(listDto.getUnit());
        // The column is built from the unit detail's row and sty number, not from the field item
        // on screen.
        datas.setBirthcolumn(MatingTimeUtils.formatColumn(styUnitDetail.getFnumOfRows(), styUnitDetail.getFstyNum()));
        if (!TextUtils.isEmpty(nestNoEdit.getText().toString())) {
            datas.setBirthnestno(nestNoEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入窝号!");
            return;
        }
        if (!TextUtils.isEmpty(healthChildEdit.getText().toString())) {
            datas.setHealthchild(healthChildEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入健仔数");
            return;
        }

        if (!TextUtils.isEmpty(mummyChildEdit.getText().toString())) {
            datas.setMummychild(mummyChildEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入干尸数");
            return;
        }
        if (!TextUtils.isEmpty(weakChildEdit.getText().toString())) {
            datas.setWeakchild(weakChildEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入弱仔数");
            return;
        }
        if (!TextUtils.isEmpty(birthWeightEdit.getText().toString())) {     //出生均重
            // birthnestweight is what the presenter's calculateTotal returns for the
            // healthy-count, average-weight and weak-count strings, while birthnestweightd keeps
            // the average exactly as typed.
            datas.setBirthnestweight(presenter.calculateTotal(healthChildEdit.getText().toString(), birthWeightEdit.getText().toString(), weakChildEdit.getText().toString()));
            datas.setBirthnestweightd(birthWeightEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入出生均重");
            return;
        }
        // The total and dead counts are not checked because the watchers compute them; an empty
        // view is sent as an empty string.
        datas.setChildcount(TextUtils.isEmpty(allCountView.getText()) ? "" : allCountView.getText().toString());

        datas.setDiechild(TextUtils.isEmpty(dieChildView.getText()) ? "" : dieChildView.getText().toString());

        if (!TextUtils.isEmpty(deformityEdit.getText().toString())) {
            datas.setDeformitychild(deformityEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入畸形数");
            return;
        }
        if (!TextUtils.isEmpty(blackDieEdit.getText().toString())) {
            datas.setBlackdie(blackDieEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入黑胎数");
            return;
        }

        if (!TextUtils.isEmpty(whiteDieEdit.getText().toString())) {
            datas.setWhitedie(whiteDieEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入白胎数");
            return;
        }

        if (!TextUtils.isEmpty(regulateEdit.getText().toString())) {
            datas.setRegulate(regulateEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入校正数");
            return;
        }
        // Delivery status is optional and is sent as typed, including an empty string.
        datas.setDeliverystatus(deliveryStatusEdit.getText().toString());

        if (!TextUtils.isEmpty(boarMarkCountEdit.getText().toString())) {
            // Both mark counts must be present and at most 50; for example, 51 shows the limit
            // toast and nothing is sent.
            if (Integer.parseInt(boarMarkCountEdit.getText().toString()) > 50) {
                ToastUtils.showLong("种猪公猪标记头数最大为50");
                return;
            }
            datas.setBoarmarkcount(boarMarkCountEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入种猪公猪标记头数");
            return;
        }

        if (!TextUtils.isEmpty(sowMarkCountEdit.getText().toString())) {
            if (Integer.parseInt(sowMarkCountEdit.getText().toString()) > 50) {
                ToastUtils.showLong("种猪母猪标记头数最大为50");
                return;
            }
            datas.setSowmarkcount(sowMarkCountEdit.getText().toString());
        } else {
            ToastUtils.showLong("请输入种猪母猪标记头数");
            return;
        }

        // The valid teat count is required and must not exceed 20 as read by DigitParser.toInt;
        // the raw text is what gets sent.
        if (TextUtils.isEmpty(papillaEdit.getText())) {
            ToastUtils.showLong("请输入有效乳头数");
            return;
        } else {
            if ((DigitParser.toInt(papillaEdit.getText().toString()) > 20)) {
                ToastUtils.showLong("请输入有效乳头数不能大于20");
                return;
            }
        }
        datas.setValidTeat(papillaEdit.getText().toString());
        // finbatch is the text in the incoming-batch item, which getBabyPigInfo fills; foutbatch
        // comes from the unit detail, not from the foutBatchItem shown on screen.
        datas.setFinbatch(finBatchItem.getRightText());
        datas.setFoutbatch(styUnitDetail.getFbatchNo());
        datas.setEarcard(styUnitDetail.getEarCard());
        datas.setChildfield(listDto.getFieldId() + "");
        datas.setChildarea(area + "");
        datas.setWritepeople(UserSession.getInstance().getUserName()); //录入人
        //分娩方式
        // MYCI10000： 正常分娩，MYCI10001： 人工助产，MYCI10002： 人工掏产，MYCI10003： 催产素助产，MYCI10004： 前列醇催产
        if ("正常分娩".equals(birthStyleItem.getRightText())) {
            datas.setChildway("MYCI10000");
        } else if ("人工助产".equals(birthStyleItem.getRightText())) {
            datas.setChildway("MYCI10001");
        } else if ("人工掏产".equals(birthStyleItem.getRightText())) {
            datas.setChildway("MYCI10002");
        } else if ("催产素助产".equals(birthStyleItem.getRightText())) {
            datas.setChildway("MYCI10003");
        } else if ("前列醇催产".equals(birthStyleItem.getRightText())) {
            datas.setChildway("MYCI10004");
        } else {
            // Any text outside the five labels, such as an empty value or a stored name not in the
            // list, is sent as the normal-birth code MYCI10000, while childwayName below still
            // sends the text as shown.
            datas.setChildway("MYCI10000");
        }
        // Incoming batch info, verify status, current fetus and mating number are resent from the
        // loaded record without change.
        datas.setFinbatchinfo(pigInfo.getFinbatchinfo());
        datas.setSignpeole(UserSession.getInstance().getUserName());  //签名人
        datas.setVerifyStatus(pigInfo.getVerifyStatus());
        datas.setFsource("App录入");
        datas.setCurrentfetus(pigInfo.getCurrentfetus());
        datas.setMateno(pigInfo.getMateno());
        datas.setChildwayName(birthStyleItem.getRightText());
        datas.setBoarid(styUnitDetail.getBoarId());
        datas.setWritedate(DateFormatUtils.getCurrentDate());  //录入时间
        datas.setChildbirthno(styUnitDetail.getChildBirthNo());
        // by02 is sent only when the child info reply has arrived, and it carries that reply's
        // child day.
        if (childInfo != null) {
            datas.setBy02(childInfo.getChildDay());
        }

        // This check comes after the body is almost complete, but because datas is local,
        // returning here still sends nothing.
        if (noFlowerView.isSelected()|| yesFlowerView.isSelected()) {
        } else {
            ToastUtils.showLong("请选择有无花猪");
            return;
        }
        // The memo is "有花猪|" when yes is selected, followed by the note text; for example, yes
        // with the note "备注" gives "有花猪|备注", and no with an empty note gives "". getPigInfo parses
        // this format back.
        StringBuilder flowerPig = new StringBuilder();
        if (yesFlowerView.isSelected()){
            flowerPig.append("有花猪|");
        }
        if (!TextUtils.isEmpty(otherEdit.getText())) {
            flowerPig.append(otherEdit.getText().toString());
        }
        datas.setChildbirthmemo(flowerPig.toString());
        // The false flag comes back as isShowHud in modifyChildBirtResult, which ignores it.
        presenter.modifyChildBirt(datas, false);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // Binds every form view and attaches this activity as the click listener; it uses
        // styUnitDetail through updateUI, so the extras must already be read.
        toolBar.setmTitle("修改分娩单据");
        birthdayItem = findViewById(ViewIds2.piv_birthday); //分娩日期
        birthStyleItem = findViewById(ViewIds2.piv_birthstyle); //分娩方式
        birthStyleItem.setOnClickListener(this);
        majorItem = findViewById(ViewIds2.piv_major); //是否全时分娩
        midwifeItem = findViewById(ViewIds2.piv_midwife); //接产者
        midwifeItem.setOnClickListener(this);
        nestNoEdit = findViewById(ViewIds2.et_wohao);
        birthWeightEdit = findViewById(ViewIds2.et_weight); //均重
        allCountView = findViewById(ViewIds2.et_all_count);  //总胎数
        healthChildEdit = findViewById(ViewIds2.et_healthchild);
        mummyChildEdit = findViewById(ViewIds2.et_mummychild);
        weakChildEdit = findViewById(ViewIds2.et_weakchild);
        dieChildView = findViewById(ViewIds2.et_diechild);
        deformityEdit = findViewById(ViewIds2.et_deformitychild);
        blackDieEdit = findViewById(ViewIds2.et_blackdie);
        whiteDieEdit = findViewById(ViewIds2.et_whitedie);
        regulateEdit = findViewById(ViewIds2.et_regulate);
        deliveryStatusEdit = findViewById(ViewIds2.et_deliverystatus);
        boarMarkCountEdit = findViewById(ViewIds2.et_boarmarkcount);
        sowMarkCountEdit = findViewById(ViewIds2.et_sowmarkcount);
        finBatchItem = findViewById(ViewIds2.piv_finbatch);
        foutBatchItem = findViewById(ViewIds2.piv_foutbatch);
        earNumItem = findViewById(ViewIds2.piv_ear_num);
        fieldItem = findViewById(ViewIds2.piv_feild);
        otherEdit = findViewById(ViewIds2.et_other);
        papillaEdit = findViewById(ViewIds2.et_papilla_valid);
        noFlowerView = findViewById(ViewIds2.pigOfFlower_no);
        yesFlowerView = findViewById(ViewIds2.pigOfFlower_yes);

        noFlowerView.setOnClickListener(this);
        yesFlowerView.setOnClickListener(this);
        majorItem.setOnClickListener(this);
        findViewById(ViewIds2.saveExit).setOnClickListener(this);
        updateUI();

    }

    /**
     * Shows the ear card and row from the unit detail until getPigInfo replaces them with the
     * record's ear card and birth column.
     */
    public final void updateUI() {
        earNumItem.setRight(styUnitDetail.getEarCard());
        fieldItem.setRight(styUnitDetail.getFnumOfRows());
    }
    @Override
    public ModifyChildBirthPresenter getPresenter() {
        return presenter;
    }
    @Override
    public void getMidwife(BaseBean<List<MidwifeBean>> midwifeBean) {
        midwifeList.clear();
        midwifeList.addAll(midwifeBean.getData());
        List<String> optionsList = new ArrayList<>();
        for (int i = 0; i < midwifeBean.getData().size(); i++) {
            optionsList.add(midwifeBean.getData().get(i).getFullName());
        }
        // Tag 1 sends the chosen name to the midwife branch of the picker callback.
        optionPicker.showOptionPicker(optionsList, 1);
        optionPicker.showPicker();
    }
    @Override
    public void getPigInfo(BaseBean<SeePigInfoBean> bean) {
        // Keeping the record here enables saveData; everything below copies stored values into the
        // form, and a null number field shows as the text "null".
        pigInfo = bean.getData();
        earNumItem.setRight(pigInfo.getEarcard());
        fieldItem.setRight(pigInfo.getBirthcolumn());
        birthStyleItem.setRight(pigInfo.getChildwayName());
        midwifeItem.setRight(pigInfo.getDeliverInfo());
        // The stored full-time flag sets both the icon and the field, so a save without a tap
        // sends the stored value.
        if (pigInfo.getFulltimedeliver() == 1) {
            majorItem.setRightIcon(getResources().getDrawable(DrawableResources3.icon_check_blue));
            fullTimeDeliver = true;
        } else {
            majorItem.setRightIcon(getResources().getDrawable(DrawableResources3.ic_uncheck_blue));
            fullTimeDeliver = false;
        }
        birthdayItem.setRight(pigInfo.getBirthdate());
        nestNoEdit.setText(pigInfo.getBirthnestno() + "");
        // The average weight shown is what the presenter derives from the record; saveData later
        // sends the edited value back through calculateTotal.
        birthWeightEdit.setText(presenter.calculateAverageWeight(pigInfo));  //出生均重
        allCountView.setText(pigInfo.getChildcount() + "");
        healthChildEdit.setText(pigInfo.getHealthchild() + "");
        mummyChildEdit.setText(pigInfo.getMummychild() + "");
        weakChildEdit.setText(pigInfo.getWeakchild() + "");
        dieChildView.setText(pigInfo.getDiechild() + "");
        deformityEdit.setText(pigInfo.getDeformitychild() + "");
        blackDieEdit.setText(pigInfo.getBlackdie() + "");
        whiteDieEdit.setText(pigInfo.getWhitedie() + "");
        regulateEdit.setText(pigInfo.getRegulate() + "");
        deliveryStatusEdit.setText(pigInfo.getDeliverystatus() + "");
        boarMarkCountEdit.setText(pigInfo.getBoarmarkcount() + "");
        sowMarkCountEdit.setText(pigInfo.getSowmarkcount() + "");
        foutBatchItem.setRight(pigInfo.getFoutbatch());
        if (!TextUtils.isEmpty(pigInfo.getChildbirthmemo())) {
            // Removes the flower-pig prefix so only the free note is editable; "有花猪|备注" becomes
            // "备注", and saveData adds the prefix back if yes stays selected.
            String memo = pigInfo.getChildbirthmemo().replace("有花猪|", "").replace("花猪|", "");
            otherEdit.setText(memo);
        }
        papillaEdit.setText((!TextUtils.isEmpty(pigInfo.getValidTeat())?pigInfo.getValidTeat():""));
        // The choice is read from the same prefix: a memo containing "有花猪|" selects yes, and
        // anything else, including an empty memo, selects no.
        if(!TextUtils.isEmpty(pigInfo.getChildbirthmemo())&&pigInfo.getChildbirthmemo().contains("有花猪|")){
            yesFlowerView.setSelected(true);
            noFlowerView.setSelected(false);
        }else{
            yesFlowerView.setSelected(false);
            noFlowerView.setSelected(true);
        }
        // The watchers are added only after every field is filled, so loading the record does not
        // fire them and the stored total and dead counts stay as loaded.
        setupTotalWatcher();//设置总仔数监听
        setupDieCountWatcher();
        // The child info request needs the boar id and the loaded birth date, so it can only be
        // made once the record is in.
        presenter.getChildInfo(styUnitDetail.getBoarId(),pigInfo.getBirthdate(),listDto.getBatchNo());
    }
    @Override
    public void getBabyPigInfo(BaseBean<BabyPigInfoBean> bean) {
        finBatchItem.setRight(bean.getData().getFBatchno());
    }

    @Override
    public void getChildInforResult(ChildInforBean bean) {
        this.childInfo = bean;
    }


    @Override
    public void modifyChildBirtResult(BaseBean<addChildBirthBean> bean, boolean isShowHud) {
        // Only status 200 counts as success; the note is cleared and the screen closed, and the
        // server message is shown in both cases.
        if (bean.getStatus() == 200) {
            otherEdit.setText("");
            finish();
            ToastUtils.showLong(bean.getMessage());
        } else {
            ToastUtils.showLong(bean.getMessage());
        }
    }
    /**
     * 监听健仔、死胎、弱仔、畸形、干尸5个编辑框并更新总数
     */
    public final void setupTotalWatcher() {
        // The total is rebuilt from all five fields on each edit rather than adjusted by the
        // change, so it always reflects the current text; an empty field counts as zero.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 10 healthy, 2 dead, 1 weak, 0 deformed and 1 mummified give a total
                // of 14; the correction count is not part of it.
                int total = 0;
                // 累加健仔数
                if (!TextUtils.isEmpty(healthChildEdit.getText())) {
                    total += DigitParser.toInt(healthChildEdit.getText().toString());
                }
                // 累加死胎数
                if (!TextUtils.isEmpty(dieChildView.getText())) {
                    total += DigitParser.toInt(dieChildView.getText().toString());
                }
                // 累加弱仔数
                if (!TextUtils.isEmpty(weakChildEdit.getText())) {
                    total += DigitParser.toInt(weakChildEdit.getText().toString());
                }
                // 累加畸形数
                if (!TextUtils.isEmpty(deformityEdit.getText())) {
                    total += DigitParser.toInt(deformityEdit.getText().toString());
                }
                // 累加干尸数
                if (!TextUtils.isEmpty(mummyChildEdit.getText())) {
                    total += DigitParser.toInt(mummyChildEdit.getText().toString());
                }
                // 更新总数
                allCountView.setText(total + "");
            }
        };
        // The dead count view is watched too, so when the dead-count watcher writes it, this
        // watcher runs and the total follows edits to the black and white counts.
        healthChildEdit.addTextChangedListener(totalWatcher);
        dieChildView.addTextChangedListener(totalWatcher);
        weakChildEdit.addTextChangedListener(totalWatcher);
        deformityEdit.addTextChangedListener(totalWatcher);
        mummyChildEdit.addTextChangedListener(totalWatcher);
    }

    /**
     * 监听黑胎和白胎编辑框并更新死胎数
     */
    public final void setupDieCountWatcher() {
        // The dead count is rebuilt as black plus white on each edit; for example, 1 black and 1
        // white give 2, which then raises the total through the total watcher.
        TextWatcher dieCountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                int dieTotal = 0;

                // 累加黑胎数
                if (!TextUtils.isEmpty(blackDieEdit.getText())) {
                    dieTotal += DigitParser.toInt(blackDieEdit.getText().toString());
                }
                // 累加白胎数
                if (!TextUtils.isEmpty(whiteDieEdit.getText())) {
                    dieTotal += DigitParser.toInt(whiteDieEdit.getText().toString());
                }

                // 更新死胎数
                dieChildView.setText(dieTotal + "");
            }
        };
        // Only the black and white fields drive the dead count, so it has no input of its own and
        // is overwritten on their next edit.
        blackDieEdit.addTextChangedListener(dieCountWatcher);
        whiteDieEdit.addTextChangedListener(dieCountWatcher);
    }
}
