/*
 * Shows the detail record of one pig. The launching intent supplies the ear card, batch and
 * segment id, plus two header texts. initArguments binds the TextView fields and initView2 creates
 * the presenter. initData then checks the keys, hides the rows that do not belong to the segment
 * and asks the presenter for the record. The presenter calls back into pigDetailInfo, which fills
 * every value field whether it is shown or not, with formatValue turning missing or dashed values
 * into "--".
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PigDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class PinpointDetailActivity extends BaseActivity implements PinpointDetailContract.View {
    /**
     * Value views bound in initArguments. updateFieldVisibility compares these same instances
     * against the children of ll_detail, so each must be the exact view from the layout.
     */
    public TextView
            unitInfo,
            pigType,
            batchValue,
            cardValue,     // 耳标号
            fetalValue,    // 胎次
            dueValue,      // 预产期
            ageValue,      // 日龄
            operatorValue, // 配种员
            segmentValue,  // 配种栏
            fatValue,      // 膘情
            childValue,    // 健仔数
            weightValue,
            weakValue,     // 弱仔数
            flineValue,    // 品系
            avgDayValue,
            avgWeightValue,// 平均体重
    blackDieValue,
    whiteDieValue,
    mummyChildValue,        // 木乃伊仔
    deformityValue,    //畸形仔
    batchOutValue,
    ablactationValue,
    childCountValue,
    blDaysValue,        //哺乳天数
    mammalValue,
    ablactionWeightValue;   //断奶总重量


    /**
     * Created in initView2 and returned by getPresenter, and null before that, so initData depends
     * on initView2 having run first.
     */
    public PinpointDetailPresenter presenter;

    @Override
    public void initData(@Nullable Bundle extras) {
        // All three keys are needed for the request. An absent or empty one toasts, closes the
        // screen and returns before any view or the presenter is touched.
        String cardNo = getIntent().getStringExtra("EarCard");
        String batchNo = getIntent().getStringExtra("FbatchNo");
        String fsegmentId = getIntent().getStringExtra("FsegmentId");
        if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(batchNo) || TextUtils.isEmpty(fsegmentId)) {
            ToastUtils.showLong("详情参数不全");
            finish();
            return;
        }

        // The two header texts are not checked and are set as given, possibly null. pigType is
        // replaced by the line name once a record arrives.
        String unit = getIntent().getStringExtra("UnitInfo");
        String type = getIntent().getStringExtra("TypeInfo");
        // Visibility is applied before the request, so only this segment's rows show while
        // waiting. fsegmentId is known to be non-empty here, which matters because switching on a
        // null String throws.
        updateFieldVisibility(fsegmentId);
        unitInfo.setText(unit);
        pigType.setText(type);
        presenter.getDetailInfo(cardNo, batchNo, fsegmentId);
    }

    @Override
    public void pigDetailInfo(BaseBean<PigDetailInfoBean> data) {
        // A response with no payload just toasts and leaves the views as they were.
        if (data.getData() == null) {
            ToastUtils.showLong("未获取到详情数据");
            return;
        }
        // Every value view is filled regardless of segment, so hidden rows get text too and simply
        // stay GONE.
        pigType.setText(data.getData().getFlineName());
        // Only some fields pass through formatValue. batchValue, cardValue, fetalValue, dueValue,
        // operatorValue, segmentValue, fatValue, flineValue, ablactationValue and mammalValue are
        // set directly, so their raw value is shown without the "--" substitution.
        batchValue.setText(data.getData().getBatchAFSU());
        cardValue.setText(data.getData().getEarCardID());
        fetalValue.setText(data.getData().getCurrentfetus() + "");
        dueValue.setText(data.getData().getBrithdate());
        ageValue.setText(formatValue(data.getData().getFdayOld()));
        operatorValue.setText(data.getData().getMatepeople());
        segmentValue.setText(data.getData().getMatecolumn());
        fatValue.setText(data.getData().getFatness());
        // Appending "" turns the getter's value into its text first, so formatValue sees that
        // text: a negative number such as -1 becomes "-1", which contains a dash and shows as
        // "--".
        childValue.setText(formatValue(data.getData().getHealthchild() + ""));
        weightValue.setText(formatValue(data.getData().getBirthnestweight() + ""));
        flineValue.setText(data.getData().getFlineName());
        avgDayValue.setText(formatValue(data.getData().getAvgDayOl()));
        avgWeightValue.setText(formatValue(data.getData().getAvgWeight()));
        // 断奶总重量
        ablactionWeightValue.setText(formatValue(data.getData().getAablactionweight()));
        childCountValue.setText(formatValue(data.getData().getChildcount()));
        weakValue.setText(formatValue(data.getData().getWeakchild()));
        ablactationValue.setText(data.getData().getAblactationcount());
        mammalValue.setText(data.getData().getMammaldays());
        //哺乳天数
        blDaysValue.setText(formatValue(data.getData().getAblDays()));
        blackDieValue.setText(formatValue(data.getData().getBlackdie()));
        whiteDieValue.setText(formatValue(data.getData().getWhitedie()));
        mummyChildValue.setText(formatValue(data.getData().getMummychild()));
        deformityValue.setText(formatValue(data.getData().getDeformitychild()));
        batchOutValue.setText(formatValue(data.getData().getBatchOutAFSU()));
    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        // This must run before initData, because updateFieldVisibility puts these fields in its
        // list and pigDetailInfo writes to them.
        unitInfo = findViewById(ViewIds2.tv_unit_info);
        pigType = findViewById(ViewIds2.tv_pig_type);
        batchValue = findViewById(ViewIds2.tv_batch_value);
        cardValue = findViewById(ViewIds2.tv_card_value);
        fetalValue = findViewById(ViewIds2.tv_fetal_value);
        dueValue = findViewById(ViewIds2.tv_due_value);
        ageValue = findViewById(ViewIds2.tv_age_value);
        operatorValue = findViewById(ViewIds2.tv_operator_value);
        segmentValue = findViewById(ViewIds2.tv_segment_value);
        fatValue = findViewById(ViewIds2.tv_fat_value);
        childValue = findViewById(ViewIds2.tv_child_value);
        weightValue = findViewById(ViewIds2.tv_weight_value);
        flineValue = findViewById(ViewIds2.tv_fline_value);
        avgDayValue = findViewById(ViewIds2.tv_avgday_value);
        avgWeightValue = findViewById(ViewIds2.tv_avgweight_value);

        ablactionWeightValue = findViewById(ViewIds2.tv_aablactionweight_value);
        childCountValue = findViewById(ViewIds2.tv_child_count_value);
        weakValue = findViewById(ViewIds2.tv_weak_value);
        ablactationValue = findViewById(ViewIds2.tv_ablactation_value);
        mammalValue = findViewById(ViewIds2.tv_mammal_value);
        blDaysValue = findViewById(ViewIds2.tv_blDays_value);
        blackDieValue = findViewById(ViewIds2.tv_blackdie_value);
        whiteDieValue = findViewById(ViewIds2.tv_whitedie_value);
        mummyChildValue = findViewById(ViewIds2.tv_mummychild_value);
        deformityValue = findViewById(ViewIds2.tv_deformity_value);
        batchOutValue = findViewById(ViewIds2.tv_batchout_value);
    }

    // 根据环节 id 只显示对应的字段
    public final void updateFieldVisibility(String type) {
        // The batch and card rows are added before the switch, so they are kept for every segment
        // id. An id that matches no case shows only those two rows.
        List<View> showViewList = new ArrayList<>();
        showViewList.add(findViewById(ViewIds2.tv_batch_title));
        showViewList.add(batchValue);
        showViewList.add(findViewById(ViewIds2.tv_card_title));
        showViewList.add(cardValue);
        switch (type) {
            // This case has no body and falls through, so 13905 shows the same rows as 13910.
            case "13905":
                //产仔
            case "13910":
                showViewList.add(findViewById(ViewIds2.tv_fetal_title));
                showViewList.add(fetalValue);
                showViewList.add(findViewById(ViewIds2.tv_child_count_title));
                showViewList.add(childCountValue);
                showViewList.add(findViewById(ViewIds2.tv_child_title));
                showViewList.add(childValue);
                showViewList.add(findViewById(ViewIds2.tv_weak_title));
                showViewList.add(weakValue);
                showViewList.add(findViewById(ViewIds2.tv_blackdie_title));
                showViewList.add(blackDieValue);
                showViewList.add(findViewById(ViewIds2.tv_whitedie_title));
                showViewList.add(whiteDieValue);
                showViewList.add(findViewById(ViewIds2.tv_mummychild_title));
                showViewList.add(mummyChildValue);
                showViewList.add(findViewById(ViewIds2.tv_deformity_title));
                showViewList.add(deformityValue);
                break;
            // The fetal, child and weight rows appear in more than one case. Hiding one for a
            // segment means removing it from that case only, not from the layout.
            case "13909":
                showViewList.add(findViewById(ViewIds2.tv_fetal_title));
                showViewList.add(fetalValue);
                showViewList.add(findViewById(ViewIds2.tv_due_title));
                showViewList.add(dueValue);
                showViewList.add(findViewById(ViewIds2.tv_age_title));
                showViewList.add(ageValue);
                showViewList.add(findViewById(ViewIds2.tv_operator_title));
                showViewList.add(operatorValue);
                showViewList.add(findViewById(ViewIds2.tv_segment_title));
                showViewList.add(segmentValue);
                showViewList.add(findViewById(ViewIds2.tv_fat_title));
                showViewList.add(fatValue);
                showViewList.add(findViewById(ViewIds2.tv_child_title));
                showViewList.add(childValue);
                showViewList.add(findViewById(ViewIds2.tv_weight_title));
                showViewList.add(weightValue);
                break;
            case "13908":
                showViewList.add(findViewById(ViewIds2.tv_fline_title));
                showViewList.add(flineValue);
                showViewList.add(findViewById(ViewIds2.tv_avgday_title));
                showViewList.add(avgDayValue);
                showViewList.add(findViewById(ViewIds2.tv_avgweight_title));
                showViewList.add(avgWeightValue);
                break;
            case "21254":
                //断奶
                showViewList.add(findViewById(ViewIds2.tv_batchout_title));
                showViewList.add(batchOutValue);
                showViewList.add(findViewById(ViewIds2.tv_fetal_title));
                showViewList.add(fetalValue);
                showViewList.add(findViewById(ViewIds2.tv_aablactionweight_title));
                showViewList.add(ablactionWeightValue);
                showViewList.add(findViewById(ViewIds2.tv_child_count_title));
                showViewList.add(childCountValue);
                showViewList.add(findViewById(ViewIds2.tv_child_title));
                showViewList.add(childValue);
                showViewList.add(findViewById(ViewIds2.tv_weak_title));
                showViewList.add(weakValue);
                showViewList.add(findViewById(ViewIds2.tv_ablactation_title));
                showViewList.add(ablactationValue);
                showViewList.add(findViewById(ViewIds2.tv_weight_title));
                showViewList.add(weightValue);
                showViewList.add(findViewById(ViewIds2.tv_mammal_title));
                showViewList.add(mammalValue);
                showViewList.add(findViewById(ViewIds2.tv_ablDays_title));
                showViewList.add(blDaysValue);
                break;
        }
        // 遍历并控制显示/隐藏
        for (int i = 0; i < ((ConstraintLayout) findViewById(ViewIds2.ll_detail)).getChildCount(); i++) {
            View view = ((ConstraintLayout) findViewById(ViewIds2.ll_detail)).getChildAt(i);
            view.setVisibility(showViewList.contains(view) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must hold every id looked up in initArguments and updateFieldVisibility,
        // including the ll_detail container.
        return LayoutIds.eartag_activity_pinpoint_pig_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView2() {
        presenter = new PinpointDetailPresenter();
    }

    // 空值或含 "-" 的值显示为 "--"
    public final String formatValue(String value) {
        // For example, null gives "--" and "12" stays "12". Both "-3" and "1-2" give "--", because
        // a dash anywhere counts, not only a leading one.
        if (value == null) {
            return "--";
        }
        return value.contains("-") ? "--" : value;
    }
}
