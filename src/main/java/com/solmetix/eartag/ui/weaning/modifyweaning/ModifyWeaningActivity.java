/*
 * Screen for editing or voiding an existing weaning bill. Extras read in beforeSetContent supply
 * the bill number, ear card, item and the user's post. initData then asks the presenter for the
 * bill detail and for the birth, mate and boar numbers, and their callbacks fill the form and
 * store weaningDetail and modifyWeaningNum. Input watchers recompute the total weaning weight as
 * average weight times piglet count, and range-check fields when they lose focus. Saving builds a
 * body from the form plus those two stored results. Voiding deletes the bill after a confirmation
 * dialog and is offered depending on the user's post.
 */
package com.solmetix.eartag.ui.weaning.modifyweaning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.utils.ContainsEmojiEditText;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.eartag.widget.purchase.PurchaseItemView;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.ModifyWeaningBody;
import com.solmetix.entity.ModifyWeaningDataBean;
import com.solmetix.entity.ModifyWeaningnumBean;
import com.solmetix.entity.WeaningEarCardBean;
import com.solmetix.entity.WeaningItemBean;
import com.solmetix.entity.WeanningDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DecimalDigitsFilter;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.LayoutIds;
import unnamed.PickerHeader;
import unnamed.UserSession;
import unnamed.ViewIds2;

/**
 * 编辑断奶单据
 */
public class ModifyWeaningActivity extends BaseActivity implements ModifyWeaningContract.View,View.OnClickListener {

    public PurchaseItemView earNumItem;//耳牌号
    public PurchaseItemView weaningDateView;//断奶日期
    public PurchaseItemView earNumView;//断奶胎次
    public EditText sowWeightEdit;//母猪体重
    /**
     * Number of weaned piglets. It must hold integer text, because the total recompute reads it
     * with Integer.valueOf.
     */
    public EditText weanedCountEdit;
    public EditText weanedAvgWeightEdit;//断奶均重
    public TextView weanedTotalWeightText;//断奶总重
    public PurchaseItemView lactationCapacityView;//泌乳力
    public TextView lactationDaysText;//泌乳天数
    public ContainsEmojiEditText remarkEdit;//备注
    public LinearLayout saveLayout;//保存按钮
    public RadioGroup capacityRadioGroup;
    public RadioButton goodRadio;
    public RadioButton mediumRadio;
    public RadioButton poorRadio;
    public OptionPickerUtils optionPicker;
    /**
     * Picker choices, filled in initData with the three lactation capacity grades.
     */
    public final List<String> capacityOptions = new ArrayList<>();
    /**
     * Grade sent on save. It stays "优" until the loaded detail or a radio check changes it.
     */
    public String lactationCapacity = "优";
    /**
     * Set by getWeaningDetailResult and null until that response arrives. Both submitModify and
     * the void confirmation read it.
     */
    public WeanningDetailBean weaningDetail;
    /**
     * Holds only the birth, mate and boar numbers copied from the first entry of the number
     * lookup. It stays null if that lookup returns nothing.
     */
    public ModifyWeaningnumBean modifyWeaningNum;
    public TextView voidButton;

    public HRUserInfor hrUserInfo;

    /**
     * Bill number from the AablactNo extra. It is used for the detail request and sent back as the
     * bill number on save.
     */
    public String lactationNo;
    public WeaningEarCardBean earCardBean;
    public WeaningItemBean weaningItem;

    public ModifyWeaningPresenter mPresenter;

    /**
     * Reads the launch extras before the layout is set. initData and submitModify read earCardBean
     * and weaningItem, so the launching screen has to supply both.
     */
    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            lactationNo = intent.getStringExtra("AablactNo");
            earCardBean = intent.getParcelableExtra("weaningEarCardBean");
            weaningItem = intent.getParcelableExtra("weaningItemBean");
            hrUserInfo = intent.getParcelableExtra("hrUserInfor");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_modify_weaning;
    }

    /**
     * Creates the presenter that getPresenter returns. initData calls mPresenter directly, so it
     * relies on this having run earlier.
     */
    @Override
    public void initView2() {
        mPresenter = new ModifyWeaningPresenter();
    }

    @Override
    public ModifyWeaningPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Binds views and listeners. The sow weight and average weight fields get a
     * DecimalDigitsFilter with argument 2. All three numeric fields share addInputWatchers, so
     * editing any one of them, sow weight included, recomputes the total weight.
     */
    @Override
    public void initArguments(@Nullable Bundle bundle) {
        toolBar.setmTitle("修改断奶单据");
        earNumItem = findViewById(ViewIds2.pv_ear_num);
        weaningDateView = findViewById(ViewIds2.pv_weaning_date);
        earNumView = findViewById(ViewIds2.pv_tc);
        lactationCapacityView = findViewById(ViewIds2.pv_mrl);
        lactationCapacityView.setOnClickListener(this);
        sowWeightEdit = findViewById(ViewIds2.et_mztz);
        weanedCountEdit = findViewById(ViewIds2.et_dnzzs);//断奶子猪数
        weanedAvgWeightEdit = findViewById(ViewIds2.et_dnjz);//断乳均重
        weanedTotalWeightText = findViewById(ViewIds2.tv_dnwz);//断乳总重
        lactationDaysText = findViewById(ViewIds2.tv_brts);//泌乳天数
        remarkEdit = findViewById(ViewIds2.et_other);
        saveLayout = findViewById(ViewIds2.ll_save);
        saveLayout.setOnClickListener(this);

        capacityRadioGroup = findViewById(ViewIds2.rg_fa);
        goodRadio = findViewById(ViewIds2.rb_good);
        mediumRadio = findViewById(ViewIds2.rb_medium);
        poorRadio = findViewById(ViewIds2.rb_poor);
        voidButton = findViewById(ViewIds2.tv_invalid);
        voidButton.setOnClickListener(this);
        addInputWatchers(sowWeightEdit);
        sowWeightEdit.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        addInputWatchers(weanedCountEdit);
        addInputWatchers(weanedAvgWeightEdit);
        weanedAvgWeightEdit.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
    }

    /**
     * Starts both lookups at once. Their responses can arrive in either order, and saving waits
     * until both have been stored (see submitModify).
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        capacityOptions.add("优");
        capacityOptions.add("中");
        capacityOptions.add("差");
        //获取修改断奶单据详情
        mPresenter.getWeaningDetail(lactationNo);
        //获取修改断奶单据编码
        mPresenter.getModifyWeaningnum(earCardBean.getEarCard(), weaningItem.getFieldId());

        // The tag passed to showOptionPicker comes back as idx. The capacity row opens the picker
        // with 1, so only that branch is handled.
        optionPicker = new OptionPickerUtils(this, "请选择");
        optionPicker.setPickerCallback(new OptionPickerUtils.PickerCallback() {
            @Override
            public void onStringClick(String opt, int idx) {
                if (idx == 1) {
                    if (DateUtils.toMillis(opt, DateUtils.DEFAULT_PATTERN) > System.currentTimeMillis()) {
                        ToastUtils.showLong("选中时间不能大于当前时间");
                        return;
                    }
                    lactationCapacityView.setRight(opt);
                }
            }

            @Override
            public void onHeaderClick(PickerHeader header, int position) {

            }
        });
        // Registered before the detail arrives, so the check() calls in getWeaningDetailResult
        // also pass through onCapacityChecked and set lactationCapacity.
        capacityRadioGroup.setOnCheckedChangeListener(this::onCapacityChecked);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that ClickUtils.isFastDoubleClick reports for this view id return early, before any
        // branch runs.
        if (ClickUtils.isFastDoubleClick(id)) return;
        if (id == ViewIds2.ll_save) {
            submitModify();
        } else if (id == ViewIds2.pv_mrl) {
            optionPicker.showOptionPicker(capacityOptions,1);
            optionPicker.showPicker();
        }else if(id == ViewIds2.tv_invalid){
            // DialogSettings.style is a static setting, so the iOS style also applies to dialogs
            // shown after this one.
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show((AppCompatActivity) getContext(), "提示", "作废后，该单据可重新录入！是否确认作废该单据？", "确定", "取消")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                // Both buttons dismiss the dialog themselves. OK then asks the presenter to delete
                // using the loaded bill number and the session user's job number, and the result
                // arrives in delWeaningBill.
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    baseDialog.doDismiss();
                    mPresenter.deleteWeaning(weaningDetail.getAablactno(),UserSession.getInstance().getJobNo());
                    return false;
                }
            });
        }
    }

    /**
     * Shows the server message in every case, but closes the screen only when the result field
     * equals the string "200". The presenter calls this only when the response has data, so
     * getData() is not null here.
     */
    @Override
    public void ModifyWeaningData(BaseBean<ModifyWeaningDataBean> postmodifyweaningbill) {
        ToastUtils.showLong(postmodifyweaningbill.getMessage());
        if ("200".equals(postmodifyweaningbill.getData().isResult())) {
            finish();
        }
    }

    /**
     * data is the raw string from the delete response. Boolean.parseBoolean treats anything other
     * than "true" (case ignored) as failure. On success the screen returns RESULT_OK with no data
     * to whatever launched it.
     */
    @Override
    public void delWeaningBill(String data) {
        boolean result = Boolean.parseBoolean(data);
        if (result) {
            ToastUtils.showShort("该单据已作废");
            setResult(Activity.RESULT_OK, null);
            finish();
        } else {
            ToastUtils.showShort("作废单据异常，请稍后再试");
        }
    }

    /**
     * Copies the birth, mate and boar numbers from the first list entry into a fresh bean, and
     * later entries are ignored. If isRel() is false or the list is empty, modifyWeaningNum is
     * left as it was and a toast appears. In that case save stays blocked if the field was still
     * null.
     */
    @Override
    public void getModifyWeaningnum(BaseBean<List<ModifyWeaningnumBean>> modifyWeaningnum) {
        if (modifyWeaningnum.isRel() && modifyWeaningnum.getData() != null && modifyWeaningnum.getData().size() > 0) {
            modifyWeaningNum = new ModifyWeaningnumBean();
            modifyWeaningNum.setChildBirthNo(modifyWeaningnum.getData().get(0).getChildBirthNo());
            modifyWeaningNum.setMateNo(modifyWeaningnum.getData().get(0).getMateNo());
            modifyWeaningNum.setBoarID(modifyWeaningnum.getData().get(0).getBoarID());
        }else{
            ToastUtils.showShort("断奶单据获取失败");
        }
    }

    /**
     * Fills the form from the loaded detail and stores it for saving. textOrDash shows "--"
     * wherever a value is empty.
     */
    @Override
    public void getWeaningDetailResult(BaseBean<WeanningDetailBean> weaningdetail) {
        weaningDetail = weaningdetail.getData();
        earNumItem.setRight(textOrDash(weaningDetail.getEarcard()));
        weaningDateView.setRight(textOrDash(weaningDetail.getAablactdate()));
        earNumView.setRight(textOrDash(weaningDetail.getCurrentfetus()+""));
        sowWeightEdit.setText(textOrDash(weaningDetail.getAablactionweight()+""));
        weanedCountEdit.setText(textOrDash(weaningDetail.getAblactationcount()+""));
        lactationCapacityView.setRight(textOrDash(weaningDetail.getLactationcapacity()));
        weanedAvgWeightEdit.setText(textOrDash(weaningDetail.getAalabavgweight()+""));
        String avgWeightText = weaningDetail.getAalabavgweight();
        if (!TextUtils.isEmpty(avgWeightText)) {
            // The total is average times count, rounded to three decimals. For example, "2.35" and
            // 10 piglets give round(23500.0) = 23500, and 23500 / 1000 gives 23.5.
            float floatWeight = (float) (Math.round(Float.parseFloat(avgWeightText) * weaningDetail.getAblactationcount() * 1000.0F)) / 1000;
            weanedTotalWeightText.setText(String.valueOf(floatWeight));
        }
        lactationDaysText.setText(textOrDash(weaningDetail.getMammaldays()+""));
        remarkEdit.setText(textOrDash(weaningDetail.getAablactionmemo()));
        // The radio group is checked to match the loaded grade. A value other than the three
        // grades leaves lactationCapacity at its default "优".
        if ("优".equals(textOrDash(weaningDetail.getLactationcapacity()))){
            capacityRadioGroup.check(ViewIds2.rb_good);
            lactationCapacity = "优";
        }else if("中".equals(textOrDash(weaningDetail.getLactationcapacity()))){
            capacityRadioGroup.check(ViewIds2.rb_medium);
            lactationCapacity = "中";
        }else if("差".equals(textOrDash(weaningDetail.getLactationcapacity()))){
            capacityRadioGroup.check(ViewIds2.rb_poor);
            lactationCapacity = "差";
        }
        // Without user info from the intent, the form stays editable and the void button keeps its
        // layout visibility.
        if (null == hrUserInfo){
            return;
        }

        // Posts in this list see the bill read-only: their inputs are disabled and the save button
        // is removed. The 场长 and 段长 posts get the void button. Any other post gets it only when
        // the bill's writer equals the user's own job number.
        if ("子公司兽医负责人".equals(hrUserInfo.getPostName())||"子公司生产负责人".equals(hrUserInfo.getPostName())
                ||"子公司育种负责人".equals(hrUserInfo.getPostName())||"档案员".equals(hrUserInfo.getPostName())
                ||"省级育种负责人".equals(hrUserInfo.getPostName())){
            weaningDateView.setEnabled(false);
            sowWeightEdit.setEnabled(false);
            weanedCountEdit.setEnabled(false);
            goodRadio.setEnabled(false);
            mediumRadio.setEnabled(false);
            poorRadio.setEnabled(false);
            weanedAvgWeightEdit.setEnabled(false);
            remarkEdit.setEnabled(false);
            saveLayout.setVisibility(View.GONE);
        }else if("场长".equals(hrUserInfo.getPostName())||"段长".equals(hrUserInfo.getPostName())){
            voidButton.setVisibility(View.VISIBLE);
        }else {
            if (null != weaningdetail.getData().getWritepeople()&&weaningdetail.getData().getWritepeople().equals(hrUserInfo.getJobNo())){
                voidButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns "--" for null or empty text, otherwise the text unchanged.
     */
    public final String textOrDash(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }

    /**
     * Attaches a focus listener that range-checks the field when focus leaves it. It also attaches
     * a text watcher that recomputes the total from the count and average fields, whichever field
     * was edited.
     */
    public final void addInputWatchers(final EditText edit) {
        edit.setOnFocusChangeListener((view, focus) -> validateInput(edit, view, focus));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String weanedCount = weanedCountEdit.getText().toString();
                String avgWeight = weanedAvgWeightEdit.getText().toString();
                // The total updates only when both fields hold numbers. Clearing either one
                // leaves the last total on screen.
                if (!TextUtils.isEmpty(avgWeight)&&!TextUtils.isEmpty(weanedCount)){
                    float avgWeightValue;
                    int countValue;
                    try {
                        avgWeightValue = Float.valueOf(avgWeight);
                        countValue = Integer.valueOf(weanedCount);
                    } catch (NumberFormatException e) {
                        // Text that doesn't parse, such as "--", a lone "." or a count like
                        // "12.5", leaves the total unchanged.
                        return;
                    }
                    // For example, an average of 1.25 and a count of 12 give round(15000.0) / 1000
                    // = 15.0, which is shown as "15.0".
                    float totalWeight = (float) (Math.round(avgWeightValue * countValue * 1000.0F)) / 1000;
                    weanedTotalWeightText.setText(String.format("%s",totalWeight));
                    weanedTotalWeightText.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});

                }
            }
        });

    }

    /**
     * Runs only when the field loses focus and holds parseable text. Sow weight outside 150 to 400
     * and piglet count below 0 or above 15 are cleared, each with a toast. For example, 149.5 kg
     * is cleared and 400 kg is kept. Average weight outside 0 to 10 gets a toast but keeps its
     * text.
     */
    private void validateInput(EditText edit, View view, boolean focus) {
        if (!focus) {
            String value = edit.getText().toString();
            if (value.length() > 0) {
                float floatValue;
                try {
                    floatValue = Float.parseFloat(value);
                } catch (NumberFormatException e) {
                    return;
                }
                    if (sowWeightEdit.equals(edit)) {
                        if (floatValue < 150) {
                            ToastUtils.showLong("母猪体重必须大于或等于150");
                            sowWeightEdit.setText("");
                        } else if (floatValue > 400) {
                            ToastUtils.showLong("母猪体重必须小于或等于400");
                            sowWeightEdit.setText("");
                        }
                    }else if (weanedCountEdit.equals(edit)) {
                        if (floatValue < 0) {
                            ToastUtils.showLong("断奶乳猪数必须大于0");
                            weanedCountEdit.setText("");
                        } else if (floatValue > 15) {
                            ToastUtils.showLong("断奶乳猪数必须小于15");
                            weanedCountEdit.setText("");
                        }
                    } else if (weanedAvgWeightEdit.equals(edit)) {
                    if (floatValue < 0) {
                        ToastUtils.showLong("断奶乳猪数必须大于0");
                    } else if (floatValue > 10) {
                        ToastUtils.showLong("断奶乳猪数必须小于15");
                    }
                }
            }
        }

    }
    /**
     * Maps the checked radio id to its grade text. Any id outside the three branches leaves
     * lactationCapacity unchanged.
     */
    private void onCapacityChecked(RadioGroup radioGroup, int i) {
        if (i == ViewIds2.rb_good) {
            lactationCapacity = "优";
            capacityRadioGroup.check(ViewIds2.rb_good);
        } else if (i == ViewIds2.rb_medium) {
            lactationCapacity = "中";
            capacityRadioGroup.check(ViewIds2.rb_medium);
        } else if (i == ViewIds2.rb_poor) {
            lactationCapacity = "差";
            capacityRadioGroup.check(ViewIds2.rb_poor);
        }
    }

    /**
     * Sends the edited bill only after the number lookup has set modifyWeaningNum and the detail
     * has loaded. Until then the user gets a toast instead.
     */
    public final void submitModify() {
        if (modifyWeaningNum != null && weaningDetail != null) {
            ModifyWeaningBody postmodifyweaningbill = new ModifyWeaningBody();
            postmodifyweaningbill.setBoarid(modifyWeaningNum.getBoarID());
            postmodifyweaningbill.setChildBirthNo(modifyWeaningNum.getChildBirthNo());
            // The edited date is sent both as the weaning date and as the write date.
            postmodifyweaningbill.setAablactdate(weaningDateView.getRightText());
            postmodifyweaningbill.setMammaldays(lactationDaysText.getText().toString());
            postmodifyweaningbill.setAablactionweight(sowWeightEdit.getText().toString());
            postmodifyweaningbill.setAablactionmemo(remarkEdit.getText().toString());
            // The writer sent is the session user's job number, not the bill's original writer.
            postmodifyweaningbill.setWritepeople(UserSession.getInstance().getJobNo());
            postmodifyweaningbill.setWritedate(weaningDateView.getRightText());
            postmodifyweaningbill.setAblactationcount(weanedCountEdit.getText().toString());
            postmodifyweaningbill.setLactationcapacity(lactationCapacity);
            // The total weight is read from the displayed text, so it reflects the last successful
            // recompute.
            postmodifyweaningbill.setAalabweight(weanedTotalWeightText.getText().toString());
            postmodifyweaningbill.setFoutbatch(weaningDetail.getFoutbatch());
            // Batch in comes from the launch item, while batch out and the input and output codes
            // come from the loaded detail.
            postmodifyweaningbill.setFinbatch(weaningItem.getBatchNo());
            postmodifyweaningbill.setEarcard(earCardBean.getEarCard());
            // Parity is parsed back from the text the detail placed in its row.
            postmodifyweaningbill.setCurrentfetus(Integer.valueOf(earNumView.getRightText()));
            postmodifyweaningbill.setMateno(modifyWeaningNum.getMateNo());
            // The bill number comes from the launch extra, not from weaningDetail.
            postmodifyweaningbill.setAablactno(lactationNo);
            postmodifyweaningbill.setFinputclno(weaningDetail.getFinputclno());
            postmodifyweaningbill.setFoutputclno(weaningDetail.getFoutputclno());

            mPresenter.ModifyWeaningData(postmodifyweaningbill);
        } else {
            ToastUtils.showShort("断奶单据为空");
        }
    }
}
