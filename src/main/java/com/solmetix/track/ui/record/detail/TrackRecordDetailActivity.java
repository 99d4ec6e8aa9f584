/*
 * Shows a read-only report for one record, fetched by the "id" intent extra. initArguments binds
 * the text views, initView2 creates the presenter, and initData asks it for the record. The
 * presenter calls getRecordDetailResult, which passes the symptom markers to showSymptomMarkers to
 * fill the views. The presenter must exist before initData runs, and the views before a result
 * arrives, because the result is written straight into them.
 */
package com.solmetix.track.ui.record.detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.TrackRecodeDetailBean;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class TrackRecordDetailActivity extends BaseActivity implements TrackRecordDetailContract.View {


    public TextView dressView;
    public TextView breederNameView;
    public TextView doctorView;
    public TextView dayAgeView;

    public TextView homeTempView;
    public TextView humidityView;
    public TextView foundTimeView;

    public TextView columnView;
    public TextView problemTypeView;
    public TextView problemDescView;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_record_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Created in initView2; getPresenter returns null until then.
     */
    public TrackRecordDetailPresenter presenter;

    @Override
    public void initView2() {
        presenter = new TrackRecordDetailPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives a null id, which is passed to the presenter unchanged.
        String id = getIntent().getStringExtra("id");
        presenter.getRecordDetail(id);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("远程值守报告");
        dressView = findViewById(ViewIds3.tv_dress);
        breederNameView = findViewById(ViewIds3.tv_breaderName);
        doctorView = findViewById(ViewIds3.tv_doctor);
        dayAgeView = findViewById(ViewIds3.tv_old);
        homeTempView = findViewById(ViewIds3.tv_homeTemp);
        humidityView = findViewById(ViewIds3.tv_humidity);
        foundTimeView = findViewById(ViewIds3.tv_foundTime);
        problemImage = findViewById(ViewIds3.iv_problem);
        columnView = findViewById(ViewIds3.tv_colum);
        problemTypeView = findViewById(ViewIds3.tv_problemType);
        problemDescView = findViewById(ViewIds3.tv_problemDesc);
    }

    public ImageView problemImage;

    @Override
    public void getRecordDetailResult(BaseBean<TrackRecodeDetailBean> data) {
        // A response without data, or data without symptom markers, leaves every view showing its
        // layout default.
        if (data.getData() != null) {
            TrackRecodeDetailBean.SymptomMarkersDTO symptomMarkers = data.getData().getSymptomMarkers();
            if (symptomMarkers != null) {
                showSymptomMarkers(symptomMarkers);
            }
        }
    }

    public final void showSymptomMarkers(TrackRecodeDetailBean.SymptomMarkersDTO markers) {
        // Location label joins field, segment and unit names with no separator and a fixed suffix;
        // e.g. field "A", segment "2", unit "3" gives "A23" followed by the suffix.
        String dressName = markers.getFieldName() + markers.getSegmentName() + markers.getUnit() + "单元";
        dressView.setText(dressName);
        breederNameView.setText(markers.getBreederName());
        doctorView.setText(markers.getLineHippiater());
        dayAgeView.setText(markers.getDayAge() + "天");
        // Before and after readings share one line separated by spaces; e.g. 20 and 22 give the
        // before marker, "20℃", padding, the after marker, "22℃".
        String temp = "前" + markers.getTemperature1() + "℃        " + "后" + markers.getTemperature2() + "℃";
        homeTempView.setText(temp);
        String sHum = "前" + markers.getHumiditie1() + "%        " + "后" + markers.getHumiditie2() + "%";
        humidityView.setText(sHum);
        foundTimeView.setText(markers.getCrtTime());

        columnView.setText(markers.getSty());
        problemTypeView.setText(markers.getSymptom());
        problemDescView.setText(markers.getDescription());
    }

}
