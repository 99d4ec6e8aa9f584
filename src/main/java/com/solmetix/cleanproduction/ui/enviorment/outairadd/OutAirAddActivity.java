/*
 * Records one off-site air indicator entry for the region, area and field levels passed in the
 * launching intent. On start it reads the three levels and builds the views. It then asks the
 * presenter for field info and the odour-source list, and their callbacks fill read-only text
 * views and the popup's backing list. Taps open selection popups that write the chosen text back
 * into the tapped view, or start image picking, and an uploaded image's URL is kept in rosePicUrl.
 * submit builds a HashMap from the last fetched factoryInfo, the location levels and the form,
 * checks four required fields, and hands the map to the presenter, whose result callback closes
 * the screen on status 200.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairadd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.FactoryInfoBean;
import com.solmetix.cleanproduction.entity.OdorSourceBean;
import com.solmetix.cleanproduction.widget.pop.OdorSourcePopuWindow;
import com.solmetix.cleanproduction.widget.pop.StringPopuWindow;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ArrayResources;
import unnamed.EventBus3;
import unnamed.LayoutResources;
import unnamed.ResourceIds;
import com.blankj.utilcode.util.StringUtils;

/**
 * Serves as the contract's View, so the presenter calls the callback methods below when its
 * requests succeed.
 */
public class OutAirAddActivity extends BaseActivity implements OutAirAddContract.View, View.OnClickListener {
    public TextView areaText, timeText;
    public CheckBox areaInfoCheck, realtimeInfoCheck, weatherCheck, processInfoCheck;
    public LinearLayout areaInfoContainer, realtimeInfoContainer, weatherContainer, processContainer, assessmentContainer;
    public EditText odourScaleEdit, processScaleEdit, transmissionDistanceEdit, sensitivePointDistanceEdit, remarkEdit;
    public TextView sowScaleText, fattenScaleText, sowStockText, fattenStockText;
    public TextView dosingConcentrationText, weatherText, temperatureText, humidityText, windDirectionText, windLevelText;
    public TextView anaerobicTechnologyText, deodorizeMethodText, deodorWallText, cleanTechnologyText;
    public TextView coveredText, biogasCoverText;
    public TextView odourSourceText, gradeText, isDangerText, isComplainText;
    public ImageView rosePicView;
    public TextView backCheckText, deleteText, commitText;
    /**
     * Set from the intent extras "data", "data2" and "data3"; initView and submit both read their
     * names and numbers, so they must be set before either runs.
     */
    public AreaLevel regionLevel, areaLevel, fieldLevel;

    /**
     * Last field info delivered by the presenter; while it is null, submit sends no technic,
     * dosing or weather keys at all.
     */
    public FactoryInfoBean factoryInfo;

    public OutAirAddPresenter presenter;

    public StringPopuWindow stringPopup;

    public OdorSourcePopuWindow odourSourcePopup;

    /**
     * Filled by getOrderSourceReslut and handed to the odour-source popup when it is first built.
     */
    public List<OdorSourceBean> odourSources = new ArrayList<>();

    /**
     * Option lists loaded from string-array resources; selectOptions feeds the two yes/no popups
     * and mgdNames the sensitive-point grade popup.
     */
    public List<String> selectOptions = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_select));
    public List<String> mgdCodes = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_mgd_Code));
    public List<String> mgdNames = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_mgd_Name));

    /**
     * URL of the last uploaded rose image; it stays null until an upload succeeds and is sent as
     * it is under rosePic.
     */
    public String rosePicUrl;

    @Override
    public int getLayoutId() {
        return LayoutResources.clean_activity_out_air_add;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView2() {
        // initData calls methods on this presenter, so it has to be created before initData runs.
        presenter = new OutAirAddPresenter();
    }

    /**
     * Finds every widget, shows the location and time labels, wires the four section toggles and
     * the click listeners, and presets the two yes/no fields.
     */
    public final void initView() {
        areaText = findViewById(ResourceIds.tv_area);
        // Each missing level name shows as "--"; for example, names A, null and C give
        // 所在位置：A/--/C.
        areaText.setText("所在位置：" + orDefault(regionLevel.getRegionName()) + "/" + orDefault(areaLevel.getRegionName()) + "/" + orDefault(fieldLevel.getRegionName()));

        timeText = findViewById(ResourceIds.tv_time);
        // This time is taken when the view is built, while submit takes a fresh timestamp, so the
        // shown and the sent time can differ.
        timeText.setText("时间点：" + OutAirAddPresenter.currentTime());

        areaInfoCheck = findViewById(ResourceIds.cb_areaInfo);
        areaInfoContainer = findViewById(ResourceIds.father_ll_cqxx);
        sowScaleText = findViewById(ResourceIds.tv_mzgm);
        fattenScaleText = findViewById(ResourceIds.tv_yfgm);
        sowStockText = findViewById(ResourceIds.tv_mzcl);
        fattenStockText = findViewById(ResourceIds.tv_yfcl);
        bindToggle(areaInfoCheck, areaInfoContainer);

        realtimeInfoCheck = findViewById(ResourceIds.cb_realtimeInfo);
        realtimeInfoContainer = findViewById(ResourceIds.father_ssxx);
        dosingConcentrationText = findViewById(ResourceIds.tv_jynd);
        bindToggle(realtimeInfoCheck, realtimeInfoContainer);

        weatherCheck = findViewById(ResourceIds.cb_real_time_weather);
        weatherContainer = findViewById(ResourceIds.fater_ll_sstq);
        weatherText = findViewById(ResourceIds.tv_tianqi);
        temperatureText = findViewById(ResourceIds.tv_wendu);
        humidityText = findViewById(ResourceIds.tv_shidu);
        windDirectionText = findViewById(ResourceIds.tv_fengxiang);
        windLevelText = findViewById(ResourceIds.tv_fengli);
        bindToggle(weatherCheck, weatherContainer);

        processInfoCheck = findViewById(ResourceIds.cb_process_info);
        processContainer = findViewById(ResourceIds.fater_ll_gyxx);
        anaerobicTechnologyText = findViewById(ResourceIds.tv_yygy);
        deodorizeMethodText = findViewById(ResourceIds.tv_cqfs);
        deodorWallText = findViewById(ResourceIds.tv_ccqlx);   // 除臭墙的名字
        coveredText = findViewById(ResourceIds.tv_sffm);
        biogasCoverText = findViewById(ResourceIds.tv_cysfjg);
        cleanTechnologyText = findViewById(ResourceIds.tv_qfgy);
        bindToggle(processInfoCheck, processContainer);

        assessmentContainer = findViewById(ResourceIds.fater_ll_pgxq);
        odourScaleEdit = findViewById(ResourceIds.et_cqgm);
        processScaleEdit = findViewById(ResourceIds.et_clgm);

        odourSourceText = findViewById(ResourceIds.tv_chouyuan);
        odourSourceText.setOnClickListener(this);
        transmissionDistanceEdit = findViewById(ResourceIds.et_cbzyjl);
        sensitivePointDistanceEdit = findViewById(ResourceIds.et_mgdjl);

        gradeText = findViewById(ResourceIds.tv_mgdpj);
        gradeText.setOnClickListener(this);
        isDangerText = findViewById(ResourceIds.tv_isdanger);
        isDangerText.setOnClickListener(this);
        // The preset 否 makes submit send isTrouble as "0" unless the user picks another option.
        isDangerText.setText("否");
        isComplainText = findViewById(ResourceIds.tv_isComplain);
        isComplainText.setOnClickListener(this);
        // Same default for the complaint flag, which submit maps to isComplain "0".
        isComplainText.setText("否");
        remarkEdit = findViewById(ResourceIds.et_beizhu);

        rosePicView = findViewById(ResourceIds.iv_rose);
        rosePicView.setOnClickListener(this);

        backCheckText = findViewById(ResourceIds.tv_back_check);
        deleteText = findViewById(ResourceIds.tv_del);
        commitText = findViewById(ResourceIds.tv_commit);
        commitText.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both requests run asynchronously; their results come back through getFieldInfoSuccess
        // and getOrderSourceReslut.
        presenter.getFieldInfo(fieldLevel.getRegionNum());

        presenter.getOrderSource();
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        regionLevel = (AreaLevel) intent.getParcelableExtra("data");
        areaLevel = (AreaLevel) intent.getParcelableExtra("data2");
        fieldLevel = (AreaLevel) intent.getParcelableExtra("data3");

        updateToolbarTitle("新增场外空气指标");
        // initView runs only after the three levels are read, because it formats their names into
        // the location label.
        initView();
    }

    @Override
    public void cwkqzb_editResult(BaseBean bean) {
        // Only status 200 posts the editSuccess event and finishes; any other status leaves the
        // form open with its input intact.
        if(bean.getStatus() == 200) {
            EventBus3.get("editSuccess").post("1");
            finish();
        }
    }

    /**
     * A null value gives "--" and any other value its Double.toString form; for example, 120.0
     * shows as "120.0".
     */
    public final String formatDouble(Double value) {
        if (value == null) {
            return "--";
        } else {
            return value.toString();
        }
    }

    @Override
    public void getFieldInfoSuccess(FactoryInfoBean bean) {
        // The bean is stored even when null, so a later submit sees the same state that was
        // rendered.
        factoryInfo = bean;
        if (factoryInfo != null) {
            fillFactoryInfo(bean);
        }
    }

    @Override
    public void getOrderSourceReslut(List<String> result) {
        // Each call wraps every returned name in an OdorSourceBean and appends it, keeping the
        // entries already in the list.
        for (String s : result) {
            OdorSourceBean item = new OdorSourceBean();
            item.setName(s);
            odourSources.add(item);
        }
    }


    /**
     * Copies each section of the bean into its text views; a null technic, dosing or weather
     * section leaves that section's views as they were.
     */
    public final void fillFactoryInfo(FactoryInfoBean bean) {
        FactoryInfoBean.Technic technic = bean.getTechnic();
        if (technic != null) {
            // Concatenating with "" turns the formatted value into the CharSequence that setText
            // receives.
            sowScaleText.setText("" + formatDouble(technic.getSow_scale()));
            fattenScaleText.setText("" + formatDouble(technic.getFatten_scale()));
            sowStockText.setText("" + formatDouble(technic.getSow_stock()));
            fattenStockText.setText("" + formatDouble(technic.getFatten_stock()));
            cleanTechnologyText.setText(orDefault(technic.getQf_technic()));
            anaerobicTechnologyText.setText(orDefault(technic.getYy_technic()));
            deodorizeMethodText.setText(orDefault(technic.getCc_method()));
            deodorWallText.setText(orDefault(technic.getDeodorWall_name()));

            /* 值为 0 时显示“是”，否则显示“否” */
            if (technic.getBiogas_cover() == null) {
                biogasCoverText.setText("--");
            } else {
                biogasCoverText.setText(technic.getBiogas_cover() == 0 ? "是" : "否");
            }

            /* 同上，值为 0 时显示“是” */
            if (technic.getCovered() == null) {
                coveredText.setText("--");
            } else {
                coveredText.setText(technic.getCovered() == 0 ? "是" : "否");
            }
        }
        FactoryInfoBean.Dosing dosing = bean.getDosing();
        if (dosing != null) {
            dosingConcentrationText.setText("" + orDefault(dosing.getDosingConcentration()));
        }
        FactoryInfoBean.Weather weather = bean.getWeather();
        if (weather != null) {
            weatherText.setText("" + orDefault(weather.getWeather()));
            // Temperature is shown as low~high, and each bound passes through formatDouble, so a
            // missing bound reads "--".
            temperatureText.setText(formatDouble(Double.valueOf(weather.getLowertemp())) + "~" + formatDouble(Double.valueOf(weather.getHightemp())));
            humidityText.setText(formatDouble(weather.getHumidity()));
            windDirectionText.setText(orDefault(weather.getWinddirection()));
            windLevelText.setText(orDefault(weather.getWindlevel()));
        }
    }

    public final String orDefault(String value) {
        return value == null ? "--" : value;
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids without a branch do nothing.
        int id = v.getId();
        if (id == ResourceIds.tv_chouyuan) {
            showOdorSourcePopup(odourSourceText, odourSources);
        } else if (id == ResourceIds.tv_isComplain) {
            showStringPopup(isComplainText, selectOptions);
        } else if (id == ResourceIds.tv_isdanger) {
            showStringPopup(isDangerText, selectOptions);
        } else if (id == ResourceIds.tv_mgdpj) {
            showStringPopup(gradeText, mgdNames);
        } else if (id == ResourceIds.tv_commit) {
            submit();
        } else if (id == ResourceIds.iv_rose) {
            // Image selection first goes through the presenter's storage-permission request.
            presenter.requestPermissionAndPickImage(OutAirAddActivity.this);
        }
    }

    @Override
    public void uploadimage(BaseBean<FileInfor> fileBaseBean) {
        // A null response or null data leaves the previous image and URL unchanged.
        if (fileBaseBean != null && fileBaseBean.getData() != null) {
            FileInfor fileInfor = fileBaseBean.getData();
            rosePicUrl = fileInfor.getUrl();
            // Glide loads the uploaded image from its URL into the rose view.
            Glide.with(currentActivity).load(rosePicUrl).into(rosePicView);
        }
    }

    /**
     * Fills the map in a fixed order: field info, location, timestamp, then the required form
     * fields. The first empty required field shows a toast and returns, so nothing is sent.
     */
    public final void submit() {
        HashMap<String, Object> map = new HashMap<>();

        /*
         * 现场基本信息
         * */
        FactoryInfoBean bean = factoryInfo;
        if (bean != null) {
            if (bean.getTechnic() != null) {
                FactoryInfoBean.Technic technic = bean.getTechnic();
                /* 母猪规模 */
                map.put("sowScale",technic.getSow_scale());
                /* 母猪存栏 */
                map.put("sowStock",technic.getSow_stock());
                /* 育肥规模 */
                map.put("fattenScale",technic.getFatten_scale());
                /* 育肥存栏 */
                map.put("fattenStock",technic.getFatten_stock());
                /* 清粪工艺ID */
                map.put("cleanTechnologyId",technic.getQf_technic_id());
                /* 清粪工艺 */
                map.put("cleanTechnology",technic.getQf_technic());
                /* 厌氧工艺 */
                map.put("anaerobicTechnology", technic.getYy_technic());
                /* 厌氧工艺ID */
                map.put("anaerobicTechnologyId", technic.getYy_technic_id());
                /* 除臭方法 */
                map.put("ccMethodName", technic.getCc_method());
                /* 除臭墙 类型 */
                map.put("deodorwallName", technic.getDeodorWall_name());
                /* 除臭墙 ID */
                map.put("deodorwallId",technic.getDeodorwall_id());
                /* 废液池是否封盖 */
                map.put("covered", technic.getCovered());
                /* 池体沼气收集系统是否封盖 */
                map.put("poolBodyLid", technic.getBiogas_cover());
            }

            if (bean.getDosing() != null) {
                FactoryInfoBean.Dosing dosing = bean.getDosing();
                /* 抑氨灵浓度 dosingConcentration -》 drugConcentration */
                map.put("drugConcentration",dosing.getDosingConcentration());
            }

            if (bean.getWeather() != null) {
                FactoryInfoBean.Weather weather = bean.getWeather();
                /* 天气 */
                map.put("weather",weather.getWeather());
                /* 风向 */
                map.put("windDirection",weather.getWinddirection());
                /* 湿度 */
                map.put("humidity",weather.getHumidity());
                /* 风力 */
                map.put("windPower",weather.getWindlevel());
                /* 气温  xx~xx */
                map.put("temperature", weather.getLowertemp() + "~" + weather.getHightemp());
            }
        }

        /*
         * 1、定位的区域、阶段、场
         *            regionId --> regionNum
         *            regionName --> regionName
         *            areaId --> regionNum
         *            areaName --> regionName
         *            fieldId --> regionNum
         *            fieldName --> regionName
         *            */
        map.put("regionName",regionLevel.getRegionName());
        // Each level sends its regionNum as the id and its regionName as the name, following the
        // mapping in the comment above.
        map.put("regionId", regionLevel.getRegionNum());
        map.put("areaName", areaLevel.getRegionName());
        map.put("areaId", areaLevel.getRegionNum());
        map.put("fieldName",fieldLevel.getRegionName());
        map.put("fieldId",fieldLevel.getRegionNum());

        // Timestamp taken at submit time in the presenter's yyyy-MM-dd HH:mm:ss form.
        map.put("smellOdourTimeStr", OutAirAddPresenter.currentTime());

        // The required checks run in this order: odour source, farthest spread distance,
        // sensitive-point distance, then grade.
        if(TextUtils.isEmpty(odourSourceText.getText().toString())){
            showToast("请选择臭源");
            return ;
        }else{
            map.put("odourSource", odourSourceText.getText().toString());
        }
        if(TextUtils.isEmpty(transmissionDistanceEdit.getText().toString())){
            showToast("请输入最远传播距离");
            return ;
        }else{
            // Distances are sent as the raw edit text, with no numeric parsing here.
            map.put("odourDiffusionRange", transmissionDistanceEdit.getText().toString());
        }
        if(TextUtils.isEmpty(sensitivePointDistanceEdit.getText().toString())){
            showToast("请输入敏感点距离");
            return ;
        }else{
            map.put("sensitivePointDistance", sensitivePointDistanceEdit.getText().toString());
        }

        if(TextUtils.isEmpty(gradeText.getText().toString())){
            showToast("请输入敏感点评级");
            return ;
        }else{
            map.put("gradeName", gradeText.getText().toString());
            // The grade code comes from the presenter; for example, 二级 gives 2102003, and a name
            // outside the five known grades gives an empty string.
            map.put("gradeId", presenter.gradeToCode(gradeText.getText().toString()));
        }

        // Only the exact text 是 maps to "1"; 否 or any other text sends "0".
        map.put("isTrouble", isDangerText.getText().toString().equals("是") ? "1" : "0");
        map.put("isComplain", isComplainText.getText().toString().equals("是") ? "1" : "0");
        map.put("description", remarkEdit.getText().toString());
        map.put("rosePic", rosePicUrl);
        presenter.cwkqzb_Add(map);
    }

    /**
     * Each check change flips the container between VISIBLE and GONE from its current state.
     * isChecked is not read, so the layout's starting visibility decides which checkbox state
     * shows the section.
     */
    public final void bindToggle(CheckBox checkBox, LinearLayout container) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int visibility = container.getVisibility();
                container.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 弹出字符串选择框，选中项写入目标视图
     */
    public final void showStringPopup(TextView targetView, final List<String> item) {
        // A null option list shows no popup.
        if (item == null) {
            return;
        }
        // A new popup is built on every call and replaces the one held in stringPopup; its click
        // listener writes the item at the chosen index into targetView.
        stringPopup = new StringPopuWindow(currentActivity, item, "请选择");
        stringPopup.showUpContainsViewNoScale(contentLayout);
        stringPopup.setItemClickListener(new StringPopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                targetView.setText(item.get(position));
            }
        });
    }


    /**
     * The odour-source popup is built once over the given list on the first tap and reused on
     * later taps.
     */
    public final void showOdorSourcePopup(TextView target, final List<OdorSourceBean> regionList) {
        if (regionList != null) {
            if (odourSourcePopup != null) {
                odourSourcePopup.showUpContainsViewNoScale(contentLayout);
            } else {
                odourSourcePopup = new OdorSourcePopuWindow(currentActivity, regionList, "请选择臭源");
                odourSourcePopup.showUpContainsViewNoScale(contentLayout);
            }
        } else {
            // With no list, the user is told and the source list is requested again.
            showToast("未获取到臭源");
            presenter.getOrderSource();
        }
        odourSourcePopup.setPopClickListener(new OdorSourcePopuWindow.OnPopClickListener() {
            @Override
            public void onItemClick(String ename) {
                // A null name leaves the target text unchanged.
                if (ename != null)
                    target.setText(ename);
            }
        });
    }


}
