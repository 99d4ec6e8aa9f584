/*
 * Shows summary data for a unit: breeder name and number, day age, weight, an optional barp
 * weight, an early-warning grade with a report link, and front and back temperature and humidity.
 * initData finds the views and keeps each reading view's original text colors. bindEnvData
 * restores those colors, then marks out-of-range readings red. Opening a report passes the URL to
 * the host UnitPatrolActivity through requestToken.
 */
package com.solmetix.track.ui.unitpatrol;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.basefragment.BaseFragment;
import com.solmetix.track.entity.BreederInfoBean;
import com.solmetix.track.entity.EarlyWarningBean;
import com.solmetix.track.entity.EnvDataEntity;
import com.solmetix.track.entity.TrackStockInfoBean;

import unnamed.Layouts;
import unnamed.Drawables;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.Ids;


public class UnitInfoFragment extends BaseFragment {

    public TextView feedNameView,weightView;

    public TextView barpWeightLabel,barpWeightView;

    public TextView dayOldView;

    public TextView frontTempView;

    public TextView frontWetView;

    public TextView backTempView;

    public TextView backWetView;

    public TextView viewDetailView;

    public ImageView gradeImageView;

    public UnitPatrolActivity unitPatrolActivity;

    /**
     * Text colors captured in initData so bindEnvData can undo an earlier red marking before it
     * checks new values.
     */
    private ColorStateList frontTempColors, frontWetColors, backTempColors, backWetColors;

    @Override
    public int getLayoutId() {
        return Layouts.track_fragment_unit_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The host reference stays null when the fragment sits in another activity, and openReport
        // depends on it.
        if(getActivity() instanceof UnitPatrolActivity){
            unitPatrolActivity = (UnitPatrolActivity) getActivity();
        }
        gradeImageView = findViewById(Ids.iv_early_warning_grade);
        viewDetailView = findViewById(Ids.tv_view_detail);

        feedNameView = findViewById(Ids.tv_feed_name_value);
        weightView = findViewById(Ids.tv_weight_value);

        barpWeightLabel = findViewById(Ids.tv_barpweight);
        barpWeightView = findViewById(Ids.tv_barpweight_value);

        dayOldView = findViewById(Ids.tv_day_old_value);
        frontTempView = findViewById(Ids.tv_front_temp_value);
        frontWetView = findViewById(Ids.tv_front_wet_value);
        backTempView = findViewById(Ids.tv_back_temp_value);
        backWetView = findViewById(Ids.tv_back_wet_value);
        // Captured right after the views are found and before any binding, so they hold the
        // layout's own colors.
        frontTempColors = frontTempView.getTextColors();
        frontWetColors = frontWetView.getTextColors();
        backTempColors = backTempView.getTextColors();
        backWetColors = backWetView.getTextColors();
    }

    public void setBarpWeight(String barpWeight){
        // Empty or null hides both the label and the value; otherwise e.g. "12.5" shows as 12.5kg.
        if(TextUtils.isEmpty(barpWeight)){
            barpWeightLabel.setVisibility(View.GONE);
            barpWeightView.setVisibility(View.GONE);
        }else{
            barpWeightLabel.setVisibility(View.VISIBLE);
            barpWeightView.setVisibility(View.VISIBLE);
            barpWeightView.setText(barpWeight+"kg");
        }
    }

    public void bindStockInfo(TrackStockInfoBean.RowsDTO dto){
        if(dto==null){
            return;
        }
        // Skips binding when called before initData has found the views.
        if(dayOldView!=null && feedNameView!=null){
            // Appends the unit suffix; e.g. a day age of 35 shows as 35天.
            dayOldView.setText(valueOrDefault(String.valueOf(dto.getBatchDayOld()))+"天");
            weightView.setText(valueOrDefault(String.valueOf(dto.getWeight()))+"kg");
        }
    }

    public void bindBreederInfo(final BreederInfoBean dto){
        // E.g. name "A" with an empty number shows A(--).
        feedNameView.setText(String.format("%s(%s)", valueOrDefault(dto.getBreederName()), valueOrDefault(dto.getBreederNumber())));
    }

    /**
     * Null or empty input becomes the placeholder --; anything else is returned unchanged.
     */
    public String valueOrDefault(String value){
        if(TextUtils.isEmpty(value)){
            return "--";
        }
        return value;
    }

    public void bindEarlyWarning(final EarlyWarningBean data){
        // Grades "1" to "3" get their own icon and show the detail link; any other value, null
        // included, shows the grade 0 icon and hides the link.
        if("1".equals(data.getEarlyWarningGrade())){
            gradeImageView.setImageResource(Drawables.track_icon_early_warning_grade_1);
            viewDetailView.setVisibility(View.VISIBLE);
        }else if("2".equals(data.getEarlyWarningGrade())){
            gradeImageView.setImageResource(Drawables.track_icon_early_warning_grade_2);
            viewDetailView.setVisibility(View.VISIBLE);
        }else if("3".equals(data.getEarlyWarningGrade())){
            gradeImageView.setImageResource(Drawables.track_icon_early_warning_grade_3);
            viewDetailView.setVisibility(View.VISIBLE);
        }else{
            gradeImageView.setImageResource(Drawables.track_icon_early_warning_grade_0);
            viewDetailView.setVisibility(View.GONE);
        }
        String reportUrl = data.getUnitEarlyWarningReportUrl();
        if(!TextUtils.isEmpty(reportUrl)){
            // The app id is appended with &, so the report URL must already carry a query string.
            reportUrl +=("&appId=solmetix-iot");
            // Copied into an effectively final local because the lambda cannot capture the
            // reassigned reportUrl.
            String finalReportUrl = reportUrl;
            viewDetailView.setOnClickListener(view -> {
                openReport(finalReportUrl,view);
            });
        }else{
            // Clears the listener from an earlier binding so a stale report cannot be opened.
            viewDetailView.setOnClickListener(null);
        }
    }

    public void bindEnvData(String breederNumber, EnvDataEntity.DataBean bean){
        if(bean==null){
            return;
        }
        // Restores the original colors first; without this, a reading that was red once would stay
        // red after it returns to range.
        frontTempView.setTextColor(frontTempColors);
        frontWetView.setTextColor(frontWetColors);
        backTempView.setTextColor(backTempColors);
        backWetView.setTextColor(backWetColors);
        String temperature_inner_1 = bean.getTemperature_inner_1();
        // Non-empty values go through Double.parseDouble, so a non-numeric reading throws
        // NumberFormatException.
        if(TextUtils.isEmpty(temperature_inner_1)){
            frontTempView.setText("--");
        }else {
            frontTempView.setText(temperature_inner_1);
            // 数据有效。
            // 超出范围标注字体颜色
            double outTemp = Double.parseDouble(temperature_inner_1);
            // This is true when breederNumber is "13906". Those units use 26–32 as the
            // normal range; others use 25–28. For example, 30.0 is red for others but normal here.
            if ("13906".equals(breederNumber)){
                if (outTemp<26||outTemp>32){
                    frontTempView.setTextColor(ColorUtils.getColor(android.R.color.holo_red_dark));
                }
            }else{
                if (outTemp<25||outTemp>28){
                    frontTempView.setTextColor(ColorUtils.getColor(android.R.color.holo_red_dark));
                }
            }
        }

        // 后端温度
        String temperature_inner_2 = bean.getTemperature_inner_2();
        if(TextUtils.isEmpty(temperature_inner_2)){
            backTempView.setText("--");
        }else {
            backTempView.setText(temperature_inner_2);
            // 数据有效。
            // 超出范围标注字体颜色
            double outTemp = Double.parseDouble(temperature_inner_2);
            // Uses the same ranges as the front temperature; e.g. 25.0 is normal for other units
            // but red for "13906".
            if ("13906".equals(breederNumber)){
                if (outTemp<26||outTemp>32){
                    backTempView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                }
            }else{
                if (outTemp<25||outTemp>28){
                    backTempView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                }
            }
        }

        // 后端湿度
        String humiditie_inner_2 = bean.getHumiditie_inner_2();
        // Only the exact text "-100.0" counts as no reading and shows --; "-100" would be parsed
        // and marked red.
        if(TextUtils.isEmpty(humiditie_inner_2)||"-100.0".equals(humiditie_inner_2)){
            backWetView.setText("--");
        }else {
            backWetView.setText(humiditie_inner_2);
            double innerWet2 = Double.parseDouble(humiditie_inner_2);
            // Normal range is 50 to 80 inclusive; e.g. 49.9 and 80.1 turn red, while 50 and 80
            // keep the restored color.
            if (innerWet2<50||innerWet2>80){
                backWetView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            }
        }

        // 前端湿度
        String humiditie_inner_1 = bean.getHumiditie_inner_1();
        if(TextUtils.isEmpty(humiditie_inner_1)||"-100.0".equals(humiditie_inner_1)){
            frontWetView.setText("--");
        }else {
            frontWetView.setText(humiditie_inner_1);
            double innerWet = Double.parseDouble(humiditie_inner_1);
            // Front humidity uses the same inclusive 50–80 range as the back.
            if (innerWet<50||innerWet>80){
                frontWetView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            }
        }
    }

    private void openReport(String reportUrl, View view){
        // Passes the URL, with the app id already appended, to the host activity set in initData.
        unitPatrolActivity.requestToken(reportUrl);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter backs this fragment, and initPresenter is empty too.
        return null;
    }
}
