/*
 * Collects and submits one boar's end-of-test measurement record. A record is either new, built
 * from a searched ear-tag item passed in the intent, or an edit of an existing record that the
 * presenter loads by boarId. Text watchers check each field as it is typed, switch the save button
 * on or off, and compute two corrected values. Backfat slots P1–P4 can be filled by launching the
 * scanning screen, which returns through onActivityResult or an event channel and fills
 * presenter.imageKeys and presenter.evalSources. submitEndMeasure merges those into the request
 * map; after a successful new save the user can move on to the next sty, which clears the inputs
 * and reopens the BLE-fed ear-tag search popup.
 */
package com.solmetix.eartag.ui.boar.endmeasure;

import android.annotation.SuppressLint;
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.b_scan.show.BScanActivity;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.DialogAdapter;
import com.solmetix.eartag.ui.boar.pop.MeasureSearchPop;
import com.solmetix.eartag.ui.boar.preview.PreviewDialogFragment;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.BoarUnitStyListEntity;
import com.solmetix.entity.BoarsEartagIsEistBean;
import com.solmetix.entity.EvalSourceBean;
import com.solmetix.entity.FieldUnitEntity;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.InEndEvalDetailBean;
import com.solmetix.entity.InEndEvalResultBean;
import com.solmetix.entity.MeasureSearchItemBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.DecimalDigitsFilter;
import unnamed.DrawableResources2;
import unnamed.DrawableResources3;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.PickerHeader;
import unnamed.UserSession;
import unnamed.ViewIds2;

/**
 * The presenter calls back through the contract methods getBoarUnitStySuccess, getDetailData,
 * isUserEartag and updEndEvalData. Every clickable view in the form is routed to the single
 * onClick dispatcher, which branches on view id.
 */
public class EndMeasureActivity extends BaseActivity implements EndMeasureContract.View, View.OnClickListener {

    public TextView earCardView;
    public TextView sexView;
    public TextView breedView;
    public TextView fieldNameView;
    public TextView unitPigView;
    public EditText rowNumEdit;
    public TextView rowNumSuffixView;
    public EditText styNumEdit;
    public TextView styNumSuffixView;
    public TextView timeView;
    public EditText weightEdit;
    public TextView fat1Button;
    public EditText gbft1Edit;
    public TextView fat2Button;
    public EditText gbft2Edit;
    public TextView fat3Button;
    public EditText gbft3Edit;
    public EditText gbftbEdit;
    public TextView gbftbButton;
    public RatingBar bodyScoreBar;
    public EditText glmaEdit;
    public EditText bodyLongEdit;
    public EditText abdominalEdit;
    public TextView nippleCountView;
    /**
     * A non-empty boarId selects edit mode throughout. It sets the title, loads the detail, sends
     * the record as an update, and makes a successful save close the screen at once instead of
     * offering the next sty.
     */
    public String boarId;
    /**
     * Ear-tag item for a new record. isUserEartag replaces it when the user picks another tag in
     * the search popup, and its field id scopes that popup's search.
     */
    public MeasureSearchItemBean searchItem;
    /**
     * Read from the intent in beforeSetContent. initArguments checks its post name to decide
     * whether the form becomes read-only.
     */
    public HRUserInfor userInfo;
    /**
     * The record loaded for editing; it stays null in new mode. Its image keys and evalSourceList
     * are resent on submit, and its image paths serve as preview fallbacks when no fresh scan
     * exists.
     */
    public InEndEvalDetailBean detailBean;
    /**
     * Shows the corrected body length computed by the body-length watcher and by
     * onWeightFocusChanged.
     */
    public TextView cblValueView;
    /**
     * Shows the corrected P4 value computed by calculateGbftb; it is cleared when P1 or weight is
     * missing.
     */
    public TextView gbftbValueView;
    public EndMeasurePresenter presenter;
    /**
     * Starts disabled in initArguments. Only the field watchers and the two focus handlers change
     * its enabled state, so the state they leave behind is what decides whether saving is
     * possible.
     */
    public View saveButton;
    public TimePickerUtils timePicker;
    public OptionPickerUtils optionPicker;

    /**
     * Created lazily by showSearchPop and reused afterwards. The BLE observers write to it only
     * while it is showing.
     */
    public MeasureSearchPop searchPop;
    /**
     * 是否没有选中耳标数据
     */
    public final AtomicBoolean nothingSelected = new AtomicBoolean(true);

    @Override
    public EndMeasurePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_end_measure;
    }

    @Override
    public void initView2() {
        // getPresenter and every presenter call in this class depend on this assignment having
        // happened first.
        presenter = new EndMeasurePresenter();
    }

    @Override
    public boolean showToolBar() {
        return true;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Extras are read before the content is set so that initData can choose between edit mode
        // (BoarId) and new mode (data). A missing intent leaves both null, and initData then
        // closes the screen.
        Intent intent = getIntent();
        if (intent != null) {
            searchItem = intent.getParcelableExtra("data");
            boarId = intent.getStringExtra("BoarId");
            userInfo = intent.getParcelableExtra("hrUserInfor");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used by startBScan, so only scanner results reach
        // handleMeasureResult here. The same handler also receives Intents posted on the
        // measure_back_fat_data channel.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            handleMeasureResult(data);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Rapid repeated taps on the same view are dropped before any branch runs.
        if (ClickUtils.isFastDoubleClick(viewId)) {
            return;
        }
        if (viewId == ViewIds2.tv_unit_pig) {
            // Uses searchItem's field and boar ids first and falls back to detailBean's. Passing
            // true makes the success callback open the unit picker. If neither source has both
            // ids, the tap does nothing.
            if (searchItem != null && !TextUtils.isEmpty(searchItem.getFieldId()) && !TextUtils.isEmpty(searchItem.getBoarId())) {
                presenter.getBoarUnitSty(searchItem.getFieldId(), searchItem.getBoarId(), true);
            } else if (detailBean != null && !TextUtils.isEmpty(detailBean.getFieldId()) && !TextUtils.isEmpty(detailBean.getBoarId())) {
                presenter.getBoarUnitSty(detailBean.getFieldId(), detailBean.getBoarId(), true);
            }
        } else if (viewId == ViewIds2.tv_time_value) {
            timePicker.showPurchasePicker();
        } else if (viewId == ViewIds2.tv_measure_fat_1) {
            // The button label also records state. After a scan, or when the saved record has an
            // image, it shows the view-image label and a tap opens the preview; otherwise a tap
            // starts a fresh P1 scan. A freshly scanned path in imageKeys takes priority over
            // detailBean's saved image.
            if ("查看图片".contentEquals(fat1Button.getText())) {
                String imagePath = presenter.imageKeys.get("img1");
                if (TextUtils.isEmpty(imagePath) && detailBean != null) {
                    imagePath = detailBean.getImg1();
                }
                showPreview("P1", imagePath, gbft1Edit.getText().toString());
            } else {
                startBScan("P1", false);
            }
        } else if (viewId == ViewIds2.tv_measure_fat_2) {
            // Same preview-or-scan choice as P1, for slot P2 and image key img2.
            if ("查看图片".contentEquals(fat2Button.getText())) {
                String imagePath = presenter.imageKeys.get("img2");
                if (TextUtils.isEmpty(imagePath) && detailBean != null) {
                    imagePath = detailBean.getImg2();
                }
                showPreview("P2", imagePath, gbft2Edit.getText().toString());
            } else {
                startBScan("P2", false);
            }
        } else if (viewId == ViewIds2.tv_measure_fat_3) {
            // Same preview-or-scan choice as P1, for slot P3 and image key img3.
            if ("查看图片".contentEquals(fat3Button.getText())) {
                String imagePath = presenter.imageKeys.get("img3");
                if (TextUtils.isEmpty(imagePath) && detailBean != null) {
                    imagePath = detailBean.getImg3();
                }
                showPreview("P3", imagePath, gbft3Edit.getText().toString());
            } else {
                startBScan("P3", false);
            }
        } else if (viewId == ViewIds2.tv_measure_fat_gbftb) {
            // Same preview-or-scan choice as P1, for slot P4 and image key img4; the backfat shown
            // in the preview comes from gbftbEdit.
            if ("查看图片".contentEquals(gbftbButton.getText())) {
                String imagePath = presenter.imageKeys.get("img4");
                if (TextUtils.isEmpty(imagePath) && detailBean != null) {
                    imagePath = detailBean.getImg4();
                }
                showPreview("P4", imagePath, gbftbEdit.getText().toString());
            } else {
                startBScan("P4", false);
            }
        } else if (viewId == ViewIds2.tv_effective_nipple_count) {
            showEffectiveNippleDialog();
        } else if (viewId == ViewIds2.save) {
            // validateInput checks only the required fields. submitEndMeasure then checks the
            // optional P4 backfat and eye-muscle area, and it can still return without sending
            // anything.
            if (validateInput()) {
                submitEndMeasure();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Seeds the date picker from DateUtils.getCalendar(120). A picked date reaches timeView as
        // plain text through onDateSelected.
        Calendar calendar = DateUtils.getCalendar(120);
        timePicker = new TimePickerUtils(this, calendar);
        timePicker.setPickerCallback(this::onDateSelected);

        // Edit mode wins when both boarId and searchItem are present. The form is then filled
        // later, when the presenter answers through getDetailData.
        if (!TextUtils.isEmpty(boarId)) {
            toolBar.setmTitle("种猪结测单据修改");
            presenter.getDetailData(boarId);
        } else if (searchItem != null) {
            toolBar.setmTitle("种猪结测单据");
            // New mode fills the header straight from searchItem and shows -- for blanks. The unit
            // name is shown as received, so a later getBoarUnitStySuccess can split off its row
            // and sty part.
            earCardView.setText(TextUtils.isEmpty(searchItem.getEarCard()) ? "--" : searchItem.getEarCard());
            sexView.setText(TextUtils.isEmpty(searchItem.getSex()) ? "--" : searchItem.getSex());
            breedView.setText(TextUtils.isEmpty(searchItem.getBreedName()) ? "--" : searchItem.getBreedName());
            fieldNameView.setText(!TextUtils.isEmpty(searchItem.getFieldName()) ? searchItem.getFieldName() : "--");
            unitPigView.setText(searchItem.getUnitPigName());
            unitPigView.setCompoundDrawablesWithIntrinsicBounds(null, null, currentActivity.getResources().getDrawable(DrawableResources3.eartag_icon_gray_arrow_down), null);
            // A new record defaults to today's date; the user can change it through the picker.
            timeView.setText(DateUtils.formatDate(new Date()));
        } else {
            // With neither an edit id nor a search item there is nothing to measure. The screen
            // closes, and the return skips registering the observers below.
            ToastUtils.showLong("未获取到基础信息");
            finish();
            return;
        }

        // All three observers are bound to this activity's lifecycle. BLE status and messages only
        // act while the search popup is visible, and Intents on the back-fat channel go through
        // the same path as a scanner result.
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, this::onBleStatusChanged);
        EventBus3.get("eartag_ble_message", String.class).observe(this, this::onBleMessage);
        EventBus3.get("measure_back_fat_data", Intent.class).observe(this, this::handleMeasureResult);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getBoarUnitStySuccess(BoarUnitStyListEntity entity, boolean shouldPop) {
        // The row and sty inputs and their suffixes are revealed only when the response carries a
        // unit list. A null entity or list changes nothing.
        if (entity != null && entity.getFieldUnitList() != null) {
            rowNumEdit.setVisibility(View.VISIBLE);
            rowNumSuffixView.setVisibility(View.VISIBLE);
            styNumEdit.setVisibility(View.VISIBLE);
            styNumSuffixView.setVisibility(View.VISIBLE);
            CharSequence unitPigValue = unitPigView.getText();
            // Existing unit text of the form type|unit|rows排sty栏 is split so that the first two
            // parts stay in the view and the numbers move into the edits. For example, A|B|3排5栏
            // leaves A|B in the view, 3 in rows and 5 in sty. Text that does not split into
            // exactly three parts, or whose third part has no 排, is left as it is.
            if (!TextUtils.isEmpty(unitPigValue)) {
                String[] split = unitPigValue.toString().split("\\|");
                if (split.length == 3) {
                    unitPigView.setText(split[0] + "|" + split[1]);
                    String[] rowsAndSty = split[2].split("排");
                    if (rowsAndSty.length == 2) {
                        rowNumEdit.setText(rowsAndSty[0]);
                        styNumEdit.setText(rowsAndSty[1].replace("栏", ""));
                    }
                }
            } else {
                // With the view empty, the server's unit type and unit fill it, joined by |.
                // Stored row and sty numbers are copied only when both are present and positive.
                // When type and unit are both empty, the view stays empty.
                if (TextUtils.isEmpty(entity.getBoarUnitType()) && TextUtils.isEmpty(entity.getBoarUnit())) {
                } else {
                    unitPigView.setText(entity.getBoarUnitType() + "|" + entity.getBoarUnit());
                    BoarUnitStyListEntity.BoarUnitStyEntity unitStyEntity = entity.getBoarUnitSty();
                    if (unitStyEntity != null && unitStyEntity.getFnumofrows() != null && unitStyEntity.getFnumofrows() > 0 && unitStyEntity.getFsty() != null && unitStyEntity.getFsty() > 0) {
                        rowNumEdit.setText(String.valueOf(unitStyEntity.getFnumofrows()));
                        styNumEdit.setText(String.valueOf(unitStyEntity.getFsty()));
                    }
                }
            }
            // true only when the user tapped the unit view; the automatic load after picking an
            // ear tag passes false, so no menu appears then.
            if (shouldPop) {
                showUnitStyMenu(entity);
            }
        }
    }

    @Override
    public void getDetailData(InEndEvalDetailBean bean) {
        // Kept so that later clicks, preview fallbacks, calculateGbftb's sex lookup and
        // submitEndMeasure can read it.
        detailBean = bean;
        earCardView.setText(TextUtils.isEmpty(bean.getEarCard()) ? "--" : bean.getEarCard());
        sexView.setText(TextUtils.isEmpty(bean.getSex()) ? "--" : bean.getSex());
        breedView.setText(TextUtils.isEmpty(bean.getBreedName()) ? "--" : bean.getBreedName());
        fieldNameView.setText(TextUtils.isEmpty(bean.getFieldName()) ? "--" : bean.getFieldName());
        unitPigView.setText(!TextUtils.isEmpty(bean.getUnitPigName()) ? bean.getUnitPigName() : "--");
        unitPigView.setCompoundDrawablesWithIntrinsicBounds(null, null, currentActivity.getResources().getDrawable(DrawableResources3.eartag_icon_gray_arrow_down), null);
        timeView.setText(bean.getEndEvalDate());
        // Blank numeric values are shown as 0, except P4 and eye-muscle area, which are shown as
        // returned. Each setText fires that field's watcher from initArguments, so the derived
        // values and the save-button state are recomputed as the form fills.
        weightEdit.setText(TextUtils.isEmpty(bean.getEndEvalWeight()) ? "0" : bean.getEndEvalWeight());
        gbft1Edit.setText(TextUtils.isEmpty(bean.getGbft1()) ? "0" : bean.getGbft1());
        gbft2Edit.setText(TextUtils.isEmpty(bean.getGbft2()) ? "0" : bean.getGbft2());
        gbft3Edit.setText(TextUtils.isEmpty(bean.getGbft3()) ? "0" : bean.getGbft3());
        gbftbEdit.setText(bean.getGbft4());

        // For each source entry, its backfat field stays editable only when the source is the
        // manual-entry value, so scanned readings cannot be overwritten by hand. Entries with any
        // other eval type are ignored.
        if (bean.getEvalSourceList() != null) {
            for (EvalSourceBean sourceBean : bean.getEvalSourceList()) {
                if ("P1".equals(sourceBean.getEvalType())) {
                    gbft1Edit.setEnabled("手工填写".equals(sourceBean.getSource()));
                } else if ("P2".equals(sourceBean.getEvalType())) {
                    gbft2Edit.setEnabled("手工填写".equals(sourceBean.getSource()));
                } else if ("P3".equals(sourceBean.getEvalType())) {
                    gbft3Edit.setEnabled("手工填写".equals(sourceBean.getSource()));
                } else if ("P4".equals(sourceBean.getEvalType())) {
                    gbftbEdit.setEnabled("手工填写".equals(sourceBean.getSource()));
                }
            }
        }

        // A stored image switches that slot's button to view-image mode, so onClick opens a
        // preview instead of starting a scan.
        if (!TextUtils.isEmpty(bean.getImg1())) {
            fat1Button.setText("查看图片");
            fat1Button.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
        }
        if (!TextUtils.isEmpty(bean.getImg2())) {
            fat2Button.setText("查看图片");
            fat2Button.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
        }
        if (!TextUtils.isEmpty(bean.getImg3())) {
            fat3Button.setText("查看图片");
            fat3Button.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
        }
        if (!TextUtils.isEmpty(bean.getImg4())) {
            gbftbButton.setText("查看图片");
            gbftbButton.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
        }

        glmaEdit.setText(bean.getGlma());
        bodyLongEdit.setText(TextUtils.isEmpty(bean.getGbodylong()) ? "0" : bean.getGbodylong());
        abdominalEdit.setText(!TextUtils.isEmpty(bean.getGabdominal()) ? bean.getGabdominal() : "0");
        // A null rating reads as 0, which validateInput rejects until the user picks a rating.
        bodyScoreBar.setRating(bean.getTAveragerating() == null ? 0f : bean.getTAveragerating().floatValue());
        nippleCountView.setText(bean.getValidTeat() == null ? "" : bean.getValidTeat().toString());
    }

    @Override
    public void isUserEartag(Object obj, BaseBean<BoarsEartagIsEistBean> bean) {
        // When the presenter's check reports the tag as existing, the picked item becomes
        // searchItem. nothingSelected is cleared before dismiss so that the popup's dismiss
        // listener does not close the activity. Any other answer only shows a toast asking the
        // user to recheck the ear card.
        if (bean.getData().isExist()) {
            searchItem = (MeasureSearchItemBean) obj;
            nothingSelected.set(false);
            searchPop.dismiss();
            earCardView.setText(TextUtils.isEmpty(searchItem.getEarCard()) ? "--" : searchItem.getEarCard());
            sexView.setText(TextUtils.isEmpty(searchItem.getSex()) ? "--" : searchItem.getSex());
            breedView.setText(TextUtils.isEmpty(searchItem.getBreedName()) ? "--" : searchItem.getBreedName());
            fieldNameView.setText(!TextUtils.isEmpty(searchItem.getFieldName()) ? searchItem.getFieldName() : "--");
            // Loads unit data without opening the picker (false), so getBoarUnitStySuccess only
            // fills the unit text and the row and sty numbers.
            getPresenter().getBoarUnitSty(searchItem.getFieldId(), searchItem.getBoarId(), false);

            unitPigView.setCompoundDrawablesWithIntrinsicBounds(null, null, currentActivity.getResources().getDrawable(DrawableResources3.eartag_icon_gray_arrow_down), null);
            timeView.setText(DateUtils.formatDate(new Date()));
        } else {
            ToastUtils.showShort("耳牌号已录入，请核对后重新录入！");
        }
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast. They require a date,
     * weight from 20 to 200, P1–P3 at most 40, body length from 15 to 150, abdominal drop at most
     * 60 and a rating above zero. P4, eye-muscle area and teat count are optional at this stage.
     */
    public final boolean validateInput() {
        String date = timeView.getText().toString();
        if (TextUtils.isEmpty(date)) {
            showToast("请选择日期");
            return false;
        }
        String weight = weightEdit.getText().toString();
        if (TextUtils.isEmpty(weight)) {
            showToast("请输入体重");
            return false;
        }
        double bodyWeight = Double.parseDouble(weight);
        if (bodyWeight < 20 || bodyWeight > 200) {
            ToastUtils.showShort("结测体重输入的数据有误，请重新输入");
            return false;
        }
        if (TextUtils.isEmpty(gbft1Edit.getText().toString())) {
            showToast("请输入结测背膘1");
            return false;
        } else {
            if (Double.parseDouble(gbft1Edit.getText().toString()) > 40) {
                ToastUtils.showShort("结测背膘1输入的数据有误，请重新输入");
                return false;
            }
        }
        if (TextUtils.isEmpty(gbft2Edit.getText().toString())) {
            showToast("请输入结测背膘2");
            return false;
        } else {
            if (Double.parseDouble(gbft2Edit.getText().toString()) > 40) {
                ToastUtils.showShort("结测背膘2输入的数据有误，请重新输入");
                return false;
            }
        }
        if (TextUtils.isEmpty(gbft3Edit.getText().toString())) {
            showToast("请输入结测背膘3");
            return false;
        } else {
            if (Double.parseDouble(gbft3Edit.getText().toString()) > 40) {
                ToastUtils.showShort("结测背膘3输入的数据有误，请重新输入");
                return false;
            }
        }
        if (TextUtils.isEmpty(bodyLongEdit.getText().toString())) {
            showToast("请输入结测体长");
            return false;
        } else {
            double bodyLength = Double.parseDouble(bodyLongEdit.getText().toString());
            if (bodyLength < 15 || bodyLength > 150) {
                ToastUtils.showShort("结测体长输入的数据有误，请重新输入");
                return false;
            }
        }
        if (TextUtils.isEmpty(abdominalEdit.getText().toString())) {
            showToast("请输入结测腹垂");
            return false;
        } else {
            if (Double.parseDouble(abdominalEdit.getText().toString()) > 60) {
                ToastUtils.showShort("结测腹垂输入的数据有误，请重新输入");
                return false;
            }
        }
        if (bodyScoreBar.getRating() <= 0) {
            showToast("请选择体型评分");
            return false;
        }
        return true;
    }

    /**
     * Resets every per-animal value but keeps the date, unit, row and sty, so the next sty is
     * measured at the same location. The presenter's pending images and sources are cleared as
     * well; otherwise submitEndMeasure would upload them again with the next record. Fields that a
     * scan had locked are re-enabled.
     */
    public final void clearInputs() {
        weightEdit.setText("");
        gbft1Edit.setText("");
        gbft2Edit.setText("");
        gbft3Edit.setText("");
        gbftbEdit.setText("");
        gbft1Edit.setEnabled(true);
        gbft2Edit.setEnabled(true);
        gbft3Edit.setEnabled(true);
        gbftbEdit.setEnabled(true);
        presenter.imageKeys.clear();
        presenter.evalSources.clear();
        glmaEdit.setText("");
        bodyLongEdit.setText("");
        abdominalEdit.setText("");
        bodyScoreBar.setRating(0);
        nippleCountView.setText("");
        gbftbValueView.setText("");
        cblValueView.setText("");

        // Every slot button returns to scan mode, so the next tap launches a scan rather than a
        // preview.
        fat1Button.setText("智能测膘");
        fat1Button.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
        fat2Button.setText("智能测膘");
        fat2Button.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
        fat3Button.setText("智能测膘");
        fat3Button.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
        gbftbButton.setText("智能测膘");
        gbftbButton.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
    }

    /**
     * Builds the request map, then either sends it directly when there are no new images or passes
     * it to presenter.uploadImage once for each pending image. In edit mode detailBean must
     * already be loaded; otherwise a toast appears and nothing is sent.
     */
    public final void submitEndMeasure() {
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(boarId)) {
            if (detailBean == null) {
                ToastUtils.showLong("未获取到基础信息");
                return;
            }
            param.put("boarId", boarId);
            param.put("fieldId", detailBean.getFieldId());
        } else {
            // New mode takes both ids from the searched item.
            param.put("boarId", searchItem.getBoarId());
            param.put("fieldId", searchItem.getFieldId());
        }

        if (TextUtils.isEmpty(unitPigView.getText())) {
            ToastUtils.showShort("请选择测定猪舍");
            return;
        }
        // Rebuilds unit|rows排sty栏 from the view and the two edits, the reverse of the split in
        // getBoarUnitStySuccess. For example, A|B with row 3 and sty 5 gives A|B|3排5栏, sty alone
        // gives A|B|5栏, and neither leaves A|B.
        String unitPigName = unitPigView.getText().toString();
        if (!TextUtils.isEmpty(rowNumEdit.getText())) {
            unitPigName += "|" + rowNumEdit.getText().toString() + "排";
            if (!TextUtils.isEmpty(styNumEdit.getText())) {
                unitPigName += styNumEdit.getText().toString() + "栏";
            }
        } else {
            if (!TextUtils.isEmpty(styNumEdit.getText())) {
                unitPigName += "|" + styNumEdit.getText().toString() + "栏";
            }
        }
        param.put("unitPigName", unitPigName);

        // The logged-in user's name is sent as the evaluator and reused as the writer of any
        // manual-entry sources generated below.
        String writePeople = UserSession.getInstance().getUserName();
        param.put("evalPeople", writePeople);
        param.put("endEvalDate", timeView.getText().toString());
        param.put("endEvalWeight", weightEdit.getText().toString());
        param.put("gbft1", gbft1Edit.getText().toString());
        param.put("gbft2", gbft2Edit.getText().toString());
        param.put("gbft3", gbft3Edit.getText().toString());
        CharSequence fatB = gbftbEdit.getText();
        // P4 and eye-muscle area are optional and are sent only when filled. A value above 40 or
        // 60 aborts with a toast before anything is sent, even though earlier keys are already in
        // the map.
        if (!TextUtils.isEmpty(fatB)) {
            double cBackFat = Double.parseDouble(fatB.toString());
            if (cBackFat > 40) {
                ToastUtils.showShort("结测B超背膘输入的数据有误，请重新输入");
                return;
            }
            param.put("gbft4", fatB.toString());
        }
        CharSequence glma = glmaEdit.getText();
        if (!TextUtils.isEmpty(glma)) {
            double cGlma = Double.parseDouble(glma.toString());
            if (cGlma > 60) {
                ToastUtils.showShort("结测眼肌面积输入的数据有误，请重新输入");
                return;
            }
            param.put("glma", glmaEdit.getText().toString());
        }
        param.put("gbodylong", bodyLongEdit.getText().toString());
        param.put("gabdominal", abdominalEdit.getText().toString());
        // The rating is sent as the RatingBar's float value.
        param.put("tAveragerating", bodyScoreBar.getRating());
        CharSequence pCount = nippleCountView.getText();
        if (!TextUtils.isEmpty(pCount)) {
            // The text comes from the 0–20 picker or from the loaded record's count, and it is
            // sent as an int only when present.
            param.put("validTeat", Integer.parseInt(pCount.toString()));
        }
        // In edit mode the saved image keys and source list are carried over, so an update without
        // new scans keeps them.
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getImg1())) {
                param.put("img1", detailBean.getImg1());
            }
            if (!TextUtils.isEmpty(detailBean.getImg2())) {
                param.put("img2", detailBean.getImg2());
            }
            if (!TextUtils.isEmpty(detailBean.getImg3())) {
                param.put("img3", detailBean.getImg3());
            }
            if (!TextUtils.isEmpty(detailBean.getImg4())) {
                param.put("img4", detailBean.getImg4());
            }
            param.put("evalSourceList", detailBean.getEvalSourceList());
        }

        // With no pending images, the add or update request goes out at once; boarId decides which
        // one.
        if (presenter.imageKeys.isEmpty()) {
            if (!TextUtils.isEmpty(boarId)) {
                presenter.updEndEvalData(param);
            } else {
                presenter.addEndEvalData(param);
            }
        } else {
            // With an existing source list, each fresh source replaces the entry of the same eval
            // type. The search runs from the end of the list and removes only the first match. All
            // fresh sources are then appended.
            if (detailBean != null && detailBean.getEvalSourceList() != null && !detailBean.getEvalSourceList().isEmpty()) {
                List<EvalSourceBean> details = detailBean.getEvalSourceList();
                for (Map.Entry<String, EvalSourceBean> entry : presenter.evalSources.entrySet()) {
                    for (int index = details.size() - 1; index >= 0; index--) {
                        EvalSourceBean bean = details.get(index);
                        if (entry.getKey().equals(bean.getEvalType())) {
                            details.remove(bean);
                            break;
                        }
                    }
                }
                details.addAll(presenter.evalSources.values());
                param.put("evalSourceList", details);
            } else {
                // When the fresh sources are at least as many as presenter.stageCodes, they are
                // sent unchanged.
                if (presenter.evalSources.size() >= presenter.stageCodes.size()) {
                    param.put("evalSourceList", presenter.evalSources.values());
                } else {
                    // Otherwise, every stage code without a fresh source gets a manual-entry
                    // source, except P4, which is added only when its field has text. Example with
                    // stage codes P1 to P4, only P2 scanned and P4 blank: the list becomes P2 from
                    // the scan plus P1 and P3 as manual entries.
                    String boarId;
                    if (searchItem != null && !TextUtils.isEmpty(searchItem.getBoarId())) {
                        boarId = searchItem.getBoarId();
                    } else {
                        boarId = this.boarId;
                    }
                    List<EvalSourceBean> details = new ArrayList<>(presenter.evalSources.values());
                    for (String stageCode : presenter.stageCodes) {
                        boolean exist = false;
                        for (EvalSourceBean bean : details) {
                            if (stageCode.equals(bean.getEvalType())) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            if ("P4".equals(stageCode)) {
                                CharSequence ft = gbftbEdit.getText();
                                if (!TextUtils.isEmpty(ft)) {
                                    details.add(new EvalSourceBean(boarId, stageCode, "手工填写", writePeople));
                                }
                            } else {
                                details.add(new EvalSourceBean(boarId, stageCode, "手工填写", writePeople));
                            }
                        }
                    }
                    param.put("evalSourceList", details);
                }
            }

            // One upload call per pending image, each receiving the same param map. boarId in this
            // loop is the field, not the local declared in the branch above.
            for (Map.Entry<String, String> entry : presenter.imageKeys.entrySet()) {
                LogUtils.i(entry.getKey(), entry.getValue());
                presenter.uploadImage(entry.getKey(), entry.getValue(), boarId, param);
            }
        }
    }

    /**
     * 处理智能测膘返回的数据
     */
    public final void handleMeasureResult(Intent data) {
        if (data == null) {
            return;
        }
        // Extras written by the scanning screen: the slot type, the backfat value and two image
        // paths.
        String measureType = data.getStringExtra("type");
        String result = data.getStringExtra("backFat");
        String originalImagePath = data.getStringExtra("originalImagePath");
        String resultImagePath = data.getStringExtra("resultImagePath");
        LogUtils.i(measureType, result, originalImagePath, resultImagePath);
        // The matching slot receives the reading, is locked against hand edits and switches to
        // view-image mode. Its upload path is the result image, or the original image when the
        // result is empty. The source bean below is built whatever type arrived.
        if ("P1".equals(measureType)) {
            // Setting P1 fires its watcher, which range-checks the value and recomputes the
            // corrected P4 display.
            gbft1Edit.setText(result);
            gbft1Edit.setEnabled(false);
            fat1Button.setText("查看图片");
            fat1Button.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
            presenter.imageKeys.put("img1", !TextUtils.isEmpty(resultImagePath) ? resultImagePath : originalImagePath);
        } else if ("P2".equals(measureType)) {
            gbft2Edit.setText(result);
            gbft2Edit.setEnabled(false);
            fat2Button.setText("查看图片");
            fat2Button.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
            presenter.imageKeys.put("img2", !TextUtils.isEmpty(resultImagePath) ? resultImagePath : originalImagePath);
        } else if ("P3".equals(measureType)) {
            gbft3Edit.setText(result);
            gbft3Edit.setEnabled(false);
            fat3Button.setText("查看图片");
            fat3Button.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
            presenter.imageKeys.put("img3", !TextUtils.isEmpty(resultImagePath) ? resultImagePath : originalImagePath);
        } else if ("P4".equals(measureType)) {
            gbftbEdit.setText(result);
            gbftbEdit.setEnabled(false);
            gbftbButton.setText("查看图片");
            gbftbButton.setBackgroundResource(DrawableResources2.shape_2d2f3e_4dp);
            presenter.imageKeys.put("img4", !TextUtils.isEmpty(resultImagePath) ? resultImagePath : originalImagePath);
        }

        // Records where this slot's value came from, keyed by slot, so a rescan replaces the
        // earlier entry. submitEndMeasure merges these into evalSourceList.
        EvalSourceBean bean = new EvalSourceBean();
        String boarId;
        // Uses searchItem's boar id when present and falls back to the edit-mode boarId.
        if (searchItem != null && !TextUtils.isEmpty(searchItem.getBoarId())) {
            boarId = searchItem.getBoarId();
        } else {
            boarId = this.boarId;
        }
        bean.setBoarId(boarId);
        bean.setEvalType(measureType);
        bean.setSource(data.getStringExtra("dataSource"));
        bean.setWritePeople(UserSession.getInstance().getUserName());
        presenter.evalSources.put(measureType, bean);
    }

    /**
     * helper: 显示有效乳头数对话框
     */
    public final void showEffectiveNippleDialog() {
        // The picker is built once and reused, so the 0–20 list and its initial selection are set
        // up only on the first tap.
        if (optionPicker == null) {
            optionPicker = new OptionPickerUtils(this, "请选择");
            optionPicker.setPickerCallback(new OptionPickerUtils.PickerCallback() {
                @Override
                public void onHeaderClick(PickerHeader header, int position) {
                }

                @Override
                public void onStringClick(String data, int position) {
                    // The chosen text goes straight into the teat-count view, which
                    // submitEndMeasure later parses as an int.
                    nippleCountView.setText(data);
                }
            });

            ArrayList<String> nippleList = new ArrayList<>();
            for (int i = 0; i <= 20; i++) {
                nippleList.add(String.valueOf(i));
            }
            optionPicker.showOptionPickerWithSelection(nippleList, 0, 10);
        }
        optionPicker.showPicker();
    }

    /**
     * The message is always shown. Nothing else happens unless the result data is present and
     * true. In edit mode a success returns RESULT_OK and closes the screen.
     */
    @Override
    public void updEndEvalData(BaseBean<InEndEvalResultBean> result) {
        showToast(result.getMessage());
        if (result.getData() != null && Boolean.TRUE.equals(result.getData().getResult())) {
            if (TextUtils.isEmpty(boarId)) {
                CharSequence numOfRow = rowNumEdit.getText();
                CharSequence styNum = styNumEdit.getText();
                // When row and sty are both filled and presenter.fieldUnit reports them as its
                // last sty, the unit is announced complete and the screen closes. In every other
                // case, including a blank row or sty or no fieldUnit, the user is asked whether to
                // continue.
                if (!TextUtils.isEmpty(numOfRow) && !TextUtils.isEmpty(styNum)) {
                    int numOfRowNum = Integer.parseInt(numOfRow.toString());
                    int styNumNum = Integer.parseInt(styNum.toString());
                    if (presenter.fieldUnit != null && presenter.fieldUnit.isLastSty(numOfRowNum, styNumNum)) {
                        ToastUtils.showLong(unitPigView.getText() + "已录入完成");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showContinueDialog();
                    }
                } else {
                    showContinueDialog();
                }
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public final void showContinueDialog() {
        // The dialog library's global style is set on every call because showUnitStyMenu switches
        // it to a different style.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        MessageDialog.show(this, "提示", "是否继续测定下一栏？", "是", "否").setOnOkButtonClickListener((baseDialog, v1) -> {
            // Yes moves to the next location. With a sty list it takes nextSty of the current row
            // and sty and keeps the current values when there is none. Without a list the sty
            // number is incremented, so 5 becomes 6. Inputs are then cleared and the search popup
            // reopens for the next animal.
            if (presenter.fieldUnit != null && presenter.fieldUnit.getFieldUnitStys() != null && presenter.fieldUnit.getFieldUnitStys().size() > 0) {
                CharSequence numOfRow = rowNumEdit.getText();
                CharSequence styNum = styNumEdit.getText();

                if (!TextUtils.isEmpty(numOfRow) && !TextUtils.isEmpty(styNum)) {
                    int numOfRowNum = Integer.parseInt(numOfRow.toString());
                    int styNumNum = Integer.parseInt(styNum.toString());
                    FieldUnitEntity.UnitStyEntity next = presenter.fieldUnit.nextSty(numOfRowNum, styNumNum);
                    if (next != null) {
                        if (next.getRowNum() != null) {
                            rowNumEdit.setText(String.valueOf(next.getRowNum()));
                        }
                        if (next.getStyNum() != null) {
                            styNumEdit.setText(String.valueOf(next.getStyNum()));
                        }
                    }
                }
            } else {
                CharSequence numOfRow = styNumEdit.getText();
                if (!TextUtils.isEmpty(numOfRow)) {
                    int numOfRowNum = Integer.parseInt(numOfRow.toString());
                    styNumEdit.setText(String.valueOf(++numOfRowNum));
                }
            }
            clearInputs();
            showSearchPop();
            return false;
        }).setOnCancelButtonClickListener((baseDialog, v1) -> {
            setResult(RESULT_OK);
            finish();
            return false;
        }).show();
    }

    /**
     * Opens the preview for one slot. Delete clears that slot's value and pending image and
     * returns its button to scan mode. Re-measure relaunches the scanner with the re-measure flag
     * set.
     */
    public final void showPreview(String measureType, String resultImagePath, String backfat) {
        PreviewDialogFragment previewDialogFragment = PreviewDialogFragment.newInstance(measureType, resultImagePath, backfat, false);
        previewDialogFragment.setOperationListener(new PreviewDialogFragment.OnOperationListener() {
            @Override
            public void onDelete() {
                // Only P1–P4 match a case; any other type changes nothing.
                switch (measureType) {
                    case "P1":
                        gbft1Edit.setText(null);
                        fat1Button.setText("智能测膘");
                        fat1Button.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
                        presenter.imageKeys.remove("img1");
                        break;
                    case "P2":
                        gbft2Edit.setText(null);
                        fat2Button.setText("智能测膘");
                        fat2Button.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
                        presenter.imageKeys.remove("img2");
                        break;
                    case "P3":
                        gbft3Edit.setText(null);
                        fat3Button.setText("智能测膘");
                        fat3Button.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
                        presenter.imageKeys.remove("img3");
                        break;
                    case "P4":
                        gbftbEdit.setText(null);
                        gbftbButton.setText("智能测膘");
                        gbftbButton.setBackgroundResource(DrawableResources2.selector_496cfa_42475f_4dp);
                        presenter.imageKeys.remove("img4");
                        break;
                }
            }

            @Override
            public void onReBackFat() {
                startBScan(measureType, true);
            }
        });
        previewDialogFragment.show(getSupportFragmentManager(), "PreviewDialogFragment");
    }

    /**
     * Computes the corrected P4 value gbftb = p1 + (120 − w) × p1 / (w − offset), where the offset
     * depends on sex. Example: p1 10, weight 100, sex 母 with offset 5 gives 10 + 20 × 10 / 95 =
     * 12.105…, shown as 12.11. It runs only when P1 and weight are filled and the weight text is
     * longer than one character; otherwise the display is cleared.
     */
    public final void calculateGbftb() {
        if (!gbft1Edit.getText().toString().isEmpty() && !weightEdit.getText().toString().isEmpty() && weightEdit.getText().toString().length() != 1) {
            try {
                double p1Value = Double.parseDouble(gbft1Edit.getText().toString());
                double bodyWeight = Double.parseDouble(weightEdit.getText().toString());

                String sex = null;
                // Sex comes from detailBean in edit mode and from searchItem otherwise, trimmed.
                // Without a sex the method returns and the display keeps its previous value.
                if (!Objects.isNull(detailBean)) {
                    sex = detailBean.getSex() == null ? null : detailBean.getSex().trim();
                } else if (!Objects.isNull(searchItem)) {
                    sex = searchItem.getSex() == null ? null : searchItem.getSex().trim();
                }
                if (sex == null || sex.isEmpty()) return;

                // 按性别取计算公式中的体重修正值
                double offset;
                switch (sex) {
                    case "母":
                    case "阉母":
                        offset = 5;
                        break;
                    case "公":
                        offset = -20;
                        break;
                    case "阉公":
                        offset = 30;
                        break;
                    default:
                        offset = 0;
                }
                double denominator = bodyWeight - offset;
                // A weight equal to the offset would divide by zero, so the display is left
                // unchanged.
                if (denominator == 0) return;
                double gbftb = p1Value + (120 - bodyWeight) * p1Value / denominator;

                // 四舍五入到两位小数
                BigDecimal bigDecimal = new BigDecimal(gbftb);
                // new BigDecimal(double) holds the exact binary value of the double, so HALF_UP
                // rounds that exact value to two places.
                bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);

                gbftbValueView.setText(bigDecimal.toPlainString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            gbftbValueView.setText("");
        }
    }

    /**
     * Launches the scanner for one slot with request code 1010, which onActivityResult matches.
     * isRemeasure is true only when the call comes from the preview's re-measure action.
     */
    public final void startBScan(String measureType, boolean isReBackFat) {
        Intent intent = new Intent(this, BScanActivity.class);
        intent.putExtra("type", measureType);
        intent.putExtra("measureType", 1);
        intent.putExtra("isRemeasure", isReBackFat);
        startActivityForResult(intent, 1010);
    }

    /**
     * Status updates are shown only while the search popup is visible; any others are dropped.
     */
    private void onBleStatusChanged(Integer status) {
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.setStatus(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    /**
     * Each BLE message is passed to the popup as a search term, but only while the popup is
     * showing.
     */
    private void onBleMessage(String message) {
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.searchEartag(message);
        }
    }

    /**
     * Resets nothingSelected first, so dismissing the popup without accepting a tag closes the
     * activity with RESULT_OK. The popup and its listeners are created once. Its selection
     * callback sends the chosen ear card and searchItem's field id to presenter.isUserEartag,
     * whose answer arrives in isUserEartag. searchItem must be set because its field id scopes the
     * search.
     */
    public final void showSearchPop() {
        nothingSelected.set(true);
        if (searchPop == null) {
            searchPop = new MeasureSearchPop(this);
            searchPop.setOutsideTouchable(false);
            searchPop.setCallback((position, t) -> {
                MeasureSearchItemBean selectedItem = (MeasureSearchItemBean) t;
                presenter.isUserEartag(t, selectedItem.getEarCard(), searchItem.getFieldId(), "2");
            });
            searchPop.setOnDismissListener(() -> {
                if (nothingSelected.get()) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
        // Every opening resets the popup's farm id, search text and status text, so leftovers from
        // the previous animal do not carry over.
        searchPop.setStartButtonHidden(true);
        searchPop.setFarmId(searchItem.getFieldId());
        searchPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root));
        searchPop.clearSearch();
        searchPop.setStatus(EartagBleManager.getInstance().currentStatusText());
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showUnitStyMenu(BoarUnitStyListEntity boarUnitStyListEntity) {
        List<String> data = boarUnitStyListEntity.getFieldUnitList();
        if (data == null || data.isEmpty()) {
            return;
        }
        // Sets the global dialog style for this menu; showContinueDialog sets its own style again
        // before showing.
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;
        BottomMenu.show(this, new String[]{}, (text, index) -> {
        }).setShowCancelButton(false).setCustomView(LayoutIds.eartag_bottom_search_list, (dialog, v) -> {
            Button tvConfirm = v.findViewById(ViewIds2.tv_confirm);
            ImageView ivCancel = v.findViewById(ViewIds2.iv_cancel);
            ivCancel.setOnClickListener(v1 -> dialog.doDismiss());
            RecyclerView recyclerView = v.findViewById(ViewIds2.recycler_view);

            DialogAdapter adapter = new DialogAdapter(LayoutIds.eartag__levle_pop_item_layout, null);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(data);

            // 设置搜索框的监听
            EditText etSearch = v.findViewById(ViewIds2.et_search);
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Filtering is a plain substring match over the full, unfiltered list, so an
                    // empty keyword restores every item.
                    String keyword = s.toString();
                    List<String> filteredData = new ArrayList<>();
                    for (String item : data) {
                        if (item.contains(keyword)) {
                            filteredData.add(item);
                        }
                    }
                    adapter.setNewData(filteredData);
                }
            });

            // The stored position indexes the list the adapter currently holds, which may be
            // filtered; confirm therefore reads the name from adapter.getData().
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            });

            tvConfirm.setOnClickListener(v1 -> {
                int selectedPosition = adapter.getSelectedPosition();
                if (selectedPosition > -1 && selectedPosition < adapter.getData().size()) {
                    String unitPigStr = adapter.getData().get(selectedPosition);
                    unitPigView.setText(unitPigStr);
                    // When the entity lacks row and sty information, the user is asked to maintain
                    // it. The entry at the name's index in getFieldUnits, treated as a list
                    // parallel to the name list, drives presenter.getFieldUnitSty. Field ids come
                    // from searchItem first, then detailBean.
                    if (!boarUnitStyListEntity.isContainNumOfRowsSty()) {
                        ToastUtils.showLong("请维护栏位信息");
                        int index = data.indexOf(unitPigStr);
                        List<BoarUnitStyListEntity.FieldUnitEntity> fieldUnits = boarUnitStyListEntity.getFieldUnits();
                        if (fieldUnits != null && fieldUnits.size() > index) {
                            BoarUnitStyListEntity.FieldUnitEntity fieldUnit = fieldUnits.get(index);
                            if (searchItem != null && !TextUtils.isEmpty(searchItem.getFieldId())) {
                                presenter.getFieldUnitSty(searchItem.getFieldId(), fieldUnit.getFunit(), fieldUnit.getFpigtypename());
                            } else if (detailBean != null && !TextUtils.isEmpty(detailBean.getFieldId())) {
                                presenter.getFieldUnitSty(detailBean.getFieldId(), fieldUnit.getFunit(), fieldUnit.getFpigtypename());
                            }
                        }
                    }
                }
                // Confirm closes the dialog even when nothing is selected.
                dialog.doDismiss();
            });
        });
    }

    /**
     * Receives the picker's formatted date text and shows it as the record date.
     */
    private void onDateSelected(String date1) throws Exception {
        timeView.setText(date1);
    }

    /**
     * When the weight field loses focus, an out-of-range value disables save with a toast. An
     * in-range value recomputes the corrected body length cbl = length + (120 − weight) × 0.325
     * when body length is filled. Example: length 100 and weight 100 give 106.50.
     */
    private void onWeightFocusChanged(View v1, boolean hasFocus) {
        if (hasFocus) {
        } else {
            String weight = weightEdit.getText().toString();
            if (TextUtils.isEmpty(weight)) {
                return;
            }
            double weightValue = Double.parseDouble(weight);
            if (weightValue < 20 || weightValue > 200) {
                saveButton.setEnabled(false);
                ToastUtils.showShort("结测体重输入的数据有误，请重新输入");
            } else {
                CharSequence bodyLong = bodyLongEdit.getText();
                if (!TextUtils.isEmpty(bodyLong)) {
                    double cBl = Double.parseDouble(bodyLong.toString()) + (120 - weightValue) * 0.325;
                    cblValueView.setText(String.format(Locale.getDefault(), "%.2f", cBl));
                }
            }
        }
    }

    /**
     * Mirrors the body-length watcher's 15–150 bounds when the field loses focus. It only disables
     * save and never enables it.
     */
    private void onBodyLongFocusChanged(View v1, boolean hasFocus) {
        if (hasFocus) {
        } else {
            String bodyLong = bodyLongEdit.getText().toString();
            if (TextUtils.isEmpty(bodyLong)) {
                return;
            }
            double cBodyLong = Double.parseDouble(bodyLong);
            if (cBodyLong < 15 || cBodyLong > 150) {
                saveButton.setEnabled(false);
                ToastUtils.showShort("结测体长输入的数据有误，请重新输入");
            }
        }
    }

    @Override
    public void initArguments(@Nullable Bundle bundle) {
        // Binds the views and routes the taps on unit, time, teat count, the four scan buttons and
        // save to onClick.
        earCardView = this.findViewById(ViewIds2.input);
        sexView = this.findViewById(ViewIds2.tv_sex_value);
        breedView = this.findViewById(ViewIds2.tv_kind_value);
        fieldNameView = this.findViewById(ViewIds2.tv_field_name);
        unitPigView = this.findViewById(ViewIds2.tv_unit_pig);
        unitPigView.setOnClickListener(this);
        rowNumEdit = this.findViewById(ViewIds2.et_fnumofrows);
        rowNumSuffixView = this.findViewById(ViewIds2.tv_fnumofrows_suffix);

        styNumEdit = this.findViewById(ViewIds2.et_fsty);
        styNumSuffixView = this.findViewById(ViewIds2.tv_fsty_suffix);

        timeView = this.findViewById(ViewIds2.tv_time_value);
        bodyScoreBar = this.findViewById(ViewIds2.rb_body_type_score);
        nippleCountView = this.findViewById(ViewIds2.tv_effective_nipple_count);
        nippleCountView.setOnClickListener(this);
        gbftbValueView = this.findViewById(ViewIds2.tv_gbftb_value);
        cblValueView = this.findViewById(ViewIds2.tv_cbl_value);
        timeView.setOnClickListener(this);
        fat1Button = this.findViewById(ViewIds2.tv_measure_fat_1);
        fat1Button.setOnClickListener(this);
        fat2Button = this.findViewById(ViewIds2.tv_measure_fat_2);
        fat2Button.setOnClickListener(this);
        fat3Button = this.findViewById(ViewIds2.tv_measure_fat_3);
        fat3Button.setOnClickListener(this);
        gbftbButton = this.findViewById(ViewIds2.tv_measure_fat_gbftb);
        gbftbButton.setOnClickListener(this);
        saveButton = this.findViewById(ViewIds2.save);
        saveButton.setOnClickListener(this);
        // Save stays disabled until a field watcher enables it.
        saveButton.setEnabled(false);
        // One DecimalDigitsFilter(2) array is shared by all the numeric edits.
        InputFilter[] filters = {new DecimalDigitsFilter(2)};

        weightEdit = this.findViewById(ViewIds2.ed_weight_value);
        weightEdit.setFilters(filters);
        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text changes nothing. A weight below 20 disables save silently and one
                // above 200 disables it with a toast. An in-range weight refreshes the corrected
                // P4 value and enables save.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    double weight = Double.parseDouble(s.toString());
                    if (weight < 20) {
                        saveButton.setEnabled(false);
                    } else if (weight > 200) {
                        ToastUtils.showShort("输入的数据有误，请重新输入");
                        saveButton.setEnabled(false);
                    } else {
                        calculateGbftb();
                        saveButton.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
        weightEdit.setOnFocusChangeListener((v1, hasFocus) -> {
            onWeightFocusChanged(v1, hasFocus);
        });
        // Watcher shared by P2, P3 and P4. A value outside 0–40 shows a toast and disables save;
        // anything else, including empty text, enables save.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        double bodyWeight = Double.parseDouble(s.toString());
                        if (bodyWeight < 0 || bodyWeight > 40) {
                            ToastUtils.showLong("输入的数据有误，请重新输入");
                            saveButton.setEnabled(false);
                            return;
                        }
                    }
                    saveButton.setEnabled(true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        gbft1Edit = this.findViewById(ViewIds2.ed_gbft1_value);
        gbft1Edit.setFilters(filters);
        // P1 has its own watcher because, unlike P2–P4, it also drives calculateGbftb after the
        // 0–40 check.
        gbft1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        double bodyWeight = Double.parseDouble(s.toString());
                        if (bodyWeight < 0 || bodyWeight > 40) {
                            ToastUtils.showLong("输入的数据有误，请重新输入");
                            saveButton.setEnabled(false);
                            return;
                        }
                    }
                    calculateGbftb();
                    saveButton.setEnabled(true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        gbft2Edit = this.findViewById(ViewIds2.ed_gbft2_value);
        gbft2Edit.setFilters(filters);
        gbft2Edit.addTextChangedListener(watcher);
        gbft3Edit = this.findViewById(ViewIds2.ed_gbft3_value);
        gbft3Edit.setFilters(filters);
        gbft3Edit.addTextChangedListener(watcher);
        gbftbEdit = this.findViewById(ViewIds2.ed_gbftb_value);
        gbftbEdit.setFilters(filters);
        gbftbEdit.addTextChangedListener(watcher);

        bodyLongEdit = this.findViewById(ViewIds2.ed_gbodylong_value);
        bodyLongEdit.setFilters(filters);
        // Body length below 15 or above 150 disables save, with a toast only above 150. An
        // in-range value enables save and, when weight is filled, recomputes the corrected body
        // length with the same formula as onWeightFocusChanged.
        bodyLongEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    double bodyLong = Double.parseDouble(s.toString());
                    if (bodyLong < 15) {
                        saveButton.setEnabled(false);
                    } else if (bodyLong > 150) {
                        ToastUtils.showShort("输入的数据有误，请重新输入");
                        saveButton.setEnabled(false);
                    } else {
                        saveButton.setEnabled(true);
                        CharSequence weight = weightEdit.getText();
                        if (!TextUtils.isEmpty(weight)) {
                            double cBl = bodyLong + (120 - Double.parseDouble(weight.toString())) * 0.325;
                            cblValueView.setText(String.format(Locale.getDefault(), "%.2f", cBl));
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        bodyLongEdit.setOnFocusChangeListener((v1, hasFocus) -> {
            onBodyLongFocusChanged(v1, hasFocus);
        });
        abdominalEdit = this.findViewById(ViewIds2.ed_gabdominal_value);
        abdominalEdit.setFilters(filters);

        glmaEdit = this.findViewById(ViewIds2.ed_glma_value);
        glmaEdit.setFilters(filters);
        // Reassigning watcher does not affect P2–P4, which keep the first instance already
        // attached. The new one applies 0–60 bounds to glmaEdit and abdominalEdit.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        double value = Double.parseDouble(s.toString());
                        if (value < 0 || value > 60) {
                            ToastUtils.showLong("输入的数据有误，请重新输入");
                            saveButton.setEnabled(false);
                            return;
                        }
                    }
                    saveButton.setEnabled(true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        glmaEdit.addTextChangedListener(watcher);
        abdominalEdit.addTextChangedListener(watcher);
        // For the two named posts the form becomes read-only: the date and the measurement edits
        // are disabled, and the scan buttons and save are hidden. The unit view, the row and sty
        // edits and the teat-count picker stay active.
        if (userInfo != null) {
            if ("省级育种负责人".equals(userInfo.getPostName()) || "档案员".equals(userInfo.getPostName())) {
                timeView.setEnabled(false);
                weightEdit.setEnabled(false);
                gbft1Edit.setEnabled(false);
                fat1Button.setVisibility(View.GONE);
                gbft2Edit.setEnabled(false);
                fat2Button.setVisibility(View.GONE);
                gbft3Edit.setEnabled(false);
                fat3Button.setVisibility(View.GONE);
                gbftbEdit.setEnabled(false);
                gbftbButton.setVisibility(View.GONE);
                glmaEdit.setEnabled(false);
                bodyLongEdit.setEnabled(false);
                abdominalEdit.setEnabled(false);
                saveButton.setVisibility(View.GONE);
            }
        }
    }
}
