/*
 * Edits an air-filter watermark form. It starts from the AirFilterUnitInfor in the intent, or an
 * empty one, fills the inputs from it, and restores the last place chain saved in PreferenceStore.
 * Picking places rebuilds the path text and writes region, area, field, room-type and segment ids
 * into watermarkData. Picking a unit asks the presenter for unit info, which refills the form. A
 * typed photo-location number is looked up through the presenter, but that lookup is paused while
 * code writes the field itself. Confirm checks four required fields, copies the inputs into
 * watermarkData, posts it and returns it as the activity result.
 */
package com.solmetix.watermark.camera.airfilter.edit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.common.widget.NumberDecimalFilter
import com.solmetix.watermark.R
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceWPro
import com.solmetix.watermark.entity.Place
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor
import com.solmetix.watermark.entity.airfilter.TakePhotoLocation
import unnamed.EventBus3
import unnamed.PreferenceStore
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import unnamed.TextWatcherAdapter
import unnamed.Utils

class AirFilterEditActivity : BaseActivity(), AirFilterEditContract.View, View.OnClickListener {
    /**
     * Created in initView2. Calls made with ?. are skipped while it is null, but the !! calls in
     * the watcher and in selectTakePhotoLocationSuccess throw.
     */
    private var presenter: AirFilterEditPresenter? = null

    private lateinit var backButton: ImageView
    private lateinit var confirmButton: AppCompatButton
    private lateinit var selectUnitView: TextView

    private lateinit var selectAreaView: AppCompatTextView
    private lateinit var takePhotoLocationView: AppCompatTextView
    private lateinit var takePhotoNumView: EditText
    private lateinit var takePhotoLayout: ConstraintLayout
    private lateinit var lastButton: AppCompatTextView
    private lateinit var nextButton: AppCompatTextView

    private lateinit var pigDaysEdit: AppCompatEditText
    private lateinit var weightEdit: AppCompatEditText//猪体重
    private lateinit var pigCountEdit: AppCompatEditText//猪只单元数量
    //天气信号
    private lateinit var temperatureEdit:AppCompatEditText
    private lateinit var humiEdit:AppCompatEditText
    //站点信号
    private lateinit var stationTempEdit:AppCompatEditText
    private lateinit var stationHumiEdit:AppCompatEditText
    //舍内实测
    private lateinit var innerTempEdit:AppCompatEditText
    private lateinit var innerHumiEdit:AppCompatEditText

    // 含有 -100 的数值显示为空
    fun formatValue(str:String):String{
        return if (!StringUtils.isEmpty(str)) {
            val result = Utils.floatFormat1(str)
            if (result.contains("-100")) "" else result
        } else {
            Utils.floatFormat1(str)
        }
    }

    /**
     * 填充数据
     */
    private fun fillForm(form: AirFilterUnitInfor) {
        //猪日龄
        if (form.pigAge == null || StringUtils.isEmpty(form.pigAge)) {
            // A null or empty field clears its input instead of keeping the old text. This matters
            // because fillForm runs again whenever unit info arrives.
            pigDaysEdit.setText("")
        } else {
            pigDaysEdit.setText(form.pigAge)
        }
        //猪体重
        if (form.pigWeight == null || StringUtils.isEmpty(form.pigWeight)) {
            weightEdit.setText("")
        } else {
            // Weight and the six climate readings pass through formatValue, so a stored -100 shows
            // as blank. Age, count and remark are shown exactly as stored.
            val weight = formatValue(form.pigWeight)
            weightEdit.setText(weight)
        }
        //猪只数量
        if (form.pigCount == null || StringUtils.isEmpty(form.pigCount)) {
            pigCountEdit.setText("")
        } else {
            pigCountEdit.setText(form.pigCount)
        }
        //温度
        if (form.weatherTemp == null || StringUtils.isEmpty(form.weatherTemp)) {
            temperatureEdit.setText("")
        } else {
            val temp = formatValue(form.weatherTemp)
            temperatureEdit.setText(temp)
        }

        if (form.weatherHumi == null || StringUtils.isEmpty(form.weatherHumi)) {
            humiEdit.setText("")
        } else {
            val humi = formatValue(form.weatherHumi)
            humiEdit.setText(humi)
        }

        if (form.stationTemp == null || StringUtils.isEmpty(form.stationTemp)) {
            stationTempEdit.setText("")
        } else {
            val temp = formatValue(form.stationTemp)
            stationTempEdit.setText(temp)
        }

        if (form.stationHumi == null || StringUtils.isEmpty(form.stationHumi)) {
            stationHumiEdit.setText("")
        } else {
            val humi = formatValue(form.stationHumi)
            stationHumiEdit.setText(humi)
        }

        if (form.indoorTemp == null || StringUtils.isEmpty(form.indoorTemp)) {
            innerTempEdit.setText("")
        } else {
            val temp = formatValue(form.indoorTemp)
            innerTempEdit.setText(temp)
        }

        if (form.indoorHumi == null || StringUtils.isEmpty(form.indoorHumi)) {
            innerHumiEdit.setText("")
        } else {
            val humi = formatValue(form.indoorHumi)
            innerHumiEdit.setText(humi)
        }

        if (form.remark == null || StringUtils.isEmpty(form.remark)) {
            remarkEdit.setText("")
        } else {
            remarkEdit.setText(form.remark)
        }
    }

    /**
     * Declared after fillForm but bound in initArguments like the other inputs.
     */
    private lateinit var remarkEdit: EditText

    /**
     * The one form object that place, unit and location choices write into, and that confirm
     * returns. It is assigned in initData, so buildPlacePath and the select callbacks need
     * initData to have run.
     */
    private lateinit var watermarkData: AirFilterUnitInfor
    /**
     * Place chain from region downward. When it is non-empty, onClick and getNoticeAreaTreeSuccess
     * read indices 0 to 3 directly, and index 4 only when there are five entries.
     */
    private var places: List<Place>? = null
    /**
     * Built once in getNoticeAreaTreeSuccess. Later area clicks toggle it instead of fetching the
     * tree again.
     */
    private var placePopup: Pop_SelectPlaceWPro? = null


    /**
     * A typed number is resolved to a location by the presenter. Empty text only keeps focus. A
     * miss, or an empty location list, shows a toast and clears the field.
     */
    private val takePhotoNumWatcher = object : TextWatcherAdapter() {

        override fun onAfterTextChanged(s: Editable) {
            // Off while selectTakePhotoLocationSuccess writes the number. Otherwise that setText
            // would start another lookup of the same number.
            if (!isListenerEnabled()) return
            val number = takePhotoNumView.text
            if (StringUtils.isEmpty(number)) {
                takePhotoNumView.requestFocus()
                return
            } else {
                if (presenter!!.isLocationsEmpty()) {
                    ToastUtils.showShort("拍摄位置点加载失败，请选择拍摄位置点")
                    // Clearing the field re-enters this watcher with empty text, which only
                    // requests focus.
                    takePhotoNumView.setText(null)
                    return
                }
                val takePhotoLocation = presenter!!.findLocationByNumber(takePhotoNumView.text.toString())
                if (takePhotoLocation != null) {
                    // Passing false makes the matched location replace the one stored in
                    // watermarkData.
                    selectTakePhotoLocationSuccess(takePhotoLocation, false)
                } else {
                    ToastUtils.showShort("没有匹配的拍摄位置点,请重新输入")
                    takePhotoNumView.setText(null)
                }
            }
        }
    }
    // 以代码设置拍摄位置点编号时关闭输入监听
    private var listenerEnabled = true

    override fun initData(bundle: Bundle?) {
        // Uses the same extra key that confirm puts into the result intent.
        watermarkData = intent.getParcelableExtra("arifilter_watermark_data")
                ?: AirFilterUnitInfor()
        // Writes into the lateinit inputs, so initArguments must have bound the views first.
        fillForm(watermarkData)
        // Restores the chain that selectUnitSuccess saves. buildPlacePath then overwrites the
        // place ids that came with the intent.
        val listJson: String? = PreferenceStore.getInstance().getString("arifilter_place_listRecord")
        if (listJson != null && !StringUtils.isEmpty(listJson)) {
            val types: List<Place>? = GsonUtils.fromJson(listJson, GsonUtils.getListType(Place::class.java))
            if (types != null && !types.isEmpty()) {
                places = types.toMutableList()
                val placePath = buildPlacePath(types, null)
                selectAreaView.text = placePath
            }
        }
        // Passing false only loads the tree. onClick passes true, so the callback also opens the
        // popup.
        presenter?.getRegionAreaFieldTreeComfortLevel(false)
        presenter?.loadLocations(this, false)
    }

    /**
     * Joins titles with "/" and records each level by index: 0 region, 1 area, 2 field, 3 a block
     * or a room type, 4 a room type only after a block. For example, [R, A, F, block B, room T]
     * gives "R/A/F/B/T" and sets blockName to B's value. [R, A, F, room T] gives "R/A/F/T" and
     * clears blockName. Entries past index 4 are ignored, and a null or empty list returns null.
     */
    private fun buildPlacePath(places: List<Place>?, unit: Place?): String? {
        when {
            places == null || places.isEmpty() -> return null
            else -> {
                val sb = StringBuffer()
                places.forEachIndexed { index, place ->
                    when (index) {
                        0 -> {
                            watermarkData.regionId = place.value
                            watermarkData.regionName = place.title
                            sb.append(place.title)
                            sb.append("/")
                        }
                        1 -> {
                            watermarkData.areaId = place.value
                            watermarkData.areaName = place.title
                            sb.append(place.title)
                            sb.append("/")
                        }
                        2 -> {
                            watermarkData.fieldId = place.value
                            watermarkData.fieldName = place.title
                            sb.append(place.title)
                            sb.append("/")
                        }
                        // A non-block place at this level is stored both as the room type and as
                        // the segment, and no "/" follows it.
                        3 -> {
                            if (place.nodeClazz.equals("block")) {
                                watermarkData.blockName = place.value
                                sb.append(place.title)
                                sb.append("/")
                            } else {
                                watermarkData.blockName = ""
                                watermarkData.roomTypeId = place.value //房间类型ID
                                watermarkData.roomTypeName = place.title //房间类型名
                                sb.append(place.title)

                                watermarkData.segmentId = place.value
                                watermarkData.segmentName = place.title
                            }
                        }
                        4 -> {
                            // Index 3 always sets blockName in this same pass. So a fifth entry is
                            // recorded only when the fourth was a block.
                            if (!TextUtils.isEmpty(watermarkData.blockName)) {
                                watermarkData.roomTypeId = place.value //房间类型ID
                                watermarkData.roomTypeName = place.title //房间类型名
                                sb.append(place.title)

                                watermarkData.segmentId = place.value
                                watermarkData.segmentName = place.title

                            }
                        }
                    }
                }

                return sb.toString()
            }
        }
    }

    override fun initArguments(bundle: Bundle?) {
        backButton = findViewById(R.id.iv_back)
        confirmButton = findViewById(R.id.btn_confirm)
        selectAreaView = findViewById(R.id.tv_select_area)
        selectUnitView = findViewById(R.id.selectUnit)

        weightEdit = findViewById(R.id.editWeight)
        pigDaysEdit= findViewById(R.id.editPigDays)
        pigCountEdit = findViewById(R.id.editPigCount)

        takePhotoLayout = findViewById(R.id.lay_selectTakePhotoLocation)
        takePhotoLayout.setOnClickListener(this)
        takePhotoLocationView = findViewById(R.id.takePhotoLocation)
        takePhotoNumView = findViewById(R.id.takePhotoNum)
        lastButton = findViewById(R.id.last)
        lastButton.setOnClickListener(this)

        nextButton = findViewById(R.id.next)
        nextButton.setOnClickListener(this)

        temperatureEdit = findViewById(R.id.temperature)
        humiEdit = findViewById(R.id.humi)
        stationTempEdit = findViewById(R.id.temp_station)
        stationHumiEdit = findViewById(R.id.humi_station)
        innerTempEdit = findViewById(R.id.temperature_inner)
        innerHumiEdit = findViewById(R.id.humi_inner)
        remarkEdit= findViewById(R.id.edit_remark)

        backButton.setOnClickListener(this)
        selectAreaView.setOnClickListener(this)
        selectUnitView.setOnClickListener(this)
        confirmButton.setOnClickListener(this)

        // Only the weight input gets the decimal filter here.
        weightEdit.filters = arrayOf(NumberDecimalFilter().setDigits(1))

        takePhotoNumView.addTextChangedListener(takePhotoNumWatcher)

        toolBar.setmTitle("编辑水印")
    }

    override fun getLayoutId(): Int {
        return R.layout.watermark_activity_airfilter_edit
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_select_area -> {
                // The first click, before a popup exists, fetches the tree with true. The callback
                // then builds the popup and clicks this view again to show it. Later clicks show
                // or dismiss it.
                when (placePopup) {
                    null -> {
                        presenter?.getRegionAreaFieldTreeComfortLevel(true)
                    }
                    else -> {
                        if (placePopup!!.isShowing) {
                            placePopup!!.dismiss()
                        } else {
                            placePopup!!.showUpContainsViewNoScale(content)
                        }
                    }
                }
            }
            R.id.selectUnit -> {
                // Builds the same history key as getNoticeAreaTreeSuccess: "airfilter" plus the
                // keys of places 0 to 3, plus place 4 when there are five. The deepest place is
                // passed with it.
                if (places != null && places!!.size > 0) {
                    var listKey: String? = "airfilter" + places!![0].getKey() + places!![1].getKey() + places!![2].getKey() + places!![3].getKey()
                    if (places!!.size == 5) listKey += places!![4].getKey()
                    presenter?.showUnitPopup(this, listKey, places!![places!!.size - 1])
                } else {
                    ToastUtils.showShort("请选择场区")
                }
            }
            R.id.btn_confirm -> {
                // Null means a required field was empty and a toast was already shown, so nothing
                // is posted or returned.
                val form = buildWatermarkData()
                if (form != null) {
                    EventBus3.sticky("waterMarkData", AirFilterUnitInfor::class.java).post(form)
                    // The standalone air-filter camera reads the form from the result.
                    setResult(RESULT_OK, Intent().putExtra("arifilter_watermark_data", form))
                    onBackPressed()
                    finish()
                }
            }
            R.id.lay_selectTakePhotoLocation -> presenter?.showLocationChoices(this)
            R.id.last -> presenter?.selectPreviousLocation(this)
            R.id.next -> presenter?.selectNextLocation(this)
        }
    }

    /**
     * Checks area, unit, photo number and photo location text in that order, and shows a toast
     * only for the first empty one. When all four are filled, it copies every input as raw text
     * into watermarkData and returns that same object. Text is not passed through formatValue on
     * the way back.
     */
    fun buildWatermarkData(): AirFilterUnitInfor? {
        if (TextUtils.isEmpty(selectAreaView.text)) {
            ToastUtils.showShort("请选择你的位置")
        } else if (TextUtils.isEmpty(selectUnitView.text)) {
            ToastUtils.showShort("请选择单元")
        } else if (TextUtils.isEmpty(takePhotoNumView.text)) {
            ToastUtils.showShort("请选择拍摄位置点")
        } else if (TextUtils.isEmpty(takePhotoLocationView.text)) {
            ToastUtils.showShort("请选择拍摄位置点")
        } else {
            watermarkData.pigAge = pigDaysEdit.text.toString()
            watermarkData.pigWeight = weightEdit.text.toString()
            watermarkData.pigCount = pigCountEdit.text.toString()

            watermarkData.weatherTemp = temperatureEdit.text.toString()
            watermarkData.weatherHumi = humiEdit.text.toString()
            watermarkData.stationTemp = stationTempEdit.text.toString()
            watermarkData.stationHumi = stationHumiEdit.text.toString()
            watermarkData.indoorTemp = innerTempEdit.text.toString()
            watermarkData.indoorHumi = innerHumiEdit.text.toString()
            watermarkData.remark = remarkEdit.text.toString()
            return watermarkData
        }
        return null
    }

    fun isListenerEnabled(): Boolean {
        return listenerEnabled
    }

    /**
     * Does nothing until the popup exists.
     */
    override fun getSegmentUnitSuccess(units: List<Place>?) {
        placePopup?.setUnitList(units)
    }

    /**
     * Records the unit and requests unit info only when field, room type and unit name are all
     * non-empty. The reply refills the form through getairFilterCameraUnitInfoSuccess.
     */
    override fun selectUnitSuccess(placeUnit: Place, doLoadHistory: Boolean) {
        selectUnitView.text = placeUnit.title + "单元"
        watermarkData.unitId = placeUnit.value
        watermarkData.unitName = placeUnit.title

        // 获取单元信息
        if (watermarkData.fieldId != null && !StringUtils.isEmpty(watermarkData.fieldId)
                && watermarkData.roomTypeId != null && !StringUtils.isEmpty(watermarkData.roomTypeId)
                && watermarkData.unitName != null && !StringUtils.isEmpty(watermarkData.unitName)) {
            presenter?.airFilterCameraUnitInfo(watermarkData.regionId, watermarkData.areaId, watermarkData.fieldId, watermarkData.roomTypeId, watermarkData.unitName)
        }

        val current_places = places
        // The history restore in getNoticeAreaTreeSuccess passes false, so replaying a saved unit
        // does not store it again.
        if (current_places != null && doLoadHistory) {
            PreferenceStore.getInstance().putString("arifilter_place_listRecord", GsonUtils.toJson(current_places))
            presenter?.saveUnitHistory(current_places, placeUnit)
        }
    }

    /**
     * A null reply leaves the current inputs untouched.
     */
    override fun getairFilterCameraUnitInfoSuccess(form: AirFilterUnitInfor?, tag: Boolean) {
        // 填充数据
        if (form != null) {
            fillForm(form)
        }
    }

    @RequiresApi(15)
    override fun getNoticeAreaTreeSuccess(areas: List<Place>?, tag: Boolean) {
        // Acts only while no popup exists, so later tree replies are dropped.
        when {
            placePopup == null -> {
                placePopup = Pop_SelectPlaceWPro(this, areas, places)
                placePopup!!.setSelectListener(object : Pop_SelectPlaceWPro.SelectDataListener {
                    // A new place chain invalidates the chosen unit, so the unit id, name and
                    // label are cleared until a unit is picked again.
                    override fun selectComplate(selectedPlaces: MutableList<Place>?) {
                        places = selectedPlaces
                        val placePath = buildPlacePath(places, null)
                        selectAreaView?.text = placePath

                        watermarkData.unitId = ""
                        watermarkData.unitName = ""
                        selectUnitView?.text = ""
                    }
                })

                // With a restored chain, this loads units for the field at index 2 and reapplies
                // the first unit saved under the history key, without rewriting history.
                if (places != null) {
                    val current_places = places
                    if (current_places!!.size > 0) {
                        presenter?.loadSegmentUnits(current_places[2].getValue())
                        var listKey: String? = "airfilter" + current_places[0].getKey() + current_places[1].getKey() + current_places[2].getKey() + current_places[3].getKey()
                        if (current_places.size == 5) listKey += current_places[4].getKey()
                        val result: String = PreferenceStore.getInstance().getString(listKey, "")
                        if (!TextUtils.isEmpty(result)) {
                            // This local list shadows the places field. It holds saved units, not
                            // the place chain.
                            val places: ArrayList<Place> = GsonUtils.fromJson(result, GsonUtils.getListType(Place::class.java))
                            selectUnitSuccess(places[0], false)
                        }
                    }
                }
                // After the popup is built, clicking the area view goes down the non-null branch
                // and shows it.
                if (tag) {
                    selectAreaView.callOnClick()
                }
            }
        }
    }

    /**
     * The watcher stays off for the whole body, so these setText calls start no lookup, and each
     * exit turns it back on. With doPasteNumber, the location already in watermarkData is kept if
     * the presenter accepts it, and the passed one is ignored. Otherwise the passed location is
     * stored. Both paths refresh the last and next buttons.
     */
    override fun selectTakePhotoLocationSuccess(location: TakePhotoLocation, doPasteNumber: Boolean) {
        listenerEnabled = false
        if (doPasteNumber) {
            val last = watermarkData.takePhotoLocation
            if (last != null) {
                if (presenter!!.selectLocation(last)) {
                    takePhotoLocationView.text = last.code + "  " + last.location
                    takePhotoNumView.setText(last.number)
                    lastButton.isEnabled = presenter!!.hasPreviousLocation()
                    nextButton.isEnabled = presenter!!.hasNextLocation()
                    listenerEnabled = true
                    return
                }
            }
        }
        watermarkData.takePhotoLocation = location
        takePhotoLocationView.text = location.code + "  " + location.location
        takePhotoNumView.setText(location.number)
        // Puts the caret after the written number.
        takePhotoNumView.setSelection(takePhotoNumView.text.length)
        lastButton.isEnabled = presenter!!.hasPreviousLocation()
        nextButton.isEnabled = presenter!!.hasNextLocation()
        listenerEnabled = true
    }

    override fun getPresenter(): AirFilterEditPresenter? {
        return presenter
    }

    /**
     * Until this runs, the presenter calls in initData and onClick do nothing.
     */
    override fun initView2() {
        presenter = AirFilterEditPresenter(this)
    }

    companion object {
    }
}
