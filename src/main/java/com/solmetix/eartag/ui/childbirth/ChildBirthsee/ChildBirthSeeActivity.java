/*
 * Read-only screen that shows one saved birth record. beforeSetContent reads the record id from
 * the "mData" extra, and initView2 creates the presenter. initArguments binds every field, and
 * initData asks the presenter for the record. initData needs both pigInfoId and presenter to be
 * set already. The record comes back in getPigInfo, which fills each field. The memo text holds a
 * flower-pig marker, which is removed from the memo shown and mapped to the yes/no toggles.
 */
package com.solmetix.eartag.ui.childbirth.ChildBirthsee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.utils.ContainsEmojiEditText;
import com.solmetix.eartag.widget.purchase.PurchaseItemView;
import com.solmetix.entity.SeePigInfoBean;

import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class ChildBirthSeeActivity extends BaseActivity implements ChildBirthSeeContract.View {
    public PurchaseItemView earNumView;//耳牌号
    public PurchaseItemView birthColumnView;//分娩栏位
    public PurchaseItemView birthStyleView;//分娩方式
    public PurchaseItemView midwifeView;//接产员
    public PurchaseItemView fullTermView;//足月分娩
    public PurchaseItemView birthDateView;//分娩日期
    public PurchaseItemView birthNestNoView;//产仔窝号
    public PurchaseItemView weightView;//均重
    public PurchaseItemView totalCountView;//总产仔数
    public PurchaseItemView healthyCountView;//健仔数
    public PurchaseItemView mummyCountView;//木乃伊数
    public PurchaseItemView weakCountView;//弱仔数
    public PurchaseItemView deadCountView;//死仔数
    public PurchaseItemView deformityCountView;//畸胎数
    public PurchaseItemView blackDeadCountView;//黑死数
    public PurchaseItemView whiteDeadCountView;//白死数
    public PurchaseItemView regulateView;//调剂
    public PurchaseItemView deliveryStatusView;//分娩状态
    public PurchaseItemView boarMarkCountView;//公标记数
    public PurchaseItemView sowMarkCountView;//母标记数
    public PurchaseItemView finBatchView;//入窝批次
    public PurchaseItemView foutBatchView;//出窝批次
    public PurchaseItemView validTeatView;//有效乳头数
    public TextView yesFlowerPigView;//是否有花猪 yes
    public TextView noFlowerPigView;//是否有花猪 no
    public ContainsEmojiEditText otherMemoEdit;
    /**
     * Stays null if there is no intent or no "mData" extra.
     */
    public String pigInfoId;

    public ChildBirthSeePresenter presenter;

    @Override
    public BasePresenter getPresenter() {
        // Returns null until initView2 has created the presenter.
        return presenter;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            pigInfoId = intent.getStringExtra("mData");
        }
    }

    @Override
    public void initArguments(@Nullable Bundle onSavedInstanceState) {
        toolBar.setmTitle("查看分娩单据");
        earNumView = findViewById(ViewIds2.piv_ear_num);
        birthColumnView = findViewById(ViewIds2.piv_feild);
        birthStyleView = findViewById(ViewIds2.piv_birthstyle);
        midwifeView = findViewById(ViewIds2.piv_midwife);
        fullTermView = findViewById(ViewIds2.piv_major);
        birthDateView = findViewById(ViewIds2.piv_birthday);
        birthNestNoView = findViewById(ViewIds2.piv_wohao);
        weightView = findViewById(ViewIds2.piv_weight);
        totalCountView = findViewById(ViewIds2.piv_all_count);
        healthyCountView = findViewById(ViewIds2.piv_healthchild);
        mummyCountView = findViewById(ViewIds2.piv_mummychild);
        weakCountView = findViewById(ViewIds2.piv_weakchild);
        deadCountView = findViewById(ViewIds2.piv_diechild);
        deformityCountView = findViewById(ViewIds2.piv_deformitychild);
        blackDeadCountView = findViewById(ViewIds2.piv_blackdie);
        whiteDeadCountView = findViewById(ViewIds2.piv_whitedie);
        regulateView = findViewById(ViewIds2.piv_regulate);
        deliveryStatusView = findViewById(ViewIds2.piv_deliverystatus);
        boarMarkCountView = findViewById(ViewIds2.piv_boarmarkcount);
        sowMarkCountView = findViewById(ViewIds2.piv_sowmarkcount);
        finBatchView = findViewById(ViewIds2.piv_finbatch);
        foutBatchView = findViewById(ViewIds2.piv_foutbatch);
        validTeatView = findViewById(ViewIds2.validteat);
        otherMemoEdit = findViewById(ViewIds2.et_other);
        noFlowerPigView = findViewById(ViewIds2.pigOfFlower_no);
        yesFlowerPigView = findViewById(ViewIds2.pigOfFlower_yes);
        // The memo is display-only; turning off focus stops it being edited.
        otherMemoEdit.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_child_birth_see;
    }

    @Override
    public void initData(@Nullable Bundle lastInstanceState) {
        // pigInfoId is passed as it is, even when it is null.
        presenter.getPigInfo(pigInfoId);
    }

    @Override
    public void initView2() {
        presenter = new ChildBirthSeePresenter();
    }

    @Override
    public void getPigInfo(BaseBean<SeePigInfoBean> data) {
        // getData() is used without a null check, so the response must carry a record.
        SeePigInfoBean pigInfo = data.getData();
        earNumView.setRight(pigInfo.getEarcard());
        birthColumnView.setRight(pigInfo.getBirthcolumn());
        birthStyleView.setRight(pigInfo.getChildway());
        midwifeView.setRight(pigInfo.getDeliverInfo());
        // Only the value 1 shows the checked icon; any other value shows unchecked.
        if (pigInfo.getFulltimedeliver() == 1) { // 1 表示足月分娩
            fullTermView.setRightIcon(getResources().getDrawable(DrawableResources3.icon_check_blue));
        } else {
            fullTermView.setRightIcon(getResources().getDrawable(DrawableResources3.ic_uncheck_blue));
        }
        birthDateView.setRight(pigInfo.getBirthdate());
        // Appending "" turns each value into its string form for setRight.
        birthNestNoView.setRight(pigInfo.getBirthnestno() + "");
        // Worked out from nest weight, weak count and healthy count; blank when there are no
        // healthy piglets.
        weightView.setRight(presenter.calcAverageWeight(pigInfo));
        totalCountView.setRight(pigInfo.getChildcount() + "");
        healthyCountView.setRight(pigInfo.getHealthchild() + "");
        mummyCountView.setRight(pigInfo.getMummychild() + "");
        weakCountView.setRight(pigInfo.getWeakchild() + "");
        deadCountView.setRight(pigInfo.getDiechild() + "");
        deformityCountView.setRight(pigInfo.getDeformitychild() + "");
        blackDeadCountView.setRight(pigInfo.getBlackdie() + "");
        whiteDeadCountView.setRight(pigInfo.getWhitedie() + "");
        regulateView.setRight(pigInfo.getRegulate() + "");
        deliveryStatusView.setRight(pigInfo.getDeliverystatus() + "");
        boarMarkCountView.setRight(pigInfo.getBoarmarkcount() + "");
        sowMarkCountView.setRight(pigInfo.getSowmarkcount() + "");
        finBatchView.setRight(pigInfo.getFinbatch());
        foutBatchView.setRight(pigInfo.getFoutbatch());
        // A null or empty value is shown as "".
        validTeatView.setRight(TextUtils.isEmpty(pigInfo.getValidTeat()) ? "" : pigInfo.getValidTeat());
        // When the memo is empty, the memo box keeps its current text.
        if (!TextUtils.isEmpty(pigInfo.getChildbirthmemo())) {
            // "有花猪|" must be removed before "花猪|". In the other order, "有花猪|x" would first become
            // "有x" and keep a stray "有"; in this order it becomes "x".
            String replace = pigInfo.getChildbirthmemo().replace("有花猪|", "").replace("花猪|", "");
            otherMemoEdit.setText(replace);
        }
        // Exactly one toggle is selected. "yes" needs the full "有花猪|" marker; a memo with only
        // "花猪|", or no memo, selects "no".
        if (!TextUtils.isEmpty(pigInfo.getChildbirthmemo()) && pigInfo.getChildbirthmemo().contains("有花猪|")) {
            yesFlowerPigView.setSelected(true);
            noFlowerPigView.setSelected(false);
        } else {
            yesFlowerPigView.setSelected(false);
            noFlowerPigView.setSelected(true);
        }
    }
}
