/*
 * Edits an existing mating record: the launching intent supplies the selected document cell, the
 * screen fills a form from the server's copy of the record, and the edited values go back through
 * the presenter. The presenter answers through the contract callbacks in this class. getFeedback
 * fills every field and then requests the confirmer, insemination-style, fatness and batch lists.
 * Each picker click resets selectedIndex, sets pendingDialog and asks for its list; the list
 * callback opens a bottom menu tagged with a type code, and applySelection writes the chosen text
 * into the matching row. submitModify checks the form, maps shown names back to ids and sends the
 * body; updata closes the screen when the save succeeds.
 */
package com.solmetix.eartag.ui.mating.modifymating;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.ui.adapter.DialogAdapter;
import com.solmetix.eartag.utils.ContainsEmojiEditText;
import com.solmetix.eartag.widget.purchase.PurchaseItemView;
import com.solmetix.entity.BreedingFatBean;
import com.solmetix.entity.DataCountMoreBean;
import com.solmetix.entity.DocumentShowBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HandleStyleBean;
import com.solmetix.entity.InformationEchoBean;
import com.solmetix.entity.InseminationStyleBean;
import com.solmetix.entity.MateinfoBody;
import com.solmetix.entity.MatingBatchNo;
import com.solmetix.entity.OestrusBody;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.DateFormatUtils;
import unnamed.LayoutIds;
import unnamed.UserSession;
import unnamed.ViewIds2;

@Deprecated
public class ModifyMatingActivity extends BaseActivity implements ModifyMatingContract.View, View.OnClickListener, TextWatcher {
    /**
     * Created in initView2 and handed to the base class through getPresenter; initData and every
     * click handler call it, so it must exist before them.
     */
    public ModifyMatingPresenter presenter;
    public ImageView warningIcon;
    public TextView saveTextView;
    public TextView saveLabel;
    public PurchaseItemView matingerView;

    public PurchaseItemView appraisalView;
    public PurchaseItemView inseminationWayView;
    public PurchaseItemView handleStyleView;
    public PurchaseItemView fatnessView;
    public PurchaseItemView mateDateView;
    public PurchaseItemView birthDateView;
    public PurchaseItemView earNumView;
    public PurchaseItemView fieldView;
    public PurchaseItemView mixedFineView;
    public TextView tipsView;
    /**
     * Filled in initData with "是" then "否", so picker index 0 means yes; submitModify sends 1 only
     * when the row reads "是".
     */
    public List<String> yesNoOptions = new ArrayList<>();
    /**
     * Taken from the user session in initArguments, together with writePeople.
     */
    public String operatorId = "";
    /**
     * Current user's name, sent as the writer of the modified record.
     */
    public String writePeople = "";
    /**
     * Kept in the same order as the names shown in the picker, so submitModify can map the shown
     * full name back to its fitemid.
     */
    public List<BreedingFatBean> matingerList = new ArrayList<>();
    /**
     * Same role as matingerList, for the people who confirmed heat.
     */
    public List<BreedingFatBean> confirmerList = new ArrayList<>();
    /**
     * Loaded once from getFeedback; the insemination picker is built from this cached list without
     * a new request, so it is empty until that response arrives.
     */
    public List<InseminationStyleBean> inseminationStyleList = new ArrayList<>();
    public List<HandleStyleBean> handleStyleList = new ArrayList<>();
    public List<BreedingFatBean> fatnessList = new ArrayList<>();
    public EditText firstBoarEdit;
    public EditText secondBoarEdit;
    public EditText thirdBoarEdit;
    public ImageView firstBoarIcon;
    public ImageView secondBoarIcon;
    public ImageView thirdBoarIcon;
    public EditText fractionEdit;
    public EditText rutIntervalEdit;
    public EditText weightEdit;
    public ScrollView scrollView;
    public TextView fractionLabel;
    public TextView firstBoarLabel;
    public TextView secondBoarLabel;
    public TextView weightLabel;
    public ContainsEmojiEditText otherEdit;
    public LinearLayout saveLayout;
    /**
     * Row tapped in the open picker. It is reset to 0 before each picker opens, so pressing finish
     * without tapping an item applies the first entry.
     */
    public int selectedIndex = 0;
    /**
     * Set to true just before a click asks for a list; the list callbacks open their picker only
     * when it is set, so the loads started by initData and getFeedback only store data. Nothing
     * here sets it back to false, so after the first picker click every later list response also
     * opens its menu.
     */
    public boolean pendingDialog = false;
    /**
     * 上他单据传过来的参数
     */
    public DocumentShowBean.Rowdata.Celldata cellData;

    /**
     * Set by getFeedback; submitModify reads many ids from it, so saving needs the feedback
     * response to have arrived.
     */
    public InformationEchoBean echoBean;
    public DocumentShowBean documentData;
    /**
     * Copy of the insemination style whose name matches the insemination row; its ifetus and
     * fitemid are the arguments for the handle-style request, so handle styles follow the chosen
     * insemination way.
     */
    public InseminationStyleBean selectedInsemination = new InseminationStyleBean();
    //配种批次
    public PurchaseItemView batchNoView;
    /**
     * 配种公猪是否校验通过
     */
    public boolean batchNoValid = false;
    /**
     * Filled by getBatchInfoSuccess; submitModify matches the shown batch text against these
     * entries to find the batch number to send.
     */
    public List<MatingBatchNo> batchNoList = new ArrayList<>();

    /**
     * Hides the keyboard when the screen opens and lets the window shrink while it is shown, so
     * the scroll view can still reach fields below it.
     */
    @Override
    public int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return LayoutIds.eartag_activity_modify_mating;

    }

    /**
     * Must run before initData, which calls the presenter right away.
     */
    @Override
    public void initView2() {
        presenter = new ModifyMatingPresenter();
    }

    /**
     * Needs cellData from beforeSetContent. Requests the record by its mate number and the
     * matinger list for the cell's field code; since pendingDialog is still false, getMata only
     * stores the matinger list.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.getFeedback(cellData.getMateNo());
        OestrusBody oestrusBody = new OestrusBody();
        oestrusBody.setFieldList(new String[]{"" + cellData.getFFieldCode()});
        presenter.getMata(oestrusBody);

        yesNoOptions.add("是");
        yesNoOptions.add("否");
    }

    /**
     * Binds the form views and click and text listeners. The mating date starts at today and is
     * replaced by the stored date in getFeedback.
     */
    @Override
    public void initArguments(@Nullable Bundle bundle) {
        toolBar.setmTitle("修改配种单据");
        saveTextView = findViewById(ViewIds2.tv_save);
        saveTextView.setOnClickListener(this);
        saveLayout = findViewById(ViewIds2.ll_save);
        saveLayout.setOnClickListener(this);
        warningIcon = findViewById(ViewIds2.iv_warning);
        mateDateView = findViewById(ViewIds2.mating_date);
        mateDateView.setOnClickListener(this);
        mateDateView.setRight(DateFormatUtils.getCurrentDate());
        birthDateView = findViewById(ViewIds2.pre_date);
        // Birth date, ear number and pen are set from the record and cannot be picked here.
        birthDateView.setSelectable(false);
        matingerView = findViewById(ViewIds2.matinger);
        matingerView.setOnClickListener(this);
        appraisalView = findViewById(ViewIds2.appraisal);
        appraisalView.setOnClickListener(this);
        inseminationWayView = findViewById(ViewIds2.suspension);
        inseminationWayView.setOnClickListener(this);
        handleStyleView = findViewById(ViewIds2.handle_style);
        handleStyleView.setOnClickListener(this);
        fatnessView = findViewById(ViewIds2.breedingfat);
        fatnessView.setOnClickListener(this);
        scrollView = findViewById(ViewIds2.scroll_view);
        earNumView = findViewById(ViewIds2.piv_ear_num);
        earNumView.setSelectable(false);
        fieldView = findViewById(ViewIds2.piv_feild);
        fieldView.setSelectable(false);
        // Same view id as saveTextView, so both fields refer to one view and the click listener is
        // set on it twice.
        saveLabel = findViewById(ViewIds2.tv_save);
        saveLabel.setOnClickListener(this);
        operatorId = UserSession.getInstance().getUserId();
        writePeople = UserSession.getInstance().getUserName();
        fractionEdit = findViewById(ViewIds2.et_fraction);
        mixedFineView = findViewById(ViewIds2.yes_or_no);
        mixedFineView.setOnClickListener(this);
        firstBoarEdit = findViewById(ViewIds2.et_one);//一配种猪
        firstBoarEdit.addTextChangedListener(this);
        secondBoarEdit = findViewById(ViewIds2.et_two);
        thirdBoarEdit = findViewById(ViewIds2.et_three);
        secondBoarEdit.addTextChangedListener(this);
        thirdBoarEdit.addTextChangedListener(this);
        tipsView = findViewById(ViewIds2.tv_tips);
        fractionLabel = findViewById(ViewIds2.tv_fraction);
        // The red full-width asterisk marks the field as required in the label.
        fractionLabel.setText(Html.fromHtml("配种评分<font color=\"#B13A3A\">＊</font>"));
        firstBoarLabel = findViewById(ViewIds2.tv_one);
        firstBoarLabel.setText(Html.fromHtml("一配种猪<font color=\"#B13A3A\">＊</font>"));
        secondBoarLabel = findViewById(ViewIds2.tv_two);
        secondBoarLabel.setText(Html.fromHtml("二配种猪<font color=\"#B13A3A\">＊</font>"));
        weightLabel = findViewById(ViewIds2.tv_weight);
        weightLabel.setText(Html.fromHtml("配种体重<font color=\"#B13A3A\">＊</font>"));
        rutIntervalEdit = findViewById(ViewIds2.et_day);
        // Rut interval is shown from the record but cannot be edited; submitModify may replace it
        // with "0".
        rutIntervalEdit.setEnabled(false);
        weightEdit = findViewById(ViewIds2.et_weight);
        otherEdit = findViewById(ViewIds2.et_other);
        firstBoarIcon = findViewById(ViewIds2.iv_one);
        firstBoarIcon.setOnClickListener(this);
        secondBoarIcon = findViewById(ViewIds2.iv_two);
        secondBoarIcon.setOnClickListener(this);
        thirdBoarIcon = findViewById(ViewIds2.iv_three);
        thirdBoarIcon.setOnClickListener(this);
        batchNoView = findViewById(ViewIds2.selectBatchno);
        batchNoView.setOnClickListener(this);
    }

    /**
     * Reads the selected cell ("mCelldata") and the whole document ("allListData") from the
     * intent. Every later step reads cellData, so the launching intent must carry that extra.
     */
    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {

            cellData = (DocumentShowBean.Rowdata.Celldata) intent.getSerializableExtra("mCelldata");
            documentData = (DocumentShowBean) intent.getParcelableExtra("allListData");
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Rebuilds the list and the names in the same order, so picker position i is matingerList
     * entry i; opens picker type 5 when a click is waiting.
     */
    @Override
    public void getMata(List<BreedingFatBean> list) {//获取配种人
        matingerList.clear();
        matingerList.addAll(list);
        List<String> valueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            valueList.add(list.get(i).getFullName());
        }
        if (pendingDialog) {
            showOptionMenu(5, valueList);
        }
    }

    /**
     * Same as getMata for confirmers, opening picker type 1.
     */
    @Override
    public void getOestrus(List<BreedingFatBean> list) {//获取鉴定员
        confirmerList.clear();
        confirmerList.addAll(list);
        List<String> valueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            valueList.add(list.get(i).getFullName());
        }
        if (pendingDialog) {
            showOptionMenu(1, valueList);
        }
    }

    /**
     * Stores the styles, then copies the entry whose name equals the insemination row text, which
     * getFeedback has just set from the record; if several match, the last one wins, and if none
     * match, selectedInsemination keeps its earlier values. It then requests handle styles for
     * that style.
     */
    @Override
    public void InseminationStyle(List<InseminationStyleBean> list) {//获取授精方式
        inseminationStyleList.clear();
        inseminationStyleList.addAll(list);
        for (int i = 0; i < inseminationStyleList.size(); i++) {
            if (inseminationWayView.getRightText().equals(inseminationStyleList.get(i).getFitemname())) {
                selectedInsemination.setIfetus(inseminationStyleList.get(i).getIfetus());
                selectedInsemination.setFitemid(inseminationStyleList.get(i).getFitemid());
                selectedInsemination.setFitemname(inseminationStyleList.get(i).getFitemname());
            }

        }
        presenter.gethandleStyle("" + selectedInsemination.getIfetus(), selectedInsemination.getFitemid());//获取处理方式

    }

    /**
     * Options for the handle picker (type 3); they depend on the insemination style passed to the
     * request.
     */
    @Override
    public void gethandleStyle(List<HandleStyleBean> list) {//获取处理方式
        handleStyleList.clear();
        handleStyleList.addAll(list);
        List<String> valueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            valueList.add(list.get(i).getFitemname());
        }
        if (pendingDialog) {
            showOptionMenu(3, valueList);
        }

    }

    /**
     * Options for the fatness picker (type 4); the log only prints how many came back.
     */
    @Override
    public void getBreedingFat(List<BreedingFatBean> list) {//获取膘情
        fatnessList.clear();
        fatnessList.addAll(list);
        Log.e("膘情", "" + list.size());
        List<String> valueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            valueList.add(list.get(i).getFitemname());
        }
        if (pendingDialog) {
            showOptionMenu(4, valueList);
        }

    }

    /**
     * Finishes the screen only when status is 200 and the data flag is true; a false flag shows
     * the server message, and any other status does nothing here.
     */
    @Override
    public void updata(BaseBean<Boolean> bean) {//修改单据的结果
        if (bean.getStatus() == 200) {
            if (bean.getData()) {
                ToastUtils.showLong("修改成功");
                finish();
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }

    /**
     * Fills the form from the stored record. Ear number and pen come from the document cell and
     * the rest from the response. The second boar, third boar and reason are set only when the
     * record has them.
     */
    @Override
    public void getFeedback(BaseBean<InformationEchoBean> baseBean) {

        echoBean = baseBean.getData();
        earNumView.setRight(cellData.getEarCard());
        fieldView.setRight(cellData.getFStyNO_3());
        mateDateView.setRight(echoBean.getDateofmate());
        birthDateView.setRight(echoBean.getBrithdate());
        fractionEdit.setText(echoBean.getMategrade());
        matingerView.setRight(echoBean.getMatepeople());
        // Text watchers are already attached from initArguments, so setting boar numbers here runs
        // afterTextChanged, and a six-character value starts presenter.check.
        firstBoarEdit.setText("" + echoBean.getFirstmateboar());
        if (!TextUtils.isEmpty(echoBean.getSececdmateboar())) {
            secondBoarEdit.setText("" + echoBean.getSececdmateboar());
        }
        if (!TextUtils.isEmpty(echoBean.getThirdmateboar())) {
            thirdBoarEdit.setText("" + echoBean.getThirdmateboar());
        }
        if (!TextUtils.isEmpty(echoBean.getFunnomalreason())) {
            otherEdit.setText("" + echoBean.getFunnomalreason());
        } else {
            otherEdit.setHint("");
            otherEdit.setText("");
        }
        appraisalView.setRight(echoBean.getConfirmrutpeople());
        // 0 shows "否"; any other value, such as 1, shows "是".
        if (echoBean.getMixedfine() == 0) {
            mixedFineView.setRight("否");
        } else {
            mixedFineView.setRight("是");
        }

        weightEdit.setText("" + echoBean.getMateweight());
        //授精方式
        inseminationWayView.setRight(echoBean.getMatewaydesc());
        //处理方式
        handleStyleView.setRight(echoBean.getMatemethoddesc());
        //膘情
        fatnessView.setRight(echoBean.getFatnessdesc());
        rutIntervalEdit.setText("" + echoBean.getRutinterval());
        firstBoarEdit.addTextChangedListener(this);
        secondBoarEdit.addTextChangedListener(this);
        thirdBoarEdit.addTextChangedListener(this);
        // A missing batch text shows as empty, which submitModify then refuses to save while the
        // batch row is visible.
        batchNoView.setRight(TextUtils.isEmpty(echoBean.getMateBatchInfo()) ? "" : echoBean.getMateBatchInfo());
        OestrusBody oestrusBody = new OestrusBody();
        oestrusBody.setFieldList(new String[]{"" + cellData.getFFieldCode()});//猪场
        // The following lists are loaded only after the record is shown, because InseminationStyle
        // matches against the insemination text set above.
        presenter.getOestrus(oestrusBody);
        presenter.InseminationStyle();//获取授精方式
        presenter.getBreedingFat();//获取膘情
        presenter.loadBatchInfo(cellData);

    }

    /**
     * Fast repeated taps on the same view are ignored. The mating-date branch does nothing, so the
     * date keeps its loaded value.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        //处理重复点击
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == (ViewIds2.mating_date)) {

        } else if (id == (ViewIds2.matinger)) {//获取配种人
            selectedIndex = 0;
            pendingDialog = true;
            OestrusBody oestrusBody = new OestrusBody();
            oestrusBody.setFieldList(new String[]{"" + cellData.getFFieldCode()});//猪场
            presenter.getMata(oestrusBody);
        } else if (id == (ViewIds2.appraisal)) {//获取鉴定员
            selectedIndex = 0;
            pendingDialog = true;
            OestrusBody oestrusBody = new OestrusBody();
            oestrusBody.setFieldList(new String[]{"" + cellData.getFFieldCode()});//猪场
            presenter.getOestrus(oestrusBody);
        } else if (id == (ViewIds2.suspension)) {//获取授精方式
            selectedIndex = 0;
            pendingDialog = true;
            List<String> valueList = new ArrayList<>();
            for (int i = 0; i < inseminationStyleList.size(); i++) {
                valueList.add(inseminationStyleList.get(i).getFitemname());
            }
            showOptionMenu(2, valueList);
        } else if (id == (ViewIds2.handle_style)) {//获取处理方式
            selectedIndex = 0;
            pendingDialog = true;
            // Uses the current selectedInsemination, so changing the insemination way first
            // changes the options offered here.
            presenter.gethandleStyle("" + selectedInsemination.getIfetus(), selectedInsemination.getFitemid());

        } else if (id == (ViewIds2.breedingfat)) {//获取膘情
            selectedIndex = 0;
            pendingDialog = true;
            presenter.getBreedingFat();
        } else if (id == (ViewIds2.yes_or_no)) {//是不是混合精液
            selectedIndex = 0;
            showOptionMenu(0, yesNoOptions);
        } else if (id == (ViewIds2.tv_save)) {//保存
            submitModify();
        } else if (id == (ViewIds2.selectBatchno)) {//配种批次
            selectedIndex = 0;
            pendingDialog = true;
            presenter.loadBatchInfo(cellData);
        }

    }

    /**
     * Assigns the dialog library's static style field before showing, so later dialogs from that
     * library use this style too. The menu has no items of its own; its content is the custom
     * layout built by showPickerDialog, and it closes through that layout's cancel and finish
     * buttons because the cancel button is hidden.
     */
    public final void showOptionMenu(int type, List<String> list) {
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;
        BottomMenu.show(this, new String[]{}, (text, index) -> onOptionPicked(text, index))
                .setCustomView(LayoutIds.eartag_mating_common_item_layout, (menu, view) -> showPickerDialog(list, type, menu, view))
                .setShowCancelButton(false);
    }

    /**
     * 点击事件 申选择的数据赋值给控件
     *
     * @param type
     * @param dialogAdapter
     * @param menu
     * @param view1
     */
    private void applySelection(final int type, DialogAdapter dialogAdapter, BottomMenu menu, View view1) {
        if (type == 2) {
            inseminationWayView.setRight(dialogAdapter.getData().get(selectedIndex));
            // For type 2, selectedInsemination is matched again by name so the next handle-style
            // request uses the new way.
            for (int i = 0; i < inseminationStyleList.size(); i++) {
                if (inseminationWayView.getRightText().equals(inseminationStyleList.get(i).getFitemname())) {
                    selectedInsemination.setIfetus(inseminationStyleList.get(i).getIfetus());
                    selectedInsemination.setFitemid(inseminationStyleList.get(i).getFitemid());
                    selectedInsemination.setFitemname(inseminationStyleList.get(i).getFitemname());
                }

            }
        } else if (type == 3) {
            handleStyleView.setRight(dialogAdapter.getData().get(selectedIndex));
        } else if (type == 4) {
            fatnessView.setRight(dialogAdapter.getData().get(selectedIndex));
        } else if (type == 0) {
            mixedFineView.setRight(dialogAdapter.getData().get(selectedIndex));
        } else if (type == 1) {
            appraisalView.setRight(dialogAdapter.getData().get(selectedIndex));
        } else if (type == 5) {
            matingerView.setRight(dialogAdapter.getData().get(selectedIndex));
        } else if (type == 6) {
            batchNoView.setRight(dialogAdapter.getData().get(selectedIndex));
        }
        menu.doDismiss();
    }

    /**
     * Closes the picker and changes no field.
     */
    public static void dismissMenu(BottomMenu v, View v1) {
        v.doDismiss();
    }

    /**
     * 提交数据
     */
    public final void submitModify() {
        MateinfoBody mateinfoBody = new MateinfoBody();
        mateinfoBody.setBoarid(echoBean.getBoarid());
        mateinfoBody.setEarcard(echoBean.getEarcard());
        mateinfoBody.setDateofmate(mateDateView.getRightText());
        mateinfoBody.setBrithdate(birthDateView.getRightText());
        // Blank text is rejected, and so is any text shorter than three characters: "85" fails and
        // "8.5" passes. The length check counts untrimmed text.
        if (TextUtils.isEmpty(fractionEdit.getText().toString().trim()) || fractionEdit.getText().length() < 3) {
            ToastUtils.showLong("请输入正确的配种评分");
            return;
        }
        mateinfoBody.setMategrade(fractionEdit.getText().toString());
        mateinfoBody.setRutinterval(rutIntervalEdit.getText().toString());

        if ("是".equals(mixedFineView.getRightText())) {
            mateinfoBody.setMixedfine(1);
        } else {
            mateinfoBody.setMixedfine(0);
        }
        mateinfoBody.setFirstmateboar(firstBoarEdit.getText().toString());
        mateinfoBody.setSececdmateboar(secondBoarEdit.getText().toString());
        mateinfoBody.setThirdmateboar(thirdBoarEdit.getText().toString());
        // isShown is true only when the row and all its parents are visible, so the batch rules
        // apply only when the layout shows the batch row.
        if (batchNoView.isShown() && TextUtils.isEmpty(batchNoView.getRightText())) {
            ToastUtils.showLong("请选择待配批次");

            return;
        }
        if (TextUtils.isEmpty(weightEdit.getText().toString())) {
            ToastUtils.showLong("请输入配种体重");
            return;
        }
        mateinfoBody.setMateweight(weightEdit.getText().toString());

        // These hold the shown text for now; the loops below replace them with ids when a list
        // entry matches.
        mateinfoBody.setMateway(inseminationWayView.getRightText());
        mateinfoBody.setMatemethod(handleStyleView.getRightText());


        mateinfoBody.setFunnomalreason(otherEdit.getText().toString());


        mateinfoBody.setFinbatch(UserSession.getInstance().getBatchNo());

        mateinfoBody.setMateunit("" + cellData.getFUnit());
        mateinfoBody.setWritepeople(writePeople);
        //配种区域
        mateinfoBody.setFinfield("" + cellData.getFFieldCode());
        //配种地点 配种的猪场id
        mateinfoBody.setMatefield("" + cellData.getFFieldCode());
        //猪群位置
        mateinfoBody.setFinarea("" + echoBean.getFinarea());
        //猪群位置
        mateinfoBody.setMatearea("" + cellData.getFFieldCode());
        //胎号
        mateinfoBody.setCurrentfetus(echoBean.getCurrentfetus());
        mateinfoBody.setMateemotion(echoBean.getMateemotion());
        //配种圈舍 数据换成展示数据
        mateinfoBody.setMatecolumn(fieldView.getRightText());
        mateinfoBody.setFoutbatch("");
        mateinfoBody.setMateno(cellData.getMateNo());
        // A row whose text still contains "请" is treated as not chosen.
        if (matingerView.getRightText().contains("请")) {
            ToastUtils.showLong("请选择配种员");
            return;
        }

        // If the matinger list has no entry with this name, matepeople stays empty and the
        // record's id is used below.
        for (int i = 0; i < matingerList.size(); i++) {
            if (matingerView.getRightText().equals(matingerList.get(i).getFullName())) {
                mateinfoBody.setMatepeople(matingerList.get(i).getFitemid());
            }
        }
        if (TextUtils.isEmpty(mateinfoBody.getMatepeople())) {
            mateinfoBody.setMatepeople(echoBean.getFitemid());
        }
        if (appraisalView.getRightText().contains("请")) {
            ToastUtils.showLong("请选择鉴定员");
            return;
        }

        for (int i = 0; i < confirmerList.size(); i++) {
            if (appraisalView.getRightText().equals(confirmerList.get(i).getFullName())) {
                mateinfoBody.setConfirmrutpeople(confirmerList.get(i).getFitemid());
            }
        }
        if (TextUtils.isEmpty(mateinfoBody.getConfirmrutpeople())) {
            mateinfoBody.setConfirmrutpeople(echoBean.getConfirmrutfitemid());
        }

        if (inseminationWayView.getRightText().contains("请")) {
            ToastUtils.showLong("请选怎输精方式");
            return;
        }
        // Without a match, mateway keeps the shown text set above.
        for (int i = 0; i < inseminationStyleList.size(); i++) {
            if (inseminationWayView.getRightText().equals(inseminationStyleList.get(i).getFitemname())) {
                mateinfoBody.setMateway(inseminationStyleList.get(i).getFitemid());
            }
        }
        if (handleStyleView.getRightText().contains("请")) {
            ToastUtils.showLong("请选择处理方式");
            return;

        }
        for (int i = 0; i < handleStyleList.size(); i++) {
            if (handleStyleView.getRightText().equals(handleStyleList.get(i).getFitemname())) {
                mateinfoBody.setMatemethod(handleStyleList.get(i).getFitemid());
            }
        }
        if (fatnessView.getRightText().contains("请")) {
            ToastUtils.showLong("请选择配种膘情");
            return;
        }
        // Fatness has no fallback; it stays unset when no loaded entry has the shown name.
        for (int i = 0; i < fatnessList.size(); i++) {
            if (fatnessView.getRightText().equals(fatnessList.get(i).getFitemname())) {
                mateinfoBody.setFatness(fatnessList.get(i).getFitemid());
            }
        }


        // The reserve batch always comes from the document cell. When the stored batch text has 20
        // or more characters, the record's will-mate batch is kept only if the shown text equals
        // its first 20 characters, and the loaded list is not checked. Otherwise each loaded entry
        // is compared by its first 20 characters when it is at least that long, or by its whole
        // text; the last match gives the batch number.
        if (batchNoView.isShown()) {
            mateinfoBody.setReserveBatchNo(cellData.getFbatchno());
            if (echoBean.getMateBatchInfo() != null && echoBean.getMateBatchInfo().length() >= 20) {
                if (batchNoView.getRightText().equals(echoBean.getMateBatchInfo().substring(0, 20))) {
                    mateinfoBody.setWillMateBatchNo(echoBean.getWillMateBatchNo());
                }
            } else {
                //输入待配批次信息
                for (int i = 0; i < batchNoList.size(); i++) {
                    if (batchNoList.get(i).getBatchInfo().length() >= 20) {
                        Log.e("aaa", "" + batchNoView.getRightText().length());
                        if (batchNoView.getRightText().equals(batchNoList.get(i).getBatchInfo().substring(0, 20))) {
                            mateinfoBody.setWillMateBatchNo(batchNoList.get(i).getFbatchno());
                        }
                    } else {
                        if (batchNoView.getRightText().equals(batchNoList.get(i).getBatchInfo())) {
                            mateinfoBody.setWillMateBatchNo(batchNoList.get(i).getFbatchno());
                        }

                    }

                }

            }

            if (echoBean != null) {
                mateinfoBody.setWillMateNo(echoBean.getWillMateNo());
                mateinfoBody.setBoarChangeBillNo(echoBean.getBoarChangeBillNo());
            }
            // With the batch row visible, the rut interval sent is "0", whatever was read from the
            // disabled field.
            mateinfoBody.setRutinterval("0");

        }

        // The result comes back through updata.
        presenter.updata(mateinfoBody);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * One watcher serves all three boar fields. The branch is chosen by the first field whose
     * isFocusable is true, and every branch does the same thing: text of exactly six characters is
     * sent to presenter.check. Other lengths send nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (firstBoarEdit.isFocusable()) {
            if (editable.length() == 6) {
                presenter.check(editable.toString());

            }
        } else if (secondBoarEdit.isFocusable()) {
            if (editable.length() == 6) {
                presenter.check(editable.toString());

            }

        } else if (thirdBoarEdit.isFocusable()) {
            if (editable.length() == 6) {
                presenter.check(editable.toString());

            }

        }

    }

    /**
     * Stores the check result in batchNoValid and shows the server message either way.
     */
    @Override
    public void check(BaseBean<Boolean> bean) {
        if (bean.getData()) {
            batchNoValid = true;
            ToastUtils.showLong(bean.getMessage());
        } else {
            ToastUtils.showLong(bean.getMessage());
            batchNoValid = false;
        }
    }

    /**
     * 弹出窗口选项
     *
     * @param list
     * @param type
     * @param v1
     * @param v
     */
    private void showPickerDialog(List list, int type, BottomMenu v1, View v) {
        final EditText timeText = v.findViewById(ViewIds2.tv_show_time);
        final ScrollView srollview = v.findViewById(ViewIds2.srollview);
        final Button finish = v.findViewById(ViewIds2.tv_finish);
        final ImageView iv_cancel = v.findViewById(ViewIds2.iv_cancel);
        iv_cancel.setOnClickListener(v2 -> dismissMenu(v1, v2));
        final RecyclerView mRecycleView = v.findViewById(ViewIds2.dialog_recycleview);
        DialogAdapter dialogAdapter = new DialogAdapter(LayoutIds.eartag__levle_pop_item_layout, null);
        mRecycleView.setAdapter(dialogAdapter);
        dialogAdapter.setNewData(list);
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
                // Updates the shared index that applySelection reads when finish is pressed.
                selectedIndex = position;
                dialogAdapter.setSelectedPosition(selectedIndex);
                dialogAdapter.notifyDataSetChanged();
            }
        });

        finish.setOnClickListener(view1 -> applySelection(type, dialogAdapter, v1, view1));
    }

    /**
     * Loaded both by getFeedback and by the batch row click; opens picker type 6 when a click is
     * waiting. The entries are kept for submitModify's batch-number lookup.
     */
    @Override
    public void getBatchInfoSuccess(List<MatingBatchNo> matingBatchNo) {
        batchNoList.clear();
        batchNoList.addAll(matingBatchNo);
        List<String> valueList = new ArrayList<>();
        for (MatingBatchNo bean : batchNoList) {
            valueList.add(bean.getBatchInfo());
        }
        if (pendingDialog) {
            showOptionMenu(6, valueList);
        }

    }

    /**
     * Receives taps on the menu's own items; the menu is shown with none, so choices arrive
     * through showPickerDialog.
     */
    public static void onOptionPicked(String text, int index) {
    }

    /**
     * Part of the view contract; this screen does nothing with factory areas.
     */
    @Override
    public void getFactoryArea(FactoryAreaBean bean) {

    }

    /**
     * Part of the view contract; the result is ignored here.
     */
    @Override
    public void getDataCountMore(BaseBean<DataCountMoreBean> bean) {

    }
}
