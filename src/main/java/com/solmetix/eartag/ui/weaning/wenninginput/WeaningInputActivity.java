/*
 * Records one weaning entry for a sow. The form is first filled from intent extras. The ear tag is
 * chosen through a search popup that Bluetooth events feed, and the user enters sow weight, weaned
 * piglet count, average weight, grade, date and remarks. Text watchers keep the total weight equal
 * to count times average weight, and any change of weaning date or sow recomputes lactation days
 * from the birth date. Saving checks the numeric fields and the date again, builds an
 * AddWeanningBean and hands it to WeaningInputPresenter, whose reply returns through
 * insertWeaningDetailResult.
 */
package com.solmetix.eartag.ui.weaning.wenninginput;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.DialogAdapter;
import com.solmetix.eartag.ui.weaning.pop.WeaningEarCardSearchPop;
import com.solmetix.eartag.utils.ContainsEmojiEditText;
import com.solmetix.eartag.widget.purchase.PurchaseItemView;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.AddWeanningBean;
import com.solmetix.entity.AddWeanningResultBean;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.WeaningEarCardSearchBean;
import com.solmetix.entity.WeaningItemBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ClickUtils;
import unnamed.DateFormatUtils;
import unnamed.DateUtils;
import unnamed.DecimalDigitsFilter;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.MatingTimeUtils;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StringArrayIds;
import unnamed.UserSession;
import unnamed.ViewIds2;

public class WeaningInputActivity extends BaseActivity implements View.OnClickListener, WeaningInputContract.View {

    /**
     * Created in initData with the item's field id; the ear-number item opens it, and it is
     * dismissed after an accepted search result.
     */
    public WeaningEarCardSearchPop earCardPop;

    public PurchaseItemView earNumItem;

    public PurchaseItemView weaningDateItem;

    public PurchaseItemView fetusCountItem;

    public EditText sowWeightInput;

    public EditText pigletCountInput;

    public PurchaseItemView gradeItem;

    public EditText avgWeightInput;

    public TextView totalWeightView;

    public TextView lactationDaysView;

    public ContainsEmojiEditText remarksInput;

    public LinearLayout saveLayout;

    public RadioGroup gradeGroup;

    public TimePickerUtils datePicker;

    /**
     * Created in initView2; submitForm calls it directly, so it must be set before save is tapped.
     */
    public WeaningInputPresenter presenter;

    /**
     * Lactation grade sent on save; its default matches the radio button that initView checks, and
     * onGradeChecked replaces it.
     */
    public String capacityGrade = "优";
    /**
     * True only while the user has opened the ear-card popup; Bluetooth messages become searches
     * only in that state.
     */
    public boolean popupShowing = false;
    /**
     * mBatchNo, mSearchBean, item and hrInfo are read from intent extras in beforeSetContent, and
     * a popup search can later replace mSearchBean.
     */
    public String mBatchNo;
    public WeaningEarCardSearchBean mSearchBean;
    public WeaningItemBean item;
    public HRUserInfor hrInfo;

    /**
     * Index of the highlighted row in the grade bottom menu; it is reset to 0 each time the menu
     * view is bound, so tapping Finish without choosing a row picks the first grade.
     */
    public int selectedPosition = 0;

    /**
     * Runs when one of the three numeric inputs loses focus. A sow weight outside 150..400 or a
     * piglet count outside 0..15 shows a toast and clears the field. An average weight outside
     * 0..10 only shows a toast and keeps its text.
     */
    private void validateInputRange(EditText editText, View view, boolean hasFocus) {
        if (!hasFocus) {
            String str = editText.getText().toString();
            if (str.length() > 0) {
                // The same float parse serves all three fields, so the piglet count is compared as
                // a float here, while submitForm parses it as an int.
                float price = Float.parseFloat(str);
                if (sowWeightInput.equals(editText)) {
                    if (price < 150) {
                        ToastUtils.showLong("母猪体重必须大于或等于150");
                        sowWeightInput.setText("");
                    } else if (price > 400) {
                        ToastUtils.showLong("母猪体重必须小于或等于400");
                        sowWeightInput.setText("");
                    }
                } else if (pigletCountInput.equals(editText)) {
                    if (price < 0) {
                        ToastUtils.showLong("断奶乳猪数必须大于0");
                        pigletCountInput.setText("");
                    } else if (price > 15) {
                        ToastUtils.showLong("断奶乳猪数必须小于15");
                        pigletCountInput.setText("");
                    }
                } else if (avgWeightInput.equals(editText)) {
                    if (price < 0) {
                        ToastUtils.showLong("断奶均重必须大于或等于0");
                    } else if (price > 10) {
                        ToastUtils.showLong("断奶均重必须小于或等于10");
                    }
                }
            }
        }
    }

    /**
     * Popup callback, acting only on search code 1 with a non-null bean. A bean with no batch
     * state, mating number or birth record number is refused with a toast, and the popup stays
     * open.
     */
    private void onEarCardSearched(int search, Object obj) {
        if (search == 1) {
            if (obj != null) {
                WeaningEarCardSearchBean bean = (WeaningEarCardSearchBean) obj;
                if (TextUtils.isEmpty(bean.getCurrentState())) {
                    showToast("种猪所在批次信息不存在！");
                    return;
                }
                if (TextUtils.isEmpty(bean.getMateNo())) {
                    showToast("种猪配种单据号不存在！");
                    return;
                }
                if (TextUtils.isEmpty(bean.getChildBirthNo())) {
                    showToast("种猪分娩单据号不存在！");
                    return;
                }
                // Sows that gave birth more than 40 whole days ago are refused. Days are
                // truncated, so 3,533,760,000 ms (40.9 days) passes and 41 days does not. An empty
                // birth date skips this check.
                if (!TextUtils.isEmpty(bean.getBirthDate())) {
                    long diffTime = System.currentTimeMillis() - DateUtils.getMillis(bean.getBirthDate());
                    long days = diffTime / (1000 * 60 * 60 * 24);
                    if (days > 40) {
                        showToast("该猪只近40天内没有分娩，故无法录入断奶单据");
                        return;
                    }
                }
                earNumItem.setRight(defaultIfEmpty(bean.getEarCardID()));
                fetusCountItem.setRight(defaultIfEmpty(bean.getCurrentFetus()));
                // Stored before the recomputation so that calculateLactationDays measures from the
                // new sow's birth date to the date already on screen.
                mSearchBean = bean;
                //计算哺乳日数
                calculateLactationDays(weaningDateItem.getRightText());
                earCardPop.dismiss();
                popupShowing = false;
            }
        }
    }

    /**
     * Passes Bluetooth status changes to the popup only while it is visible.
     */
    private void onBleStatusChanged(Integer it) {
        if (earCardPop != null && earCardPop.isShowing()) {
            earCardPop.setBleState(EartagBleManager.getInstance().getStatusText(it));
        }
    }

    /**
     * Each Bluetooth message is searched as an ear number within the item's field id, but only
     * while the user has the popup open.
     */
    private void onBleMessageChanged(String it) {
        if (popupShowing && earCardPop != null && earCardPop.isShowing()) {
            earCardPop.searchEarCardNum(it, item.getFieldId());
        }
    }

    private void onPopDismissed() {
        popupShowing = false;
    }




    /**
     * Maps the checked radio id to the grade string kept in capacityGrade; any other id leaves it
     * unchanged.
     */
    private void onGradeChecked(RadioGroup radioGroup, int i) {
        if (i == ViewIds2.rb_good) {
            gradeGroup.check(ViewIds2.rb_good);
            capacityGrade = "优";
        } else if (i == ViewIds2.rb_medium) {
            gradeGroup.check(ViewIds2.rb_medium);
            capacityGrade = "中";
        } else if (i == ViewIds2.rb_poor) {
            gradeGroup.check(ViewIds2.rb_poor);
            capacityGrade = "差";
        }
    }

    /**
     * Picker callback. A time later than now is refused with a toast, and the shown date stays as
     * it was; otherwise the date is replaced and lactation days are recomputed.
     */
    private void onDateSelected(String it) throws Exception {
        //如果选中实际日期大于当前日期，则提示用户
        long selectedMillis = DateUtils.parseMillis(it, DateUtils.TIME_PATTERN);
        if (selectedMillis > System.currentTimeMillis()) {
            ToastUtils.showLong("选中时间不能大于当前时间");
            return;
        }
        weaningDateItem.setRight(it);
        //计算哺乳日数
        calculateLactationDays(it);

    }

    private void onGradeMenuItem(String text, int index) {
    }

    /**
     * Fills the custom bottom-menu layout. Rows come from the grade string array, a tap only moves
     * the highlight, and Finish copies the highlighted row into gradeItem before closing.
     */
    private void bindGradeMenuView(List gradeList, BottomMenu bottomMenu, View v) {
        final DialogAdapter dialogAdapter;
        Button finishButton = v.findViewById(ViewIds2.tv_finish);
        ImageView ivCancel = v.findViewById(ViewIds2.iv_cancel);
        ivCancel.setOnClickListener(v1 -> {
            bottomMenu.doDismiss();
        });

        selectedPosition = 0;
        RecyclerView recyclerView = v.findViewById(ViewIds2.dialog_recycleview);
        dialogAdapter = new DialogAdapter(LayoutIds.eartag__levle_pop_item_layout, null);

        recyclerView.setAdapter(dialogAdapter);
        dialogAdapter.setNewData(gradeList);
        ImageView cancelIcon = v.findViewById(ViewIds2.iv_cancel);
        cancelIcon.setOnClickListener(v1 -> {
            bottomMenu.doDismiss();
        });

        dialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            dialogAdapter.setSelectedPosition(position);
            dialogAdapter.notifyDataSetChanged();
        });

        finishButton.setOnClickListener(v1 -> {
            gradeItem.setRight(dialogAdapter.getData().get(selectedPosition));
            bottomMenu.doDismiss();
        });

    }

    /**
     * Attaches range checking on focus loss and a watcher that recomputes the total weight. The
     * watcher reads both the count field and the average field, so editing any watched input (the
     * sow weight too) refreshes the total.
     */
    public final void bindInputListeners(EditText editText) {
        editText.setOnFocusChangeListener((view, focused) -> validateInputRange(editText, view, focused));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //计算断奶总重
                String num = pigletCountInput.getText().toString();
                String weight = avgWeightInput.getText().toString();
                // The total is updated only when both fields have text; clearing one of them
                // leaves the last total on screen.
                if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(num)) {
                    try {
                        // Average times count, rounded to three decimals: 6.25 and 11 give 68.75;
                        // 3.3333 and 3 give 9.9999, and 9999.9 rounds to 10000, which shows as
                        // 10.0. A count such as "2.5" throws, and the total stays unchanged.
                        float total = Math.round(Float.parseFloat(weight) * Integer.parseInt(num) * 1000f) / 1000f;
                        totalWeightView.setText(String.format("%s", total));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    totalWeightView.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
                }

            }


        });

    }

    /**
     * Checks in this order: a sow was chosen, sow weight 150..400, piglet count an integer 0..15,
     * average weight 0..10, then the date is present and passes the 48-hour check. The first
     * failure shows a toast and returns without calling the presenter.
     */
    public final void submitForm() {
        if (null == mSearchBean) {
            ToastUtils.showShort("耳牌号不能为空");
            return;
        }
        String matherWeightStr = sowWeightInput.getText().toString();
        if (TextUtils.isEmpty(matherWeightStr)) {
            showToast("请输入母猪体重");
            return;
        }
        float matherWeight = Float.parseFloat(matherWeightStr);

        if (matherWeight < 150) {
            showToast("母重体重必须大于或等于150");
            return;
        } else if (matherWeight > 400) {
            showToast("母重体重必须小于或等于400");
            return;
        }
        String num = pigletCountInput.getText().toString();
        if (TextUtils.isEmpty(num)) {
            showToast("请输入断奶乳猪数");
            return;
        }
        int pigletCount;
        try {
            pigletCount = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            showToast("断奶仔数量请输入0-15之间的整数");
            return;
        }
        if (pigletCount < 0) {
            showToast("断奶仔数量必须大于或等于0");
            return;
        }
        if (pigletCount > 15) {
            showToast("断奶仔数量请输入0-15之间的整数");
            return;
        }
        String weight = avgWeightInput.getText().toString();
        if (TextUtils.isEmpty(weight)) {
            showToast("请输入断奶均重");
            return;
        }
        float weightValue = Float.parseFloat(weight);

        if (weightValue < 0) {
            showToast("断奶均重必须大于或等于0");
            return;
        } else if (weightValue > 10) {
            showToast("断奶均重必须小于或等于10");
            return;

        }
        AddWeanningBean bean = new AddWeanningBean();
        if (TextUtils.isEmpty(weaningDateItem.getRightText())) {
            ToastUtils.showShort("请选择断奶日期");
            return;
        }
        //小于48小时 不能录入
        if (MatingTimeUtils.isOver48Hours(weaningDateItem.getRightText() + ":00")) {
            ToastUtils.showShort("断奶时间不能早于当前时间48小时");
            return;
        }

        bean.setAablactdate(weaningDateItem.getRightText());
        if (null != remarksInput.getText()) {
            bean.setAablactionmemo(remarksInput.getText().toString());
        }
        // Sow weight, total weight and lactation days are sent as the text on screen, so the total
        // is whatever the watcher last computed.
        bean.setAablactionweight(sowWeightInput.getText().toString());
        bean.setAalabweight(totalWeightView.getText().toString());
        bean.setAblactationcount(num);
        bean.setBoarid(mSearchBean.getBoarID());
        bean.setMammaldays(lactationDaysView.getText().toString());
        bean.setWritepeople(UserSession.getInstance().getUserName());
        bean.setLactationcapacity(capacityGrade);
        // The sow's current state goes out as the outgoing batch, and the batch number from the
        // intent goes out as the incoming batch.
        bean.setFoutbatch(mSearchBean.getCurrentState());
        bean.setFinbatch(mBatchNo);
        bean.setCurrentfetus(mSearchBean.getCurrentFetus());
        bean.setWritedate(DateFormatUtils.getCurrentTime());
        bean.setEarcard(mSearchBean.getEarCardID());
        bean.setChildBirthNo(mSearchBean.getChildBirthNo());
        bean.setMateno(mSearchBean.getMateNo());
        presenter.insertWeaningDetail(bean);

    }

    /**
     * Computes whole days from the sow's birth date to weaningTime, appending ":00" because the
     * time has no seconds. For example, 1,857,600,000 ms (21.5 days) shows 21. A weaning date
     * before the birth date shows a toast and keeps the previous value. A null birth date closes
     * the screen.
     */
    public final void calculateLactationDays(String weaningTime) {
        if (null == mSearchBean) {
            return;
        }
        if (null != mSearchBean.getBirthDate()) {
            try {
                // The birth date must include seconds to parse; a parse failure is only logged,
                // and the shown days stay as they were.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date staDate = simpleDateFormat.parse(mSearchBean.getBirthDate());
                Date endDate = simpleDateFormat.parse(weaningTime + ":00");
                if (null != staDate && null != endDate) {
                    long diff = endDate.getTime() - staDate.getTime();
                    if (diff < 0) {
                        showToast("断奶日期不能小于分娩日期");
                        return;
                    }
                    long days = diff / (1000 * 60 * 60 * 24);
                    lactationDaysView.setText(String.valueOf(days));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            showToast("分娩日期不能为空");
            finish();
        }
    }


    /**
     * Every picked value goes through onDateSelected, which may reject it.
     */
    public final void initDatePicker() {
        datePicker = new TimePickerUtils(this);
        datePicker.setPickerCallback(it -> onDateSelected(it));
    }

    /**
     * Opens a bottom menu with no built-in items; bindGradeMenuView fills its custom layout with
     * the grade string array.
     */
    public final void showGradeMenu() {
        List grades = Arrays.asList(StringUtils.getStringArray(StringArrayIds.eartag_grade));
        // DialogSettings.style is a static field, so this style also applies to dialogs shown
        // later.
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;
        BottomMenu.show(this, new String[]{}, (text, index) -> onGradeMenuItem(text, index)).setCustomView(LayoutIds.eartag_mating_common_item_layout, (bottomMenu, v) ->
                bindGradeMenuView(grades, bottomMenu, v)).setShowCancelButton(false);
    }


    @Override
    public WeaningInputPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_weaning_input;
    }


    @Override
    public void initView2() {
        presenter = new WeaningInputPresenter();
    }

    /**
     * Closes the screen and posts "1" on the "inPutWeanningSuccess" channel only when the result
     * equals "200". Any non-empty server message is shown as a toast, whatever the result.
     */
    @Override
    public void insertWeaningDetailResult(BaseBean<AddWeanningResultBean> data) {
        if (null != data) {
            if (data != null && data.getData() != null) {
                if ("200".equals(data.getData().isResult())) {
                    finish();
                    EventBus3.get("inPutWeanningSuccess").post("1");
                }
            }
            if (null != data && !TextUtils.isEmpty(data.getMessage())) {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Reads the sow, batch number, field item and user info passed in; initData needs item to
        // build the popup.
        final Intent intent = getIntent();
        if (intent != null) {
            mSearchBean = (WeaningEarCardSearchBean) intent.getSerializableExtra("mSearchBean");
            mBatchNo = intent.getStringExtra("mBatchNo");
            item = intent.getParcelableExtra("data");
            hrInfo = intent.getParcelableExtra("hrUserInfor");

        }
    }

    public final void initView(){
        earNumItem = findViewById(ViewIds2.pv_ear_num);
        earNumItem.setOnClickListener(this);
        weaningDateItem = findViewById(ViewIds2.pv_weaning_date);
        weaningDateItem.setOnClickListener(this);
        // Defaults the date to now; lactation days are then computed further down in initView for
        // that time, using the sow from the intent.
        weaningDateItem.setRight(DateFormatUtils.getCurrentTime());
        weaningDateItem.setOnClickListener(this);
        fetusCountItem = findViewById(ViewIds2.pv_tc);
        sowWeightInput = findViewById(ViewIds2.et_mztz);
        pigletCountInput = findViewById(ViewIds2.et_dnzzs);
        gradeItem = findViewById(ViewIds2.pv_mrl);
        gradeItem.setOnClickListener(this);
        avgWeightInput = findViewById(ViewIds2.et_dnjz);
        totalWeightView = findViewById(ViewIds2.tv_dnwz);
        lactationDaysView = findViewById(ViewIds2.tv_brts);
        remarksInput = findViewById(ViewIds2.et_other);
        saveLayout = findViewById(ViewIds2.ll_save);
        saveLayout.setOnClickListener(this);

        bindInputListeners(sowWeightInput);
        sowWeightInput.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        bindInputListeners(pigletCountInput);
        bindInputListeners(avgWeightInput);
        avgWeightInput.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        initDatePicker();
        //计算哺乳日数
        calculateLactationDays(DateFormatUtils.getCurrentTime());
        gradeGroup = findViewById(ViewIds2.rg_fa);
        RadioButton ridGood = findViewById(ViewIds2.rb_good);
        RadioButton ridMedium = findViewById(ViewIds2.rb_medium);
        RadioButton ridPoor = findViewById(ViewIds2.rb_poor);
        // The default button is checked before the listener is attached, so it does not pass
        // through onGradeChecked, and capacityGrade keeps its initial value.
        gradeGroup.check(ViewIds2.rb_good);
        gradeGroup.setOnCheckedChangeListener((radioGroup, i) -> onGradeChecked(radioGroup, i));

        // Users whose post name matches one of the five listed roles get a read-only form: inputs
        // and grade buttons are disabled, and the save area is hidden.
        if (hrInfo != null && ("子公司兽医负责人".equals(hrInfo.getPostName()) || "子公司生产负责人".equals(hrInfo.getPostName()) ||
                "子公司育种负责人".equals(hrInfo.getPostName()) || "档案员".equals(hrInfo.getPostName()) || "省级育种负责人".equals(hrInfo.getPostName()))) {
            earNumItem.setEnabled(false);
            weaningDateItem.setEnabled(false);
            sowWeightInput.setEnabled(false);
            pigletCountInput.setEnabled(false);
            ridGood.setEnabled(false);
            ridMedium.setEnabled(false);
            ridPoor.setEnabled(false);
            avgWeightInput.setEnabled(false);
            remarksInput.setEnabled(false);
            saveLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Ignores fast repeated clicks per view id, then routes to the date picker, grade menu, save
     * or ear-card popup.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (view.getId() == ViewIds2.pv_weaning_date) {
            datePicker.showDetailPicker();
        } else if (view.getId() == ViewIds2.pv_mrl) {
            showGradeMenu();
        } else if (view.getId() == ViewIds2.ll_save) {
            submitForm();
        } else if (view.getId() == ViewIds2.pv_ear_num) {
            // Opening the popup shows the current Bluetooth state, clears the last search and sets
            // popupShowing so that scans start searching.
            earCardPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root));
            earCardPop.setBleState(EartagBleManager.getInstance().currentStatusText());
            earCardPop.clearSearch();
            popupShowing = true;
        }
    }

    /**
     * Builds the popup for the item's field id and observes Bluetooth status and message events,
     * with this activity as the lifecycle owner.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        earCardPop = new WeaningEarCardSearchPop(this, item.getFieldId());
        earCardPop.setCallback((search, obj) -> onEarCardSearched(search, obj));
        earCardPop.setOnDismissListener(() -> onPopDismissed());
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, it -> onBleStatusChanged(it));
        EventBus3.get("eartag_ble_message", String.class).observe(this, it -> onBleMessageChanged(it));

    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("录入断奶单据");
        initView();
    }

    /**
     * Shows "--" for null or empty values.
     */
    public final String defaultIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}
