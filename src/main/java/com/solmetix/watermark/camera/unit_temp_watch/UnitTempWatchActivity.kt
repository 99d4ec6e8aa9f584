/*
 * Lets the user pick an area and one of its units, take up to three photos, add a remark and
 * submit them through the presenter. The activity is the view of UnitTempWatchPresenter, which
 * holds the shared watermarkData and the three-slot photoPaths array. The activity updates both as
 * choices and photos change, then passes the paths to uploadImage on confirm. Areas come from the
 * presenter's tree shown in Pop_SelectPlaceWPro, units from the first chosen area's children, and
 * photos from WatermarkCameraActivity via onActivityResult. The chosen area list is saved to
 * preferences and reloaded on the next launch, and changing area or unit clears all photos and the
 * remark.
 */
package com.solmetix.watermark.camera.unit_temp_watch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.watermark.camera.WatermarkCameraActivity
import com.solmetix.watermark.camera.constant.WatermarkCameraType
import com.solmetix.watermark.camera.preview.PreViewActivity
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceWPro
import com.solmetix.watermark.camera.weight.UnitListBottomPopView
import com.solmetix.watermark.entity.CommonUnitBean
import com.solmetix.watermark.entity.Place
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean
import unnamed.DrawableIds3
import unnamed.EventBus3
import unnamed.JsonParser
import com.blankj.utilcode.util.GsonUtils
import unnamed.LayoutIds
import unnamed.PreferenceStore
import unnamed.ResourceIds7
import com.blankj.utilcode.util.StringUtils

/**
 * Screen for one submission. Slot 0 of photoPaths is the only required photo, and an empty string
 * in any slot means "no photo yet".
 */
@SuppressLint("SetTextI18n")
class UnitTempWatchActivity : BaseActivity(), UnitTempWatchContract.View, View.OnClickListener {

    /**
     * Created in initView2, so initView2 must run before initData or any click handler touches the
     * presenter.
     */
    private lateinit var mPresenter: UnitTempWatchPresenter

    private lateinit var tvSelectUnit: TextView
    private lateinit var selectUnit: TextView
    private lateinit var ivImage1: ImageView
    private lateinit var ivImageClose1: ImageView
    private lateinit var ivImage2: ImageView
    private lateinit var ivImageClose2: ImageView
    private lateinit var ivImage3: ImageView
    private lateinit var ivImageClose3: ImageView
    private lateinit var editRemark: EditText

    /**
     * Built once, on the first area-tree result, and reused afterwards. While it is null,
     * togglePlacePopWindow asks the presenter for the tree instead.
     */
    private var placePopWindow: Pop_SelectPlaceWPro? = null
    /**
     * Built on first use in showUnitDialog and kept so later openings only swap its data.
     */
    private var unitListPopView: UnitListBottomPopView? = null
    /**
     * Areas chosen in the place popup. Only the first entry's children feed the unit dialog, and
     * the whole list is what gets persisted.
     */
    private val placeListRecord by lazy { ArrayList<Place>() }

    /**
     * Raw JSON from the launching intent. Its "address" field fills watermarkData.addr, and the
     * string is forwarded unchanged to the camera screen.
     */
    private val locationInfo: String? by lazy {
        intent.getStringExtra("locationInfo")
    }

    override fun getLayoutId(): Int = LayoutIds.watermark_activity_unit_temp_watch

    override fun getPresenter(): UnitTempWatchPresenter = mPresenter

    override fun initView2() {
        mPresenter = UnitTempWatchPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no bean in the intent, a fresh UnitTempWatchBean is used so the presenter's data is
        // never null.
        val watermarkData = intent.getParcelableExtra<UnitTempWatchBean>("cwdos_watermark_data")
        mPresenter.watermarkData = watermarkData ?: UnitTempWatchBean()
        if (!StringUtils.isEmpty(locationInfo)) {
            mPresenter.watermarkData.addr = JsonParser.getString(locationInfo, "address")
        }
        // Restores the area list saved by applySelectedUnit. It writes tvSelectUnit, so
        // initArguments must already have bound the views or the lateinit access throws. Only the
        // area label is restored: selectUnit stays empty, so a unit must be picked again before
        // photos or confirm.
        val recordJson = PreferenceStore.getInstance().getString("cwdos_place_list_record")
        if (recordJson != null && !StringUtils.isSpace(recordJson)) {
            val places = GsonUtils.fromJson(recordJson, GsonUtils.getListType(Place::class.java)) as List<Place>?
            if (!places.isNullOrEmpty()) {
                placeListRecord.clear()
                placeListRecord.addAll(places)
                tvSelectUnit.text = mPresenter.joinPlaceNames(places)
            }
        }
        // Loads the area tree with false, so the popup is prepared but not opened at start.
        mPresenter.getRegionAreaFieldTreeComfortLevel(false)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        toolBar.setmTitle("编辑水印")
        tvSelectUnit = findViewById(ResourceIds7.tv_select_unit)
        tvSelectUnit.setOnClickListener(this)
        selectUnit = findViewById(ResourceIds7.selectUnit)
        selectUnit.setOnClickListener(this)
        ivImage1 = findViewById(ResourceIds7.iv_image_1)
        ivImage1.setOnClickListener(this)
        ivImageClose1 = findViewById(ResourceIds7.iv_image_close_1)
        ivImageClose1.setOnClickListener(this)
        ivImage2 = findViewById(ResourceIds7.iv_image_2)
        ivImage2.setOnClickListener(this)
        ivImageClose2 = findViewById(ResourceIds7.iv_image_close_2)
        ivImageClose2.setOnClickListener(this)
        ivImage3 = findViewById(ResourceIds7.iv_image_3)
        ivImage3.setOnClickListener(this)
        ivImageClose3 = findViewById(ResourceIds7.iv_image_close_3)
        ivImageClose3.setOnClickListener(this)
        editRemark = findViewById(ResourceIds7.edit_remark)
        findViewById<Button>(ResourceIds7.btn_confirm).setOnClickListener(this)
    }

    /**
     * Builds the popup only on the first call. Later calls ignore the new places list and only
     * open the popup when isShowComfortList is true.
     */
    override fun getNoticeAreaTreeSuccess(places: List<Place>?, isShowComfortList: Boolean) {
        if (placePopWindow == null) {
            placePopWindow = Pop_SelectPlaceWPro(this, places, placeListRecord).apply {
                isFirstMode = true
                setSelectListener(object : Pop_SelectPlaceWPro.SelectDataListener {
                    // A new area choice invalidates the unit and any photos taken for it, so those
                    // are cleared along with the remark.
                    override fun selectComplate(selectPlaceList: List<Place>) {
                        placeListRecord.clear()
                        placeListRecord.addAll(selectPlaceList)
                        tvSelectUnit.text = mPresenter.joinPlaceNames(selectPlaceList)
                        selectUnit.text = ""
                        mPresenter.watermarkData.unitId = ""
                        mPresenter.watermarkData.unitName = ""
                        resetPhotos()
                    }
                })
            }
        }
        if (isShowComfortList) {
            togglePlacePopWindow()
        }
    }

    /**
     * Clears the form for the next unit and flags the submitted unit as cleaned in the first
     * area's children. The flag reaches the unit dialog through CommonUnitBean's isCleaned
     * argument, but it is only persisted the next time applySelectedUnit saves placeListRecord.
     */
    override fun addUnitTempWatchSuccess() {
        ToastUtils.showShort("提交成功")
        resetPhotos()
        placeListRecord.firstOrNull()?.children?.forEach { place ->
            if (place.value == mPresenter.watermarkData.unitId) {
                place.isCleaned = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used in openCameraOrPreview. imageType picks the slot, and a
        // missing extra defaults to -1, which falls into the else branch and changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val path = it.getStringExtra("iPhotoPath") ?: ""
                val imageType = it.getIntExtra("imageType", -1)
                when (imageType) {
                    0 -> {
                        mPresenter.photoPaths[0] = path
                        // An empty path puts the camera icon back but leaves the close icon's
                        // visibility as it was.
                        if (path.isEmpty()) {
                            ivImage1.setImageResource(DrawableIds3.watermark_ic_camera)
                        } else {
                            ivImageClose1.visibility = View.VISIBLE
                            Glide.with(this).load(path).into(ivImage1)
                        }
                    }
                    1 -> {
                        mPresenter.photoPaths[1] = path
                        if (path.isEmpty()) {
                            ivImage2.setImageResource(DrawableIds3.watermark_ic_camera)
                        } else {
                            ivImageClose2.visibility = View.VISIBLE
                            Glide.with(this).load(path).into(ivImage2)
                        }
                    }
                    2 -> {
                        mPresenter.photoPaths[2] = path
                        if (path.isEmpty()) {
                            ivImage3.setImageResource(DrawableIds3.watermark_ic_camera)
                        } else {
                            ivImageClose3.visibility = View.VISIBLE
                            Glide.with(this).load(path).into(ivImage3)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds7.tv_select_unit -> {
                togglePlacePopWindow()
            }

            ResourceIds7.selectUnit -> {
                if (tvSelectUnit.text.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择场区")
                    return
                }
                // Uses only the first selected area's children as the unit list.
                val places = placeListRecord.firstOrNull() ?: return
                showUnitDialog(places)
            }

            ResourceIds7.iv_image_1 -> {
                openCameraOrPreview(0)
            }

            // Each close icon hides itself and empties its slot, so the next tap on that image
            // opens the camera instead of the preview.
            ResourceIds7.iv_image_close_1 -> {
                view?.visibility = View.GONE
                mPresenter.photoPaths[0] = ""
                ivImage1.setImageResource(DrawableIds3.watermark_ic_camera)
            }

            ResourceIds7.iv_image_2 -> {
                openCameraOrPreview(1)
            }

            ResourceIds7.iv_image_close_2 -> {
                view?.visibility = View.GONE
                mPresenter.photoPaths[1] = ""
                ivImage2.setImageResource(DrawableIds3.watermark_ic_camera)
            }

            ResourceIds7.iv_image_3 -> {
                openCameraOrPreview(2)
            }

            ResourceIds7.iv_image_close_3 -> {
                view?.visibility = View.GONE
                mPresenter.photoPaths[2] = ""
                ivImage3.setImageResource(DrawableIds3.watermark_ic_camera)
            }


            ResourceIds7.btn_confirm -> {
                if (tvSelectUnit.text.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择场区")
                    return
                }
                if (selectUnit.text.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择单元")
                    return
                }
                // Only slot 0 must hold a photo. Slots 1 and 2 may be empty strings when the array
                // is uploaded.
                if (mPresenter.photoPaths[0] == "") {
                    ToastUtils.showShort("请给5%%戊二醛癸甲溴铵配比拍照")
                    return
                }
                mPresenter.uploadImage(mPresenter.photoPaths)
            }
        }
    }

    /**
     * Shows or hides the existing popup. With no popup yet, it requests the tree with true, and
     * getNoticeAreaTreeSuccess builds and opens the popup when called back with that flag.
     */
    fun togglePlacePopWindow() {
        placePopWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            } else {
                it.showUpContainsViewNoScale(content)
            }
        } ?: mPresenter.getRegionAreaFieldTreeComfortLevel(true)
    }

    /**
     * A filled slot opens a full-screen preview. An empty slot opens the camera, but only once
     * both an area and a unit are chosen.
     */
    private fun openCameraOrPreview(index: Int) {
        if (mPresenter.photoPaths[index].isEmpty()) {
            if (tvSelectUnit.text.isNullOrEmpty()) {
                ToastUtils.showShort("请选择场区")
            } else if (selectUnit.text.isNullOrEmpty()) {
                ToastUtils.showShort("请选择单元")
            } else {
                val intent = Intent(this, WatermarkCameraActivity::class.java).apply {
                    putExtra("type", WatermarkCameraType.UnitTempWatchCamera.typeId)
                    putExtra("locationInfo", locationInfo)
                    putExtra("imageType", index)
                    putExtra("iPhotoPath", mPresenter.photoPaths[index])
                }
                startActivityForResult(intent, 100)
                // After launching the camera, the current remark is copied into watermarkData and
                // the whole bean is posted on the "waterMarkData" channel.
                mPresenter.watermarkData.remark = editRemark.text?.toString()
                EventBus3.get("waterMarkData", UnitTempWatchBean::class.java).post(mPresenter.watermarkData)
            }
        } else {
            startActivity(
                Intent(this, PreViewActivity::class.java).apply {
                    putExtra("image_url", mPresenter.photoPaths[index])
                }
            )
        }
    }

    /**
     * The dialog is single-choice. The unit whose value equals watermarkData.unitId is passed as
     * selected, so the current unit shows pre-checked. The callback applies the first bean still
     * marked selected.
     */
    private fun showUnitDialog(places: Place) {
        val popup = unitListPopView ?: (XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(
                UnitListBottomPopView(this, "选择单元") { beans ->
                    beans.firstOrNull { it.isSelected }?.let(::applySelectedUnit)
                }
            ) as UnitListBottomPopView).also { unitListPopView = it }
        popup.multipleChoice = false
        popup.let { dialog ->
            val dataList = mutableListOf<CommonUnitBean>()
            places.children?.forEach { item ->
                dataList.add(
                    CommonUnitBean(
                        item.value,
                        item.title + "单元",
                        item.value == mPresenter.watermarkData.unitId,
                        item.isCleaned,
                        item.value,
                        item.title
                    )
                )
            }
            // CommonUnitComparator parses each name as an Int. A non-numeric name throws, and the
            // catch prints the error and still shows the list without a guaranteed order.
            try {
                if (dataList.size > 1) {
                    dataList.sortWith(CommonUnitComparator<CommonUnitBean>())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.setNewData(dataList)
            // Reopening only replaces the data when the dialog is already showing.
            if (!dialog.isShow) {
                dialog.show()
            }
        }
    }

    /**
     * For unitName "3" the label becomes "3单元", and a null unitName leaves just the suffix. Saving
     * placeListRecord here persists the area choice together with any isCleaned flags set by
     * earlier submissions.
     */
    private fun applySelectedUnit(data: CommonUnitBean) {
        selectUnit.text = "${data.unitName ?: ""}单元"
        mPresenter.watermarkData.unitId = data.unitId
        mPresenter.watermarkData.unitName = data.unitName
        resetPhotos()
        PreferenceStore.getInstance().put("cwdos_place_list_record", GsonUtils.toJson(placeListRecord))
    }

    /**
     * Empties all three slots, restores the camera icons, hides the close icons and clears the
     * remark. Called after a new area, a new unit or a successful submit.
     */
    private fun resetPhotos() {
        mPresenter.photoPaths[0] = ""
        ivImage1.setImageResource(DrawableIds3.watermark_ic_camera)
        ivImageClose1.visibility = View.GONE
        mPresenter.photoPaths[1] = ""
        ivImage2.setImageResource(DrawableIds3.watermark_ic_camera)
        ivImageClose2.visibility = View.GONE
        mPresenter.photoPaths[2] = ""
        ivImage3.setImageResource(DrawableIds3.watermark_ic_camera)
        ivImageClose3.visibility = View.GONE
        editRemark.setText("")
    }


    // Orders units by the numeric value of their name
    class CommonUnitComparator<T> : Comparator<T> {
        /**
         * Compares names as numbers, so "2" sorts before "10", unlike plain string order. Any
         * non-CommonUnitBean argument fails the cast.
         */
        override fun compare(value1: T, value2: T): Int {
            return compareValues((value1 as CommonUnitBean).name.toInt(), (value2 as CommonUnitBean).name.toInt())
        }
    }


    companion object {
        /**
         * Extras use the same keys that initData and locationInfo read. A null userLocation skips
         * the address fill, and a null bean leads to an empty UnitTempWatchBean.
         */
        @JvmStatic fun start(context: Context, fromType: String, userLocation: String?, unitTempWatchBean: UnitTempWatchBean?) {
            val intent = Intent(context, UnitTempWatchActivity::class.java).apply {
                putExtra("fromType", fromType)
                putExtra("locationInfo", userLocation)
                putExtra("cwdos_watermark_data", unitTempWatchBean)
            }
            context.startActivity(intent)
        }
    }
}
