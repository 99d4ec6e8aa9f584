/*
 * An edit screen that collects the location, units, spray head type and remark for a shower-head
 * cleaning watermark into a ShowerHeaderClearingBean, then posts that bean on the "waterMarkData"
 * event channel. initData restores the last chosen place path from preferences and writes its ids
 * and names into the bean through buildPlaceNames. It then asks the presenter for spray head types
 * and the region tree. The presenter answers through callbacks: getNoticeAreaTreeSuccess builds
 * the region popup, resultSprayHeadType shows or hides the spray head row, and
 * getAbSegmentUnitSuccess swaps in fresh unit children. The place path is indexed by level: 0
 * region, 1 area, 2 field, 3 block or segment, and 4 segment under a block.
 */
package com.solmetix.watermark.camera.showercleaning.edit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.watermark.R
import com.solmetix.watermark.camera.WatermarkCameraActivity
import com.solmetix.watermark.camera.constant.WatermarkCameraType
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceWPro
import com.solmetix.watermark.camera.weight.ShowPicturePopView
import com.solmetix.watermark.camera.weight.SprayHeadTypePopView
import com.solmetix.watermark.camera.weight.UnitListBottomPopView
import com.solmetix.watermark.entity.CommonUnitBean
import com.solmetix.watermark.entity.Place
import com.solmetix.watermark.entity.shower.ShowerHeaderClearingBean
import com.solmetix.watermark.entity.shower.SprayHeadTypeBean

import unnamed.PreferenceStore
import unnamed.EventBus3
import com.blankj.utilcode.util.GsonUtils

/**
 * 功能描述：Show the edit page
 */
class ShowerEditActivity:BaseActivity(), ShowerEditContract.View {

    lateinit var tvSelectUnit: TextView
    lateinit var selectUnit: TextView
    lateinit var editRemark: EditText
    lateinit var tvSprayHeadType: TextView
    /**
     * Assigned in initView2. initData calls mPresenter.joinUnits, so initView2 must have run
     * before initData.
     */
    lateinit var mPresenter: ShowerEditPresenter
    override fun getPresenter(): ShowerEditPresenter = mPresenter
    /**
     * Set in initData from the "shower_watermark_data" extra, or a new bean if that extra is
     * absent. Every selection mutates this one instance, and the same instance is posted on
     * confirm.
     */
    lateinit var watermarkData: ShowerHeaderClearingBean
    /**
     * Taken from the "fromType" extra. "fromMainType" opens the camera and "fromCameraType" goes
     * back; any other value only finishes the screen.
     */
    lateinit var startFrom: String
    /**
     * The selected path from the top level down. Its last element is the place whose children are
     * offered as units.
     */
    var placeList: MutableList<Place>? = null
    var placePopup: Pop_SelectPlaceWPro? = null
    var sprayHeadTypePopView: SprayHeadTypePopView? = null
    var unitListPopView: UnitListBottomPopView? = null
    var showPicturePopView: ShowPicturePopView? = null
    /**
     * Read lazily and forwarded unchanged to the camera screen when the confirm button starts it.
     */
    private val locationInfo: String? by lazy { intent.getStringExtra("locationInfo") }

    override fun getLayoutId(): Int = R.layout.watermark_activity_shower_edit

    override fun initArguments(savedInstanceState: Bundle?) {
        tvSelectUnit = findViewById(R.id.tv_select_unit)
        selectUnit = findViewById(R.id.selectUnit)
        editRemark = findViewById(R.id.edit_remark)
        tvSprayHeadType = findViewById(R.id.tv_spray_head_type)
        // Each label shows its title in bold, immediately followed by the content text.
        setLabelSpan(findViewById<TextView>(R.id.tv_feedback_label_content1),getString(R.string.watermark_clearing_label_content1_title),getString(R.string.watermark_clearing_label_content1))
        setLabelSpan(findViewById<TextView>(R.id.tv_feedback_label_content2),getString(R.string.watermark_clearing_label_content2_title),getString(R.string.watermark_clearing_label_content2))
        tvSelectUnit.setOnClickListener {
            toggleRegionPopup()
        }
        tvSprayHeadType.setOnClickListener {
            showSprayHeadTypePopup()
        }
        findViewById<ImageView>(R.id.iv_label_example3).setOnClickListener {
            showExampleImage(R.drawable.watermark_ic_clearing_example_3)
        }
        findViewById<ImageView>(R.id.iv_label_example2).setOnClickListener {
            showExampleImage(R.drawable.watermark_ic_clearing_example_2)
        }
        findViewById<ImageView>(R.id.iv_label_example1).setOnClickListener {
            showExampleImage(R.drawable.watermark_ic_clearing_example_1)
        }
        selectUnit.setOnClickListener {
            val places = placeList
            // Units are the children of the deepest selected place, so without a selected path
            // only a toast is shown.
            if (places != null && places.size > 0){
                showUnitSelector(places.last())
            }else{
                ToastUtils.showShort("请选择场区")
            }
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            val data = validateAndGetData()
            data?.let {
                // The bean is posted before either navigation branch runs, so listeners receive it
                // whichever way the screen closes.
                EventBus3.channel("waterMarkData", ShowerHeaderClearingBean::class.java).post(it)
                if (startFrom == "fromMainType"){
                    startActivity(Intent(this@ShowerEditActivity,WatermarkCameraActivity::class.java).apply {
                        putExtra("type",WatermarkCameraType.ShowerHeaderClearingCamera.typeId)
                        putExtra("locationInfo",locationInfo)
                    })
                }else if (startFrom == "fromCameraType"){
                    onBackPressed()
                }
                finish()
            }
        }
    }

    /**
     * Checks run in order (location, then unit, then spray head) and stop at the first empty field
     * with a toast and a null result. The spray head is required only while its row is shown,
     * because isShown is false once setSprayHeadVisibility hides it. On success the remark is
     * copied into the bean and that same bean is returned.
     */
    fun validateAndGetData(): ShowerHeaderClearingBean? {
        return if (TextUtils.isEmpty(tvSelectUnit.text)){
            ToastUtils.showShort("请选择你的位置")
            null
        }else if(TextUtils.isEmpty(selectUnit.text)){
            ToastUtils.showShort("请选择单元")
            null
        }else if(tvSprayHeadType.isShown && TextUtils.isEmpty(tvSprayHeadType.text)){
            ToastUtils.showShort("请选择喷淋头")
            null
        }else{
            watermarkData.remark = editRemark.text.toString()
            watermarkData
        }
    }

    override fun getSaveKey(): String {
        return "showerEdit"
    }

    override fun initView2() {
        mPresenter = ShowerEditPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolBar.setmTitle("编辑水印")
        // A missing extra becomes "", which matches neither confirm branch.
        this.startFrom = intent.getStringExtra("fromType")?:""
        watermarkData = intent.getParcelableExtra<ShowerHeaderClearingBean>("shower_watermark_data")?:ShowerHeaderClearingBean()
        // JSON list of Place written by saveSelectedUnits, so the last chosen path survives
        // between visits.
        val listRecord = PreferenceStore.getInstance().getString("show_place_listRecord")
        if (listRecord?.isNotBlank() == true) {
            val places = GsonUtils.fromJson<List<Place>>(listRecord, GsonUtils.getListType(Place::class.java))
            if (places != null&&places.isNotEmpty()) {
                placeList = places as MutableList<Place>
                // Besides returning the label, this writes the region, area and field ids and
                // names into watermarkData. For example, a path [North, Zone A, Field 3] yields
                // "North/Zone A/Field 3".
                val text = buildPlaceNames(places, null)

                if(placeList.isNullOrEmpty().not()){
                    // Spray head types are requested for the last place in the path whose children
                    // list is non-empty.
                    placeList?.last { place -> place.children?.isNotEmpty()==true }?.let { place ->
                        requestPlaceData(place)
                    }
                    // A stored non-blank type name is shown as is. A blank or null name goes
                    // through applySprayHeadType(null), which sets the text, the value and the
                    // name all to "".
                    watermarkData.sprayTypeName?.let {
                        if (it.isNotBlank()){
                            tvSprayHeadType.text = watermarkData.sprayTypeName
                        }else{
                            applySprayHeadType(null)
                        }
                    }?: applySprayHeadType(null)
                }
                tvSelectUnit.text = text
            }
        }
        editRemark.setText(watermarkData.remark ?:"")
        // Unit names are displayed only when the bean already carries a unit id list; the
        // presenter joins the names into one string.
        watermarkData.unitIdList?.let {
            val joinUnits = mPresenter.joinUnits(watermarkData.unitNameList)
            selectUnit.text = joinUnits
        }

        // Passing false loads the region tree without opening the popup. The popup itself is built
        // in getNoticeAreaTreeSuccess.
        presenter.getRegionAreaFieldTreeComfortLevel(false)
    }

    private fun setLabelSpan(textView: TextView, title: String, content: String){
        textView.text = SpanUtils()
            .append(title)
            .setBold()
            .append(content)
            .create()
    }
    /**
     * 显示提示图片
     */
    private fun showExampleImage(currentResId:Int){
        // The popup is created once and reused; each call only swaps the image resource and shows
        // it if hidden.
        showPicturePopView = showPicturePopView?: XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(ShowPicturePopView(this)) as ShowPicturePopView
        showPicturePopView?.setShowImageRes(currentResId)
        showPicturePopView?.let {
            if (!it.isShow){
                it.show()
            }
        }
    }
    /**
     * 显示单元选择框,处理判断当前单元是否选中
     */
    fun showUnitSelector(place: Place){
        // Built on first use only. Its callback receives the whole unit list and keeps just the
        // selected items.
        unitListPopView = unitListPopView?: XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(
                UnitListBottomPopView(this,"选择单元"){
                    val selectList = mutableListOf<CommonUnitBean>()
                    it.forEach { unit->
                        if(unit.isSelected){
                            selectList.add(unit)
                        }
                    }
                    saveSelectedUnits(selectList)
                }
            ) as UnitListBottomPopView
        val unitList = mutableListOf<CommonUnitBean>()
        place.children?.forEach {
            // Each child becomes a unit labelled with its title plus "单元". It starts selected when
            // its value is already in the bean's unitIdList.
            unitList.add(CommonUnitBean(it.value,"${it.title}单元",watermarkData.unitIdList?.contains(it.value)?:false,it.isCleaned,it.value,it.title))
        }
        // The comparator parses names as integers, so a non-numeric name throws. The exception is
        // swallowed and the list is shown without a guaranteed order.
        try {
            if (unitList.size > 1){
                unitList.sortWith(UnitNameComparator<CommonUnitBean>())
            }
        }catch (e:Exception){}
        unitListPopView?.setNewData(unitList)
        unitListPopView?.let {
            if (!it.isShow){
                it.show()
            }
        }
    }

    /**
     * 保存选择单元到水印数据
     */
    fun saveSelectedUnits(selectList:MutableList<CommonUnitBean>){
        // The lists are created on first use; otherwise they are cleared, so the new selection
        // replaces the old one. For example, choosing units 1 and 3 leaves exactly those two ids
        // and names.
        if (watermarkData.unitIdList == null){
            watermarkData.unitIdList = ArrayList<String>()
            watermarkData.unitNameList = ArrayList<String>()
        }else{
            watermarkData.unitIdList.clear()
            watermarkData.unitNameList.clear()
        }
        selectList.forEach {
            watermarkData.unitIdList.add(it.unitId)
            watermarkData.unitNameList.add(it.unitName)
        }
        val place = mPresenter.joinUnits(watermarkData.unitNameList)
        selectUnit.text = place
        // Persisting the path here lets initData restore it the next time the screen opens.
        PreferenceStore.getInstance().put("show_place_listRecord", GsonUtils.toJson(placeList))
    }
    /**
     * 显示一级区域选择框
     */
    fun toggleRegionPopup() {
        // The first tap requests the tree with isNeedShow set to true. The callback then builds
        // the popup and calls this method again, which now shows it. Later taps alternate between
        // show and dismiss.
        if (placePopup == null) {
            mPresenter.getRegionAreaFieldTreeComfortLevel(true)
        } else if (placePopup?.isShowing?.not() == true) {
            placePopup?.showUpContainsViewNoScale(getContent())
        } else {
            placePopup?.dismiss()
        }
    }
    /**
     * 显示喷淋头类型
     */
    fun showSprayHeadTypePopup() {
        val list = presenter.sprayHeadTypes
        if (sprayHeadTypePopView == null) {
            sprayHeadTypePopView = sprayHeadTypePopView ?: XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(SprayHeadTypePopView(this,"选择喷淋头类型"){
                    applySprayHeadType(it)
                }) as SprayHeadTypePopView
        }
        sprayHeadTypePopView?.let {
            with(watermarkData.sprayType){
                // Preselects the type whose value equals the bean's sprayType. When sprayType is
                // blank, nothing is preselected.
                it.setData(list,if (!isNullOrBlank()) list.firstOrNull { bean -> bean.value == this } else null)
                it.show()
            }
        }
    }
    /**
     * 区域树加载成功
     */
    override fun getNoticeAreaTreeSuccess(places: MutableList<Place>?, isNeedShow: Boolean) {
        // The popup is built from the first tree result only; later results just decide whether to
        // show it.
        if (placePopup == null) {
            placePopup = Pop_SelectPlaceWPro(this,places, placeList).apply {
                isSecondMode = true
                setSelectListener(object : Pop_SelectPlaceWPro.SelectDataListener {
                    override fun selectComplate(placeList: MutableList<Place>?) {
                        // A new path invalidates everything chosen under the old one. Units and
                        // the spray type are cleared, the unit text is emptied, and spray types
                        // are reloaded for the new last place with the loading indicator shown.
                        this@ShowerEditActivity.placeList = placeList
                        val text = buildPlaceNames(placeList, null)
                        tvSelectUnit.text= text
                        watermarkData.unitIdList?.clear()
                        watermarkData.unitNameList?.clear()
                        requestPlaceData(placeList!!.last(),true)
                        applySprayHeadType(null)
                        selectUnit.text = ""
                    }
                })
            }
        }
        if (isNeedShow) {
            toggleRegionPopup()
        }
    }

    override fun onStart() {
        super.onStart()
        // When a field is known and a third path element exists, the presenter is asked to reload
        // that field's segment units.
        if (watermarkData.fieldId != null && placeList?.get(2) != null){
            presenter.loadAbSegmentUnits(watermarkData.fieldId)
        }
    }
    /**
     * 修改nodeClazz为segment的item的子单元数据
     */
    override fun getAbSegmentUnitSuccess(fileID: String, it: MutableList<Place>?) {
        // Returns early if either list is empty. Otherwise the field's children are replaced with
        // the fresh list, and each deeper path element is swapped for the matching new child,
        // matched by value. For example, with path [r, a, f, s], place[3] becomes the child of the
        // new f.children whose value equals s's value. An element with no match keeps its old
        // object.
        try {
            if (it.isNullOrEmpty() || placeList.isNullOrEmpty()){
                return
            }
            val place = placeList!!
            var lastItem = place[2]
            if (lastItem.value == fileID) {
                lastItem.children = it
                if (place.size > 3){
                    // 逐层在上一层的子节点中找到对应节点并替换
                    for(i in 3 until place.size) {
                        val childPlace = lastItem.children.firstOrNull { child -> place[i].value == child.value }
                        if(childPlace != null){
                            place[i] = childPlace
                            lastItem = childPlace
                        }
                    }
                }
                LogUtils.d("on refresh unit success")
            }
            LogUtils.d("on refresh unit fail -fileID ")
        } catch (ex: Exception) {
            LogUtils.e("on refresh unit fail")
        }
    }
    /**
     * 根据层级构建区域详情
     */
    fun buildPlaceNames(placeList: List<Place>?, placeUnit: Place?): String? {
        // Returns null for an empty path. Otherwise it joins titles as "region/area/field" plus up
        // to two more levels, and as a side effect writes each level's id and name into
        // watermarkData.
        if (placeList.isNullOrEmpty()) return null

        val builder = StringBuffer()
        placeList.forEachIndexed { index, place ->
            when (index) {
                0 -> {
                    //板块名字
                    watermarkData.regionId = place.value
                    watermarkData.regionName = place.title
                    builder.append(place.title).append("/")
                }

                1 -> {
                    //场区名字
                    watermarkData.areaId = place.value
                    watermarkData.areaName = place.title
                    builder.append(place.title).append("/")
                }

                2 -> {
                    watermarkData.fieldId = place.value
                    watermarkData.fieldName = place.title
                    builder.append(place.title)
                }

                3 -> {
                    // Level 3 is either a block, which stores its value in blockName, or a
                    // segment, which clears blockName and sets the room type and segment fields.
                    if (place.nodeClazz.equals("block")) {
                        //区域名字
                        watermarkData.blockName = place.value
                        builder.append("/").append(place.title)
                    } else {
                        //房间类型
                        watermarkData.blockName = ""
                        watermarkData.roomTypeId = place.value
                        watermarkData.roomTypeName = place.title
                        builder.append("/").append(place.title)
                        watermarkData.segmentId = place.value
                        watermarkData.segmentName = place.title
                    }
                }

                4 -> {
                    // Level 4 is used only when level 3 was a block, so the segment then comes
                    // from this deeper level.
                    if (watermarkData.blockName.isNullOrEmpty().not()) {
                        //房间类型
                        watermarkData.roomTypeId = place.value
                        watermarkData.roomTypeName = place.title
                        builder.append("/").append(place.title)
                        watermarkData.segmentId = place.value
                        watermarkData.segmentName = place.title
                    }
                }
            }
        }
        return builder.toString()
    }
    /**
     * 喷淋头类型数据加载完成
     * @param isNeedShow true:有喷淋头类型数据时显示喷淋头类型选项，false：隐藏喷淋头类型选项
     */
    override fun resultSprayHeadType(isNeedShow: Boolean) {
        // The row is shown only when the presenter reports types and the list is non-empty. A
        // previous selection is restored only if both its name and its value match an entry.
        dismissLoading()
        if (isNeedShow){
            val data = presenter.sprayHeadTypes
            if (data.isNotEmpty()){
                val firstOrNull =data.firstOrNull({ it.name == watermarkData.sprayTypeName && it.value == watermarkData.sprayType })
                firstOrNull?.let {
                    applySprayHeadType(it)
                }
                setSprayHeadVisibility(View.VISIBLE)
            }else{
                setSprayHeadVisibility(View.GONE)
            }
        }else{
            setSprayHeadVisibility(View.GONE)
        }
    }
    /**
     * 应用选择的喷淋头类型
     */
    fun applySprayHeadType(it: SprayHeadTypeBean?) {
        // Passing null clears the displayed text and sets both bean fields to "".
        tvSprayHeadType.text = it?.name ?: ""
        watermarkData.sprayType = it?.value ?: ""
        watermarkData.sprayTypeName = it?.name ?: ""
    }
    /**
     * 根据选择区域是否需要显示喷淋头类型，来进行控件显示隐藏
     */
    fun setSprayHeadVisibility(visibility:Int){
        findViewById<View>(R.id.divider_2).visibility = visibility
        findViewById<View>(R.id.spray_head_type).visibility = visibility
        findViewById<View>(R.id.iv_spray_head_type).visibility = visibility
        findViewById<View>(R.id.tv_spray_head_type).visibility = visibility
    }
    /**
     * 根据区域请求喷淋头类型
     */
    fun requestPlaceData(place: Place,forward:Boolean = false){
        // The loading indicator is shown only for forward requests; resultSprayHeadType dismisses
        // it.
        if (forward){
            showLoading()
        }
        presenter.loadSprayHeadTypes(place)
    }

}
