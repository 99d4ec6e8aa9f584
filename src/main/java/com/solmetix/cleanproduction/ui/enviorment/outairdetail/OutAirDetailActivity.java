/*
 * Shows one outdoor air indicator record passed in the launching Intent under "mRowData", and
 * fills text fields, a status icon and a wind rose image from it. It lets the user approve,
 * unapprove, delete or edit the record. The approve, unapprove and delete buttons each open a
 * confirmation dialog whose confirm button calls the presenter, and the presenter's results come
 * back through the contract callbacks, which all go through handleResult. After a successful
 * approve or unapprove the record is fetched again by id and initView rebinds the screen, while a
 * successful delete closes it. The record's "NORMAL" status decides which actions and whether the
 * edit icon are shown, and an "editSuccess" event closes the screen.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.solmetix.cleanproduction.entity.OutAirListBean;
import com.solmetix.cleanproduction.ui.enviorment.outairedit.OutAirEditActivity;
import com.solmetix.cleanproduction.ui.enviorment.outairlist.OutAirListContract;
import com.solmetix.cleanproduction.ui.enviorment.outairlist.OutAirListPresenter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.HashMap;

import unnamed.DrawableResources;
import unnamed.EventBus3;
import unnamed.LayoutResources;
import unnamed.PopupImageLoader;
import unnamed.ResourceIds;
import unnamed.SharedResources;

/**
 * 场外空气指标详情
 */
public class OutAirDetailActivity extends BaseActivity implements View.OnClickListener, OutAirListContract.View {
    /**
     * The record on display; it is replaced by the first fetched row after an approve or
     * unapprove, and if it is null initView binds nothing.
     */
    public OutAirListBean.Rows rowData;
    /**
     * Created in initView2 and returned from getPresenter; the dialog confirm handlers and
     * handleResult call it.
     */
    public OutAirListPresenter outAirPresenter;
    public TextView areaText, timeText, drugConcentrationText;
    public ImageView statusImage;
    // 区域信息
    public TextView sowScaleText, fattenScaleText, sowStockText, fattenStockText;
    public CheckBox areaInfoCheck;
    public LinearLayout sowInfoLayout;
    //实时信息
    public CheckBox realtimeInfoCheck, weatherInfoCheck, processInfoCheck, assessDetailCheck;
    public LinearLayout realtimeLayout, weatherLayout, processLayout, assessDetailLayout;
    public TextView weatherText, temperatureText, humidityText, windDirectionText, windPowerText;
    //工艺信息
    public TextView cleanTechText, anaerobicTechText, ccMethodText, deodorWallText, coveredText, poolLidText;

    //评估详情
    public TextView sowGmText, clgmText, odourSourceText, diffusionRangeText,
            sensitiveDistanceText, gradeText, dangerText, complainText, remarkText;

    @Override
    public int getLayoutId() {
        return LayoutResources.clean_activity_out_air_detail;
    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        // The record must be read before initView runs, because initView returns at once when
        // rowData is null and then no fields or click listeners get bound.
        rowData = (OutAirListBean.Rows) getIntent().getSerializableExtra("mRowData");
        updateToolbarTitle("场外空气指标详情");
        initView();
    }

    @Override
    public void initView2() {
        outAirPresenter = new OutAirListPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Observed with this activity as the lifecycle owner; any value posted on the channel
        // finishes the screen, so the detail page closes once an edit reports success.
        EventBus3.typedChannel("editSuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return this.outAirPresenter;
    }



    /**
     * Also called from getOutAirListResult with the fetched row, so every setText runs again and
     * the listeners are set again on the same views.
     */
    public final void initView() {
        if (rowData == null) return;
        areaText = findViewById(ResourceIds.tv_area);
        // Joins the three names with "/", e.g. region "North", area "A2" and field "F1" show as
        // "North/A2/F1".
        areaText.setText(rowData.getRegionName() + "/" + rowData.getAreaName() + "/" + rowData.getFieldName());
        timeText = findViewById(ResourceIds.tv_time);
        timeText.setText(rowData.getSmellOdourTime());
        statusImage = findViewById(ResourceIds.iv_status);
        // A status of "NORMAL" gets clean_uncheck and any other status gets clean_already_check;
        // calling equals on the literal means a null status also falls to the second icon.
        statusImage.setBackgroundResource("NORMAL".equals(rowData.getStatus()) ? DrawableResources.clean_uncheck : DrawableResources.clean_already_check);
        areaInfoCheck = findViewById(ResourceIds.cb_areaInfo);
        sowInfoLayout = findViewById(ResourceIds.father_ll_cqxx);
        sowScaleText = findViewById(ResourceIds.tv_mzgm);
        // formatDouble already returns a String, so appending "" changes nothing; a null scale
        // shows "--".
        sowScaleText.setText(formatDouble(rowData.getSowScale()) + "");
        fattenScaleText = findViewById(ResourceIds.tv_yfgm);
        fattenScaleText.setText(formatDouble(rowData.getFattenScale()) + "");
        sowStockText = findViewById(ResourceIds.tv_mzcl);
        sowStockText.setText(formatDouble(rowData.getSowStock()) + "");
        fattenStockText = findViewById(ResourceIds.tv_yfcl);
        fattenStockText.setText(formatDouble(rowData.getFattenStock()) + "");
        bindToggleVisibility(areaInfoCheck, sowInfoLayout);

        //实时信息
        realtimeInfoCheck = findViewById(ResourceIds.cb_realtimeInfo);
        realtimeLayout = findViewById(ResourceIds.father_ssxx);
        drugConcentrationText = findViewById(ResourceIds.tv_jynd);
        drugConcentrationText.setText(formatDouble(rowData.getDrugConcentration()) + "");
        bindToggleVisibility(realtimeInfoCheck, realtimeLayout);
        //实时天气
        weatherInfoCheck = findViewById(ResourceIds.cb_real_time_weather);
        weatherLayout = findViewById(ResourceIds.fater_ll_sstq);
        weatherText = findViewById(ResourceIds.tv_tianqi);
        weatherText.setText(rowData.getWeather() + "");
        temperatureText = findViewById(ResourceIds.tv_wendu);
        temperatureText.setText(rowData.getTemperature());
        humidityText = findViewById(ResourceIds.tv_shidu);
        humidityText.setText(rowData.getHumidity());
        windDirectionText = findViewById(ResourceIds.tv_fengxiang);
        windDirectionText.setText(rowData.getWindDirection());
        windPowerText = findViewById(ResourceIds.tv_fengli);
        windPowerText.setText(rowData.getWindPower());
        bindToggleVisibility(weatherInfoCheck, weatherLayout);

        // 工艺信息
        processInfoCheck = findViewById(ResourceIds.cb_process_info);
        processLayout = findViewById(ResourceIds.fater_ll_gyxx);
        cleanTechText = findViewById(ResourceIds.tv_qfgy);
        cleanTechText.setText(rowData.getCleanTechnology());
        anaerobicTechText = findViewById(ResourceIds.tv_yygy);
        anaerobicTechText.setText(rowData.getAnaerobicTechnology());
        ccMethodText = findViewById(ResourceIds.tv_cqfs);
        ccMethodText.setText(rowData.getCcMethodName());
        deodorWallText = findViewById(ResourceIds.tv_ccqlx);
        deodorWallText.setText(rowData.getDeodorwallName());
        coveredText = findViewById(ResourceIds.tv_sffm);
        // Covered is checked for null before the comparison with 0: null shows "--", 0 shows "是"
        // (yes) and any other value shows "否" (no).
        if (rowData.getCovered() == null) {
            coveredText.setText("--");
        } else {
            coveredText.setText(rowData.getCovered() == 0 ? "是" : "否");
        }
        poolLidText = findViewById(ResourceIds.tv_cysfjg);
        // Same mapping as covered: null shows "--", 0 shows "是" (yes) and any other value shows
        // "否" (no).
        if (rowData.getPoolBodyLid() == null) {
            poolLidText.setText("--");
        } else {
            poolLidText.setText(rowData.getPoolBodyLid() == 0 ? "是" : "否");
        }
        bindToggleVisibility(processInfoCheck, processLayout);

        //环保检测评估
        assessDetailCheck = findViewById(ResourceIds.cb_Assessment_detail);
        assessDetailLayout = findViewById(ResourceIds.fater_ll_pgxq);
        sowGmText = findViewById(ResourceIds.tv_cqgm);
        sowGmText.setText(rowData.getAttr3());
        clgmText = findViewById(ResourceIds.tv_clgm);
        clgmText.setText(rowData.getAttr4());
        odourSourceText = findViewById(ResourceIds.tv_chouyuan);
        odourSourceText.setText(rowData.getOdourSource());
        diffusionRangeText = findViewById(ResourceIds.tv_cbzyjl);
        diffusionRangeText.setText(rowData.getOdourDiffusionRange() + "");
        sensitiveDistanceText = findViewById(ResourceIds.tv_mgdjl);
        sensitiveDistanceText.setText(formatInteger(rowData.getSensitivePointDistance()));
        gradeText = findViewById(ResourceIds.tv_mgdpj);
        gradeText.setText(rowData.getGradeName());
        dangerText = findViewById(ResourceIds.tv_isdanger);
        // Here the mapping is the other way round from covered and pool lid: 0 shows "否" (no) and
        // any other value shows "是" (yes).
        dangerText.setText(rowData.getIsTrouble() == 0 ? "否" : "是");
        complainText = findViewById(ResourceIds.tv_isComplain);
        complainText.setText(rowData.getIsComplain() == 0 ? "否" : "是");
        remarkText = findViewById(ResourceIds.tv_beizhu);
        remarkText.setText(rowData.getDescription());
        bindToggleVisibility(assessDetailCheck, assessDetailLayout);

        //风玫瑰图
        ImageView rosePic = findViewById(ResourceIds.iv_rose);
        // Glide loads the rose image URL into the thumbnail. Tapping the thumbnail goes through
        // showRosePic, which opens the full viewer only when the URL is non-null.
        Glide.with(currentActivity).load(rowData.getRosePic()).into(rosePic);
        rosePic.setOnClickListener(v -> showRosePic(rosePic, v));
        View back_check = findViewById(ResourceIds.tv_back_check);
        back_check.setOnClickListener(this);
        View check = findViewById(ResourceIds.tv_check);
        check.setOnClickListener(this);
        View del = findViewById(ResourceIds.tv_del);
        del.setOnClickListener(this);
        // A record with status "NORMAL" shows approve and delete and hides unapprove; every other
        // status shows only unapprove.
        if ("NORMAL".equals(rowData.getStatus())) {
            check.setVisibility(View.VISIBLE);
            del.setVisibility(View.VISIBLE);
            back_check.setVisibility(View.GONE);
        } else {
            check.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            back_check.setVisibility(View.VISIBLE);
        }
        // Only "NORMAL" records get the edit icon, and tapping the toolbar then opens the edit
        // page; otherwise the icon is swapped for a transparent image and hidden.
        if ("NORMAL".equals(rowData.getStatus())) {
            toolBar.getRightImg().setVisibility(View.VISIBLE);
            toolBar.setRightImgRes(DrawableResources.clean_icon_edit);
            toolBar.setChildClickListener(this::openEditPage);
        } else {
            toolBar.setRightImgRes(SharedResources.transparent_00);
            toolBar.getRightImg().setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current record under the same "mRowData" key this screen reads, so the edit page
     * starts from the row as it is shown here.
     */
    private void openEditPage(View view) {
        Intent intent = new Intent(currentActivity, OutAirEditActivity.class);
        intent.putExtra("mRowData", rowData);
        startActivity(intent);
    }

    /**
     * Returns "--" for null, otherwise Double.toString, so for example 120.0 shows as "120.0", not
     * "120".
     */
    public final String formatDouble(Double value) {
        if (value == null) return "--";
        return value.toString();
    }

    /**
     * Returns "--" for null, otherwise the plain decimal text, e.g. 35 shows "35".
     */
    public final String formatInteger(Integer value) {
        if (value == null) return "--";
        return value.toString();
    }


    /**
     * The listener ignores the checked flag and flips the section on each change: VISIBLE becomes
     * GONE, and any other state, INVISIBLE included, becomes VISIBLE.
     */
    public final void bindToggleVisibility(CheckBox checkBox, LinearLayout section) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Null is the only URL treated as missing; it shows a toast saying there is no image to view
     * instead of opening the viewer.
     */
    private void showRosePic(ImageView contentView, View v) {
        if (rowData.getRosePic() != null)
            showImagePopup(contentView, rowData.getRosePic());
        else showToast("没有可查看的图片");
    }

    /**
     * Opens an XPopup image viewer from the tapped ImageView, so the popup starts from that view;
     * PopupImageLoader loads the URL.
     */
    public final void showImagePopup(ImageView imageView, String url) {
        XPopup.Builder popup = new XPopup.Builder(currentActivity);
        popup.asImageViewer(imageView, url, new PopupImageLoader()).show();
    }

    /**
     * Only status 200 counts as success. On success it posts "1" on "doSuccess", then either
     * finishes (delete) or fetches the record again by id (page 1, limit 10) so that
     * getOutAirListResult rebinds it. The result message is shown as a toast whether or not the
     * call succeeded.
     */
    public final void handleResult(BaseBean result, boolean isBack) {

        if (result.getStatus() == 200) {
            EventBus3.channel("doSuccess").post("1");
            if (isBack) {
                finish();
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", rowData.getId());
                map.put("page", 1);
                map.put("limit", 10);
                outAirPresenter.getOutAirList(map);
            }
        }
        showToast(result.getMessage());
    }


    @Override
    public void getOutAirListResult(OutAirListBean result) {
        // Only the first row is used; a null or empty list leaves the current record and views as
        // they are.
        if (result.getRows() != null && result.getRows().size() > 0) {
            rowData = result.getRows().get(0);
            initView();
        }
    }

    @Override
    public void check_OutAirResult(BaseBean result) {
        // Approve refreshes in place rather than closing, because the new status changes which
        // buttons and icon appear.
        handleResult(result, false);
    }

    @Override
    public void uncheck_OutAirResult(BaseBean result) {
        // Unapprove also refreshes in place, which brings back the approve and delete buttons once
        // the status is "NORMAL" again.
        handleResult(result, false);
    }

    @Override
    public void del_OutAirResult(BaseBean result) {
        // Delete passes isBack true, so a successful delete closes the screen instead of fetching
        // the record again.
        handleResult(result, true);
    }

    @Override
    public void onClick(View view) {
        // Each button first shows a confirmation dialog. Cancel does nothing, and only confirm
        // sends the request, using rowData's id at the moment of confirming.
        if (view.getId() == ResourceIds.tv_check) {
            SwitchDialogFragment dialogFragmentEnsure = new SwitchDialogFragment("确定执行审核操作？", "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    outAirPresenter.check_OutAir(rowData.getId());
                }
            });
            dialogFragmentEnsure.show(this.getSupportFragmentManager(), "");
        } else if (view.getId() == ResourceIds.tv_back_check) {
            SwitchDialogFragment dialogFragmentEnsure = new SwitchDialogFragment("确定执行反审核操作？", "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    outAirPresenter.uncheck_OutAir(rowData.getId());
                }
            });
            dialogFragmentEnsure.show(this.getSupportFragmentManager(), "");
        } else if (view.getId() == ResourceIds.tv_del) {
            SwitchDialogFragment dialogFragmentEnsure = new SwitchDialogFragment("确定执行删除操作？", "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    outAirPresenter.del_OutAir(rowData.getId());
                }
            });
            dialogFragmentEnsure.show(this.getSupportFragmentManager(), "");
        }
    }
}
