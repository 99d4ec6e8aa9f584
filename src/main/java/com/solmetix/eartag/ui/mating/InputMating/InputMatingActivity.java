/*
 * Lets the user enter, amend or view the mating record for one pen position, with every lookup and
 * save going through InputMatingPresenter and every answer coming back through the
 * InputMatingContract.View callbacks below. The launch intent supplies the position, the whole
 * unit and a verifyStatus string. From that string, fillMatingDetail picks the mode: "1" is mostly
 * read-only, "0" is an editable existing record, and anything else is a new record. It then starts
 * the async loads. Picker rows open one shared bottom menu whose choice returns through
 * applyMenuResult keyed by an integer code, and the three semen fields share one TextWatcher that
 * resolves each typed code to a boar id. saveMating validates the form and sends a partial map, an
 * update body or a new body; after a successful new save with autoNext set, addNewMtingSuccess
 * switches to the next position of the same row and refills the form.
 */
package com.solmetix.eartag.ui.mating.InputMating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.adapter.DialogAdapter;
import com.solmetix.eartag.ui.qrcode.HmsQRCodeActivity;
import com.solmetix.eartag.utils.ContainsEmojiEditText;
import com.solmetix.eartag.widget.GradeScoreWidget;
import com.solmetix.eartag.widget.purchase.PurchaseItemView;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.AddNewMtingSuccessBean;
import com.solmetix.entity.BreedingFatBean;
import com.solmetix.entity.DataCountMoreBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HBRelaBatch;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.HandleStyleBean;
import com.solmetix.entity.InformationEchoBean;
import com.solmetix.entity.InseminationStyleBean;
import com.solmetix.entity.InsterSucess;
import com.solmetix.entity.MateinfoBody;
import com.solmetix.entity.MatingUnitDetailNewBean;
import com.solmetix.entity.OestrusBody;
import com.solmetix.entity.SemenExist;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.DigitParser;
import unnamed.LayoutIds;
import unnamed.ClickUtils;
import unnamed.StringArrayIds;
import unnamed.ResourceIds4;
import unnamed.EventBus3;
import unnamed.UserSession;
import unnamed.DateFormatUtils;
import unnamed.ViewIds2;
import com.blankj.utilcode.util.StringUtils;
import unnamed.MatingTimeUtils;

/**
 * 录入配种单据
 */
public class InputMatingActivity extends BaseActivity implements View.OnClickListener, InputMatingContract.View, TextWatcher, View.OnFocusChangeListener {

    /**
     * Row widgets whose right-hand text is the form's state: saveMating reads these texts back and
     * maps them to ids, so changing a displayed text changes what is sent.
     */
    public PurchaseItemView earNumItem;
    public PurchaseItemView fieldItem;
    public PurchaseItemView matingDateItem;
    public PurchaseItemView preDateItem;
    public PurchaseItemView matingerItem;
    public PurchaseItemView appraisalItem;
    public PurchaseItemView suspensionItem;
    public PurchaseItemView handleStyleItem;
    public TextView tipsText;
    public PurchaseItemView breedingFatItem;
    public TextView saveText, saveNextText;
    public TextView invalidText;
    /**
     * Copy of the insemination method the form currently shows, kept in step by applyMenuResult
     * (code 2) and getMateBoarCurFetus; onClick sends its ifetus and fitemid when asking for
     * handling styles.
     */
    public InseminationStyleBean selectedSuspension = new InseminationStyleBean();
    public EditText dayEdit;
    public EditText weightEdit;
    public ContainsEmojiEditText otherEdit;
    public EditText firstSemenEdit, secondSemenEdit, thirdSemenEdit;
    public InputMatingPresenter presenter;
    public MatingUnitDetailNewBean.StyUnitDetailsDTO styUnitDetail;

    /**
     * Boar id of the record's own animal, taken from the position in fillMatingDetail; it drives
     * the count and fetus lookups and is the childbreed fallback in saveMating.
     */
    public String boarId;
    /**
     * Boar ids resolved from the three semen codes by validateSemenExist; null means no code of
     * six or more characters has resolved for that slot, and saveMating builds no full body while
     * firstBoarId is empty.
     */
    public String firstBoarId;
    public String secondBoarId;
    public String thirdBoarId;

    /**
     * Mode string from the intent: "1" allows only the partial update, "0" edits an existing
     * record, and null or any other value means a new record.
     */
    public String verifyStatus;
    /**
     * Positions of the unit that share the current row number, in the intent's order and including
     * the current one; addNewMtingSuccess walks it to find the next position.
     */
    public final List<MatingUnitDetailNewBean.StyUnitDetailsDTO> styUnitDetailList = new ArrayList<>();
    public ScrollView scrollView;
    public ImageView warningImage;
    /**
     * Filled with the yes and no options in initData and shown by the code 0 menu.
     */
    public final List<String> yesNoOptions = new ArrayList<>();
    public PurchaseItemView aberrantItem;
    public GradeScoreWidget gradeScore;
    public InformationEchoBean infoEcho;
    /**
     * Both are read from UserSession in initArguments; writePeople is sent as the writer in new
     * bodies and with the delete request.
     */
    public String jobNo = "";
    public String writePeople = "";
    /**
     * Option lists from the presenter, each replaced wholesale when its picker loads; saveMating
     * maps a shown name back to an id by scanning them, so an empty list means that picker was
     * never opened.
     */
    public final List<BreedingFatBean> materList = new ArrayList<>();
    public final List<BreedingFatBean> oestrusList = new ArrayList<>();
    public final List<InseminationStyleBean> inseminationList = new ArrayList<>();
    public final List<HandleStyleBean> handleStyleList = new ArrayList<>();
    public final List<BreedingFatBean> breedingFatList = new ArrayList<>();
    public String fieldId;
    public PurchaseItemView yesNoItem;
    public LinearLayout saveLayout;
    /**
     * Set true only by the confirmed save-and-next dialog and false by plain save;
     * addNewMtingSuccess reads it to choose between moving on and closing.
     */
    public boolean autoNext = false;
    public PurchaseItemView batchSelector;
    public HBRelaBatch batchRela;
    /**
     * Row picked in the open bottom menu; it indexes the adapter's current, possibly filtered,
     * data, and most openers reset it to 0 so the first row is the default.
     */
    public int selectedIndex = 0;
    public ImageView scanButton1, scanButton2, scanButton3;
    public TimePickerUtils timePicker;
    public MatingUnitDetailNewBean matingUnitDetail;
    public String unit;
    public HRUserInfor userInfo;
    /**
     * Person ids echoed by getFeedback, used in edit mode when the matching picker list was never
     * loaded.
     */
    public String materId = "";
    public String confirmId = "";

    /**
     * -1 until getDataCountMore answers; saveMating treats any negative value as not loaded and
     * blocks the save.
     */
    public int nonProDay = -1;
    /**
     * Fetus and emotion figures from getMateBoarCurFetus; a new record cannot be saved while this
     * is null.
     */
    public DataCountMoreBean dataCount;
    /**
     * Field and county of the current user from getFactoryArea; while null, the person pickers are
     * queried without a field filter and the body carries no field or area.
     */
    public FactoryAreaBean factoryArea;


    /**
     * Time picker callback: parses the picked text with the same yyyy-MM-dd HH:mm pattern the row
     * shows, and rejects any moment later than now with a toast, leaving the old date in place.
     */
    private void onMatingDateSelected(String str) throws Exception {
        Date datePattern = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(str);
        Date date = new Date();
        if (datePattern != null && datePattern.after(date)) {
            ToastUtils.showLong("不可超过当前时间");
            return;
        }
        matingDateItem.setRight(str);


        // The predicted date is derived, not picked: the mating date plus 114 days, written back
        // in the row's format.
        preDateItem.setRight(DateFormatUtils.formatAfterDays(DateFormatUtils.parseDate(str), 114));
        // Both lookups depend on the boar and the date, so they are re-run; their answers refresh
        // nonProDay, the day field, dataCount and possibly the insemination row.
        presenter.getDataCountMore(boarId, str);
        presenter.getMateBoarCurFetus(boarId);
    }

    /**
     * Clears the per-animal fields after a successful new save so the next position starts blank,
     * restoring placeholder texts that start with 请, which saveMating detects with contains("请").
     * Date, insemination, handling, mixed flag and abnormal condition keep their values. Clearing
     * a semen field also fires afterTextChanged for whichever field has focus.
     */
    public final void resetForm() {
        gradeScore.setGrade("");
        matingerItem.setRight("请选择配种员");
        weightEdit.setText("");
        firstSemenEdit.setText("");
        secondSemenEdit.setText("");
        thirdSemenEdit.setText("");
        firstBoarId = null;
        secondBoarId = null;
        thirdBoarId = null;
        appraisalItem.setRight("请选择鉴定员");
        breedingFatItem.setRight("请选择配种膘情");

    }

    @Override
    public void InseminationStyle(List<InseminationStyleBean> suspensionBeamList) {
        inseminationList.clear();
        inseminationList.addAll(suspensionBeamList);
    }


    @Override
    public InputMatingPresenter getPresenter() {
        return presenter;
    }

    /**
     * Validates in a fixed order, stopping at the first failing check with a toast, then sends one
     * of three requests: a partial map update when verifyStatus is "1", an update body in edit
     * mode, or a new body otherwise. Answers arrive in updata or addNewMtingSuccess.
     */
    public final void saveMating() {
        //批次
        if (batchSelector.isShown()) {
            if (TextUtils.isEmpty(batchSelector.getRightText())) {
                ToastUtils.showLong("请选择待配批次");
                return;
            }
        }
        // A real date always contains '-' from the yyyy-MM-dd pattern, so a row without one holds
        // no date.
        if (!matingDateItem.getRightText().contains("-")) {
            ToastUtils.showLong("请选择配种日期");
            return;

        }
        // The row stores minutes only, so ':00' is appended to form the full timestamp that
        // isOver48Hours and the body both use.
        if (MatingTimeUtils.isOver48Hours(matingDateItem.getRightText() + ":00")) {
            ToastUtils.showLong("配种日期选择时间不可超过48小时，请重新选择");
            return;
        }

        if (!gradeScore.isAllChecked()) {
            ToastUtils.showLong("请选择配种评分");
            return;

        }

        // Status "1" may only change the second and third boars with their semen and the weight;
        // nothing else is validated or sent, and a null position aborts without a message.
        if ("1".equals(verifyStatus)) {

            HashMap<String, String> map = new HashMap<>();
            if (this.styUnitDetail == null) {
                return;
            }
            map.put("mateno", this.styUnitDetail.getMateNo());
            // An unresolved slot sends empty strings for both boar and semen, so typed text that
            // never resolved to a boar is dropped; the map keys are used as they stand.
            if (TextUtils.isEmpty(secondBoarId)) {
                map.put("sececdmateboar", "");
                map.put("sececdmateSemen", "");
            } else {
                map.put("sececdmateboar", secondBoarId);
                map.put("sececdmateSemen", secondSemenEdit.getText().toString());
            }
            if (TextUtils.isEmpty(thirdBoarId)) {
                map.put("thirdmateboar", "");
                map.put("thirdmateSemen", "");
            } else {
                map.put("thirdmateboar", thirdBoarId);
                map.put("thirdmateSemen", thirdSemenEdit.getText().toString());
            }
            map.put("mateweight", weightEdit.getText().toString());

            presenter.updata(map);

            return;
        } else {

            // From here the full body is built; checks are interleaved with setters, so a later
            // failing check discards a partly filled body.
            MateinfoBody materInfo = new MateinfoBody();
            materInfo.setBoarid(boarId);
            materInfo.setEarcard(earNumItem.getRightText());
            materInfo.setDateofmate(matingDateItem.getRightText() + ":00");
            materInfo.setBrithdate(preDateItem.getRightText() + ":00");
            materInfo.setMategrade(this.gradeScore.getSelectGrade());
            if (TextUtils.isEmpty(aberrantItem.getRightText())) {
                ToastUtils.showLong("请选择异常情况！");
                return;
            }
            // The abnormal condition is sent as its position in the resource array minus one, e.g.
            // the entry at index 3 is sent as "2"; the none option sends an empty string instead.
            List<String> strings = Arrays.asList(StringUtils.getStringArray(StringArrayIds.eartag_aberrantinfors));
            if (aberrantItem.getRightText().equals("无")) {
                materInfo.setFabncond("");
            } else {
                materInfo.setFabncond("" + (strings.indexOf(aberrantItem.getRightText()) - 1));
            }

            // childbreed prefers the value echoed by getFeedback and falls back to the animal's
            // own boar id for new records.
            if (this.infoEcho != null && this.infoEcho.getChildbreed() != null) {
                materInfo.setChildbreed(this.infoEcho.getChildbreed());
            } else {
                materInfo.setChildbreed(boarId);
            }

            // A negative count means the day lookup has not answered yet, so the save is blocked
            // rather than sending -1.
            if (this.nonProDay >= 0) {
                materInfo.setRutinterval(String.valueOf(nonProDay));
            } else {
                ToastUtils.showLong("请确认猪只转群日期及配种日期是否正确");
                return;
            }
            // Only the exact yes option gives 1; the no option or anything else gives 0.
            if ("是".equals(yesNoItem.getRightText())) {
                materInfo.setMixedfine(1);
            } else {
                materInfo.setMixedfine(0);
            }
            // In edit mode the mating person is optional: a loaded list is searched by the shown
            // name, otherwise the echoed materId is reused. For a new record the placeholder
            // blocks the save, and a name that equals no entry's getFitemname leaves the field
            // unset.
            if ("0".equals(verifyStatus) || "1".equals(verifyStatus)) {
                if (materList.size() > 0) {
                    for (int i = 0; i < materList.size(); i++) {
                        if (matingerItem.getRightText().equals(materList.get(i).getFitemname())) {
                            materInfo.setMatepeople(materList.get(i).getFitemid());
                            break;
                        }
                    }
                } else {
                    materInfo.setMatepeople(materId);
                }
            } else {
                if (matingerItem.getRightText().contains("请")) {
                    ToastUtils.showLong("请选择配种员");
                    return;
                }
                for (int i = 0; i < materList.size(); i++) {
                    if (matingerItem.getRightText().equals(materList.get(i).getFitemname())) {
                        materInfo.setMatepeople(materList.get(i).getFitemid());
                        break;
                    }
                }
            }
            // Every remaining field, the weight check and the request itself sit inside this
            // branch, so nothing is sent until the first semen code has resolved to a boar.
            if (!TextUtils.isEmpty(firstBoarId)) {
                materInfo.setFirstmateboar(firstBoarId);
                materInfo.setFirstmateSemen(firstSemenEdit.getText().toString());

                if (TextUtils.isEmpty(secondBoarId)) {
                    materInfo.setSececdmateboar("");
                    materInfo.setSececdmateSemen("");
                } else {
                    materInfo.setSececdmateboar(secondBoarId);
                    materInfo.setSececdmateSemen(secondSemenEdit.getText().toString());
                }
                if (TextUtils.isEmpty(thirdBoarId)) {
                    materInfo.setThirdmateboar("");
                    materInfo.setThirdmateSemen("");
                } else {
                    materInfo.setThirdmateboar(thirdBoarId);
                    materInfo.setThirdmateSemen(thirdSemenEdit.getText().toString());
                }

                // Same rule as the mating person: edit mode reuses confirmId when the appraiser
                // list was never loaded, while a new record requires a choice.
                if ("0".equals(verifyStatus) || "1".equals(verifyStatus)) {
                    if (oestrusList.size() > 0) {
                        for (int i = 0; i < oestrusList.size(); i++) {
                            if (appraisalItem.getRightText().equals(oestrusList.get(i).getFitemname())) {
                                materInfo.setConfirmrutpeople(oestrusList.get(i).getFitemid());
                                break;
                            }
                        }
                    } else {
                        materInfo.setConfirmrutpeople(confirmId);
                    }
                } else {
                    if (appraisalItem.getRightText().contains("请")) {
                        ToastUtils.showLong("请选择鉴定员");
                        return;
                    }
                    for (int i = 0; i < oestrusList.size(); i++) {
                        if (appraisalItem.getRightText().equals(oestrusList.get(i).getFitemname())) {
                            materInfo.setConfirmrutpeople(oestrusList.get(i).getFitemid());
                            break;
                        }
                    }
                }
                // The insemination method is required in every mode; its id comes from the first
                // list entry whose name equals the shown text.
                if (suspensionItem.getRightText().contains("请")) {
                    ToastUtils.showLong("请选怎输精方式");
                    return;
                }
                for (int i = 0; i < inseminationList.size(); i++) {
                    if (suspensionItem.getRightText().equals(inseminationList.get(i).getFitemname())) {
                        materInfo.setMateway(inseminationList.get(i).getFitemid());
                        break;
                    }
                }
                if (handleStyleItem.getRightText().contains("请")) {
                    ToastUtils.showLong("请选择处理方式");
                    return;
                }
                // With no loaded handling list the value echoed by getFeedback is reused.
                if (handleStyleList.size() > 0) {
                    for (int i = 0; i < handleStyleList.size(); i++) {
                        if (handleStyleItem.getRightText().equals(handleStyleList.get(i).getFitemname())) {
                            materInfo.setMatemethod(handleStyleList.get(i).getFitemid());
                            break;
                        }
                    }
                } else {
                    materInfo.setMatemethod(this.infoEcho.getMatemethod());
                }
                if (breedingFatItem.getRightText().contains("请")) {
                    ToastUtils.showLong("请选择配种膘情");
                    return;
                }
                // With no break here, the last entry whose name matches supplies the id; an empty
                // list falls back to the echoed fatness.
                if (breedingFatList.size() > 0) {
                    for (int i = 0; i < breedingFatList.size(); i++) {
                        if (breedingFatItem.getRightText().equals(breedingFatList.get(i).getFitemname())) {
                            materInfo.setFatness(breedingFatList.get(i).getFitemid());
                        }
                    }
                } else {
                    materInfo.setFatness(this.infoEcho.getFatness());
                }

                // Weight is required; an empty field skips to the toast at the end of this branch.
                if (!TextUtils.isEmpty(weightEdit.getText().toString())) {

                    // The allowed range depends on the position's segment id: the two listed ids
                    // accept 70 to 170 and every other segment 100 to 500, both ends inclusive.
                    // For example, 80 passes for the listed segments and fails for the rest.
                    float weightValue = DigitParser.parseFloat(weightEdit.getText().toString());
                    if (styUnitDetail.getFsegmentID().equals("13908") || styUnitDetail.getFsegmentID().equals("29535")) {
                        if (weightValue < 70 || weightValue > 170) {
                            ToastUtils.showLong("请输入体重 70~170");
                            return;
                        }
                    } else {
                        if (weightValue < 100 || weightValue > 500) {
                            ToastUtils.showLong("请输入体重 100~500");
                            return;
                        }


                    }
                    // The weight is sent as typed, not as the parsed float.
                    materInfo.setMateweight(weightEdit.getText().toString());
                    materInfo.setFunnomalreason(otherEdit.getText().toString());

                    // Batch number comes from the session, unit from the intent and writer from
                    // the session user id.
                    materInfo.setFinbatch(UserSession.getInstance().getBatchNo());
                    materInfo.setMateunit(unit);
                    materInfo.setWritepeople(writePeople);
                    // Field and area pairs are both filled from the same factory area; when it has
                    // not loaded they stay unset.
                    if (factoryArea != null) {
                        materInfo.setFinfield(factoryArea.getField() + "");
                        materInfo.setMatefield(factoryArea.getField() + "");
                        materInfo.setFinarea(factoryArea.getCounty() + "");
                        materInfo.setMatearea(factoryArea.getCounty() + "");
                    }
                    // Edit mode keeps the fetus and emotion figures echoed with the record; a new
                    // record needs the fresh lookup and waits for it.
                    if ("0".equals(verifyStatus) || "1".equals(verifyStatus)) {
                        materInfo.setCurrentfetus(this.infoEcho.getCurrentfetus());
                        materInfo.setMateemotion(this.infoEcho.getMateemotion());
                    } else {
                        if (dataCount == null) {
                            ToastUtils.showLong("数据加载中，请稍后再试");
                            return;
                        }
                        materInfo.setCurrentfetus(dataCount.getFetus());
                        materInfo.setMateemotion(dataCount.getEmotion());
                    }
                    // The column is built by MatingTimeUtils.formatColumn from the position's row
                    // and stall numbers.
                    materInfo.setMatecolumn(MatingTimeUtils.formatColumn(styUnitDetail.getFnumOfRows(), styUnitDetail.getFstyNum()));
                    materInfo.setFoutbatch(styUnitDetail.getFbatchNo());
                    //猪只背膘
                    materInfo.setBirthbackfat("0");
                    //分批待配批次
                    materInfo.setWillMateNo("");

                    // fmatingBatch is only set once fetchHbRelBatchNo has answered.
                    if (this.batchRela != null) {

                        materInfo.setFmatingBatch(this.batchRela.getFwaitMateBatch());
                    }
                    if (this.styUnitDetail != null) {
                        materInfo.setReserveBatchNo(this.styUnitDetail.getFbatchNo());
                    }
                    // Edit mode sends the existing mate number so that record is updated; a new
                    // record is sent with fconfirm "0".
                    if ("0".equals(verifyStatus)||"1".equals(verifyStatus)){
                        if (this.styUnitDetail != null) {
                            materInfo.setMateno(this.styUnitDetail.getMateNo());
                        }
                        presenter.updata(materInfo);

                    }else {
                        materInfo.setFconfirm("0");
                        presenter.addNewMting(materInfo);
                    }

                } else {
                    // Reached when the weight field is empty.
                    ToastUtils.showLong("请输入配种体重");
                }



            } else {

                // Reached when the first semen code has not resolved to a boar.
                ToastUtils.showLong("请校验精液");
            }

        }
    }

    /**
     * Opens the code 7 menu over the full abnormal-condition array, the same array saveMating
     * indexes, so the array order defines the codes sent.
     */
    public final void showAberrantMenu() {
        selectedIndex = 0;
        List<String> aberrantInfos = Arrays.asList(StringUtils.getStringArray(StringArrayIds.eartag_aberrantinfors));
        showSelectMenu(7, aberrantInfos);
    }


    /**
     * Fills the header rows from styUnitDetail and sets the screen's mode and loads; it runs from
     * initData and again from addNewMtingSuccess after the next position has been swapped in.
     */
    public final void fillMatingDetail() {

        earNumItem.setRight(styUnitDetail.getEarCard());
        fieldItem.setRight(styUnitDetail.getFnumOfRows() + "-" + styUnitDetail.getFstyNum());
        // Ear cards containing any of the four two-letter markers get an extra warning about
        // mixing semen of different breeds.
        if (styUnitDetail.getEarCard().contains("DD") || styUnitDetail.getEarCard().contains("LL") || styUnitDetail.getEarCard().contains("PP") || styUnitDetail.getEarCard().contains("YY")) {
            tipsText.setText("单据在未审核前可修改，审核后不可修改，谨慎操作；请勿使用不同品种的精液混配");
        } else {
            tipsText.setText("单据在未审核前可修改，审核后不可修改，谨慎操作；");
        }
        boarId = styUnitDetail.getBoarID();

        // Two post names get a view-only screen: the save bar, scan buttons, tips and warning are
        // hidden and the remaining inputs locked. This branch wins over verifyStatus for title and
        // layout, but the status-based loading below still runs.
        if (userInfo!=null&&("省级育种负责人".equals(userInfo.getPostName())||"档案员".equals(userInfo.getPostName()))) {
            toolBar.setmTitle("查看配种单据");
            saveLayout.setVisibility(View.GONE);
            scanButton1.setVisibility(View.GONE);
            scanButton2.setVisibility(View.GONE);
            scanButton3.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            warningImage.setVisibility(View.GONE);
            otherEdit.setFocusable(false);
            gradeScore.setCheckable(false);
            aberrantItem.setEnabled(false);

        } else if ("1".equals(verifyStatus)) {
            toolBar.setmTitle("查看配种单据");

            // Only the first scan button is hidden here, leaving the second and third semen fields
            // editable to match what the status "1" map update sends.
            scanButton1.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            warningImage.setVisibility(View.GONE);
            otherEdit.setFocusable(false);
            gradeScore.setCheckable(false);
            aberrantItem.setEnabled(false);
            saveText.setText("保存修改");
            saveNextText.setVisibility(View.GONE);

        } else if ("0".equals(verifyStatus)) {
            // Edit mode locks the date and hides save-and-next, since that flow only follows a new
            // save.
            toolBar.setmTitle("修改配种单据");
            matingDateItem.setClickable(false);
            saveText.setText("保存修改");
            saveNextText.setVisibility(View.GONE);

        } else {
            toolBar.setmTitle("录入配种单据");
        }

        // Existing records load their stored values through getFeedback; status "1" also greys and
        // locks every row except the second and third semen fields.
        if ("0".equals(verifyStatus)) {
            presenter.getFeedback(styUnitDetail.getMateNo());

        } else if ("1".equals(verifyStatus)) {
            earNumItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            fieldItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            matingDateItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            preDateItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            matingerItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            firstSemenEdit.setTextColor(getResources().getColor(ResourceIds4.color_999999_7D7D7D));
            secondSemenEdit.setTextColor(getResources().getColor(ResourceIds4.color_999999_7D7D7D));
            thirdSemenEdit.setTextColor(getResources().getColor(ResourceIds4.color_999999_7D7D7D));

            appraisalItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            dayEdit.setTextColor(getResources().getColor(ResourceIds4.color_999999_7D7D7D));
            yesNoItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            weightEdit.setTextColor(getResources().getColor(ResourceIds4.color_999999_7D7D7D));
            suspensionItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            handleStyleItem.setRightColor(ResourceIds4.color_999999_7D7D7D);
            breedingFatItem.setRightColor(ResourceIds4.color_999999_7D7D7D);

            matingDateItem.setClickable(false);
            firstSemenEdit.setFocusable(false);

            appraisalItem.setClickable(false);

            matingerItem.setClickable(false);

            dayEdit.setFocusable(false);

            yesNoItem.setClickable(false);

            weightEdit.setFocusable(false);

            suspensionItem.setClickable(false);

            handleStyleItem.setClickable(false);

            breedingFatItem.setClickable(false);


            matingerItem.setRightIconVisible(false);
            appraisalItem.setRightIconVisible(false);
            yesNoItem.setRightIconVisible(false);
            suspensionItem.setRightIconVisible(false);
            handleStyleItem.setRightIconVisible(false);
            breedingFatItem.setRightIconVisible(false);
            presenter.getFeedback(styUnitDetail.getMateNo());
        }
        // These loads run in every mode: the batch relation, the non-productive days for the shown
        // date, and the boar's current fetus count.
        presenter.fetchHbRelBatchNo(styUnitDetail.getFbatchNo(), false);

        presenter.getDataCountMore(boarId, matingDateItem.getRightText());
        presenter.getMateBoarCurFetus(boarId);
    }


    /**
     * Shows a bottom menu whose custom layout holds a list, an optional search box and a finish
     * button; the code tells applyMenuResult which row to fill. DialogSettings.style is shared
     * static state, so it is set before every show.
     */
    public final void showSelectMenu(int code, List<String> infoList) {
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;
        OnMenuItemClickListener onMenuItemClickListener = new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {

            }
        };

        // The built-in item array is empty and its listener does nothing; all choosing happens in
        // the custom view.
        BottomMenu.show(InputMatingActivity.this, new String[]{}, onMenuItemClickListener)
                .setCustomView(LayoutIds.eartag_mating_common_item_layout, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(BottomMenu dialog, View root) {
                        RelativeLayout searchLayout = root.findViewById(ViewIds2.rl_search_mating);
                        // Only the two person lists, codes 1 and 5, get the search box.
                        if (code == 1 || code == 5) {
                            searchLayout.setVisibility(View.VISIBLE);
                        } else {
                            searchLayout.setVisibility(View.GONE);
                        }
                        Button finishButton = root.findViewById(ViewIds2.tv_finish);
                        ImageView ivCancel = root.findViewById(ViewIds2.iv_cancel);
                        ivCancel.setOnClickListener(view -> {
                            dialog.doDismiss();
                        });
                        RecyclerView dialogRecyclerView = root.findViewById(ViewIds2.dialog_recycleview);
                        final DialogAdapter adapter = new DialogAdapter(LayoutIds.eartag__levle_pop_item_layout, null);
                        dialogRecyclerView.setAdapter(adapter);
                        adapter.setNewData(infoList);
                        // A tap only marks the row; nothing is applied until finish is pressed,
                        // and cancel closes without applying.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                int id = view.getId();

                                selectedIndex = position;
                                adapter.setSelectedPosition(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        finishButton.setOnClickListener(view -> {
                            // selectedIndex indexes the adapter's current data, which may be the
                            // filtered list; if a filter leaves fewer rows than that index, finish
                            // closes without applying anything. For example, marking row 4 and
                            // then filtering to 2 rows applies nothing.
                            if (adapter.getData().size() > selectedIndex) {
                                String chosenText = adapter.getData().get(selectedIndex);
                                applyMenuResult(code, chosenText);
                            }
                            dialog.doDismiss();
                        });
                        EditText searchEditText = root.findViewById(ViewIds2.et_search_mating);

                        searchEditText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each change filters the original list by plain substring, so
                                // clearing the text restores every row; a null or empty list
                                // disables filtering.
                                if (infoList != null && !infoList.isEmpty()) {
                                    String searchContent = s.toString();
                                    List<String> newData = new ArrayList<>();
                                    for (String item : infoList) {
                                        if (item.contains(searchContent)) {
                                            newData.add(item);
                                        }
                                    }
                                    adapter.setNewData(newData);
                                }
                            }
                        });
                    }
                })
                .setShowCancelButton(false);

    }

    /**
     * Writes the chosen text into the row named by the menu code: 0 mixed flag, 1 appraiser, 2
     * insemination, 3 handling, 4 fatness, 5 mating person, 7 abnormal condition. Other codes are
     * ignored.
     */
    public final void applyMenuResult(int code, String chosenText) {
        switch (code) {
            case 2:
                suspensionItem.setRight(chosenText);

                // Copies the matching insemination entry into selectedSuspension so the next
                // handling request uses its ifetus and id; if no entry matches, the previous
                // choice stays.
                for (int i = 0; i < inseminationList.size(); i++) {
                    if (suspensionItem.getRightText().equals(inseminationList.get(i).getFitemname())) {
                        selectedSuspension.setIfetus(inseminationList.get(i).getIfetus());
                        selectedSuspension.setFitemid(inseminationList.get(i).getFitemid());
                        selectedSuspension.setFitemname(inseminationList.get(i).getFitemname());

                    }
                }

                break;
            case 3:
                handleStyleItem.setRight(chosenText);

                break;
            case 4:
                breedingFatItem.setRight(chosenText);

                break;

            case 0:

                yesNoItem.setRight(chosenText);

                break;

            case 1:

                // Person menus list full names; the chosen text is shortened by
                // trimAfterParenthesis before display, and saveMating later compares that
                // shortened text with getFitemname.
                String appraisal = presenter.trimAfterParenthesis(chosenText);

                appraisalItem.setRight(appraisal);

                break;
            case 5:

                String matinger = presenter.trimAfterParenthesis(chosenText);

                matingerItem.setRight(matinger);



                break;
            case 7:

                aberrantItem.setRight(chosenText);

                break;

            default:

        }
    }


    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            this.unit = intent.getStringExtra("currentUnit");
            this.styUnitDetail = intent.getParcelableExtra("styUnitDetailsDTO");
            this.matingUnitDetail = intent.getParcelableExtra("allMatingUnitDetailNewBean");
            this.fieldId = intent.getStringExtra("filedID");
            this.verifyStatus = intent.getStringExtra("verifyStatus");
            this.userInfo = intent.getParcelableExtra("hrUserInfor");

        }

    }

    @Override
    public int getLayoutId() {
        // The keyboard starts hidden and the window resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return LayoutIds.eartag_activity_input_mating;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1001:
                    String firstScanResult = data.getStringExtra("scanResult");
                    firstSemenEdit.requestFocus();
                    firstSemenEdit.postDelayed(() -> setFirstSemen(firstScanResult), 50);

                    break;
                case 1002:
                    String secondScanResult = data.getStringExtra("scanResult");
                    secondSemenEdit.requestFocus();
                    secondSemenEdit.postDelayed(() -> setSecondSemen(secondScanResult), 50);

                    break;
                case 1003:
                    String thirdScanResult = data.getStringExtra("scanResult");
                    thirdSemenEdit.requestFocus();
                    thirdSemenEdit.postDelayed(() -> setThirdSemen(thirdScanResult), 50);
                    break;
            }
        }

    }

    /**
     * Setting the text fires afterTextChanged, which looks up the boar for this slot when this
     * field holds focus.
     */
    private void setFirstSemen(String result) {
        firstSemenEdit.setText(result);
    }

    private void setSecondSemen(String result) {
        secondSemenEdit.setText(result);
    }


    private void setThirdSemen(String result) {
        thirdSemenEdit.setText(result);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == ViewIds2.mating_date) {
            timePicker.showDetailPicker();
        } else if (v.getId() == ViewIds2.matinger) {
            selectedIndex = 0;
            // Both person lookups send ptype "3" and, when known, the user's single field id.
            OestrusBody body = new OestrusBody();
            body.setPtype("3");
            if (this.factoryArea != null) {
                body.setFieldList(new String[]{factoryArea.getField() + ""});
            }
            presenter.getMata(body);
        } else if (v.getId() == ViewIds2.appraisal) {
            selectedIndex = 0;
            OestrusBody body = new OestrusBody();
            body.setPtype("3");
            if (this.factoryArea != null) {
                body.setFieldList(new String[]{factoryArea.getField() + ""});
            }
            presenter.getOestrus(body);
        } else if (v.getId() == ViewIds2.suspension) {
            selectedIndex = 0;

            List<String> inseminationNames = new ArrayList<>();

            for (int i = 0; i < inseminationList.size(); i++) {
                inseminationNames.add(inseminationList.get(i).getFitemname());
            }
            showSelectMenu(2, inseminationNames);
        } else if (v.getId() == ViewIds2.handle_style) {
            selectedIndex = 0;
            // With no insemination chosen yet, handling styles are requested for ifetus 1 and the
            // same default item id that getMateBoarCurFetus falls back to.
            if (TextUtils.isEmpty(selectedSuspension.getFitemid())) {
                presenter.gethandleStyle("1", "MYMI0016");
            } else {
                presenter.gethandleStyle("" + selectedSuspension.getIfetus(), selectedSuspension.getFitemid());
            }

        } else if (v.getId() == ViewIds2.breedingfat) {
            selectedIndex = 0;

            presenter.getBreedingFat();
        } else if (v.getId() == ViewIds2.yes_or_no) {
            selectedIndex = 0;
            showSelectMenu(0, yesNoOptions);
        } else if (v.getId() == ViewIds2.aberrant) {
            showAberrantMenu();
        } else if (v.getId() == ViewIds2.tv_save) {
            // Plain save clears autoNext so a successful new save closes the screen instead of
            // moving on.
            autoNext = false;
            saveMating();
        } else if (v.getId() == ViewIds2.iv_one) {
            // Each scan button uses its own request code, which onActivityResult maps back to its
            // field.
            HmsQRCodeActivity.launchScan(currentActivity, 0, 1001);
        } else if (v.getId() == ViewIds2.iv_two) {
            HmsQRCodeActivity.launchScan(currentActivity, 0, 1002);

        } else if (v.getId() == ViewIds2.iv_three) {

            HmsQRCodeActivity.launchScan(currentActivity, 0, 1003);
        } else if (v.getId() == ViewIds2.tv_save_next) {

            // Save-and-next asks for confirmation; only OK sets autoNext and saves, while cancel
            // only closes the dialog.
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show((AppCompatActivity) getContext(), "提示", "确认保存并填写下一栏", "确定", "取消")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    })
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            autoNext = true;
                            saveMating();
                            baseDialog.doDismiss();
                            return false;
                        }
                    });

        } else if (v.getId() == ViewIds2.tv_invalid) {

            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            // Confirming sends the delete for this record's mate number and the writer;
            // delMateBill handles the answer.
            MessageDialog.show((AppCompatActivity) getContext(), "提示", "作废后，该单据可重新录入！是否确认作废该单据？", "确定", "取消")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    })
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            presenter.deleteMateBill(styUnitDetail.getMateNo(), writePeople);
                            return false;
                        }
                    });

        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        warningImage = findViewById(ViewIds2.iv_warning);
        matingDateItem = findViewById(ViewIds2.mating_date);
        matingDateItem.setOnClickListener(this);

        matingDateItem.setRight(DateFormatUtils.getCurrentTime());
        preDateItem = findViewById(ViewIds2.pre_date);
        preDateItem.setRightIconVisible(false);
        matingerItem = findViewById(ViewIds2.matinger);
        matingerItem.setOnClickListener(this);

        appraisalItem = findViewById(ViewIds2.appraisal);
        appraisalItem.setOnClickListener(this);

        suspensionItem = findViewById(ViewIds2.suspension);
        suspensionItem.setOnClickListener(this);

        handleStyleItem = findViewById(ViewIds2.handle_style);
        handleStyleItem.setOnClickListener(this);

        breedingFatItem = findViewById(ViewIds2.breedingfat);
        breedingFatItem.setOnClickListener(this);
        scrollView = findViewById(ViewIds2.scroll_view);

        earNumItem = findViewById(ViewIds2.piv_ear_num);
        earNumItem.setRightIconVisible(false);

        fieldItem = findViewById(ViewIds2.piv_feild);
        fieldItem.setRightIconVisible(false);
        saveText = findViewById(ViewIds2.tv_save);

        saveText.setOnClickListener(this);

        saveNextText = findViewById(ViewIds2.tv_save_next);
        saveNextText.setOnClickListener(this);
        saveLayout = findViewById(ViewIds2.ll_save);

        invalidText = findViewById(ViewIds2.tv_invalid);
        invalidText.setOnClickListener(this);

        jobNo = UserSession.getInstance().getJobNo();
        writePeople = UserSession.getInstance().getUserId();

        this.gradeScore = findViewById(ViewIds2.gradeScore);

        aberrantItem = findViewById(ViewIds2.aberrant);

        aberrantItem.setOnClickListener(this);
        yesNoItem = findViewById(ViewIds2.yes_or_no);
        yesNoItem.setOnClickListener(this);
        firstSemenEdit = findViewById(ViewIds2.et_one);
        secondSemenEdit = findViewById(ViewIds2.et_two);
        thirdSemenEdit = findViewById(ViewIds2.et_three);
        tipsText = findViewById(ViewIds2.tv_tips);
        TextView tvOneTips = findViewById(ViewIds2.tv_one);
        // The red asterisk markup marks the required labels.
        String str = "一配种猪<font color=\"#B13A3A\">＊</font>";
        Spanned span = Html.fromHtml(str);
        tvOneTips.setText(span);
        TextView tvWeight = findViewById(ViewIds2.tv_two);
        TextView tvWeightTips = findViewById(ViewIds2.tv_weight);
        String nameStr = "配种体重<font color=\"#B13A3A\">＊</font>";
        Spanned nameSpan = Html.fromHtml(nameStr);
        tvWeightTips.setText(nameSpan);
        dayEdit = findViewById(ViewIds2.et_day);
        // The day field is display-only and filled by getDataCountMore or getFeedback.
        dayEdit.setEnabled(false);

        weightEdit = findViewById(ViewIds2.et_weight);

        otherEdit = findViewById(ViewIds2.et_other);
        scanButton1 = findViewById(ViewIds2.iv_one);

        scanButton1.setOnClickListener(this);
        scanButton2 = findViewById(ViewIds2.iv_two);

        scanButton2.setOnClickListener(this);
        scanButton3 = findViewById(ViewIds2.iv_three);

        scanButton3.setOnClickListener(this);

        batchSelector = findViewById(ViewIds2.selectBatchno);
        batchSelector.setOnClickListener(this);

        // One shared watcher serves all three fields, which is why afterTextChanged relies on
        // focus to tell them apart.
        firstSemenEdit.addTextChangedListener(this);
        secondSemenEdit.addTextChangedListener(this);
        thirdSemenEdit.addTextChangedListener(this);


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.InseminationStyle();
        prepareData();

        fillMatingDetail();
        // Positions are matched on row number only, keeping the intent's order.
        if (matingUnitDetail.getStyUnitDetails().size() > 0) {
            for (int i = 0; i < matingUnitDetail.getStyUnitDetails().size(); i++) {
                if (matingUnitDetail.getStyUnitDetails().get(i).getFnumOfRows().equals(styUnitDetail.getFnumOfRows())) {
                    styUnitDetailList.add(matingUnitDetail.getStyUnitDetails().get(i));
                }
            }
        }
        timePicker = new TimePickerUtils(this);
        // The picker hands its text to onMatingDateSelected, which validates it before any row
        // changes.
        timePicker.setPickerCallback(select -> onMatingDateSelected(select));

        yesNoOptions.add("是");
        yesNoOptions.add("否");
        String userId = UserSession.getInstance().getUserId();

        presenter.getFactoryArea(userId);

        try {
            // The predicted date comes from the initial date; for status "0" or "1" getFeedback
            // later overwrites both rows, and a parse failure is only logged.
            preDateItem.setRight(DateFormatUtils.formatAfterDays(DateFormatUtils.parseDate(matingDateItem.getRightText()), 114));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView2() {
        // Every other method dereferences presenter, so this has to run before initData and before
        // any click.
        presenter = new InputMatingPresenter();
    }

    /**
     * Does nothing; initData calls it before fillMatingDetail.
     */
    public final void prepareData() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (firstSemenEdit.hasFocus()) {
            if (s.length() >= 6) {

                presenter.checkSemenExist(s.toString(), 1);
            } else {
                firstBoarId = null;
            }

        } else if (secondSemenEdit.hasFocus()) {
            if (s.length() >= 6) {

                presenter.checkSemenExist(s.toString(), 2);
            } else {
                secondBoarId = null;
            }

        } else if (thirdSemenEdit.hasFocus()) {
            if (s.length() >= 6) {

                presenter.checkSemenExist(s.toString(), 3);
            } else {
                thirdBoarId = null;
            }

        }
    }

    @Override
    public void validateSemenExist(SemenExist se, int which) {
        if (se != null) {
            String boarId = se.getBoarID();
            if (which == 1) {
                firstBoarId = boarId;
            } else if (which == 2) {
                secondBoarId = boarId;
            } else if (which == 3) {
                thirdBoarId = boarId;
            }
        }

    }

    @Override
    public void delMateBill(String result) {
        if (Boolean.parseBoolean(result)) {
            ToastUtils.showShort("该单据已作废");
            setResult(RESULT_OK, null);
            finish();

        } else {
            ToastUtils.showShort("作废单据异常，请稍后再试");
        }
    }

    @Override
    public void getBreedingFat(List<BreedingFatBean> breedBeanList) {
        this.breedingFatList.clear();
        this.breedingFatList.addAll(breedBeanList);
        Log.e("膘情", "" + breedBeanList.size());
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < breedBeanList.size(); i++) {
            strings.add(breedBeanList.get(i).getFitemname());
        }
        showSelectMenu(4, strings);
    }

    @Override
    public void getDataCountMore(BaseBean<DataCountMoreBean> body) {
        this.nonProDay = body.getData().getNonProDay();
        if (batchSelector.isShown()) {
            dayEdit.setText("0天");

        } else {
            dayEdit.setText(nonProDay + "天");
        }

    }

    @Override
    public void getFeedback(BaseBean<InformationEchoBean> informationEchoBean) {
        this.infoEcho = informationEchoBean.getData();
        matingDateItem.setRight(this.infoEcho.getDateofmate());
        preDateItem.setRight(this.infoEcho.getBrithdate());
        gradeScore.setGrade(this.infoEcho.getMategrade());
        matingerItem.setRight(this.infoEcho.getMatepeople());
        firstSemenEdit.setText(this.infoEcho.getFirstmateSemen() + "");
        presenter.checkSemenExist(this.infoEcho.getFirstmateSemen(), 1);

        if (!TextUtils.isEmpty(this.infoEcho.getSececdmateSemen()) && this.infoEcho.getSececdmateSemen().length() >= 6) {
            secondSemenEdit.setText(this.infoEcho.getSececdmateSemen() + "");
            presenter.checkSemenExist(this.infoEcho.getSececdmateSemen(), 2);
        } else {
            secondSemenEdit.setText("");
        }
        if (!TextUtils.isEmpty(this.infoEcho.getThirdmateSemen()) && this.infoEcho.getThirdmateSemen().length() >= 6) {
            thirdSemenEdit.setText(this.infoEcho.getThirdmateSemen() + "");
            presenter.checkSemenExist(this.infoEcho.getThirdmateSemen(), 3);
        } else {
            thirdSemenEdit.setText("");
        }
        if (!TextUtils.isEmpty(this.infoEcho.getFunnomalreason())) {
            otherEdit.setText(this.infoEcho.getFunnomalreason() + "");
        } else {
            otherEdit.setHint("");
            otherEdit.setText("");
        }
        appraisalItem.setRight(this.infoEcho.getConfirmrutpeople());
        // Zero shows no; any other value shows yes.
        if (infoEcho.getMixedfine() == 0) {
            yesNoItem.setRight("否");
        } else {
            yesNoItem.setRight("是");
        }
        // The cast drops the fraction, so 125.7 shows as 125, and an edit save then sends that
        // shortened text.
        weightEdit.setText((int) this.infoEcho.getMateweight() + "");
        suspensionItem.setRight(this.infoEcho.getMatewaydesc());
        handleStyleItem.setRight(this.infoEcho.getMatemethoddesc());
        breedingFatItem.setRight(this.infoEcho.getFatnessdesc());
        dayEdit.setText(this.infoEcho.getRutinterval() + "天");


        // An empty abnormal info shows the none option, so an unchanged edit save sends an empty
        // code.
        if (TextUtils.isEmpty(this.infoEcho.getFabncondInfo())) {
            aberrantItem.setRight("无");
        } else {
            aberrantItem.setRight(this.infoEcho.getFabncondInfo());
        }
        // Kept for saveMating when the person lists are never loaded in edit mode.
        materId = this.infoEcho.getFitemid();
        confirmId = this.infoEcho.getConfirmrutfitemid();
        // The void button appears only for status "0": always for two post names, otherwise only
        // when the record's writer equals the user's job number.
        if ("0".equals(verifyStatus) &&
                userInfo != null) {
            if ("场长".equals(userInfo.getPostName()) || "段长".equals(userInfo.getPostName())) {

                invalidText.setVisibility(View.VISIBLE);

            } else {
                //自己录入的配种单
                if (this.infoEcho != null
                        && this.infoEcho.getWritepeople() != null
                        && this.infoEcho.getWritepeople().equals(userInfo.getJobNo())) {

                    invalidText.setVisibility(View.VISIBLE);


                }
            }
        }

    }

    @Override
    public void getHbRelBatchNoSuccess(HBRelaBatch hBRelaBatch) {
        this.batchRela = hBRelaBatch;
        batchSelector.setRight(this.batchRela.getBatchInfo());
    }

    @Override
    public void getMata(List<BreedingFatBean> list) {
        materList.clear();
        materList.addAll(list);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getFullName());
        }


        showSelectMenu(5, strings);

    }

    @Override
    public void getMateBoarCurFetus(BaseBean<DataCountMoreBean> body) {
        this.dataCount = body.getData();
        if (dataCount != null) {

            if (!"0".equals(verifyStatus) && !"1".equals(verifyStatus)) {
                if (dataCount.getFetus() == 1) {
                    suspensionItem.setRight("悬挂式输精");

                } else if (dataCount.getFetus() > 1) {

                    suspensionItem.setRight("深部输精");
                }
            }
            for (int i = 0; i < inseminationList.size(); i++) {
                if (suspensionItem.getRightText().equals(inseminationList.get(i).getFitemname())) {

                    selectedSuspension.setIfetus(inseminationList.get(i).getIfetus());
                    selectedSuspension.setFitemid(inseminationList.get(i).getFitemid());
                    selectedSuspension.setFitemname(inseminationList.get(i).getFitemname());
                    break;
                } else {

                    selectedSuspension.setIfetus(1);
                    selectedSuspension.setFitemid("MYMI0016");
                    selectedSuspension.setFitemname("悬挂式输精");

                }

            }
        }

    }

    @Override
    public void getOestrus(List<BreedingFatBean> list) {
        oestrusList.clear();
        oestrusList.addAll(list);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getFullName());
        }
        showSelectMenu(1, strings);
    }

    @Override
    public void gethandleStyle(List<HandleStyleBean> styleBeanList) {
        handleStyleList.clear();
        handleStyleList.addAll(styleBeanList);
        List<String> styles = new ArrayList<>();
        for (int i = 0; i < styleBeanList.size(); i++) {
            styles.add(styleBeanList.get(i).getFitemname());
        }
        showSelectMenu(3, styles);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == ViewIds2.et_one) {
            firstSemenEdit.requestFocus();
            firstSemenEdit.setFocusable(true);
        } else if (v.getId() == ViewIds2.et_two) {
            secondSemenEdit.requestFocus();
            secondSemenEdit.setFocusable(true);
        } else if (v.getId() == ViewIds2.et_three) {
            thirdSemenEdit.requestFocus();
            thirdSemenEdit.setFocusable(true);
        }
    }

    @Override
    public void getFactoryArea(FactoryAreaBean bean) {
        factoryArea = bean;
    }


    @Override
    public void addNewMtingSuccess(BaseBean<InsterSucess> body) {
        if (body.getStatus() == 200) {
            if (body.getData().isResult()) {
                ToastUtils.showLong("新增成功");


                // The form is reset before deciding where to go next, so every branch below starts
                // from a blank form.
                resetForm();
                otherEdit.setText("");
                // The position counts as the row's last when its stall number contains the stall
                // number of the last entry in styUnitDetailList; then a dialog offers to leave the
                // screen.
                if (!this.styUnitDetail.getFstyNum().contains(styUnitDetailList.get(styUnitDetailList.size() - 1).getFstyNum())) {

                    if (autoNext) {
                        // Finds the current position by the shown ear card and targets the entry
                        // right after it; if no entry matches, the form stays open and reset.
                        for (int i = 0; i < styUnitDetailList.size(); i++) {
                            if (this.earNumItem.getRightText().equals(styUnitDetailList.get(i).getEarCard())) {
                                int j = i + 1;
                                if (styUnitDetailList.size() > j) {
                                    if (!TextUtils.isEmpty(styUnitDetailList.get(j).getEarCard())) {
                                      String  verifyStatus = styUnitDetailList.get(j).getVerifyStatus();
                                        // A next position that already holds a record ends the
                                        // chain with a dialog whose OK closes the screen.
                                        if ("0".equals(verifyStatus) || "1".equals(verifyStatus)) {
                                            MessageDialog.show((AppCompatActivity) getContext(), "提示", "下一栏位已录入,请返回上个页面？")
                                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                                        @Override
                                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                                            finish();
                                                            return false;
                                                        }
                                                    }).show();
                                            return;
                                        }
                                        // The next position becomes current; its own status is
                                        // taken over, and any value other than "0" or "1" keeps
                                        // new-record mode.
                                        styUnitDetail = styUnitDetailList.get(j);

                                        // The local verifyStatus hides the field, so the field is
                                        // assigned through the outer instance.
                                        InputMatingActivity.this.verifyStatus=verifyStatus;
                                        styUnitDetail.setEarCard(styUnitDetailList.get(j).getEarCard());
                                        styUnitDetail.setFstyNum(styUnitDetailList.get(j).getFstyNum());
                                        if (!TextUtils.isEmpty(styUnitDetailList.get(j).getMateNo())) {
                                            styUnitDetail.setMateNo(styUnitDetailList.get(j).getMateNo());
                                        }
                                        styUnitDetail.setFnumOfRows(styUnitDetailList.get(j).getFnumOfRows() + "");
                                        styUnitDetail.setFsegmentID(styUnitDetailList.get(j).getFsegmentID());

                                        ToastUtils.showLong("已到达下一栏位");
                                        // Scrolls to the top and refills the header and loads for
                                        // the new position.
                                        scrollView.smoothScrollTo(0, 0);
                                        fillMatingDetail();
                                        return;
                                    } else {
                                        // A next position without an ear card cannot be entered,
                                        // so the dialog offers to leave.
                                        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                                        MessageDialog.show((AppCompatActivity) getContext(), "提示", "下一栏位未绑定耳号,是否返回上个页面？")
                                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                                    @Override
                                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                                        finish();
                                                        return false;
                                                    }
                                                }).show();

                                        return;
                                    }


                                } else {
                                    // The current position is the last entry in the list, so there
                                    // is nothing to move to.
                                    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                                    MessageDialog.show((AppCompatActivity) getContext(), "提示", "下一栏位未绑定耳号,是否返回上个页面？")
                                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                                @Override
                                                public boolean onClick(BaseDialog baseDialog, View v) {
                                                    finish();
                                                    return false;
                                                }
                                            }).show();
                                    return;
                                }

                            }
                        }
                    } else {

                        ToastUtils.showLong("新增成功");
                        finish();
                    }


                } else {

                    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                    MessageDialog.show((AppCompatActivity) getContext(), "提示", "当前排已无下一栏，请返回选择")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    finish();
                                    return false;
                                }
                            }).show();

                }

            } else {
                if (!TextUtils.isEmpty(body.getMessage())) {
                    ToastUtils.showLong(body.getMessage());

                } else {
                    ToastUtils.showLong("服务器异常请重试");
                }
            }


        }

    }

    @Override
    public void updata(BaseBean<Boolean> body) {
        if (body.getStatus() == 200) {
            if (body.getData()) {
                ToastUtils.showLong("修改成功");
                if (!TextUtils.isEmpty(secondSemenEdit.getText().toString())) {

                    AddNewMtingSuccessBean bean = new AddNewMtingSuccessBean();
                    bean.setResultCode("1");
                    bean.setMateNo("");
                    EventBus3.get("addNewMtingSuccess").post(bean);
                }
                if (!TextUtils.isEmpty(thirdSemenEdit.getText().toString())) {

                    AddNewMtingSuccessBean bean = new AddNewMtingSuccessBean();
                    bean.setResultCode("2");
                    bean.setMateNo("");
                    EventBus3.get("addNewMtingSuccess").post(bean);
                }
                finish();
            } else {

                if (!TextUtils.isEmpty(body.getMessage())) {
                    ToastUtils.showLong(body.getMessage());

                } else {
                    ToastUtils.showLong("服务器异常");
                }
            }
        }
    }

}
