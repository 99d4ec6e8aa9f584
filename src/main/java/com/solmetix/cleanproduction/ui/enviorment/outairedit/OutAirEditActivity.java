/*
 * Shows one outdoor-air record passed in through the intent as read-only sections plus an editable
 * assessment block, and sends the edited fields back to the server. initArguments reads the record
 * and builds the views, initView2 creates the presenter, and initData asks it for odor-source
 * names, which arrive in getOrderSourceReslut and fill the list the odor-source picker shows. Taps
 * on assessment fields open picker popups that write the chosen text straight into the field, and
 * submitForm later reads those texts back into the request map. A 200 reply to the edit posts an
 * event and closes the screen, while an upload reply replaces the picture URL that is submitted.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairedit;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.solmetix.cleanproduction.entity.OdorSourceBean;
import com.solmetix.cleanproduction.entity.OutAirListBean;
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
import unnamed.DrawableResources;
import unnamed.EventBus3;
import unnamed.LayoutResources;
import unnamed.ResourceIds;
import com.blankj.utilcode.util.StringUtils;

/**
 * Acts as the view for OutAirEditPresenter and as the click listener for every tappable field;
 * views are looked up only in initView, so the view fields stay null when no record was passed.
 */
public class OutAirEditActivity extends BaseActivity implements OutAirEditContract.View, View.OnClickListener {
    /**
     * initData and the click handlers call methods on it, so it has to exist before they run.
     */
    public OutAirEditPresenter presenter;
    /**
     * The record being edited; null when the intent carried none.
     */
    public OutAirListBean.Rows rowData;
    /**
     * selectOptions feeds the danger and complaint pickers and nameOptions the grade picker; each
     * list is read from a string array resource when the activity is constructed.
     */
    public List<String> selectOptions = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_select));
    public List<String> codeOptions = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_mgd_Code));
    public List<String> nameOptions = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_mgd_Name));
    public TextView areaText;
    public TextView timeText;
    public ImageView statusImage;
    public CheckBox areaCheckBox;
    public LinearLayout areaLayout;
    public TextView sowScaleText;
    public TextView fattenScaleText;
    public TextView sowStockText;
    public TextView fattenStockText;
    public CheckBox realtimeCheckBox;
    public LinearLayout realtimeLayout;
    public TextView drugConcentrationText;
    public CheckBox weatherCheckBox;
    public LinearLayout weatherLayout;
    public TextView weatherText;
    public TextView temperatureText;
    public TextView humidityText;
    public TextView windDirectionText;
    public TextView windPowerText;
    public CheckBox processCheckBox;
    public LinearLayout processLayout;
    public TextView cleanTechText;
    public TextView anaerobicText;
    public TextView ccMethodText;
    public TextView deodorwallText;
    public TextView coveredText;
    public TextView poolBodyText;
    public CheckBox assessmentCheckBox;
    public LinearLayout assessmentLayout;
    public EditText attr3Edit;
    public EditText attr4Edit;
    public TextView odourSourceText;
    public EditText diffusionRangeEdit;
    public EditText sensitiveDistanceEdit;
    public TextView gradeText;
    public TextView dangerText;
    public TextView complainText;
    public EditText remarkEdit;
    public ImageView roseImage;
    public TextView commitButton;
    /**
     * Filled by getOrderSourceReslut and handed to the odor-source popup when that popup is first
     * built.
     */
    public List<OdorSourceBean> odorSourceList = new ArrayList<>();
    /**
     * Built lazily on the first odor-source tap and reused on later taps.
     */
    public OdorSourcePopuWindow odorSourcePopup;
    /**
     * Picture URL sent with the edit; it starts as the record's picture and changes after each
     * upload reply.
     */
    public String rosePic;

    /**
     * Opens the odor-source picker anchored to contentLayout; the popup is built once with the
     * given list and shown again on later calls.
     */
    public final void showOdorSourcePopup(final TextView target, final List<OdorSourceBean> items) {
        if (items != null) {
            if (this.odorSourcePopup != null) {
                this.odorSourcePopup.showUpContainsViewNoScale(this.contentLayout);
            } else {
                this.odorSourcePopup = new OdorSourcePopuWindow(this.currentActivity, items, "请选择臭源");
                this.odorSourcePopup.showUpContainsViewNoScale(this.contentLayout);
            }
        } else {
            // With no list, the user is told and the names are requested again.
            showToast("未获取到臭源");
            this.presenter.getOrderSource();
        }
        // The listener is set again on each call, so a choice always goes to the current target; a
        // null choice leaves its text unchanged.
        this.odorSourcePopup.setPopClickListener(new OdorSourcePopuWindow.OnPopClickListener() {
            @Override
            public void onItemClick(String string) {
                if (string != null) {
                    target.setText(string);
                }
            }
        });
    }

    /**
     * Builds a fresh picker popup on every call; choosing row n writes items.get(n) into target,
     * e.g. position 1 of the yes/no list puts its second entry in the field. A null list opens
     * nothing.
     */
    public final void showStringPopup(final TextView target, final List<String> items) {
        if (items == null) {
            return;
        }
        StringPopuWindow popuWindow = new StringPopuWindow(this.currentActivity, items, "请选择");
        popuWindow.showUpContainsViewNoScale(this.contentLayout);
        popuWindow.setItemClickListener(new StringPopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                target.setText(items.get(position));
            }
        });
    }

    @Override
    public void cwkqzb_editResult(BaseBean bean) {
        // Only status 200 counts as saved: the "editSuccess" channel gets "1" so its subscribers
        // are told, then this screen closes; any other status leaves the form open with its input.
        if (bean.getStatus() == 200) {
            EventBus3.get("editSuccess").post("1");
            finish();
        }
    }

    @Override
    public void getOrderSourceReslut(List<String> sourceList) {
        // Each name is wrapped in an OdorSourceBean and appended; the list is not cleared here, so
        // a second fetch adds the names again after the first set.
        for (String value : sourceList) {
            OdorSourceBean process = new OdorSourceBean();
            process.setName(value);
            this.odorSourceList.add(process);
        }
    }

    public final void initView() {
        // Without a record no view is looked up and no listener is set, so the form stays blank
        // and taps do nothing.
        if (this.rowData == null) {
            return;
        }
        // 基础信息
        this.areaText = findViewById(ResourceIds.tv_area);
        this.areaText.setText(String.format("%s/%s/%s", this.rowData.getRegionName(), this.rowData.getAreaName(), this.rowData.getFieldName()));
        this.timeText = findViewById(ResourceIds.tv_time);
        this.timeText.setText(this.rowData.getSmellOdourTime());

        this.statusImage = findViewById(ResourceIds.iv_status);
        // Status "NORMAL" shows the unchecked drawable; any other value, including null, shows the
        // already-checked one.
        this.statusImage.setBackgroundResource("NORMAL".equals(this.rowData.getStatus()) ? DrawableResources.clean_uncheck : DrawableResources.clean_already_check);

        // 场区信息
        this.areaCheckBox = findViewById(ResourceIds.cb_areaInfo);
        this.areaLayout = findViewById(ResourceIds.father_ll_cqxx);
        this.sowScaleText = findViewById(ResourceIds.tv_mzgm);
        this.sowScaleText.setText(formatDouble(this.rowData.getSowScale()));        // 母猪规模
        this.fattenScaleText = findViewById(ResourceIds.tv_yfgm);
        this.fattenScaleText.setText(formatDouble(this.rowData.getFattenScale()));    // 育肥规模
        this.sowStockText = findViewById(ResourceIds.tv_mzcl);
        this.sowStockText.setText(formatDouble(this.rowData.getSowStock()));         // 母猪存栏
        this.fattenStockText = findViewById(ResourceIds.tv_yfcl);
        this.fattenStockText.setText(formatDouble(this.rowData.getFattenStock()));     // 育肥存栏
        bindToggle(this.areaCheckBox, this.areaLayout);

        // 实时信息
        this.realtimeCheckBox = findViewById(ResourceIds.cb_realtimeInfo);
        this.realtimeLayout = findViewById(ResourceIds.father_ssxx);
        this.drugConcentrationText = findViewById(ResourceIds.tv_jynd);
        this.drugConcentrationText.setText(formatDouble(this.rowData.getDrugConcentration()));
        bindToggle(this.realtimeCheckBox, this.realtimeLayout);


        // 实时天气
        this.weatherCheckBox = findViewById(ResourceIds.cb_real_time_weather);
        this.weatherLayout = findViewById(ResourceIds.fater_ll_sstq);
        this.weatherText = findViewById(ResourceIds.tv_tianqi);
        this.weatherText.setText(this.rowData.getWeather() + "");        // 天气
        this.temperatureText = findViewById(ResourceIds.tv_wendu);
        this.temperatureText.setText(this.rowData.getTemperature());       // 温度
        this.humidityText = findViewById(ResourceIds.tv_shidu);
        this.humidityText.setText(this.rowData.getHumidity());           // 湿度
        this.windDirectionText = findViewById(ResourceIds.tv_fengxiang);
        this.windDirectionText.setText(this.rowData.getWindDirection());    // 风向
        this.windPowerText = findViewById(ResourceIds.tv_fengli);
        this.windPowerText.setText(this.rowData.getWindPower());          // 风力
        bindToggle(this.weatherCheckBox, this.weatherLayout);

        // 工艺信息
        this.processCheckBox = findViewById(ResourceIds.cb_process_info);
        this.processLayout = findViewById(ResourceIds.fater_ll_gyxx);
        this.cleanTechText = findViewById(ResourceIds.tv_qfgy);
        this.cleanTechText.setText(this.rowData.getCleanTechnology());        // 清粪工艺
        this.anaerobicText = findViewById(ResourceIds.tv_yygy);
        this.anaerobicText.setText(this.rowData.getAnaerobicTechnology());     // 厌氧工艺
        this.ccMethodText = findViewById(ResourceIds.tv_cqfs);
        this.ccMethodText.setText(this.rowData.getCcMethodName());
        this.deodorwallText = findViewById(ResourceIds.tv_ccqlx);
        this.deodorwallText.setText(this.rowData.getDeodorwallName());

        // 是否覆膜
        this.coveredText = findViewById(ResourceIds.tv_sffm);
        // Covered is a nullable number: null shows "--", 0 shows 否 (no) and any other value, e.g.
        // 1 or 2, shows 是 (yes).
        if (this.rowData.getCovered() == null) {
            this.coveredText.setText("--");
        } else {
            this.coveredText.setText(this.rowData.getCovered() == 0 ? "否" : "是");          // 是否覆膜
        }


        this.poolBodyText = findViewById(ResourceIds.tv_cysfjg);
        // Same three-way mapping as the covered field, applied to the pool lid value.
        if (this.rowData.getPoolBodyLid() == null) {
            this.poolBodyText.setText("--");
        } else {
            this.poolBodyText.setText(this.rowData.getPoolBodyLid() == 0 ? "否" : "是");  // 池体是否加盖
        }


        bindToggle(this.processCheckBox, this.processLayout);

        // 评估详情
        this.assessmentCheckBox = findViewById(ResourceIds.cb_Assessment_detail);
        this.assessmentLayout = findViewById(ResourceIds.fater_ll_pgxq);
        this.attr3Edit = findViewById(ResourceIds.et_cqgm);
        this.attr3Edit.setText(this.rowData.getAttr3());       // 场区规模
        this.attr4Edit = findViewById(ResourceIds.et_clgm);
        this.attr4Edit.setText(this.rowData.getAttr4());       // 存栏规模

        this.odourSourceText = findViewById(ResourceIds.tv_chouyuan);
        this.odourSourceText.setText(this.rowData.getOdourSource());    // 臭源
        // The odor-source, grade, danger and complaint fields are not typed into; their click
        // listeners open pickers through onClick.
        this.odourSourceText.setOnClickListener(this);
        this.diffusionRangeEdit = findViewById(ResourceIds.et_cbzyjl);
        // String concatenation, not formatInteger; the getter gives "--" for an empty range.
        this.diffusionRangeEdit.setText("" + this.rowData.getOdourDiffusionRange());    // 臭味弥散距离
        this.sensitiveDistanceEdit = findViewById(ResourceIds.et_mgdjl);
        // A missing distance appears as "--" and, unless edited, is submitted as that text.
        this.sensitiveDistanceEdit.setText(formatInteger(this.rowData.getSensitivePointDistance()));     // 敏感点距离
        this.gradeText = findViewById(ResourceIds.tv_mgdpj);
        this.gradeText.setText(this.rowData.getGradeName());          // 敏感点评级
        this.gradeText.setOnClickListener(this);
        this.dangerText = findViewById(ResourceIds.tv_isdanger);
        // 0 shows 否 and any other value 是; submitForm turns these texts back into "0" and "1".
        this.dangerText.setText(this.rowData.getIsTrouble() == 0 ? "否" : "是");   // 是否有隐患

        this.dangerText.setOnClickListener(this);

        this.complainText = findViewById(ResourceIds.tv_isComplain);
        this.complainText.setText(this.rowData.getIsComplain() == 0 ? "否" : "是"); // 是否被投诉

        this.complainText.setOnClickListener(this);
        this.remarkEdit = findViewById(ResourceIds.et_beizhu);
        this.remarkEdit.setText(this.rowData.getDescription());      // 备注

        bindToggle(this.assessmentCheckBox, this.assessmentLayout);

        // 风玫瑰图
        this.roseImage = findViewById(ResourceIds.iv_rose);

        // Starts from the stored picture, so a submit without a new upload sends the existing URL
        // back.
        this.rosePic=this.rowData.getRosePic();

        Glide.with(this.currentActivity).load(this.rowData.getRosePic()).into(this.roseImage);
        // Tapping the chart starts the storage-permission request in the presenter.
        this.roseImage.setOnClickListener(this);

        this.commitButton = findViewById(ResourceIds.tv_commit);
        this.commitButton.setOnClickListener(this);
    }

    /**
     * Returns "--" for null and Double.toString otherwise, e.g. 120.0 gives "120.0", while values
     * of 10^7 or more switch to E notation, e.g. 15000000.0 gives "1.5E7".
     */
    public final String formatDouble(Double value) {
        return value == null ? "--" : value.toString();
    }

    /**
     * Same placeholder rule for integers, e.g. 350 gives "350".
     */
    public final String formatInteger(Integer value) {
        return value == null ? "--" : value.toString();
    }

    /**
     * The listener ignores the checked flag: each check or uncheck flips the section between
     * VISIBLE and GONE from its current state, and a section that is INVISIBLE becomes VISIBLE.
     */
    public final void bindToggle(CheckBox checkBox, final LinearLayout targetLayout) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
                int visibility = targetLayout.getVisibility();
                targetLayout.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Routes taps by view id: odor source opens the odor picker, complaint and danger open the
        // yes/no options, grade opens the grade names, commit submits and the rose chart asks for
        // storage permission; any other id is ignored.
        int id = view.getId();
        if (id == ResourceIds.tv_chouyuan) {
            showOdorSourcePopup(this.odourSourceText, this.odorSourceList);
        } else if (id != ResourceIds.tv_isComplain) {
            if (id != ResourceIds.tv_isdanger) {
                if (id != ResourceIds.tv_mgdpj) {
                    if (id != ResourceIds.tv_commit) {
                        if (id != ResourceIds.iv_rose) {
                            return;
                        } else {
                            this.presenter.checkStoragePermission(this);
                            return;
                        }
                    } else {
                        submitForm();
                        return;
                    }
                } else {
                    showStringPopup(this.gradeText, this.nameOptions);
                    return;
                }
            } else {
                showStringPopup(this.dangerText, this.selectOptions);
                return;
            }
        } else {
            showStringPopup(this.complainText, this.selectOptions);
            return;
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // The record comes in as the serializable extra "mRowData"; it must be read before
        // initView, which returns early when it is null.
        this.rowData = (OutAirListBean.Rows) getIntent().getSerializableExtra("mRowData");
        updateToolbarTitle("编辑场外空气指标");
        initView();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.clean_activity_out_air_edit;
    }

    @Override
    public BasePresenter getPresenter() {
        // Null until initView2 has created the presenter.
        return this.presenter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fetches the odor-source names so the picker list can fill before the first tap.
        this.presenter.getOrderSource();
    }

    @Override
    public void initView2() {
        this.presenter = new OutAirEditPresenter();
    }


    @Override
    public void uploadimage(BaseBean<FileInfor> fileInfor) {
        if (fileInfor != null && fileInfor.getData() != null) {
            // A reply without data changes nothing; with data, rosePic takes its URL and the image
            // is reloaded only when that URL is not null.
            this.rosePic = fileInfor.getData().getUrl();
                if (this.rosePic != null) {
                   Glide.with(this.currentActivity).load(this.rosePic).into(this.roseImage);
                }
        }
    }

    public final void submitForm() {
        // Builds the request from what the fields show now, so picker choices and typed text are
        // sent exactly as displayed.
        HashMap params = new HashMap();
        params.put("id", this.rowData.getId());
        params.put("attr3", this.attr3Edit.getText().toString());
        params.put("attr4", this.attr4Edit.getText().toString());
        params.put("odourSource", this.odourSourceText.getText().toString());
        params.put("odourDiffusionRange", this.diffusionRangeEdit.getText().toString());
        params.put("sensitivePointDistance", this.sensitiveDistanceEdit.getText().toString());
        params.put("gradeName", this.gradeText.getText().toString());
        // The grade id is derived from the shown grade name through the presenter, e.g. 二级 gives
        // "2102003"; a name outside the five known levels gives an empty id.
        params.put("gradeId", this.presenter.toGradeId(this.gradeText.getText().toString()));
        // isTrouble and isComplain become "1" only for the exact text 是 and "0" for anything else.
        params.put("isTrouble", this.dangerText.getText().toString().equals("是") ? "1" : "0");
        params.put("isComplain", this.complainText.getText().toString().equals("是") ? "1" : "0");
        params.put("description", this.remarkEdit.getText().toString());
        params.put("rosePic", this.rosePic);
        // The reply arrives in cwkqzb_editResult.
        this.presenter.cwkqzb_edit(params);
    }
}
