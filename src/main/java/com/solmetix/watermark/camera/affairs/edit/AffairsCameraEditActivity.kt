/*
 * Collects the details for an affairs watermark through a form and returns them to the caller as
 * an AffairsCameraRequest. Data passed in under "watermark_data" prefills the form. Without it,
 * the form starts empty and the last chosen place is restored from PreferenceStore. The presenter
 * loads an area tree, and its arrival builds the place dialog; a pick there writes region, area
 * and field into the shared request and saves the request for next time. Confirm validates the
 * fields, copies them into that same request and finishes with RESULT_OK, adding the presenter's
 * weather info.
 */
package com.solmetix.watermark.camera.affairs.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.watermark.dialog.affairs.FactoryDialogFragment
import com.solmetix.watermark.entity.UnitEnvironmentData
import com.solmetix.watermark.entity.affairs.AffairsMyArea
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.blankj.utilcode.util.AdaptScreenUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.GsonUtils
import unnamed.PreferenceStore
import unnamed.R

class AffairsCameraEditActivity : BaseActivity(), View.OnClickListener,
    AffairsCameraEditContract.View {

    private var presenter: AffairsCameraEditPresenter? = null
    private var areaDialog: FactoryDialogFragment? = null
    /**
     * True while passed-in data still has to be shown. It is cleared when no data arrives or once
     * showRequestData has run, and it also decides whether the saved place is restored.
     */
    private var fillForm = true

    private lateinit var backIcon: ImageView
    private lateinit var editRemark: AppCompatEditText
    private lateinit var unitText: TextView
    private lateinit var deliveryTimeEdit: AppCompatEditText
    private lateinit var consProgressEdit: AppCompatEditText
    private lateinit var currentProgressEdit: AppCompatEditText
    private lateinit var remainProgressEdit: AppCompatEditText
    private lateinit var consNumEdit: AppCompatEditText
    private lateinit var resSupportEdit: AppCompatEditText
    private lateinit var posCollectionEdit: AppCompatEditText

    private lateinit var confirmButton: AppCompatButton

    /**
     * One request object shared by the place dialog callback, the date picker and collectRequest;
     * each writes its own fields into it, and confirm returns this same instance.
     */
    private lateinit var request: AffairsCameraRequest

    override fun getLayoutId(): Int {
        return R.layout.watermark_activity_affairs_edit
    }

    override fun getPresenter(): AffairsCameraEditPresenter? {
        return this.presenter
    }

    override fun initView2() {
        presenter = AffairsCameraEditPresenter(this)
    }

    override fun initArguments(bundle: Bundle?) {
        backIcon = findViewById(R.id.iv_back)!!
        editRemark = findViewById(R.id.edit_remark)!!
        unitText = findViewById(R.id.tv_select_unit)!!
        deliveryTimeEdit = findViewById(R.id.deliveryTime)!!
        consProgressEdit = findViewById(R.id.consProgress)!!
        currentProgressEdit = findViewById(R.id.currentProgress)!!
        remainProgressEdit = findViewById(R.id.remainPro)!!
        consNumEdit = findViewById(R.id.consNum)!!
        resSupportEdit = findViewById(R.id.resSupport)!!
        posCollectionEdit = findViewById(R.id.posCollection)!!

        confirmButton = findViewById(R.id.btn_confirm)!!

        backIcon.setOnClickListener(this)
        unitText.setOnClickListener(this)
        deliveryTimeEdit.setOnClickListener(this)
        // Only the back icon, unit label, delivery time and confirm button have branches in
        // onClick, so clicks on the other fields match nothing there.
        consProgressEdit.setOnClickListener(this)
        currentProgressEdit.setOnClickListener(this)
        remainProgressEdit.setOnClickListener(this)
        consNumEdit.setOnClickListener(this)
        resSupportEdit.setOnClickListener(this)
        posCollectionEdit.setOnClickListener(this)

        confirmButton.setOnClickListener(this)

        // Without passed data the form starts empty
        var data: AffairsCameraRequest? = intent.getParcelableExtra("watermark_data")
        if (data == null) {
            fillForm = false
            data = AffairsCameraRequest()
        }
        request = data
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Restore the last chosen place
        val recently = PreferenceStore.getInstance().getString("affairs_watermark_place_list")
        // A saved place is applied only to a fresh form, so it never overwrites passed-in data.
        // This reads views bound in initArguments, so that method must run first.
        if (!fillForm && !recently.isNullOrBlank()) {
            val it = GsonUtils.fromJson(recently, AffairsCameraRequest::class.java)
            if (it != null) {
                applyPlace(it)
            }
        }
        // The place dialog exists only after this call succeeds and reaches
        // getNoticeAreaTreeSuccess.
        presenter?.getNoticeAreaTree()
        if (fillForm) {
            showRequestData()
        }
    }

    /**
     * Copies only the place fields, although the stored JSON is the whole request saved by the
     * dialog callback.
     */
    private fun applyPlace(it: AffairsCameraRequest) {
        unitText.text = it.unitName
        request.regionId = it.regionId
        request.regionName = it.regionName
        request.areaId = it.areaId
        request.areaName = it.areaName
        request.fieldId = it.fieldId
        request.fieldName = it.fieldName
        request.unitName = it.unitName
    }

    private fun showRequestData() {
        fillForm = false
        // The names are joined with no separator, unlike the "/" form the dialog writes, and a
        // null regionName leaves the label empty.
        unitText.text =
            request.regionName?.plus(request.areaName)?.plus(request.fieldName)
        // Strips the time part that the picker appends, so only the date shows.
        deliveryTimeEdit.setText(request.leadTime?.replace("00:00:00", ""))
        consProgressEdit.setText(request.schedule)
        currentProgressEdit.setText(request.curSchedule)
        remainProgressEdit.setText(request.residueSchedule)
        consNumEdit.setText(request.roadworkNum)
        resSupportEdit.setText(request.resource)
        posCollectionEdit.setText(request.problem)
        editRemark.setText(request.remark)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_select_unit -> {
                // areaDialog stays null until the area tree has loaded, so until then this click
                // does nothing; after that it toggles the dialog.
                if (areaDialog?.dialog?.isShowing == true) {
                    areaDialog?.dismiss()
                } else {
                    areaDialog?.show(supportFragmentManager, areaDialog?.fragmentTag)
                }
            }
            R.id.deliveryTime -> {
                showDeliveryPicker()
            }
            R.id.btn_confirm -> {
                // A null result means a field failed validation and a toast was already shown, so
                // the screen stays open.
                val tempRequest = collectRequest()
                if (tempRequest != null) {
                    val intent = Intent()
                    intent.putExtra("watermark_data", tempRequest)
                    intent.putExtra("weather_data", presenter?.getWeatherInfo())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun collectRequest(): AffairsCameraRequest? {
        // The checks run in order and stop at the first empty field, so only one message appears
        // per tap. Place and delivery time are not copied here because the dialog and the picker
        // already wrote them into request.
        if (TextUtils.isEmpty(unitText.text)) {
            ToastUtils.showShort("请选择厂区")
            return null
        }
        if (TextUtils.isEmpty(deliveryTimeEdit.text)) {
            ToastUtils.showShort("请选择交付时间")
            return null
        }
        if (TextUtils.isEmpty(consProgressEdit.text)) {
            ToastUtils.showShort("请输选择施工进度")
            return null
        }
        if (TextUtils.isEmpty(currentProgressEdit.text)) {
            ToastUtils.showShort("请选择当前进展")
            return null
        }
        if (TextUtils.isEmpty(remainProgressEdit.text)) {
            ToastUtils.showShort("请选择剩余工程量")
            return null
        }
        if (TextUtils.isEmpty(consNumEdit.text)) {
            ToastUtils.showShort("请输入施工人数")
            return null
        }
        if (TextUtils.isEmpty(resSupportEdit.text)) {
            ToastUtils.showShort("请选择资源支持")
            return null
        }
        if (TextUtils.isEmpty(posCollectionEdit.text)) {
            ToastUtils.showShort("请输入问题收集")
            return null
        }
        // TextUtils.isEmpty tests only for zero length, so a field holding just spaces passes and
        // is copied as is.
        request.schedule = consProgressEdit.text?.toString()
        request.curSchedule = currentProgressEdit.text?.toString()
        request.residueSchedule = remainProgressEdit.text?.toString()
        request.roadworkNum = consNumEdit.text?.toString()
        request.resource = resSupportEdit.text?.toString()
        request.problem = posCollectionEdit.text?.toString()
        request.remark = editRemark.text?.toString()

        return request
    }

    private fun showDeliveryPicker() {
        val selectedDate = Calendar.getInstance()

        // The range starts at the current moment, so earlier days cannot be chosen, and the picker
        // opens on today.
        selectedDate.time = Date()

        val endDate = Calendar.getInstance()
        endDate.set(2100, 1, 1, 23, 59, 0)

        // The type array shows only the year, month and day columns, so the chosen time is always
        // midnight. That is why leadTime gets a fixed " 00:00:00" suffix while the view shows the
        // date alone.
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            @SuppressLint("SimpleDateFormat")
            val format = SimpleDateFormat("yyyy-MM-dd").format(date)
            deliveryTimeEdit.setText(format)
            request.leadTime = "$format 00:00:00"
        })
            .setRangDate(selectedDate, endDate)
            .setDate(selectedDate)
            .setCyclic(false)
            .setContentTextSize(18)
            .setTitleText("交付时间")
            .setType(listOf(true, true, true, false, false, false).toBooleanArray())
            .setLabel("年", "月", "日", "时", "分", "秒").setDecorView(window.decorView as ViewGroup)
            .build().show()
    }

    @SuppressLint("SetTextI18n")
    override fun getNoticeAreaTreeSuccess(areas: MutableList<AffairsMyArea>?) {
        // The dialog is created once and reused, and each successful load replaces its areas and
        // its callback.
        areaDialog = areaDialog ?: FactoryDialogFragment()
        areaDialog?.setAreas(areas)
        areaDialog?.setCallBack(object : FactoryDialogFragment.CallBack {
            override fun selectResult(
                pair: Pair<MutableList<Fragment>, MutableList<String>>,
                one: AffairsMyArea,
                two: AffairsMyArea?,
                three: AffairsMyArea?
            ) {
                // two and three may be null when a shallower level is picked, which clears the
                // area or field id and name. Each id is taken from the node's parentId. The whole
                // request, not only the place, is then saved as JSON under the key that initData
                // reads.
                unitText.text = pair.second.joinToString("/")
                request.regionId = one.parentId
                request.regionName = one.title
                request.areaId = two?.parentId
                request.areaName = two?.title
                request.fieldId = three?.parentId
                request.fieldName = three?.title
                request.unitName = pair.second.joinToString("/")
                pair.second.joinToString("/")
                PreferenceStore.getInstance().put("affairs_watermark_place_list", GsonUtils.toJson(request))
            }
        })
    }

    override fun getUnitEnvironmentDataSuccess(data: UnitEnvironmentData) {

    }

    companion object {}

    override fun showToolBar(): Boolean {
        return false
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Scales the returned resources against a 360-unit design width, so layout sizes follow
        // the screen width.
        return AdaptScreenUtils.adaptWidth(resources, 360)
    }
}
