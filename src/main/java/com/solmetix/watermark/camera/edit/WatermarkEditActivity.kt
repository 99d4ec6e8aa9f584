/*
 * Edits one watermark record: the screen shows location, unit, environment and measurement values,
 * lets the user choose a location path and a unit, loads that unit's latest environment data
 * through the presenter, and on confirm checks the form and posts the filled record on an event
 * channel. The record comes from the intent, or starts empty if none was passed, and
 * fillDataToViews shows it. applyPlaceList and selectUnitSuccess then rewrite it as places and
 * units are chosen, and collectWatermarkData copies the views back into it. Shared state is
 * watermarkData, the chosen path in places, hasBlock and unitEnvironmentData. hasBlock decides
 * which wind rows are shown and which record fields they fill. Every presenter call is a safe
 * call, so each one is skipped while presenter is null.
 */
package com.solmetix.watermark.camera.edit

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.common.widget.editparams.ParamsLimit
import com.solmetix.common.widget.editparams.ParamsLimitEditText
import com.solmetix.watermark.R
import com.solmetix.watermark.camera.WatermarkCameraActivity
import com.solmetix.watermark.camera.preview.PreViewActivity
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceWPro
import com.solmetix.watermark.dialog.SelectDialog
import com.solmetix.watermark.entity.Place
import com.solmetix.watermark.entity.ReportRecordBean
import com.solmetix.watermark.entity.UnitEnvironmentData

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.TimeUtils
import unnamed.DecimalInputFilterFactory
import unnamed.EventBus3
import com.blankj.utilcode.util.GsonUtils
import unnamed.PreferenceStore
import unnamed.TextWatcherAdapter
import com.blankj.utilcode.util.StringUtils

/**
 * 水印编辑界面
 */
class WatermarkEditActivity : BaseActivity(), WatermarkEditContract.View, View.OnClickListener {

    private lateinit var tvSelectUnit: TextView
    private lateinit var selectUnit: TextView
    private lateinit var tvPigDays: TextView
    private lateinit var tvWeight: TextView
    private lateinit var tvPigCount: TextView
    private lateinit var layAvgBlankingThree: FrameLayout
    private lateinit var tvAvgBlankingThree: TextView
    private lateinit var layCoughNum: FrameLayout
    private lateinit var tvCoughNum: TextView
    private lateinit var editCoughCount: EditText
    private lateinit var editBreathRate: ParamsLimitEditText
    private lateinit var layPosture: LinearLayout
    private lateinit var tvPostureType: TextView
    private lateinit var layComfort: LinearLayout
    private lateinit var tvComfort: TextView
    private lateinit var layWeightSample: RelativeLayout
    /**
     * Read from the "type" extra in initData and passed back unchanged when the camera screen is
     * started on confirm. It stays -1 when the extra is missing.
     */
    private var watermarkType = -1
    private lateinit var layWindPress: FrameLayout
    private lateinit var tvWindPressure: TextView
    private lateinit var layOpen0: FrameLayout
    private lateinit var tvOpen0: TextView
    private lateinit var lineOpen: View
    private lateinit var layWind: FrameLayout
    private lateinit var tvPigWind: TextView
    private lateinit var layAnemometerAvg: FrameLayout
    private lateinit var etAnemometerWind: EditText
    private lateinit var layLevel1: FrameLayout
    private lateinit var tvLevel1Name: TextView
    private lateinit var editLevel1: EditText
    private lateinit var layLevel2: FrameLayout
    private lateinit var editLevel2: EditText
    private lateinit var layTestWind: FrameLayout
    private lateinit var editTestWind: EditText
    private lateinit var tvRecommendTemperature: TextView
    private lateinit var tvViewTempSample: TextView
    private lateinit var tvInnerBeforeTemperature: TextView
    private lateinit var tvInnerAfterTemperature: TextView
    private lateinit var tvInnerBeforeHumidity: TextView
    private lateinit var tvInnerAfterHumidity: TextView
    private lateinit var tvShowerOpenDuration: TextView
    private lateinit var tvShowerCloseDuration: TextView
    private lateinit var tvShowerWater: TextView
    private lateinit var layWaterFlow10s: FrameLayout
    private lateinit var editWaterFlow10s: EditText
    private lateinit var laySprayHeadType: FrameLayout
    private lateinit var tvSprayHeadType: TextView
    private lateinit var editRemark: EditText
    private lateinit var btnConfirm: AppCompatButton
    /**
     * Read from the "locationInfo" extra and forwarded with the camera intent on confirm.
     */
    private var locationInfo: String? = null
    /**
     * The record being edited. It is assigned once in initArguments and then changed in place by
     * the place, unit, environment and collect methods, so each of them sees the others' writes.
     */
    private lateinit var watermarkData: ReportRecordBean.RowsBean
    /**
     * Stays null until getUnitEnvironmentDataSuccess gets non-null data. While it is null, the
     * environment sync and cough values in collectWatermarkData are skipped, the pig type passed
     * to the presenter is null, and the spray head picker does nothing.
     */
    private var unitEnvironmentData: UnitEnvironmentData? = null
    /**
     * The chosen location path, by index as applyPlaceList reads it: 0 company, 1 area, 2 field, 3
     * block or room type, and an optional 4 for unit or building. Null means no path is chosen
     * yet; the breath rate, posture and spray head inputs check for this.
     */
    private var places: MutableList<Place>? = null
    /**
     * Created once, on the first area tree response. Later clicks on the location text only show
     * or dismiss it.
     */
    private var placePopup: Pop_SelectPlaceWPro? = null
    // 当前位置是否包含猪舍节点
    private var hasBlock = false
    /**
     * Created in initView2. Until then it is null and every call through it is skipped.
     */
    private var presenter: WatermarkEditPresenter? = null

    //显示水印数据
    private fun fillDataToViews() {
        tvPigDays.text = watermarkData.pigDays
        tvWeight.text = watermarkData.weight
        tvPigCount.text = watermarkData.pigCount
        editCoughCount.setText(watermarkData.pigCoughCount)
        tvRecommendTemperature.text = when {
            // -100 is treated the same as a missing value. For example, "-100" or "-100.0" both
            // show "(推荐温度--℃)", while "25" shows "(推荐温度25℃)".
            watermarkData.recommendTemperature.isNullOrBlank() || watermarkData.recommendTemperature?.toFloat() == -100f
                    -> "(推荐温度--℃)"
            else -> "(推荐温度${watermarkData.recommendTemperature}℃)"
        }
        tvShowerOpenDuration.text = watermarkData.showerOpenDuration
        tvShowerCloseDuration.text = watermarkData.showerCloseDuration
        tvInnerBeforeTemperature.text = watermarkData.innerBeforeTemperature
        tvInnerAfterTemperature.text = watermarkData.innerAfterTemperature
        tvInnerBeforeHumidity.text = watermarkData.innerBeforeHumidity
        tvInnerAfterHumidity.text = watermarkData.innerAfterHumidity
        tvComfort.text = watermarkData.evaluate
        editRemark.setText(watermarkData.remarks)
        tvShowerWater.text = watermarkData.showerWater
        tvAvgBlankingThree.text = watermarkData.avgBlankingThree
        tvCoughNum.text = watermarkData.coughCountString
        tvCoughNum.setBackgroundColor(watermarkData.coughLevelColor)
        editLevel1.setText(watermarkData.speedAvgOne?.toString())
        editLevel2.setText(watermarkData.speedAvgTwo?.toString())
        etAnemometerWind.setText(watermarkData.avgWindSpeed?.toString())
        editTestWind.setText(watermarkData.speedAvg?.toString())
        editWaterFlow10s.setText(watermarkData.sprayHeadFlow?.toString())
        tvSprayHeadType.tag = watermarkData.sprayHeadType
        tvSprayHeadType.text = watermarkData.sprayHeadTypeName
    }

    // 获取最新数据信息
    private fun collectWatermarkData(): ReportRecordBean.RowsBean? {
        if (tvSelectUnit.text.isNullOrBlank()) {
            ToastUtils.showShort("请选择你的位置")
            return null
        }
        if (selectUnit.text.isNullOrBlank()) {
            ToastUtils.showShort("请选择单元")
            return null
        } else {
            // The two counts are compared only when both are filled in. For example, a cough count
            // of 12 against a pig count of 10 is rejected, while 8 against 10 passes.
            if (!editCoughCount.text.isNullOrBlank() && !tvPigCount.text.isNullOrBlank()) {
                val intCoughCount = editCoughCount.text.toString().trim().toInt()
                val intPigCount = tvPigCount.text.toString().trim().toInt()
                if (intCoughCount > intPigCount) {
                    ToastUtils.showShort("咳嗽头数不能大于总头数")
                    return null
                }
            }
        }
        if (editBreathRate.text.isNullOrBlank()) {
            ToastUtils.showShort("请输入呼吸频率")
            return null
        }
        // Returns null without a toast of its own here; the result depends only on the limit set
        // in initArguments.
        if (!editBreathRate.isInputCorrect) {
            return null
        }
        // isShown is true only when the row and all its parents are visible. So when
        // updateLayPostureUI has hidden the posture row, no posture is required.
        if (layPosture.isShown && tvPostureType.text.isNullOrBlank()) {
            ToastUtils.showShort("请选择卧姿")
            return null
        }
        watermarkData.apply {
            pigDays = tvPigDays.text?.toString()
            weight = tvWeight.text?.toString()
            pigCount = tvPigCount.text?.toString()
            pigCoughCount = editCoughCount.text?.toString()
            innerBeforeTemperature = tvInnerBeforeTemperature.text?.toString()
            innerAfterTemperature = tvInnerAfterTemperature.text?.toString()
            innerBeforeHumidity = tvInnerBeforeHumidity.text?.toString()
            innerAfterHumidity = tvInnerAfterHumidity.text?.toString()
            recommendTemperature = unitEnvironmentData?.recommendTemperature
            frequency = editBreathRate.text?.toString()
            // A hidden comfort row clears the saved evaluation instead of keeping an old value.
            evaluate = if (layComfort.isShown) tvComfort.text?.toString() else ""
            posture = tvPostureType.text?.toString()
            remarks = editRemark.text?.toString()
            showerOpenDuration = tvShowerOpenDuration.text?.toString()
            showerCloseDuration = tvShowerCloseDuration.text?.toString()
            showerWater = tvShowerWater.text?.toString()
            //同步单元环境数据
            unitEnvironmentData?.let {
                health = it.health
                outdoorTemp = it.outdoorTemp
                outdoorHumi = it.outdoorHumi
                firmwareVersion = it.firmwareVersion
                sprayMode = it.sprayMode
                sprayOpenDuration = it.sprayOpenDuration
                sprayCloseDuration = it.sprayCloseDuration
                sprayAvgWater = it.sprayAvgWater
                unitTemperature = it.unitTemperature
                unitHumidity = it.unitHumidity
                showerMode = it.showerMode
                time = it.time
            }
            // These fields take the values just written above, so they must be assigned after them
            // to mirror the current form.
            indoorBeforeTemp = innerBeforeTemperature
            indoorBeforeHumi = innerBeforeHumidity
            indoorAfterTemp = innerAfterTemperature
            indoorAfterHumi = innerAfterHumidity
            showerOpen = showerOpenDuration
            showerClose = showerCloseDuration
            comfortName = evaluate
            breathingRate = frequency
            pigAge = pigDays
            weatherInfo = presenter?.getWeather()
        }
        // The tvOpen0 row means two things. With a block node it is the zero-window opening and
        // goes with the wind pressure. Without one it is the air intake opening. The field that
        // does not apply is set to null, so both are never filled at once.
        if (hasBlock) {
            watermarkData.windPressure1 = tvWindPressure.text?.toString()
            watermarkData.windowZeroOpenPercent = tvOpen0.text?.toString()
            watermarkData.airIntake1OpenPercent = null
        } else {
            watermarkData.airIntake1OpenPercent = tvOpen0.text?.toString()
            watermarkData.windPressure1 = null
            watermarkData.windowZeroOpenPercent = null
            watermarkData.windowFourOpenPercent = null
        }
        watermarkData.avgActualQuan = if (layWind.isShown) {
            tvPigWind.text.toString()
        } else {
            null
        }
        watermarkData.avgWindSpeed = if (layAnemometerAvg.isShown) {
            etAnemometerWind.text.toString().toDoubleOrNull()
        } else {
            null
        }
        watermarkData.avgBlankingThree = if (layAvgBlankingThree.isShown) {
            tvAvgBlankingThree.text?.toString()
        } else {
            null
        }
        if (layCoughNum.isShown) {
            // The cough count and level come from the loaded environment data, not from the
            // tvCoughNum text.
            watermarkData.coughCount = unitEnvironmentData?.coughCount?.toDoubleOrNull()
            watermarkData.coughLevel = unitEnvironmentData?.coughLevel
        } else {
            watermarkData.coughCount = null
            watermarkData.coughLevel = null
        }
        if (layLevel1.isShown) {
            watermarkData.speedAvgOne = editLevel1.text?.toString()?.toDoubleOrNull()
        } else {
            watermarkData.speedAvgOne = null
        }
        if (layLevel2.isShown) {
            watermarkData.speedAvgTwo = editLevel2.text?.toString()?.toDoubleOrNull()
        } else {
            watermarkData.speedAvgTwo = null
        }
        if (layTestWind.isShown) {
            watermarkData.speedAvg = editTestWind.text?.toString()?.toDoubleOrNull()
        } else {
            watermarkData.speedAvg = null
        }
        if (layWaterFlow10s.isShown) {
            watermarkData.sprayHeadFlow = editWaterFlow10s.text?.toString()?.toDoubleOrNull()
        } else {
            watermarkData.sprayHeadFlow = null
        }
        if (laySprayHeadType.isShown) {
            // The tag holds the id set by fillDataToViews or the spray head picker. If the tag is
            // not an Int, the saved type becomes null.
            watermarkData.sprayHeadType = tvSprayHeadType.tag as? Int
            watermarkData.sprayHeadTypeName = tvSprayHeadType.text?.toString()
        } else {
            watermarkData.sprayHeadType = null
            watermarkData.sprayHeadTypeName = null
        }

        return watermarkData
    }

    /**
     * Binds the views, sets the click listeners and input filters, reads the record from the
     * intent and attaches the breath rate watcher.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        tvSelectUnit = findViewById(R.id.tv_select_unit)
        tvSelectUnit.setOnClickListener(this)

        selectUnit = findViewById(R.id.selectUnit)
        selectUnit.setOnClickListener(this)

        tvPigDays = findViewById(R.id.tvPigDays)
        tvWeight = findViewById(R.id.tvWeight)
        tvPigCount = findViewById(R.id.tvPigCount)
        layAvgBlankingThree = findViewById(R.id.layAvgBlankingThree)
        tvAvgBlankingThree = findViewById(R.id.tvAvgBlankingThree)
        layCoughNum = findViewById(R.id.lay_cough_num)
        tvCoughNum = findViewById(R.id.tv_cough_num)
        editCoughCount = findViewById(R.id.edit_cough_count)
        editBreathRate = findViewById(R.id.edit_breath_rate)

        layPosture = findViewById(R.id.lay_posture)
        layPosture.setOnClickListener(this)
        tvPostureType = findViewById(R.id.posturetype)
        layComfort = findViewById(R.id.lay_comforrt)
        tvComfort = findViewById(R.id.tv_comfort)
        layWeightSample = findViewById(R.id.lay_weight_sample)
        layWeightSample.setOnClickListener(this)
        layWindPress = findViewById(R.id.lay_windpress)
        tvWindPressure = findViewById(R.id.windPress)
        layOpen0 = findViewById(R.id.lay_open0)
        tvOpen0 = findViewById(R.id.open0)
        lineOpen = findViewById(R.id.lineopen)
        layWind = findViewById(R.id.lay_wind)
        tvPigWind = findViewById(R.id.pigWind)

        layAnemometerAvg = findViewById(R.id.fy_anemometer_avg)
        etAnemometerWind = findViewById(R.id.edit_anemometer_avg)
        // The anemometer field gets 2 as the factory argument, while the wind speed and water flow
        // fields below get 1.
        etAnemometerWind.filters = arrayOf(DecimalInputFilterFactory().create(2))
        layLevel1 = findViewById(R.id.lay_level_1)
        tvLevel1Name = findViewById(R.id.tv_level_name)
        editLevel1 = findViewById(R.id.edit_level_1)
        editLevel1.filters = arrayOf(DecimalInputFilterFactory().create(1))
        layLevel2 = findViewById(R.id.lay_level_2)
        editLevel2 = findViewById(R.id.edit_level_2)
        editLevel2.filters = arrayOf(DecimalInputFilterFactory().create(1))
        layTestWind = findViewById(R.id.lay_test_wind)
        editTestWind = findViewById(R.id.edit_test_wind)
        editTestWind.filters = arrayOf(DecimalInputFilterFactory().create(1))
        tvRecommendTemperature = findViewById(R.id.tvRecommendTemperature)
        tvViewTempSample = findViewById(R.id.tv_view_temp_sample)
        tvViewTempSample.setOnClickListener(this)
        tvInnerBeforeTemperature = findViewById(R.id.tvInnerBeforeTemperature)
        tvInnerAfterTemperature = findViewById(R.id.tvInnerAfterTemperature)
        tvInnerBeforeHumidity = findViewById(R.id.tvInnerBeforeHumidity)
        tvInnerAfterHumidity = findViewById(R.id.tvInnerAfterHumidity)
        tvShowerOpenDuration = findViewById(R.id.tvShowerOpenDuration)
        tvShowerCloseDuration = findViewById(R.id.tvShowerCloseDuration)
        tvShowerWater = findViewById(R.id.tvShowerWater)
        layWaterFlow10s = findViewById(R.id.lay_water_flow_10s)
        editWaterFlow10s = findViewById(R.id.edit_water_flow_10s)
        editWaterFlow10s.filters = arrayOf(DecimalInputFilterFactory().create(1))
        laySprayHeadType = findViewById(R.id.lay_spray_head_type)
        laySprayHeadType.setOnClickListener(this)
        tvSprayHeadType = findViewById(R.id.tv_spray_head_type)

        editRemark = findViewById(R.id.edit_remark)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnConfirm.setOnClickListener(this)
        // If the "watermark_data" extra is missing, an empty bean is used, so watermarkData is
        // always set before the other methods run.
        watermarkData = intent.getParcelableExtra<ReportRecordBean.RowsBean>("watermark_data") ?: ReportRecordBean.RowsBean()

        editBreathRate.setParamsLimit(ParamsLimit.WaterCamera_BreatheRate)
        // Recalculates comfort each time the breath rate changes. selectPostureTypeSuccess covers
        // the other order, where the posture is chosen after the rate is typed.
        editBreathRate.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onAfterTextChanged(editable: Editable) {
                //呼吸频率为空时不处理
                if (StringUtils.isEmpty(editBreathRate.text)) {
                    return
                }
                //未选场区,弹出提示
                if (places == null) {
                    ToastUtils.showShort("请选择场区")
                    editBreathRate.setText(null)
                    return
                }
                //必须要先选择卧姿再输入,不然取不到猪的类型和卧姿
                if (layPosture.isShown && StringUtils.isEmpty(tvPostureType.text)) {
                    return
                }
                //计算显示环境舒适度
                val realComfortData = presenter?.getComfortText(
                    unitEnvironmentData?.pigType,
                    editBreathRate.text?.toString(),
                    tvPostureType.text?.toString()
                )
                //根据返回数据整理显示环境舒适度
                tvComfort.text = realComfortData
            }
        })
    }

    /**
     * The presenter takes this view and stays for the activity's lifetime.
     */
    override fun initView2() {
        presenter = WatermarkEditPresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.watermark_activity_watermark_edit

    /**
     * Returns resources adapted to a 360-unit design width, so the layout's sizes scale with the
     * screen width.
     */
    override fun getResources(): Resources {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360)
    }

    /**
     * Reads the intent extras and restores the last saved location path from preferences. That
     * path fills the record's location ids and the location text and sets which rows are visible.
     * Then the record is shown, and the area tree is requested with false.
     */
    override fun initData(savedInstanceState: Bundle?) {
        locationInfo = intent.getStringExtra("locationInfo")
        watermarkType = intent.getIntExtra("type", -1)
        toolBar.setmTitle("编辑水印")
        //初始化场区数据
        val place = PreferenceStore.getInstance().getString("watermark_place_listRecord")
        if (!place.isNullOrBlank()) {
            val listRecord =
                GsonUtils.fromJson(
                    place,
                    GsonUtils.getListType(Place::class.java)
                ) as List<Place>?
            if (!listRecord.isNullOrEmpty()) {
                // The cached path becomes the current selection, so the unit, posture and breath
                // rate inputs no longer ask for a place.
                places = listRecord as MutableList<Place>
                // applyPlaceList sets hasBlock, and it must run before applyCategoryVisibility,
                // which reads hasBlock.
                val s = applyPlaceList(listRecord, null)
                tvSelectUnit.text = s
                places?.firstOrNull()?.let {
                    // Visibility is keyed on the value of the first place in the path.
                    applyCategoryVisibility(it.value)
                }
            }
        }
        fillDataToViews()
        // Passes false, while the location click passes true. getNoticeAreaTreeSuccess opens the
        // popup only when it receives true.
        presenter?.getRegionAreaFieldTreeComfortLevel(false)
    }

    override fun getPresenter(): WatermarkEditPresenter? {
        return presenter
    }

    /**
     * GONE rows also make isShown false, so hiding posture or comfort here changes what
     * collectWatermarkData checks and saves.
     */
    override fun updateLayPostureUI(postureIsShow: Boolean, comfortIsShow: Boolean) {
        layPosture.visibility = if (postureIsShow) View.VISIBLE else View.GONE
        layComfort.visibility = if (comfortIsShow) View.VISIBLE else View.GONE
    }

    /**
     * 按钮点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_select_unit -> {   // 选择位置
                // The first click asks for the area tree and lets the response build the popup.
                // After that, clicks only switch it between shown and dismissed.
                if (placePopup == null) {
                    presenter?.getRegionAreaFieldTreeComfortLevel(true)
                } else {
                    //如果已经显示就隐藏
                    if (placePopup?.isShowing == true) {
                        placePopup?.dismiss()
                    } else {
                        placePopup?.showUpContainsViewNoScale(content)
                    }
                }
            }
            R.id.selectUnit -> {    //选择单元
                val place = places
                if (place != null && place.isNotEmpty()) {
                    //拼接父级类型
                    val parentCategory = place.let {
                        // Joins the keys of the first four places, plus the fifth when there are
                        // five. For example, keys "a", "b", "c", "d" give "abcd".
                        // getNoticeAreaTreeSuccess builds the same key to look up the last chosen
                        // unit.
                        var s = it[0].key + it[1].key + it[2].key + it[3].key
                        if (it.size == 5) {
                            s += it[4].key
                        }
                        s
                    }
                    // The last place in the path is passed as the parent of the units to list.
                    presenter?.showUnitSelector(this, parentCategory, place.last())
                } else {
                    ToastUtils.showShort("请选择场区")
                }


            }
            // Both sample entries open the same preview screen; only the "view_sample" extra
            // differs.
            R.id.lay_weight_sample -> {  // 称重示例
                val intent = Intent(this, PreViewActivity::class.java)
                intent.putExtra("view_sample", "view_wei")
                startActivity(intent)
            }

            R.id.tv_view_temp_sample -> {  // 温度示例
                val intent = Intent(this, PreViewActivity::class.java)
                intent.putExtra("view_sample", "view_temp")
                startActivity(intent)

            }
            // A posture can be chosen only after a place. The options depend on the pig type,
            // which is null until environment data loads.
            R.id.lay_posture -> {  // 卧姿
                if (places == null) {
                    ToastUtils.showShort("请选择场区")
                    return
                }
                presenter?.showPostureTypeDialog(unitEnvironmentData?.pigType, this)
            }
            // 注水喷头类型
            R.id.lay_spray_head_type -> {
                if (places == null) {
                    ToastUtils.showShort("请选择场区")
                    return
                }
                // The options come from the environment data. The click does nothing before that
                // data loads or when it has no spray head types.
                val sprayHeadType = unitEnvironmentData?.sprayHeadType
                if (sprayHeadType.isNullOrEmpty()) {
                    return
                }
                SelectDialog(this, R.style.watermark_PhotoChooseWindowStyle,
                    object : SelectDialog.SelectDialogListener {
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The chosen position gives both the visible name and the id stored in
                            // the tag, which collectWatermarkData saves as sprayHeadType.
                            unitEnvironmentData?.sprayHeadType?.get(position).let {
                                tvSprayHeadType.text = it?.name
                                tvSprayHeadType.tag = it?.`val`
                            }
                        }
                    },
                    unitEnvironmentData?.sprayHeadType?.map { it.name }).show()
            }
            R.id.btn_confirm -> {   //确定
                // A null result means a check failed and nothing is posted; the user stays on the
                // form.
                val data = collectWatermarkData()
                data?.extraWeather = presenter?.getWeather()
                if (data != null) {
                    // Subscribers to the "waterMarkData" channel receive the same record instance
                    // that was edited.
                    EventBus3.get("waterMarkData", ReportRecordBean.RowsBean::class.java).post(data)
                    // When opened with fromType "fromCameraType", the screen just returns to its
                    // caller. Otherwise it starts the camera screen with the original type and
                    // location info and closes itself.
                    if ("fromCameraType" == intent.getStringExtra("fromType")) {
                        onBackPressed()
                    } else {
                        val intent = Intent(this, WatermarkCameraActivity::class.java)
                        intent.putExtra("type", watermarkType)
                        intent.putExtra("locationInfo", locationInfo)
                        startActivity(intent)
                        finish()
                    }

                }
            }
            // Lets the user set comfort from a fixed string array instead of the computed value.
            R.id.tv_comfort -> {//综合舒适度
                val mData = StringUtils.getStringArray(R.array.watermark_comfort_type_other).toList()
                SelectDialog(
                    this,
                    R.style.watermark_PhotoChooseWindowStyle,
                    object : SelectDialog.SelectDialogListener {
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            tvComfort.text = mData[position]
                        }
                    },
                    mData
                ).show()
            }

        }
    }

    //根据类型值切换各测量项的显示
    private fun applyCategoryVisibility(typeValue: String?) {
        val group = when (typeValue) {
            "29535", "13905", "13908", "13909" -> 1
            "13906", "13907", "139067" -> 2
            else -> 3
        }
        when (group) {
            1 -> {
                //包含猪舍节点时该类型不显示测量项
                if (hasBlock && "29535" == typeValue) {
                    hideCategoryViews()
                    return
                }
                layAvgBlankingThree.visibility = View.VISIBLE
                layCoughNum.visibility = View.VISIBLE
                layLevel1.visibility = View.VISIBLE
                // The label changes with the group, because the layLevel1 row is shared by both.
                tvLevel1Name.text = "风口平均风速(m/s)"
                layLevel2.visibility = View.GONE
                layTestWind.visibility = View.VISIBLE
                layWaterFlow10s.visibility = View.VISIBLE
                laySprayHeadType.visibility = View.VISIBLE
            }
            2 -> {
                layAvgBlankingThree.visibility = View.VISIBLE
                layCoughNum.visibility = View.VISIBLE
                layLevel1.visibility = View.VISIBLE
                tvLevel1Name.text = "一级风口平均风速(m/s)"
                layLevel2.visibility = View.VISIBLE
                layTestWind.visibility = View.VISIBLE
                layWaterFlow10s.visibility = View.VISIBLE
                laySprayHeadType.visibility = View.VISIBLE
            }
            else -> {//其它
                hideCategoryViews()
            }
        }
    }

    //隐藏全部测量项
    private fun hideCategoryViews() {
        layAvgBlankingThree.visibility = View.GONE
        layCoughNum.visibility = View.GONE
        layLevel1.visibility = View.GONE
        layLevel2.visibility = View.GONE
        layTestWind.visibility = View.GONE
        layWaterFlow10s.visibility = View.GONE
        laySprayHeadType.visibility = View.GONE
    }

    /**
     * Shows the wind values from environment data and hides each row whose value is empty. It
     * relies on updateWindPressureVisibility having just set the pressure row for the current
     * hasBlock.
     */
    private fun updateWindViews(
        windPress: String?,
        open0: String?,
        open4: String?,
        windValue: String?,
        intakeOpen: String?
    ) {
        //风压栏显示时
        if (layWindPress.isShown) {
            if (!StringUtils.isEmpty(windPress)) {
                tvWindPressure.text = windPress
                layWindPress.visibility = View.VISIBLE
            } else {
                tvWindPressure.text = ""
                layWindPress.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(open0)) {
                tvOpen0.text = open0
                layOpen0.visibility = View.VISIBLE
            } else {
                tvOpen0.text = ""
                layOpen0.visibility = View.GONE
            }
        } else {
            if (!layWindPress.isShown) {
                if (!StringUtils.isEmpty(intakeOpen)) {
                    tvOpen0.text = intakeOpen
                    layOpen0.visibility = View.VISIBLE
                } else {
                    tvOpen0.text = ""
                    layOpen0.visibility = View.GONE
                }
            }
        }
        // The air volume row is handled the same way with or without a block node.
        if (!StringUtils.isEmpty(windValue)) {
            tvPigWind.text = windValue
            layWind.visibility = View.VISIBLE
        } else {
            tvPigWind.text = ""
            layWind.visibility = View.GONE
        }
    }

    //根据场区列表填充位置信息并拼接显示文字
    private fun applyPlaceList(list: List<Place>?, parentArea: Place?): String? {
        if (list.isNullOrEmpty()) return null
        val stringBuffer = StringBuffer()
        list.forEachIndexed { index, place ->
            when (index) {
                0 -> {     //公司
                    watermarkData.regionId = place.value
                    watermarkData.regionName = place.title
                    stringBuffer.append(place.title)
                }
                1 -> {     //区域
                    watermarkData.areaId = place.value
                    watermarkData.areaName = place.title
                    stringBuffer.append(place.title)
                }
                2 -> {     //场区
                    watermarkData.fieldId = place.value
                    watermarkData.fieldName = place.title
                    stringBuffer.append(place.title)
                }
                3 -> {     //猪舍/单元
                    // At index 3, a node whose nodeClazz is "block" stores its value as blockName
                    // and turns on block mode. Any other node is both the room type and the
                    // segment.
                    if (place.nodeClazz.equals("block")) {
                        watermarkData.blockName = place.value
                        stringBuffer.append(place.title)
                        hasBlock = true
                        updateWindPressureVisibility(true)
                    } else {
                        // blockName is reset here, so a block from an earlier path cannot make
                        // index 4 count.
                        watermarkData.blockName = ""
                        watermarkData.roomTypeId = place.value
                        watermarkData.roomTypeName = place.title
                        stringBuffer.append(place.title)
                        watermarkData.segmentId = place.value
                        watermarkData.segmentName = place.title
                        hasBlock = false
                        updateWindPressureVisibility(false)
                    }
                }

                // Index 4 is used only after index 3 was a block. Then it becomes the room type
                // and segment instead.
                4 -> {      //单元/栋
                    if (!TextUtils.isEmpty(watermarkData.blockName)) {
                        watermarkData.roomTypeId = place.value
                        watermarkData.roomTypeName = place.title
                        stringBuffer.append(place.title)
                        watermarkData.segmentId = place.value
                        watermarkData.segmentName = place.title

                    }
                }
            }
        }
        // Breath rate, comfort and posture depend on the place, so they are cleared whenever a
        // path is applied. Clearing the breath rate fires its watcher, which returns at its empty
        // check.
        editBreathRate.setText(null)
        tvComfort.setText(null)
        tvPostureType.setText(null)
        return stringBuffer.toString()
    }

    //    处理风压与进风口隐藏逻辑
    private fun updateWindPressureVisibility(showWindMode: Boolean) {
        if (showWindMode) {
            layWindPress.visibility = View.VISIBLE
            layOpen0.visibility = View.VISIBLE
            lineOpen.visibility = View.VISIBLE
        } else {
            layWindPress.visibility = View.GONE
            layOpen0.visibility = View.VISIBLE
            lineOpen.visibility = View.GONE
        }
        watermarkData.windPressure1 = null
        watermarkData.airIntake1OpenPercent = null
        watermarkData.windowFourOpenPercent = null
        watermarkData.windowZeroOpenPercent = null
        watermarkData.avgActualQuan = null
    }

    /**
     * Passes the units to the popup, and does nothing while the popup has not been created.
     */
    override fun getSegmentUnitSuccess(units: List<Place>?) {
        placePopup?.setUnitList(units)
    }

    /**
     * Builds the popup from the first response only. Any later response, including its isShow
     * flag, is ignored once the popup exists.
     */
    override fun getNoticeAreaTreeSuccess(notices: List<Place>?, isShow: Boolean) {
        if (placePopup == null) {
            placePopup = Pop_SelectPlaceWPro(this, notices, places)
            placePopup?.setSelectListener(object : Pop_SelectPlaceWPro.SelectDataListener {
                // A new path clears the chosen unit and every unit-based view, because those
                // values belonged to the old location.
                override fun selectComplate(childrendata: MutableList<Place>?) {
                    places = childrendata
                    tvSelectUnit.text = applyPlaceList(childrendata, null)
                    watermarkData.apply {
                        unitId = ""
                        unit = ""
                        unitName = ""
                    }
                    //清空单元数据
                    selectUnit.text = ""
                    tvPigDays.text = ""
                    tvWeight.text = ""
                    tvPigCount.text = ""
                    tvRecommendTemperature.text = ""
                    tvShowerOpenDuration.text = ""
                    tvInnerBeforeTemperature.text = ""
                    tvInnerAfterTemperature.text = ""
                    tvInnerBeforeHumidity.text = ""
                    tvInnerAfterHumidity.text = ""
                    editBreathRate.setText("")
                    tvComfort.text = ""
                    editCoughCount.setText("")
                    editRemark.setText("")
                    editLevel1.setText("")
                    editLevel2.setText("")
                    etAnemometerWind.setText("")
                    editTestWind.setText("")
                    editWaterFlow10s.setText("")
                    tvShowerCloseDuration.text = ""
                    tvShowerWater.text = ""
                    tvSprayHeadType.text = ""
                    tvSprayHeadType.tag = null

                    //按所选位置更新测量项显示
                    places?.firstOrNull()?.let { applyCategoryVisibility(it.value) }
                }
            })
            //有缓存的场区列表时加载上次记录的单元
            if (!places.isNullOrEmpty()) {
                // Loads the units of the field at index 2 of the cached path.
                presenter?.loadSegmentUnit(places?.get(2)?.value)
                with(places!!) {
                    //先拼接要缓存的key
                    var parentCategory = get(0).key + this[1].key + this[2].key + this[3].key
                    if (size == 5) {
                        parentCategory += this[4].key
                    }
                    //从父类型找到上次记录的数据(单元)
                    val record = PreferenceStore.getInstance()
                        .getString(parentCategory, "")
                    if (!TextUtils.isEmpty(record)) {
                        val list = GsonUtils.fromJson(
                            record,
                            GsonUtils.getListType(Place::class.java)
                        ) as ArrayList<*>
                        //自动选中历史记录的值
                        selectUnitSuccess(list[0] as Place, false)
                    }
                }
            }
            // Opens the popup right away when the request came from the location click.
            if (isShow) {
                tvSelectUnit.callOnClick()
            }
        }

    }

    /**
     * Shows the unit and stores its title as both unit and unitName. It then asks for field
     * weather and, when field, room type and unit are all present, for the unit's environment
     * data.
     */
    override fun selectUnitSuccess(result: Place?, saveHistory: Boolean) {
        //把单元信息显示在ui上
        selectUnit.text = result?.title
        watermarkData.unitId = result?.value
        watermarkData.unit = result?.title
        watermarkData.unitName = result?.title
        if (!StringUtils.isEmpty(watermarkData.fieldId)) {
            presenter?.getFieldWeather(watermarkData.fieldId)
        }
        //请求当前位置最新环境数据
        if (!watermarkData.fieldId.isNullOrBlank() && !watermarkData.roomTypeId.isNullOrBlank() && !watermarkData.unit.isNullOrBlank()) {
            presenter?.getUnitEnvironmentData(
                watermarkData.fieldId,
                watermarkData.roomTypeId,
                watermarkData.unit,
                if (watermarkData.blockName.isNullOrBlank()) "" else watermarkData.blockName ?: ""
            )
        }
        //记录场区数据到本地
        if (places != null && saveHistory) {
            PreferenceStore.getInstance()
                .putString("watermark_place_listRecord", GsonUtils.toJson(places))
            result?.let { presenter?.saveUnitHistory(places!!, it) }
        }
    }

    /**
     * 获取当前单元环境数据成功
     */
    override fun getUnitEnvironmentDataSuccess(data: UnitEnvironmentData?) {
        data ?: return
        unitEnvironmentData = data
        //记录服务器时间与本地时间的差值
        try {
            // Stores server time minus local time. For example, a server time 5 seconds ahead of
            // the device gives 5000 ms. If this throws, 0 is stored.
            val time = TimeUtils.string2Millis(data.time) - System.currentTimeMillis()
            PreferenceStore.getInstance().put("timediff", time)
        } catch (e: Exception) {
            PreferenceStore.getInstance().put("timediff", 0)
        }
        //更新UI 处理卧姿品种
        presenter?.updatePostureLayout(unitEnvironmentData?.pigType)
        //日龄转换整数
        val pigDays = data.pigDays?.trim()?.toDoubleOrNull()?.toInt()?.toString()
        tvPigDays.text = pigDays
        tvWeight.text = data.weight
        tvPigCount.text = data.pigCount
        tvAvgBlankingThree.text = data.avgBlankingThree
        tvCoughNum.text = data.coughCountString
        tvCoughNum.setBackgroundColor(data.coughLevelColor)
        //推荐温度为空或为-100时显示--
        val recommendTemp = if (data.recommendTemperature.isNullOrBlank() || data.recommendTemperature?.toFloat() == -100f) {
            "(推荐温度--℃)"
        } else {
            "(推荐温度${data.recommendTemperature}℃)"
        }
        tvRecommendTemperature.text = recommendTemp
        //数据非空且不为-100时显示舍内温湿度
        if (!data.innerBeforeTemperature.isNullOrBlank() && data.innerBeforeTemperature?.toFloat() != -100f) {
            tvInnerBeforeTemperature.text = data.innerBeforeTemperature
        }
        if (!data.innerAfterTemperature.isNullOrBlank() && data.innerAfterTemperature?.toFloat() != -100f) {
            tvInnerAfterTemperature.text = data.innerAfterTemperature
        }
        if (!data.innerBeforeHumidity.isNullOrBlank() && data.innerBeforeHumidity?.toFloat() != -100f) {
            tvInnerBeforeHumidity.text = data.innerBeforeHumidity
        }
        if (!data.innerAfterHumidity.isNullOrBlank() && data.innerAfterHumidity?.toFloat() != -100f) {
            tvInnerAfterHumidity.text = data.innerAfterHumidity
        }
        if (!data.innerAfterHumidity.isNullOrBlank() && data.innerAfterHumidity?.toFloat() != -100f) {
            tvInnerAfterHumidity.text = data.innerAfterHumidity
        }
        tvShowerOpenDuration.text = data.showerOpenDuration
        tvShowerCloseDuration.text = data.showerCloseDuration
        tvShowerWater.text = data.showerAvgWater
        watermarkData.outdoorHumi = data.outdoorHumi
        watermarkData.outdoorTemp = data.outdoorTemp
        // An empty response value leaves the anemometer text as it was.
        if (!StringUtils.isEmpty(data.avgWindSpeed)) {
            etAnemometerWind.setText(data.avgWindSpeed)
        }

        // This must run before updateWindViews. It resets the pressure row that updateWindViews
        // checks with isShown, and it clears the record's wind fields.
        updateWindPressureVisibility(hasBlock)
        updateWindViews(
            data.windPressure1,
            data.windowZeroOpenPercent,
            data.windowFourOpenPercent,
            data.avgActualQuan,
            data.airIntake1OpenPercent
        )
    }

    /**
     * 选择了卧姿品种
     */
    override fun selectPostureTypeSuccess(result: String?) {
        tvPostureType.text = result
        if (StringUtils.isEmpty(editBreathRate.text)) {
            return
        }
        //计算显示环境舒适度
        val realComfortData = presenter?.getComfortText(
            unitEnvironmentData?.pigType,
            editBreathRate.text?.toString(),
            tvPostureType.text?.toString()
        )
        //根据返回数据整理显示环境舒适度
        tvComfort.text = realComfortData
    }

    companion object

}
