/*
 * Shows one unit's slots as four numbered rows plus a row of simple slots (fnumOfRows "99"), loads
 * them through PinpointNewUnitDetailPresenter, and lets the user put pigs in, inspect them, drive
 * them out, add or delete simple slots and clear selected slots. Each load clears list1–list4 and
 * list99 and refills them from the response, then hands each list to its own adapter. A slot tap
 * is routed by state: in part-select mode it toggles the slot's selection, otherwise it opens the
 * add, detail or up-pig flow. Presenter callbacks change the header counters' text in place, and
 * most of them also call refreshData to reload the slots. BLE status and ear-tag messages observed
 * in initData go to whichever of the two pops is showing.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.solmetix.common.base.BaseToolBar;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.widget.GridDividerItemDecoration;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.PinpointNewUnitDetailAdapter;
import com.solmetix.eartag.ui.pinpoint.pinpointmain.matUpPigPop.PigTurnGroupPop;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.UpPigNewPop.UpPigNewPop;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.operationpop.OperationPop;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.searchpop.EartagSearchLocalPop;
import com.solmetix.eartag.ui.pinpoint.search.PinpointSearchActivity;
import com.solmetix.entity.DelpartBody;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.FieldUnitTmpStyEntity;
import com.solmetix.entity.PigDetailInfoBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointNewUnitBean;
import com.solmetix.entity.SearchEartagListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DimenIds;
import unnamed.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.DrawableResources3;
import unnamed.EarTagAddedTipPopWindow;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

/**
 * 简要描述:细粒度-新增 - 单元详情列表
 */
@SuppressLint("SetTextI18n")
public class PinpointNewUnitDetailActivity extends BaseActivity implements PinpointNewUnitDetailContract.View, BaseToolBar.ToolBarChildClickListener, View.OnClickListener {

    /**
     * Header counters: total, bound and empty slots. initData seeds them from recordsDto, and
     * later callbacks only add or subtract one from the shown text.
     */
    public TextView totalView;
    public TextView bindView, unbindView, partCountView, allView, searchView;
    /**
     * One adapter per row, each bound once in initArguments to its RecyclerView; adapter99 serves
     * the simple-slot grid.
     */
    public PinpointNewUnitDetailAdapter adapter1, adapter2, adapter3, adapter4, adapter99;
    /**
     * Slots whose fnumOfRows is "1". The same list object is passed to setNewData on every load,
     * so it is cleared and refilled, never replaced; list2–list4 work the same way for rows
     * "2"–"4".
     */
    public final List<PinpointNewUnitBean.StyUnitDetailsDTO> list1 = new ArrayList<>();
    public final List<PinpointNewUnitBean.StyUnitDetailsDTO> list2 = new ArrayList<>();
    public final List<PinpointNewUnitBean.StyUnitDetailsDTO> list3 = new ArrayList<>();
    public final List<PinpointNewUnitBean.StyUnitDetailsDTO> list4 = new ArrayList<>();
    /**
     * After a load, index i holds simple slot number i+1 (a placeholder with fid -2 where the
     * server has no such slot), followed by one trailing "add" item with fid -1.
     */
    public final List<PinpointNewUnitBean.StyUnitDetailsDTO> list99 = new ArrayList<>();
    /**
     * Unit record passed in the intent under "recordsDTO"; refreshData only sends a request when
     * this and fieldInfo are both non-null.
     */
    public PinpointListDataBean.RecordsDTO recordsDto;
    public FieldInfoBean fieldInfo;
    public NestedScrollView scrollView;
    public TextView fieldNameView;// 猪场名称
    /**
     * Flipped together with partSelectMode in every shown path, so the two stay equal; when true,
     * the toolbar's right text acts as a cancel button.
     */
    public boolean clearModeOn = false; // 是否开启清空设置状态
    /**
     * Tracks the check state of the tv_all toggle; it is reset to false whenever clear mode is
     * left.
     */
    public boolean allSelected = false; //全选
    /**
     * When true, tapping a bound slot toggles its partDel flag instead of opening a dialog.
     */
    public boolean partSelectMode = false;
    public RelativeLayout partDelLayout;
    public UpPigNewPop upPigPop;
    /**
     * Ear card to highlight and scroll to on the next load. It comes from the intent or the local
     * search pop and is set to null once a load finds its slot.
     */
    public String searchEarCard; // 搜索的耳牌信息
    /**
     * Both lists are rebuilt from scratch on each tap of the part-clear button and read by the
     * dialogs that tap opens.
     */
    public final List<PinpointNewUnitBean.StyUnitDetailsDTO> selectedList = new ArrayList<>();
    public final List<String> clearPrompts = new ArrayList<>();
    public EartagSearchLocalPop searchLocalPop;
    /**
     * Set on every slot tap from the row and adapter position. It is the title of the simple-slot
     * menu and of the warning dialog.
     */
    public String rowTitle = "";
    /**
     * Created on first need and reused, so its success listener is registered only once.
     */
    public PigTurnGroupPop pigTurnGroupPop = null;
    /**
     * Created in initView2; getPresenter returns this same instance.
     */
    public PinpointNewUnitDetailPresenter presenter;

    /**
     * Runs on the UI thread after handleUnitDetail. targetPosition is a row slot number (1 or
     * more), -2 for a match among simple slots, or -1 for no match.
     */
    private void applyLoadedData(int targetPosition) {
        // The highlight is set before setNewData so that the rebound items already show it.
        if (!TextUtils.isEmpty(searchEarCard)) {
            adapter1.setHighlightEarCard(searchEarCard);
            adapter2.setHighlightEarCard(searchEarCard);
            adapter3.setHighlightEarCard(searchEarCard);
            adapter4.setHighlightEarCard(searchEarCard);
            adapter99.setHighlightEarCard(searchEarCard);
        }

        // Hands each adapter the shared list instance that handleUnitDetail just refilled.
        adapter1.setNewData(list1);
        adapter2.setNewData(list2);
        adapter3.setNewData(list3);
        adapter4.setNewData(list4);
        adapter99.setNewData(list99);

        // Clearing searchEarCard stops later reloads from scrolling again. A highlight already set
        // on the adapters stays until the search close icon is tapped.
        if (targetPosition >= 1) {
            searchEarCard = null;
            // The first three slots get no offset; after that, each slot adds one dp_69 step.
            // Example: slot 7 gives (7 − 3) × dp_69 pixels, slot 2 gives 0.
            int offset = (targetPosition > 3 ? targetPosition - 3 : 0) * getResources().getDimensionPixelSize(DimenIds.dp_69);
            // The 300 ms delay gives the new items time to lay out before the scroll is measured.
            scrollView.postDelayed(() -> scrollToPosition(offset), 300L);
        } else if (targetPosition == -2) {
            searchEarCard = null;
            scrollView.postDelayed(() -> scrollToBottom(), 300L);
        }

        // Rebuilds the search pop's candidates from the lists just loaded, so the search pop
        // offers only ear cards present after this load.
        rebuildSearchListAsync();
    }

    /**
     * Handles the two-item simple-slot menu: index 0 is "简易栏位上猪" and any other index is the delete
     * action.
     */
    private void onSimpleSlotAction(PinpointNewUnitBean.StyUnitDetailsDTO dto, String title, int index) {
        if (index == 0) {
            showUpPigPop(dto);
            return;
        }

        // Only slots saved on the server (fid > 0) can be deleted; placeholders (-2) and the add
        // item (-1) fall through silently, and a bound slot only shows a toast.
        if (dto.getFid() > 0) {
            if (TextUtils.isEmpty(dto.getEarCard())) {
                getPresenter().delFieldUnitTmpSty(dto.getFid());
            } else {
                ToastUtils.showLong("不能删除已绑定猪只信息的简易栏位");
            }
        }
    }

    /**
     * Called when PigTurnGroupPop reports success; it moves one pig into the bound count locally
     * while a reload is requested.
     */
    private void onPigTurnSuccess(String message, int type) {
        refreshData();

        // isDigitsOnly rejects a minus sign. Once a counter shows a negative value such as "-1",
        // later increments and decrements of that counter are skipped.
        CharSequence bindText = this.bindView.getText();
        if (!TextUtils.isEmpty(bindText) && TextUtils.isDigitsOnly(bindText)) {
            int count = Integer.parseInt(bindText.toString());
            this.bindView.setText(String.valueOf(count + 1));
        }

        CharSequence unbindText = this.unbindView.getText();
        if (!TextUtils.isEmpty(unbindText) && TextUtils.isDigitsOnly(unbindText)) {
            int count = Integer.parseInt(unbindText.toString());
            this.unbindView.setText(String.valueOf(count - 1));
        }
    }

    /**
     * Tapping the delete dialog's close icon also leaves clear mode, undoing what the OperationPop
     * clear option set up.
     */
    private void onClearSelectionClicked(BottomMenu menu, View view) {
        menu.doDismiss();

        // resetSelection runs at the end and overwrites this text with "清空选中栏位(0)".
        partCountView.setText("清空选中栏位");
        partDelLayout.setVisibility(View.GONE);

        allView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources3.eattag_uncheck, 0, 0, 0);
        allView.setTextColor(ColorUtils.getColor(ResourceIds4.color_999999_7D7D7D));

        toolBar.getRightImg().setVisibility(View.GONE);
        toolBar.setRightText(this, "操作");
        // Both flags are toggled rather than set to false, which relies on them being true while
        // this dialog is shown.
        clearModeOn = !clearModeOn;

        partSelectMode = !partSelectMode;
        allSelected = false;
        resetSelection();
    }

    /**
     * The list is the raw selectedList from onPartClearClicked, so every element is a
     * StyUnitDetailsDTO.
     */
    private void onDeleteUnitsConfirmed(List list, BottomMenu menu, View view) {
        DelpartBody body = new DelpartBody();
        List<String> fstyNo = new ArrayList<>();

        // Every selected slot's fstyNO is sent. A slot whose row is not listed by
        // bindDeleteMenuView is still included here.
        for (int i = 0; i < list.size(); i++) {
            fstyNo.add(((PinpointNewUnitBean.StyUnitDetailsDTO) list.get(i)).getFstyNO());
        }

        body.setFstyNOs(fstyNo);
        // The result arrives in delpartDataSuccss, which reloads and leaves clear mode.
        this.presenter.delpartData(body);
        menu.doDismiss();
    }

    /**
     * Tapped from the pig detail sheet. A pending clear prompt blocks the drive-out check;
     * otherwise queryBoarChgInfo answers through boarChgInfoSuccess.
     */
    private void onQueryBoarClick(BottomMenu menu, PinpointNewUnitBean.StyUnitDetailsDTO dto, PigDetailInfoBean bean, String fstyNo, View view) {
        menu.doDismiss();
        String prompt = dto.getClearPrompt();

        // The prompt text comes from the server and is shown with a request for approval or
        // voiding.
        if (!TextUtils.isEmpty(prompt)) {
            ToastUtils.showLong(prompt + "，请联系档案员/场长审核或作废");
        } else {
            presenter.queryBoarChgInfo(dto.getBoarId(), bean, fstyNo, dto);
        }
    }

    /**
     * Confirms the drive-out dialog built by bindDriveOutView.
     */
    private void onDriveOutConfirmed(String fstyNo, PinpointNewUnitBean.StyUnitDetailsDTO dto, PigDetailInfoBean bean, BottomMenu menu, View view) {
        DelpartBody body = new DelpartBody();
        List<String> value = new ArrayList<>();

        value.add(fstyNo);
        body.setFstyNOs(value);

        // 简易栏位赶出"",flog 传0
        if (dto.getFid() > 0) {
            getPresenter().fieldUnitTmpStyBindEarCard(dto.getFid(), "", 0);
        } else {
            // Row slots go through the drive-out request with a one-item DelpartBody; the result
            // arrives in driveOutPigPinpoint.
            getPresenter().driveOutPigPinpoint(bean.getEarCardID(), body, dto.getFid());
        }

        menu.doDismiss();
    }

    /**
     * Callback from EartagSearchLocalPop; value is cast to String, so the pop must report the
     * chosen ear card as a String.
     */
    private void onSearchEarCardSelected(int index, Object value) {
        searchLocalPop.dismiss();

        // The choice is stored before the reload, so handleUnitDetail can find its slot and set
        // the scroll target.
        searchEarCard = (String) value;
        searchView.setText(searchEarCard);

        // An empty choice still updates the text but triggers no reload.
        if (!TextUtils.isEmpty(searchEarCard)) {
            refreshData();
        }
    }

    /**
     * Fills the delete-confirmation layout with the selected slot numbers, grouped by row.
     */
    private void bindDeleteMenuView(List list, BottomMenu menu, View view) {
        TextView delView = view.findViewById(ViewIds2.del);
        TextView rowView1 = view.findViewById(ViewIds2.tv1);
        TextView rowView2 = view.findViewById(ViewIds2.tv2);
        TextView rowView3 = view.findViewById(ViewIds2.tv3);
        TextView rowView4 = view.findViewById(ViewIds2.tv4);
        TextView rowView99 = view.findViewById(ViewIds2.tv99);

        LinearLayout ll1 = view.findViewById(ViewIds2.ll_1);
        LinearLayout ll2 = view.findViewById(ViewIds2.ll_2);
        LinearLayout ll3 = view.findViewById(ViewIds2.ll_3);
        LinearLayout ll4 = view.findViewById(ViewIds2.ll_4);
        LinearLayout ll99 = view.findViewById(ViewIds2.ll_99);

        StringBuilder row1Slots = new StringBuilder();
        StringBuilder row2Slots = new StringBuilder();
        StringBuilder row3Slots = new StringBuilder();
        StringBuilder row4Slots = new StringBuilder();
        StringBuilder row99Slots = new StringBuilder();
        ImageView ivDel = view.findViewById(ViewIds2.iv_del);

        // Each row collects "number;" entries. Example: selected row-1 slots 2 and 5 give "2;5;".
        for (int i = 0; i < list.size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = (PinpointNewUnitBean.StyUnitDetailsDTO) list.get(i);
            if ("1".equals(dto.getFnumOfRows())) {
                row1Slots.append(dto.getFstyNum());
                row1Slots.append(";");
            } else if ("2".equals(dto.getFnumOfRows())) {
                row2Slots.append(dto.getFstyNum());
                row2Slots.append(";");
            } else if ("3".equals(dto.getFnumOfRows())) {
                row3Slots.append(dto.getFstyNum());
                row3Slots.append(";");
            } else if ("4".equals(dto.getFnumOfRows())) {
                row4Slots.append(dto.getFstyNum());
                row4Slots.append(";");
            } else if ("99".equals(dto.getFnumOfRows())) {
                row99Slots.append(dto.getFstyNum());
                row99Slots.append(";");
            }
        }

        // A non-empty builder is at least two characters long (one digit plus ";"), so length > 1
        // means the row has an entry; rows without one hide their whole line.
        if (row1Slots.toString().length() > 1) {
            rowView1.setText(row1Slots.toString());
        } else {
            ll1.setVisibility(View.GONE);
        }

        if (row2Slots.toString().length() > 1) {
            rowView2.setText(row2Slots.toString());
        } else {
            ll2.setVisibility(View.GONE);
        }

        if (row3Slots.toString().length() > 1) {
            rowView3.setText(row3Slots.toString());
        } else {
            ll3.setVisibility(View.GONE);
        }

        if (row4Slots.toString().length() > 1) {
            rowView4.setText(row4Slots.toString());
        } else {
            ll4.setVisibility(View.GONE);
        }

        if (row99Slots.toString().length() > 1) {
            rowView99.setText(row99Slots.toString());
        } else {
            ll99.setVisibility(View.GONE);
        }

        // Neither listener needs the clicked view; both dismiss the menu themselves.
        ivDel.setOnClickListener(nv -> onClearSelectionClicked(menu, nv));
        delView.setOnClickListener(nv -> onDeleteUnitsConfirmed(list, menu, nv));
    }

    /**
     * Fills the pig detail sheet. The same view ids are reused as generic numbered fields whose
     * labels and values change with the pig's segment.
     */
    private void bindPigDetailView(PinpointNewUnitBean.StyUnitDetailsDTO dto, PigDetailInfoBean bean, String fstyNo, BottomMenu menu, View view) {
        TextView titleView = view.findViewById(ViewIds2.tv_title);
        ImageView closeView = view.findViewById(ViewIds2.iv_cancle);
        closeView.setOnClickListener(nv -> dismissMenu(menu, nv));

        TextView rowView = view.findViewById(ViewIds2.tv_tv1);
        TextView batchInfoView = view.findViewById(ViewIds2.tv_batch_info);
        TextView batchNoView = view.findViewById(ViewIds2.tv_eartag_no);
        TextView currentfetusView = view.findViewById(ViewIds2.tv_taici);
        TextView matecolumnView = view.findViewById(ViewIds2.tv_yuchan);
        TextView matepeopleView = view.findViewById(ViewIds2.tv_peizhong);
        TextView avglactationView = view.findViewById(ViewIds2.tv_feild);
        View castNumView = view.findViewById(ViewIds2.tv_remind);
        View farrowIntervalView = view.findViewById(ViewIds2.tv_remind1);
        TextView fatnessView = view.findViewById(ViewIds2.tv_biaoqing);
        TextView healthchildView = view.findViewById(ViewIds2.tv_healthchild_count);
        TextView avgWeightView = view.findViewById(ViewIds2.tv_weight);
        TextView weakchildView = view.findViewById(ViewIds2.tv_4);
        TextView abnormalCountView = view.findViewById(ViewIds2.tv5);
        TextView deformitychildView = view.findViewById(ViewIds2.tv6);
        View dieStillbornLayoutView = view.findViewById(ViewIds2.rl_7);
        TextView dieStillbornCountView = view.findViewById(ViewIds2.tv7);
        View abnormalCount1LayoutView = view.findViewById(ViewIds2.rl_8);
        TextView AbnormalCountView = view.findViewById(ViewIds2.tv8);
        View farrowCount1LayoutView = view.findViewById(ViewIds2.rl_9);
        TextView farrowCountView = view.findViewById(ViewIds2.tv9);
        View farrowWeightLayoutView = view.findViewById(ViewIds2.rl_10);
        TextView farrowWeightView = view.findViewById(ViewIds2.tv10);
        View DeliveryView1 = view.findViewById(ViewIds2.rl_11);
        TextView DeliveryCountView = view.findViewById(ViewIds2.tv11);
        TextView avgPiKuView = view.findViewById(ViewIds2.tv_11_1);
        View deathView1 = view.findViewById(ViewIds2.rl_12);
        TextView deadHeadCountView = view.findViewById(ViewIds2.tv12);
        TextView AvgAgeWeaningView = view.findViewById(ViewIds2.tv_12_1);
        View AblDaysView1 = view.findViewById(ViewIds2.rl_13);
        TextView weanDaysView = view.findViewById(ViewIds2.tv_13);
        TextView AblDaysView2 = view.findViewById(ViewIds2.tv_13_1);
        RelativeLayout line1 = view.findViewById(ViewIds2.rl_1);
        RelativeLayout line2 = view.findViewById(ViewIds2.rl_2);
        RelativeLayout line3 = view.findViewById(ViewIds2.rl_3);
        TextView gongzhuText1 = view.findViewById(ViewIds2.tv_gongzhu1);
        TextView gongzhuText2 = view.findViewById(ViewIds2.tv_gongzhu2);
        TextView gongzhuText3 = view.findViewById(ViewIds2.tv_gongzhu3);
        TextView bianhaoView = view.findViewById(ViewIds2.tv_pinxi);
        View allDelView = view.findViewById(ViewIds2.all_del);

        // fsegmentID must be numeric or parseInt throws. Segment codes outside the four cases keep
        // the layout's default labels and values.
        int fsegmentID = Integer.parseInt(dto.getFsegmentID());

        // Each case sets its own title, relabels fields 3–13 and hides the rows it does not use.
        switch (fsegmentID) {
            case 13908:
                titleView.setText("后备段");

                // "--" is shown for every missing value in this sheet.
                batchInfoView.setText(TextUtils.isEmpty(bean.getBatchAFSU()) ? "--" : bean.getBatchAFSU());
                batchNoView.setText(TextUtils.isEmpty(bean.getEarCardID()) ? "--" : bean.getEarCardID());
                bianhaoView.setText("3.代次");

                currentfetusView.setText(formatValue(bean.getFdaiCi()));
                weakchildView.setText("4.品系");
                if (!TextUtils.isEmpty(bean.getFlineName())) {
                    matecolumnView.setText(TextUtils.isEmpty(bean.getFlineName()) ? "--" : bean.getFlineName());
                } else {
                    matecolumnView.setText("--");
                }

                abnormalCountView.setText("5.进群均重");
                // The weight must parse as a float and be positive to be shown; otherwise, or when
                // empty, "--" is shown.
                if (!TextUtils.isEmpty(bean.getAvgWeight()) && Float.parseFloat(bean.getAvgWeight() + "") > 0) {
                    matepeopleView.setText(TextUtils.isEmpty(bean.getAvgWeight()) ? "--" : bean.getAvgWeight());
                } else {
                    matepeopleView.setText("--");
                }

                deformitychildView.setText("6.进群日龄");
                // avgDayOl must be an integer string here; a decimal makes parseInt throw.
                if (!TextUtils.isEmpty(bean.getAvgDayOl()) && Integer.parseInt(bean.getAvgDayOl() + "") > 0) {
                    avglactationView.setText(TextUtils.isEmpty(bean.getAvgDayOl()) ? "--" : bean.getAvgDayOl());
                } else {
                    avglactationView.setText("--");
                }

                dieStillbornLayoutView.setVisibility(View.GONE);
                abnormalCount1LayoutView.setVisibility(View.GONE);
                farrowCount1LayoutView.setVisibility(View.GONE);
                farrowWeightLayoutView.setVisibility(View.GONE);
                DeliveryView1.setVisibility(View.GONE);
                deathView1.setVisibility(View.GONE);
                AblDaysView1.setVisibility(View.GONE);
                // line1–line3 hold the boar names used only by the 孕母段 case, so the other cases
                // hide them.
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                break;
            case 13909:
                titleView.setText("孕母段");

                // Only the first boar line falls back to "--"; missing second and third boars hide
                // their lines instead.
                if (!TextUtils.isEmpty(bean.getFirstmateboar())) {
                    gongzhuText1.setText(bean.getFirstmateboar());
                } else {
                    gongzhuText1.setText("--");
                }

                if (!TextUtils.isEmpty(bean.getSececdmateboar())) {
                    gongzhuText2.setText(bean.getSececdmateboar());
                } else {
                    line2.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getThirdmateboar())) {
                    gongzhuText3.setText(bean.getThirdmateboar());
                } else {
                    line3.setVisibility(View.GONE);
                }

                batchInfoView.setText(TextUtils.isEmpty(bean.getBatchAFSU()) ? "--" : bean.getBatchAFSU());
                batchNoView.setText(TextUtils.isEmpty(bean.getEarCardID()) ? "--" : bean.getEarCardID());
                currentfetusView.setText(formatValue(bean.getCurrentfetus()));
                matecolumnView.setText(bean.getBrithdate());
                matepeopleView.setText(String.valueOf(bean.getMatepeople()));
                avglactationView.setText(String.valueOf(bean.getMatecolumn()));
                fatnessView.setText(String.valueOf(bean.getFatness()));

                if (bean.getHealthchild() >= 0) {
                    healthchildView.setText(String.valueOf(bean.getHealthchild()));
                } else {
                    healthchildView.setText("--");
                }

                // Average birth weight is nest weight divided by the litter count, shown with two
                // decimals. Example: 30 / 12 gives "2.50". Both values must be positive, which
                // also avoids dividing by zero.
                if (!TextUtils.isEmpty(bean.getChildcount()) && Integer.parseInt(bean.getChildcount()) > 0 && bean.getBirthnestweight() > 0) {
                    double childcount = Double.parseDouble(bean.getChildcount());
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The float cast is widened back to double for the division, so the result is
                    // formatted with DecimalFormat's default rounding.
                    String avgWeightStr = df.format((float) bean.getBirthnestweight() / childcount);
                    avgWeightView.setText(avgWeightStr);
                } else {
                    avgWeightView.setText("--");
                }

                farrowWeightLayoutView.setVisibility(View.VISIBLE);
                DeliveryView1.setVisibility(View.GONE);
                deathView1.setVisibility(View.GONE);
                AblDaysView1.setVisibility(View.GONE);
                break;
            case 13910:
                titleView.setText("乳母");

                batchInfoView.setText(bean.getBatchAFSU());
                batchNoView.setText(bean.getEarCardID());
                currentfetusView.setText(formatValue(bean.getCurrentfetus()));

                weakchildView.setText("4.总仔数");
                // Unlike the weight checks, counts are shown when they are zero or more.
                if (!TextUtils.isEmpty(bean.getChildcount()) && Integer.parseInt(bean.getChildcount()) >= 0) {
                    matecolumnView.setText(bean.getChildcount());
                } else {
                    matecolumnView.setText("--");
                }

                abnormalCountView.setText("5.健仔数");
                if (bean.getHealthchild() >= 0) {
                    matepeopleView.setText(String.valueOf(bean.getHealthchild()));
                } else {
                    matepeopleView.setText("--");
                }

                deformitychildView.setText("6.弱仔数");
                if (!TextUtils.isEmpty(bean.getWeakchild()) && Integer.parseInt(bean.getWeakchild()) >= 0) {
                    avglactationView.setText(bean.getWeakchild());
                } else {
                    avglactationView.setText("--");
                }

                dieStillbornCountView.setText("7.白胎");
                //白胎+畸形死胎
                TextView dieStillbornCountViewDie = view.findViewById(ViewIds2.tv7_7);
                // Shown when either count is present and non-negative. A missing side counts as
                // zero in the sum.
                if ((!TextUtils.isEmpty(bean.getWhitedie()) && Integer.parseInt(bean.getWhitedie()) >= 0) || (!TextUtils.isEmpty(bean.getDeformitychild()) && Integer.parseInt(bean.getDeformitychild()) >= 0)) {
                    // Example: whitedie "2" and deformitychild "" give "2"; "2" and "1" give "3".
                    String whitedie = Integer.toString((TextUtils.isEmpty(bean.getWhitedie()) ? 0 : Integer.parseInt(bean.getWhitedie())) + (TextUtils.isEmpty(bean.getDeformitychild()) ? 0 : Integer.parseInt(bean.getDeformitychild())));
                    dieStillbornCountViewDie.setText(whitedie);
                } else {
                    dieStillbornCountViewDie.setText("--");
                }
                // tv7_7 is looked up inside the case that uses it and made visible here.
                dieStillbornCountViewDie.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);

                AbnormalCountView.setText("8.黑胎");
                if (!TextUtils.isEmpty(bean.getBlackdie()) && Integer.parseInt(bean.getBlackdie()) >= 0) {
                    fatnessView.setText(bean.getBlackdie());
                } else {
                    fatnessView.setText("--");
                }

                farrowCountView.setText("9.干尸");
                if (!TextUtils.isEmpty(bean.getMummychild()) && Integer.parseInt(bean.getMummychild()) >= 0) {
                    healthchildView.setText(bean.getMummychild());
                } else {
                    healthchildView.setText("--");
                }

                farrowWeightLayoutView.setVisibility(View.GONE);

                DeliveryCountView.setText("10.上胎次乳猪出生均重");
                // The same average as in the 孕母段 case, written to field 10 instead.
                if (!TextUtils.isEmpty(bean.getChildcount()) && Integer.parseInt(bean.getChildcount()) > 0 && bean.getBirthnestweight() > 0) {
                    double childcount = Double.parseDouble(bean.getChildcount());
                    DecimalFormat df = new DecimalFormat("0.00");
                    String avgWeightStr = df.format((float) bean.getBirthnestweight() / childcount);
                    avgPiKuView.setText(avgWeightStr);
                } else {
                    avgPiKuView.setText("--");
                }


                deadHeadCountView.setText("11.死亡头数");
                AvgAgeWeaningView.setText("--");
                AblDaysView1.setVisibility(View.GONE);
                break;
            case 21254:
                titleView.setText("空怀");

                // Only this segment relabels field 1, because it shows both the in and out
                // batches.
                rowView.setText("1.转入批次信息");
                batchInfoView.setText(bean.getBatchAFSU());
                batchNoView.setText(bean.getEarCardID());
                currentfetusView.setText(formatValue(bean.getCurrentfetus()));

                weakchildView.setText("4.转出批次信息");
                matecolumnView.setText(bean.getBatchOutAFSU());

                abnormalCountView.setText("5.断奶膘情");
                matepeopleView.setText("--");

                deformitychildView.setText("6.上胎次断奶重（母猪）");
                if (!TextUtils.isEmpty(bean.getAablactionweight()) && Float.parseFloat(bean.getAablactionweight()) > 0) {
                    avglactationView.setText(bean.getAablactionweight());
                } else {
                    avglactationView.setText("--");
                }

                dieStillbornCountView.setText("7.上胎次总仔数");
                TextView dieStillbornCountViewKh = view.findViewById(ViewIds2.tv7_7);
                if (!TextUtils.isEmpty(bean.getChildcount()) && Integer.parseInt(bean.getChildcount()) >= 0) {
                    dieStillbornCountViewKh.setText(bean.getChildcount());
                } else {
                    dieStillbornCountViewKh.setText("--");
                }
                dieStillbornCountViewKh.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);

                AbnormalCountView.setText("8.上胎次健仔数");
                if (bean.getHealthchild() >= 0) {
                    fatnessView.setText(String.valueOf(bean.getHealthchild()));
                } else {
                    fatnessView.setText("--");
                }

                farrowCountView.setText("9.上胎次弱仔数");
                if (!TextUtils.isEmpty(bean.getWeakchild()) && Integer.parseInt(bean.getWeakchild()) >= 0) {
                    healthchildView.setText(bean.getWeakchild());
                } else {
                    healthchildView.setText("--");
                }

                farrowWeightLayoutView.setVisibility(View.VISIBLE);

                farrowWeightView.setText("10.上胎次乳猪断奶数");
                if (!TextUtils.isEmpty(bean.getAblactationcount()) && Integer.parseInt(bean.getAblactationcount()) >= 0) {
                    avgWeightView.setText(bean.getAblactationcount());
                } else {
                    avgWeightView.setText("--");
                }

                DeliveryCountView.setText("11.上胎次乳猪断奶均重");
                // Weaned piglet average is litter weight divided by the weaned count. Example:
                // "66" / "11" gives "6.00". The count must be a positive integer and the weight a
                // positive float.
                if (!TextUtils.isEmpty(bean.getAalabweight())
                        && !TextUtils.isEmpty(bean.getAblactationcount())
                        && Integer.parseInt(bean.getAblactationcount()) > 0
                        && Float.parseFloat(bean.getAalabweight()) > 0) {
                    double weanedWeight = Double.parseDouble(bean.getAalabweight());
                    double weanedCount = Double.parseDouble(bean.getAblactationcount());
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The float cast on the weight before dividing by the double count loses
                    // precision only beyond float range.
                    String avgWeightStr = df.format((float) weanedWeight / weanedCount);
                    avgPiKuView.setText(avgWeightStr + "");
                } else {
                    avgPiKuView.setText("--");
                }

                deadHeadCountView.setText("12.上胎次乳猪断奶日龄");
                AvgAgeWeaningView.setText(bean.getMammaldays());

                weanDaysView.setText("13.断奶间隔");
                AblDaysView2.setText(bean.getAblDays());
                break;
            default:
                break;
        }

        // These two fields are hidden for every segment, including codes that match no case.
        castNumView.setVisibility(View.GONE);
        farrowIntervalView.setVisibility(View.GONE);

        // all_del starts the drive-out flow, which first checks clear prompts in onQueryBoarClick.
        allDelView.setOnClickListener(nv -> onQueryBoarClick(menu, dto, bean, fstyNo, nv));
    }

    /**
     * Callback of UpPigNewPop. Result 3 with a SearchEartagListBean opens the turn-group pop, 9
     * shows a warning, and any other code counts as a pig placed.
     */
    private void onUpPigResult(PinpointNewUnitBean.StyUnitDetailsDTO dto, int resultCode, Object data) {
        this.upPigPop.dismiss();

        // Both conditions are needed; result 3 with other data falls to the final branch.
        if (3 == resultCode && data instanceof SearchEartagListBean) {
            SearchEartagListBean bean = (SearchEartagListBean) data;

            // Created and given its listener only on first use.
            if (pigTurnGroupPop == null) {
                pigTurnGroupPop = new PigTurnGroupPop(currentActivity);
                pigTurnGroupPop.setOnUpPigSuccessListener((message, type) -> {
                    onPigTurnSuccess(message, type);
                });
            }

            // The pop is shown before its data is set, and both steps are skipped while the
            // activity is finishing or destroyed.
            if (!isDestroyed() && !isFinishing()) {
                pigTurnGroupPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root_die));
                pigTurnGroupPop.setFieldInfo(fieldInfo);
                pigTurnGroupPop.setStyUnitDetails(dto);
                pigTurnGroupPop.setSearchBean(bean);
                pigTurnGroupPop.setPigRecord(recordsDto);
            }
        } else if (resultCode == 9) {
            // data.toString() becomes the warning text, titled with rowTitle.
            showWarningDialog(data);
        } else {
            // The counters change locally, one pig moving from empty to bound, the same as in
            // onPigTurnSuccess.
            refreshData();

            CharSequence bindText = this.bindView.getText();

            if (!TextUtils.isEmpty(bindText) && TextUtils.isDigitsOnly(bindText)) {
                int count = Integer.parseInt(bindText.toString());
                this.bindView.setText(String.valueOf(count + 1));
            }

            CharSequence unbindText = this.unbindView.getText();

            if (!TextUtils.isEmpty(unbindText) && TextUtils.isDigitsOnly(unbindText)) {
                int count = Integer.parseInt(unbindText.toString());
                this.unbindView.setText(String.valueOf(count - 1));
            }
        }
    }

    /**
     * Builds the drive-out confirmation text. Example: unit "3", row "2", slot "5" gives
     * "确认将3单元2排5栏位" and then the ear card; rows "99" read "简易栏位" instead of "N排".
     */
    private void bindDriveOutView(PinpointNewUnitBean.StyUnitDetailsDTO dto, PigDetailInfoBean bean, String fstyNo, BottomMenu menu, View v) {
        TextView contentView = v.findViewById(ViewIds2.tv_content);
        // recordsDto is dereferenced without a check, so this sheet assumes the intent supplied
        // the record.
        contentView.setText("确认将" + recordsDto.getFunit() + "单元" + ("99".equals(dto.getFnumOfRows()) ? "简易栏位" : dto.getFnumOfRows() + "排") + dto.getFstyNum() + "栏位\n" + bean.getEarCardID() + "的猪赶出？");

        TextView offView = v.findViewById(ViewIds2.out);
        offView.setOnClickListener(nv -> onDriveOutConfirmed(fstyNo, dto, bean, menu, nv));
    }

    /**
     * Status events are pushed only to pops currently showing; a newly shown pop instead reads
     * currentStatusText when it opens.
     */
    private void onBleStatusChanged(Integer status) {
        // upPigPop is replaced on each showUpPigPop, so only the latest pop receives updates.
        if (upPigPop != null && upPigPop.isShowing()) {
            upPigPop.setStatusText(EartagBleManager.getInstance().getStatusText(status));
        }

        if (searchLocalPop != null && searchLocalPop.isShowing()) {
            searchLocalPop.updateStatus(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    /**
     * Each message is an ear-tag reading. The up-pig pop searches for it and the search pop
     * queries it, and both can receive the same message.
     */
    private void onBleMessageChanged(String message) {
        if (upPigPop != null && upPigPop.isShowing()) {
            upPigPop.searchEartag(message);
        }

        if (searchLocalPop != null && searchLocalPop.isShowing()) {
            searchLocalPop.queryEarCardInfo(message);
        }
    }

    /**
     * Runs on the main thread (see getPinpointUnitNewDetail) and rebuilds the five row lists from
     * the response. Results reach the views only through runOnUiThread. Every slot's fnumOfRows
     * must be "1" to "4" or "99"; a slot with any other value is dropped from all rows.
     * Simple-slot fstyNum values must parse as integers, or the sort and gap fill throw.
     */
    private void handleUnitDetail(BaseBean bean) {
        // The lists are cleared first, so an exception later in the parse leaves them partly
        // filled until the next load.
        List<PinpointNewUnitBean.StyUnitDetailsDTO> details = ((PinpointNewUnitBean) bean.getData()).getStyUnitDetails();
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list99.clear();

        int targetPosition = -1;
        // Every response reaches applyLoadedData. An empty one leaves only the trailing "add"
        // item in the lists.
        if (details.size() > 0) {
            // Slots are bucketed by exact string match. A row value such as "01" or null lands in
            // no list but can still set the scroll target.
            for (int i = 0; i < details.size(); i++) {
                PinpointNewUnitBean.StyUnitDetailsDTO dto = details.get(i);

                if ("1".equals(dto.getFnumOfRows())) {
                    list1.add(dto);
                } else if ("2".equals(dto.getFnumOfRows())) {
                    list2.add(dto);
                } else if ("3".equals(dto.getFnumOfRows())) {
                    list3.add(dto);
                } else if ("4".equals(dto.getFnumOfRows())) {
                    list4.add(dto);
                } else if ("99".equals(dto.getFnumOfRows())) {
                    list99.add(dto);
                }

                // Only the first slot with the searched ear card sets the target.
                if (targetPosition == -1 && !TextUtils.isEmpty(searchEarCard) && searchEarCard.equals(dto.getEarCard())) {
                    if ("99".equals(dto.getFnumOfRows())) {
                        targetPosition = -2;
                    } else {
                        // A row slot's fstyNum must parse as an integer here, or the whole load
                        // fails.
                        targetPosition = Integer.parseInt(dto.getFstyNum());
                    }
                }
            }

            // Gap fill: example numbers 1, 3 and 4 become [1, placeholder "2", 3, 4]. The trailing
            // add item added below then gets number 5.
            if (list99.size() > 0) {
                // 简易栏位排序
                if (list99.size() > 1) {
                    // Subtraction is used as the comparison; it is exact for slot numbers of
                    // ordinary size.
                    Collections.sort(list99, (o1, o2) -> {
                        String fstyNum1 = o1.getFstyNum();
                        String fstyNum2 = o2.getFstyNum();
                        return Integer.parseInt(fstyNum1) - Integer.parseInt(fstyNum2);
                    });
                }

                // 查找是否有缺少数值
                int maxNumInArray = Integer.parseInt(list99.get(list99.size() - 1).getFstyNum());
                // The result has exactly maxNumInArray entries. A duplicate number keeps only its
                // first match, and numbers of zero or less are dropped.
                List<PinpointNewUnitBean.StyUnitDetailsDTO> sortedArray = new ArrayList<>(maxNumInArray);
                for (int i = 0; i < maxNumInArray; i++) {
                    int numberToFind = i + 1;

                    PinpointNewUnitBean.StyUnitDetailsDTO foundObject = null;
                    for (PinpointNewUnitBean.StyUnitDetailsDTO obj : list99) {
                        // Linear search per number, so the fill costs about max × size parses.
                        if (Integer.parseInt(obj.getFstyNum()) == numberToFind) {
                            foundObject = obj;
                            break;
                        }
                    }

                    if (foundObject != null) {
                        // Removing the match shortens later searches and makes a duplicate the
                        // next match for nothing, since each number is searched only once.
                        list99.remove(foundObject);
                    } else {
                        PinpointNewUnitBean.StyUnitDetailsDTO dto = new PinpointNewUnitBean.StyUnitDetailsDTO();
                        dto.setFnumOfRows("99");
                        dto.setFstyNumTem(String.valueOf(numberToFind));
                        dto.setFid(-2);
                        dto.setChildBirthCheck(-1);
                        foundObject = dto;
                    }

                    // Index i always equals the list size here, so this appends.
                    sortedArray.add(i, foundObject);
                }
                // list99 is refilled in place rather than reassigned, because adapter99 was given
                // this instance.
                list99.clear();
                list99.addAll(sortedArray);
            }
        }

        // The add item is appended even for an empty response; its temporary number is one past
        // the last slot, e.g. 5 after four slots.
        PinpointNewUnitBean.StyUnitDetailsDTO dto = new PinpointNewUnitBean.StyUnitDetailsDTO();
        dto.setFnumOfRows("99");
        dto.setFstyNumTem(String.valueOf(list99.size() + 1));
        dto.setFid(-1);
        dto.setChildBirthCheck(-1);
        list99.add(dto);

        // A final copy is needed for capture by the lambda.
        int fposition = targetPosition;
        runOnUiThread(() -> {
            applyLoadedData(fposition);
        });
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();

        // Extras are read before the layout is set, so initArguments and initData can use
        // recordsDto, fieldInfo and searchEarCard.
        Intent intent = getIntent();
        if (intent != null) {
            recordsDto = intent.getParcelableExtra("recordsDTO");
            fieldInfo = intent.getParcelableExtra("currentFieldInfoBean");
            searchEarCard = intent.getStringExtra("searchEarCard");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_pinpoint_new_unit_detail;
    }

    @Override
    public void initView2() {
        // Created here, so getPresenter returns null before initView2 runs.
        presenter = new PinpointNewUnitDetailPresenter();
    }

    private void scrollToPosition(int position) {
        scrollView.smoothScrollTo(0, position);
    }

    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // The right text "操作" is the toolbar child clicked in toolBarChildClick.
        toolBar.setmTitle("单元详情");
        toolBar.getRightImg().setVisibility(View.GONE);
        toolBar.setRightText(this, "操作");

        // 猪场
        fieldNameView = findViewById(ViewIds2.tv_feild_name);
        if (null != fieldInfo) {
            // Shown as "province/city/field"; onClickSearchback reads this text back to build the
            // unit label.
            String fieldName = fieldInfo.getProvinceName() + "/" + fieldInfo.getCityName() + "/" + fieldInfo.getFieldName();
            fieldNameView.setText(fieldName);
        }

        // 总栏位数
        totalView = findViewById(ViewIds2.total);
        // 已绑定数
        bindView = findViewById(ViewIds2.bind);
        // 正常未绑定数
        unbindView = findViewById(ViewIds2.unBind);

        partCountView = findViewById(ViewIds2.tv_part_count);
        partCountView.setOnClickListener(this);
        partDelLayout = findViewById(ViewIds2.rl_part_del);
        allView = findViewById(ViewIds2.tv_all);
        allView.setOnClickListener(this);

        toolBar.setChildClickListener(this);

        searchView = findViewById(ViewIds2.tv_search);
        searchView.setOnClickListener(this);
        ImageView ivClose = findViewById(ViewIds2.iv_search_close);
        ivClose.setOnClickListener(this);

        TextView tvUnitGate = findViewById(ViewIds2.tv_unit_gate);
        if (null != recordsDto) {
            tvUnitGate.setText("单元门口(" + recordsDto.getFroomType() + recordsDto.getFunit() + "单元)");
        }

        scrollView = findViewById(ViewIds2.nestedScrollView);

        RecyclerView recyclerView1 = findViewById(ViewIds2.recycleview1);
        RecyclerView recyclerView2 = findViewById(ViewIds2.recycleview2);
        RecyclerView recyclerView3 = findViewById(ViewIds2.recycleview3);
        RecyclerView recyclerView4 = findViewById(ViewIds2.recycleview4);
        RecyclerView recyclerView99 = findViewById(ViewIds2.recycleview99);

        // Only the simple-slot grid gets this divider.
        recyclerView99.addItemDecoration(new GridDividerItemDecoration(getResources().getDimensionPixelSize(DimenIds.dp_10), 0, 0));

        // Adapters start without data; handleUnitDetail supplies the lists on each load.
        adapter1 = new PinpointNewUnitDetailAdapter(null);
        adapter2 = new PinpointNewUnitDetailAdapter(null);
        adapter3 = new PinpointNewUnitDetailAdapter(null);
        adapter4 = new PinpointNewUnitDetailAdapter(null);
        adapter99 = new PinpointNewUnitDetailAdapter(null);

        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        recyclerView4.setAdapter(adapter4);
        recyclerView99.setAdapter(adapter99);

        // The row number passed on is used for rowTitle; 99 marks the simple-slot grid.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            onUnitItemClicked(adapter1, position, 1);
        });

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            onUnitItemClicked(adapter2, position, 2);
        });

        adapter3.setOnItemClickListener((adapter, view, position) -> {
            onUnitItemClicked(adapter3, position, 3);
        });

        adapter4.setOnItemClickListener((adapter, view, position) -> {
            onUnitItemClicked(adapter4, position, 4);
        });

        adapter99.setOnItemClickListener((adapter, view, position) -> {
            onUnitItemClicked(adapter99, position, 99);
        });

        // Simple slots are loaded for every room type, but the grid is shown only for "哺乳舍".
        if (null != recordsDto && "哺乳舍".equals(recordsDto.getFroomType())) {
            recyclerView99.setVisibility(View.VISIBLE);
        } else {
            recyclerView99.setVisibility(View.GONE);
        }
    }

    /**
     * 细粒度-单元列表，请求全部栏位数据
     */
    public void refreshData() {
        // With either value null this returns without a request or any message.
        if (null != fieldInfo && null != recordsDto) {
            // The record's own feedingField wins; the field id is the fallback when it is empty.
            String feedingField = TextUtils.isEmpty(recordsDto.getFeedingField()) ? fieldInfo.getFieldId() : recordsDto.getFeedingField();
            // The reply comes back through getPinpointUnitNewDetail.
            getPresenter().getPinpointUnitNewDetail(feedingField, recordsDto.getFroomType(), recordsDto.getFunit(), "2", "1");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Counters are seeded once from the record; later changes are local plus or minus one
        // steps.
        if (null != recordsDto) {
            totalView.setText(String.valueOf(recordsDto.getStyNum()));
            bindView.setText(String.valueOf(recordsDto.getStyPigNum()));
            unbindView.setText(String.valueOf(recordsDto.getBlankStyNum()));
        }

        // The first load is sent before the BLE observers are registered.
        refreshData();
        // Both observers use this activity as owner and are registered once per initData call.
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, this::onBleStatusChanged);
        EventBus3.get("eartag_ble_message", String.class).observe(this, this::onBleMessageChanged);
    }

    @Override
    public PinpointNewUnitDetailPresenter getPresenter() {
        return presenter;
    }

    /**
     * 细粒度-饲养登记-单元列表，获取列表数据
     */
    @Override
    public void getPinpointUnitNewDetail(BaseBean<PinpointNewUnitBean> baseBean) {
        // Parsing and bucketing happen on the main thread, where the adapters read the lists;
        // handleUnitDetail posts the view update itself.
        runOnUiThread(() -> handleUnitDetail(baseBean));
    }

    /**
     * 猪只详情获取结果
     */
    @Override
    public void getPigDetailInfo(BaseBean<PigDetailInfoBean> baseBean, String fstyNo, PinpointNewUnitBean.StyUnitDetailsDTO dto) {
        // Null data means no detail exists for this pig, and only a toast is shown.
        if (baseBean.getData() != null) {
            showPigDetailMenu(baseBean.getData(), fstyNo, dto);
        } else {
            ToastUtils.showShort("暂无猪只详情");
        }
    }

    /**
     * 细粒度-新增 - 详情 - 按排/栏位动态显示栏位信息
     */
    public final void onUnitItemClicked(PinpointNewUnitDetailAdapter adatpter, int position, int rowType) {
        // Example: row 2, position 4 gives "第2排-5栏位"; simple slot position 0 gives "简易栏位-1栏位". The
        // numbers come from adapter position, not fstyNum.
        rowTitle = rowType == 99 ? "简易栏位-" + (position + 1) + "栏位" : "第" + rowType + "排-" + (position + 1) + "栏位";

        // Read from the adapter's own data, which holds the same list instance as list1–list99.
        PinpointNewUnitBean.StyUnitDetailsDTO dto = adatpter.getData().get(position);

        // In select mode, taps on empty slots are ignored; only bound slots can be marked for
        // clearing.
        if (partSelectMode) {
            if (!TextUtils.isEmpty(dto.getEarCard())) {
                dto.setPartDel(!dto.isPartDel());
                adatpter.notifyItemChanged(position);
                updateClearCount();
            }
        } else {
            // 无任何栏位信息，默认简易栏位
            if (TextUtils.isEmpty(dto.getFstyNum())) {
                // The add item (fid -1) is refused while any empty saved simple slot or gap
                // placeholder exists. A placeholder tap skips this check, so a gap can always be
                // filled.
                if (dto.getFid() != -2) {
                    // Scans list99, which holds the placeholders and the add item.
                    for (PinpointNewUnitBean.StyUnitDetailsDTO dt : list99) {
                        if (TextUtils.isEmpty(dt.getEarCard()) && ((dt.getFid() > 0) || (dt.getFid() == -2))) {
                            ToastUtils.showLong("请先使用空简易栏位");
                            return;
                        }
                    }
                }

                // Same feeding-field fallback as refreshData. recordsDto and fieldInfo must be
                // non-null here.
                String feedingField = TextUtils.isEmpty(recordsDto.getFeedingField()) ? fieldInfo.getFieldId() : recordsDto.getFeedingField();
                String fstyNo = "";

                // The new slot's fstyNO is built from the first row-1 slot's number. With no row-1
                // slot, an empty string is sent.
                if (list1.size() > 0) {
                    String firstFstyNo = list1.get(0).getFstyNO();
                    if (!TextUtils.isEmpty(firstFstyNo)) {
                        // Keeps the prefix up to the last "|" and appends "|99-" plus the
                        // temporary number. Example: "X|Y|1-1" with temp "3" gives "X|Y|99-3";
                        // with no "|", the result is just "|99-3".
                        int i = firstFstyNo.lastIndexOf("|");

                        if (i != -1) {
                            fstyNo = firstFstyNo.substring(0, i);
                        }

                        fstyNo += "|99-" + dto.getFstyNumTem();
                    }
                }

                // The reply arrives in addFieldUnitTmpStySuccess, which patches list99 without a
                // reload.
                getPresenter().addFieldUnitTmpSty(feedingField, recordsDto.getFunit(), recordsDto.getFroomType(), Integer.parseInt(dto.getFstyNumTem()), fstyNo);
            } else {
                // A bound slot opens the detail query; the result reaches getPigDetailInfo.
                if (!TextUtils.isEmpty(dto.getEarCard())) {
                    queryPigDetail(adatpter.getData().get(position));
                } else {
                    // 严格判断“简易栏位”
                    if ("99".equals(dto.getFnumOfRows())) {
                        // Index 0 of this array is the put-pig action that onSimpleSlotAction
                        // checks.
                        String[] items = new String[]{"简易栏位上猪", "删除简易栏位"};
                        // DialogSettings.style is static and global, so each dialog sets it just
                        // before showing.
                        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

                        BottomMenu.show(this, rowTitle, items, (title, index) -> {
                            onSimpleSlotAction(dto, title, index);
                        }).setShowCancelButton(true);
                    } else {
                        showUpPigPop(dto);
                    }
                }
            }
        }
    }

    /**
     * 查询猪只详情
     *
     * @param dto
     */
    public final void queryPigDetail(PinpointNewUnitBean.StyUnitDetailsDTO dto) {
        // The slot travels with the request, so the detail sheet and drive-out flow can act on it.
        presenter.getPigDetailInfo(dto.getEarCard(), dto.getFbatchNo(), dto.getFsegmentID(), dto.getFstyNO(), dto);
    }

    /**
     * 猪详情弹窗
     *
     * @param bean
     */
    public final void showPigDetailMenu(PigDetailInfoBean bean, String fstyNo, PinpointNewUnitBean.StyUnitDetailsDTO dto) {
        // The sheet has no list items; all content comes from the custom layout, which has its own
        // close icon.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;

        // The empty item array makes the item listener a no-op.
        BottomMenu.show(this, new String[]{}, (title, index) -> {
            // 空操作
            onPigDetailSelected(title, index);
        }).setCustomView(LayoutIds.eartag_pinpoint_show_pig_detail_layout, (menu, view) -> {
            bindPigDetailView(dto, bean, fstyNo, menu, view);
        }).setShowCancelButton(false);
    }

    public final void showUpPigPop(PinpointNewUnitBean.StyUnitDetailsDTO dto) {
        // A new pop on each call replaces the field, so BLE forwarding always targets the latest
        // pop.
        upPigPop = new UpPigNewPop(this, recordsDto.getFroomType());
        upPigPop.setCallback((index, data) -> {
            onUpPigResult(dto, index, data);
        });

        // 如果activity已销毁或正在销毁，则不弹窗
        if (!isDestroyed() && !isFinishing()) {
            // The pop is shown first and then given the status, field, slot and record.
            upPigPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root_die));
            // 把当前的状态同步至最新状态
            upPigPop.setStatusText(EartagBleManager.getInstance().currentStatusText());
            upPigPop.setFieldInfo(fieldInfo);
            upPigPop.setStyUnitDetails(dto);
            upPigPop.setRecord(recordsDto);
        }
    }

    /**
     * 细粒度单元详情-新增简易栏位
     *
     * @param record
     */
    @Override
    public void addFieldUnitTmpStySuccess(FieldUnitTmpStyEntity.Record record) {
        // A null record changes nothing. Otherwise the total and empty counters each rise by one,
        // because the new slot is empty.
        if (null != record) {
            // 总栏位数加1
            CharSequence totalText = totalView.getText();

            if (!TextUtils.isEmpty(totalText) && TextUtils.isDigitsOnly(totalText)) {
                int count = Integer.parseInt(totalText.toString());
                totalView.setText(String.valueOf(count + 1));
            }

            // 正常未绑定数加1
            CharSequence unbindText = unbindView.getText();

            if (!TextUtils.isEmpty(unbindText) && TextUtils.isDigitsOnly(unbindText)) {
                int count = Integer.parseInt(unbindText.toString());
                unbindView.setText(String.valueOf(count + 1));
            }

            // The slot number maps to list99 by the gap-fill rule: number n sits at index n − 1.
            int index = record.getFstynum() - 1;

            // A placeholder at that index is filled in place, so the list size and the add item
            // are unchanged.
            if (list99.size() > index && list99.get(index).getFid() == -2) {
                PinpointNewUnitBean.StyUnitDetailsDTO dto = list99.get(index);
                dto.setFid(record.getFid());
                dto.setFstyNO(record.getFstyno_2());
                dto.setFnumOfRows(String.valueOf(record.getFnumofrows()));
                dto.setFstyNum(String.valueOf(record.getFstynum()));
                dto.setChildBirthCheck(-1);
            } else {
                // Otherwise, such as when the add item sits at that index, the new slot is
                // inserted before it.
                PinpointNewUnitBean.StyUnitDetailsDTO dto = new PinpointNewUnitBean.StyUnitDetailsDTO();
                dto.setFid(record.getFid());
                dto.setFstyNO(record.getFstyno_2());
                dto.setFnumOfRows(String.valueOf(record.getFnumofrows()));
                dto.setFstyNum(String.valueOf(record.getFstynum()));
                dto.setChildBirthCheck(-1);
                // Example: [1, 2, add "3"] with new slot 3 becomes [1, 2, 3, add], and the next
                // line renumbers the add item to "4".
                list99.add(Integer.parseInt(dto.getFstyNum()) - 1, dto);
                // 简易栏位栏位号编号重新调整
                list99.get(list99.size() - 1).setFstyNumTem(String.valueOf(list99.size()));
            }

            // Passes the same list again so adapter99 redraws the change.
            adapter99.setNewData(list99);
        }
    }

    /**
     * 判断单元详情-猪只转入转出
     */
    @Override
    public void boarChgInfoSuccess(String message, boolean isApproving, PigDetailInfoBean bean, String fstyNo, PinpointNewUnitBean.StyUnitDetailsDTO dto) {
        // A pending approval shows the server message; otherwise the drive-out confirmation opens.
        if (isApproving) {
            showWarningDialog(message);
        } else {
            // 判断赶出猪只的操作
            showDriveOutMenu(bean, fstyNo, dto);
        }
    }

    /**
     * 细粒度单元详情-删除简易栏位
     *
     * @param fid
     */
    @Override
    public void delFieldUnitTmpStySuccess(int fid) {
        // Finds the deleted slot by fid; an unknown fid changes nothing, including the counters.
        int index = -1;
        for (int i = 0; i < list99.size(); i++) {
            if (fid == list99.get(i).getFid()) {
                index = i;
                break;
            }
        }

        // Total and empty counters each drop by one, since only empty simple slots can be deleted.
        if (index != -1) {
            // 总栏位数减1
            CharSequence totalText = totalView.getText();

            if (!TextUtils.isEmpty(totalText) && TextUtils.isDigitsOnly(totalText)) {
                int count = Integer.parseInt(totalText.toString());
                totalView.setText(String.valueOf(count - 1));
            }

            // 空栏位数减1
            CharSequence unbindText = unbindView.getText();

            if (!TextUtils.isEmpty(unbindText) && TextUtils.isDigitsOnly(unbindText)) {
                int count = Integer.parseInt(unbindText.toString());
                unbindView.setText(String.valueOf(count - 1));
            }

            // The slot becomes a gap placeholder in place, which keeps list99 indexes equal to
            // slot numbers minus one.
            PinpointNewUnitBean.StyUnitDetailsDTO data = list99.get(index);
            data.setFnumOfRows("99");
            // The number moves to the temporary field, so tapping the placeholder re-adds the same
            // number.
            data.setFstyNumTem(data.getFstyNum());
            data.setFstyNum("");
            data.setFstyNO("");
            // fid -2 lets onUnitItemClicked treat the slot as a gap that bypasses the empty-slot
            // check.
            data.setFid(-2);
            data.setChildBirthCheck(-1);

            adapter99.setNewData(list99);
        }
    }

    /**
     * 清空选中栏位结果
     *
     * @param baseBean
     */
    @Override
    public void delpartDataSuccss(BaseBean<Object> baseBean) {
        // Only status 200 counts as success; the server message is preferred over the default
        // toast.
        if (baseBean.getStatus() == 200) {
            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                ToastUtils.showShort(baseBean.getMessage());
            } else {
                ToastUtils.showShort("删除成功");
            }
            // The reload replaces every slot object, so the partDel flags are dropped without
            // resetSelection.
            partDelLayout.setVisibility(View.GONE);
            refreshData();

            partDelLayout.setVisibility(View.GONE);

            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size first.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), DrawableResources3.eattag_uncheck, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            // The tv_all toggle is shown unchecked again.
            allView.setCompoundDrawables(drawable, null, null, null);
            allView.setTextColor(ColorUtils.getColor(ResourceIds4.color_999999_7D7D7D));

            toolBar.getRightImg().setVisibility(View.GONE);
            toolBar.setRightText(this, "操作");
            // Leaves clear mode the same way the toolbar cancel does.
            clearModeOn = !clearModeOn;

            partSelectMode = !partSelectMode;
            allSelected = false;
        } else {
            // The dialog is already dismissed, so on failure the selection and clear mode stay as
            // they were.
            ToastUtils.showShort("请稍后再试");
        }
    }

    /**
     * 赶出落点 - 赶出猪只设计落点成功
     */
    @Override
    public void driveOutPigPinpoint(BaseBean<Object> baseBean) {
        // On success a pig leaves a slot: bound drops by one and empty rises by one. Other
        // statuses show nothing.
        if (baseBean.getStatus() == 200) {
            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                ToastUtils.showShort(baseBean.getMessage());
            } else {
                ToastUtils.showShort("赶出猪只成功");
            }

            refreshData();

            // Counters change locally while the reload runs.
            CharSequence bindText = this.bindView.getText();

            if (!TextUtils.isEmpty(bindText) && TextUtils.isDigitsOnly(bindText)) {
                int count = Integer.parseInt(bindText.toString());
                this.bindView.setText(String.valueOf(count - 1));
            }

            CharSequence unbindText = this.unbindView.getText();

            if (!TextUtils.isEmpty(unbindText) && TextUtils.isDigitsOnly(unbindText)) {
                int count = Integer.parseInt(unbindText.toString());
                this.unbindView.setText(String.valueOf(count + 1));
            }
        }
    }

    @Override
    public void toolBarChildClick(View view) {
        // In clear mode the right text reads "取消" and this branch cancels: it restores the UI,
        // flips both flags back and unmarks every slot.
        if (clearModeOn) {
            partDelLayout.setVisibility(View.GONE);

            // Same bounds step as in delpartDataSuccss.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), DrawableResources3.eattag_uncheck, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            allView.setCompoundDrawables(drawable, null, null, null);
            allView.setTextColor(ColorUtils.getColor(ResourceIds4.color_999999_7D7D7D));

            toolBar.getRightImg().setVisibility(View.GONE);
            toolBar.setRightText(this, "操作");
            clearModeOn = !clearModeOn;

            partSelectMode = !partSelectMode;
            allSelected = false;
            resetSelection();
        } else {
            // Outside clear mode, a new OperationPop offers the clear and search options.
            OperationPop operationPop = new OperationPop(currentActivity);
            //给选项块儿增加背景暗化效果
            operationPop.setBGtranslucent(true);
            operationPop.showPopupBelowView(toolBar);
            operationPop.setCallback(new OperationPop.operaClickItemCallback() {
                @Override
                public void onClickClearback(int position) {
                    // Entering clear mode shows the part-delete bar and turns the right text into
                    // "取消".
                    clearModeOn = !clearModeOn;
                    operationPop.dismiss();

                    // partCountView keeps the text it had before; it updates on the first
                    // selection change.
                    partDelLayout.setVisibility(View.VISIBLE);
                    toolBar.getRightImg().setVisibility(View.GONE);
                    toolBar.setRightText(PinpointNewUnitDetailActivity.this, "取消");
                    partSelectMode = !partSelectMode;
                }

                @Override
                public void onClickSearchback(int position) {
                    // Builds "province/city/field/N单元" from the field text set in initArguments.
                    String unitName = fieldNameView.getText().toString();
                    unitName = unitName + "/" + recordsDto.getFunit() + "单元";

                    // recordsDto must be Parcelable for putExtra; PinpointSearchActivity receives
                    // it under "RecordsDTO".
                    Intent intent = new Intent(PinpointNewUnitDetailActivity.this, PinpointSearchActivity.class);
                    intent.putExtra("UnitInfo", unitName);
                    intent.putExtra("RecordsDTO", recordsDto);
                    startActivity(intent);
                    operationPop.dismiss();
                }
            });
        }
    }

    /**
     * One candidate per bound slot, in row order 1–4 and then simple slots. Repeated ear cards are
     * kept.
     */
    private void buildSearchList() {
        // searchList is cleared in place because the search pop is given this same instance.
        searchList.clear();

        for (PinpointNewUnitBean.StyUnitDetailsDTO dto : list1) {
            if (!TextUtils.isEmpty(dto.getEarCard())) {
                searchList.add(new SearchEartagListBean(dto.getEarCard()));
            }
        }

        for (PinpointNewUnitBean.StyUnitDetailsDTO dto : list2) {
            if (!TextUtils.isEmpty(dto.getEarCard())) {
                searchList.add(new SearchEartagListBean(dto.getEarCard()));
            }
        }

        for (PinpointNewUnitBean.StyUnitDetailsDTO dto : list3) {
            if (!TextUtils.isEmpty(dto.getEarCard())) {
                searchList.add(new SearchEartagListBean(dto.getEarCard()));
            }
        }

        for (PinpointNewUnitBean.StyUnitDetailsDTO dto : list4) {
            if (!TextUtils.isEmpty(dto.getEarCard())) {
                searchList.add(new SearchEartagListBean(dto.getEarCard()));
            }
        }

        // Placeholders and the add item have no ear card, so they add nothing.
        for (PinpointNewUnitBean.StyUnitDetailsDTO dto : list99) {
            if (!TextUtils.isEmpty(dto.getEarCard())) {
                searchList.add(new SearchEartagListBean(dto.getEarCard()));
            }
        }
    }

    /**
     * 重建本地耳牌搜索列表
     */
    public final void rebuildSearchListAsync() {
        // Runs synchronously on the calling thread.
        buildSearchList();
    }

    /**
     * Initialized with the other fields when the activity is constructed, before any method runs.
     */
    public final List<SearchEartagListBean> searchList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Repeat taps on the same id within ClickUtils' window are dropped.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }

        // The toggle marks or unmarks all bound slots and updates the icon, colour and count.
        if (id == ViewIds2.tv_all) {
            if (allSelected) {
                allView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources3.eattag_uncheck, 0, 0, 0);
                allView.setTextColor(ColorUtils.getColor(ResourceIds4.color_999999_7D7D7D));
                // Unchecking clears every partDel flag across all five adapters, including any
                // selected by hand.
                allSelected = !allSelected;
                resetSelection();
            } else {
                allView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources3.eartag_check, 0, 0, 0);
                allView.setTextColor(ColorUtils.getColor(ResourceIds4.color_0057FE));
                allSelected = !allSelected;
                selectAllUnits();
            }
        } else if (id == ViewIds2.tv_part_count) {
            // Collects the selection and opens either the prompt list or the delete confirmation.
            onPartClearClicked();
        } else if (id == ViewIds2.tv_search) {
            showSearchPop();
        } else if (id == ViewIds2.iv_search_close) {
            // Clearing the search removes the highlight and reloads without a target.
            searchEarCard = "";
            // A load with an empty searchEarCard sets no highlight and no scroll target.
            searchView.setText("");
            adapter1.setHighlightEarCard(null);
            adapter2.setHighlightEarCard(null);
            adapter3.setHighlightEarCard(null);
            adapter4.setHighlightEarCard(null);
            adapter99.setHighlightEarCard(null);
            // Reloads so the rows redraw without the highlight.
            refreshData();
        }
    }

    /**
     * A new pop on each open; the field points at the latest one for BLE forwarding.
     */
    public final void showSearchPop() {
        searchLocalPop = new EartagSearchLocalPop(this);
        searchLocalPop.setCallback((index, data) -> {
            onSearchEarCardSelected(index, data);
        });

        searchLocalPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root_die));
        // The current BLE status is pushed once on open; later changes arrive through
        // onBleStatusChanged.
        searchLocalPop.updateStatus(EartagBleManager.getInstance().currentStatusText());
        searchLocalPop.setPinpointRecord(recordsDto);
        // Candidates come from the last load through rebuildSearchListAsync.
        searchLocalPop.setCandidates(searchList);
    }

    /**
     * 重置每个栏位的选中状态
     */
    public void resetSelection() {
        // Only items whose flag changes are redrawn.
        for (int i = 0; i < adapter99.getData().size(); i++) {
            if (adapter99.getData().get(i).isPartDel()) {
                adapter99.getData().get(i).setPartDel(false);
                adapter99.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter4.getData().size(); i++) {
            if (adapter4.getData().get(i).isPartDel()) {
                adapter4.getData().get(i).setPartDel(false);
                adapter4.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter3.getData().size(); i++) {
            if (adapter3.getData().get(i).isPartDel()) {
                adapter3.getData().get(i).setPartDel(false);
                adapter3.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter2.getData().size(); i++) {
            if (adapter2.getData().get(i).isPartDel()) {
                adapter2.getData().get(i).setPartDel(false);
                adapter2.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter1.getData().size(); i++) {
            if (adapter1.getData().get(i).isPartDel()) {
                adapter1.getData().get(i).setPartDel(false);
                adapter1.notifyItemChanged(i);
            }
        }

        // The count is reset directly, since every flag is now false.
        partCountView.setText("清空选中栏位(0)");
    }

    /**
     * 展示动态警告框
     *
     * @param data
     */
    public final void showWarningDialog(Object data) {
        // rowTitle is the last slot tapped, so the warning is titled with that slot.
        EarTagAddedTipPopWindow pw = new EarTagAddedTipPopWindow(this, rowTitle, data.toString());
        pw.show_Center(this);
    }

    /**
     * Lists each blocking prompt as "<row><position>|<ear card>|<prompt>"; choosing one does
     * nothing.
     */
    public final void showClearPromptMenu(List<String> clearPrompts) {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // Takes a List of strings, unlike the empty array used by the other menus.
        BottomMenu.show(this, clearPrompts, (title, index) -> {
            onClearPromptSelected(title, index);
        }).setShowCancelButton(true);
    }

    /**
     * 展示删除单元弹窗
     *
     * @param list
     */
    public final void showDeleteUnitMenu(List<PinpointNewUnitBean.StyUnitDetailsDTO> list) {
        // Not cancelable, so it closes only through its close icon, which leaves clear mode, or
        // the delete button, which sends the request.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;

        // The empty item array makes the item listener a no-op.
        BottomMenu.show(this, new String[]{}, (title, index) -> {
            // 空实现
            onDeleteUnitSelected(title, index);
        }).setCustomView(LayoutIds.eartag_pinpoint_confirm_del_unit, (menu, v) -> {
            bindDeleteMenuView(list, menu, v);
        }).setShowCancelButton(false).setCancelable(false);
    }

    /**
     * 猪转出 - 展示函数
     */
    public final void showDriveOutMenu(PigDetailInfoBean bean, String fstyNo, PinpointNewUnitBean.StyUnitDetailsDTO dto) {
        // The confirmation's out button calls onDriveOutConfirmed.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;

        BottomMenu.show(this, new String[]{}, (title, index) -> {
            // 空操作
            onDriveOutSelected(title, index);
        }).setCustomView(LayoutIds.pinpoint_getout_pig, (menu, view) -> {
            bindDriveOutView(dto, bean, fstyNo, menu, view);
        }).setShowCancelButton(false);
    }

    /**
     * Counts marked slots across all five adapters. Example: two in row 1 and one simple slot give
     * "清空选中栏位(3)".
     */
    public final void updateClearCount() {
        List<PinpointNewUnitBean.StyUnitDetailsDTO> selected = new ArrayList<>();

        for (int i = 0; i < adapter1.getData().size(); i++) {
            if (adapter1.getData().get(i).isPartDel()) {
                selected.add(adapter1.getData().get(i));
            }
        }

        for (int i = 0; i < adapter2.getData().size(); i++) {
            if (adapter2.getData().get(i).isPartDel()) {
                selected.add(adapter2.getData().get(i));
            }
        }

        for (int i = 0; i < adapter3.getData().size(); i++) {
            if (adapter3.getData().get(i).isPartDel()) {
                selected.add(adapter3.getData().get(i));
            }
        }

        for (int i = 0; i < adapter4.getData().size(); i++) {
            if (adapter4.getData().get(i).isPartDel()) {
                selected.add(adapter4.getData().get(i));
            }
        }

        for (int i = 0; i < adapter99.getData().size(); i++) {
            if (adapter99.getData().get(i).isPartDel()) {
                selected.add(adapter99.getData().get(i));
            }
        }

        // Only the count is needed; the collected list is discarded.
        partCountView.setText("清空选中栏位(" + selected.size() + ")");
    }

    /**
     * Rows are scanned 4 to 1 and then the simple slots, so the prompt list follows that order.
     */
    public final void onPartClearClicked() {
        // Cleared first, so repeated taps never pile up old selections.
        selectedList.clear();
        clearPrompts.clear();

        // Positions are adapter indexes plus one, the same numbering used for rowTitle.
        for (int i = 0; i < adapter4.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter4.getData().get(i);

            if (dto.isPartDel()) {
                selectedList.add(dto);
                String prompt = dto.getClearPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    // Example: row-4 position 2 gives "4排2|<ear>|<prompt>".
                    clearPrompts.add("4排" + (i + 1) + "|" + dto.getEarCard() + "|" + prompt);
                }
            }
        }

        for (int i = 0; i < adapter3.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter3.getData().get(i);

            if (dto.isPartDel()) {
                selectedList.add(dto);
                String prompt = dto.getClearPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    clearPrompts.add("3排" + (i + 1) + "|" + dto.getEarCard() + "|" + prompt);
                }
            }
        }

        for (int i = 0; i < adapter2.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter2.getData().get(i);

            if (dto.isPartDel()) {
                selectedList.add(dto);
                String prompt = dto.getClearPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    clearPrompts.add("2排" + (i + 1) + "|" + dto.getEarCard() + "|" + prompt);
                }
            }
        }

        for (int i = 0; i < adapter1.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter1.getData().get(i);

            if (dto.isPartDel()) {
                selectedList.add(dto);
                String prompt = dto.getClearPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    clearPrompts.add("1排" + (i + 1) + "|" + dto.getEarCard() + "|" + prompt);
                }
            }
        }

        for (int i = 0; i < adapter99.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter99.getData().get(i);

            if (dto.isPartDel()) {
                selectedList.add(dto);
                String prompt = dto.getClearPrompt();
                if (!TextUtils.isEmpty(prompt)) {
                    clearPrompts.add("简易" + (i + 1) + "|" + dto.getEarCard() + "|" + prompt);
                }
            }
        }

        // Any slot with a clear prompt blocks the whole deletion; the user sees the prompts
        // instead of the delete dialog.
        if (selectedList.size() > 0) {
            // The prompt list and the toast appear together.
            if (clearPrompts.size() > 0) {
                showClearPromptMenu(clearPrompts);
                ToastUtils.showLong("有未审核单据，请联系档案员/场长审核或作废");
            } else {
                showDeleteUnitMenu(selectedList);
            }
        } else {
            ToastUtils.showShort("请选择要清空的栏位");
        }
    }

    /**
     * 全选：选中所有已绑定耳牌的栏位
     */
    public final void selectAllUnits() {
        // Only bound slots are marked, the same rule as manual toggling; already-marked items are
        // not redrawn.
        for (int i = 0; i < adapter1.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter1.getData().get(i);
            // Empty slots, placeholders and the add item have no ear card and are skipped.
            if (!TextUtils.isEmpty(dto.getEarCard()) && !dto.isPartDel()) {
                dto.setPartDel(true);
                adapter1.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter2.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter2.getData().get(i);
            if (!TextUtils.isEmpty(dto.getEarCard()) && !dto.isPartDel()) {
                dto.setPartDel(true);
                adapter2.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter3.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter3.getData().get(i);
            if (!TextUtils.isEmpty(dto.getEarCard()) && !dto.isPartDel()) {
                dto.setPartDel(true);
                adapter3.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter4.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter4.getData().get(i);
            if (!TextUtils.isEmpty(dto.getEarCard()) && !dto.isPartDel()) {
                dto.setPartDel(true);
                adapter4.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < adapter99.getData().size(); i++) {
            PinpointNewUnitBean.StyUnitDetailsDTO dto = adapter99.getData().get(i);
            if (!TextUtils.isEmpty(dto.getEarCard()) && !dto.isPartDel()) {
                dto.setPartDel(true);
                adapter99.notifyItemChanged(i);
            }
        }

        // The count is recomputed by scanning all five adapters.
        updateClearCount();
    }

    /**
     * Returns "--" for null, empty, or any text containing "-1"; so -1 and -15 both show "--",
     * while 0 and 12 show as they are.
     */
    public String formatValue(Object value) {
        // The check runs on toString(), so it works for numbers and strings alike.
        if (value == null || TextUtils.isEmpty(value.toString()) || value.toString().contains("-1")) {
            return "--";
        } else {
            return value.toString();
        }
    }

    /**
     * Item listener for the pig detail sheet, which has no items; it does nothing.
     */
    public static void onPigDetailSelected(String title, int index) {
    }

    /**
     * Item listener for the drive-out sheet, which has no items.
     */
    public static void onDriveOutSelected(String title, int index) {
    }

    /**
     * Item listener for the delete confirmation, which has no items.
     */
    public static void onDeleteUnitSelected(String title, int index) {
    }

    /**
     * Choosing a listed clear prompt does nothing; the menu only shows them.
     */
    public static void onClearPromptSelected(String title, int index) {
    }

    /**
     * Close handler for the detail sheet's cancel icon.
     */
    public static void dismissMenu(BottomMenu menu, View view) {
        menu.doDismiss();
    }
}
