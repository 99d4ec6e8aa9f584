/*
 * Collects a name and job number for a new maintenance person, checks that neither is blank, and
 * hands them to the presenter together with optional region, area and field levels and a level
 * string taken from the launching intent. The presenter is created in initView2 and reports back
 * through addResult. On success, the entered values are posted on RxBus and the screen closes. The
 * result message is shown as a toast either way. The lateinit views are bound only in
 * initArguments, so that must run before submit.
 */
package com.solmetix.track.ui.deviceservice.responsepeople

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.track.entity.CommonAreaLevel
import com.solmetix.track.entity.MainteancePersonBean

import unnamed.AddResponsePeoplePresenter
import unnamed.LayoutIds
import unnamed.RxBus
import unnamed.ViewIds3

class AddResponsePeopleActivity : BaseActivity() ,AddResponsePeopleContract.View,View.OnClickListener{
    lateinit var etName:EditText
    lateinit var etJobNo:EditText
    lateinit var btnCommit:Button
    private var presenter:AddResponsePeoplePresenter?=null

    /**
     * Read from the intent's "data" extra on first access only, and null when the extra is absent.
     */
    val regionLevel by lazy {
        intent.getParcelableExtra<CommonAreaLevel>("data")}
    val areaLevel by lazy {intent.getParcelableExtra<CommonAreaLevel>("data2")}
    val fieldLevel by lazy { intent.getParcelableExtra<CommonAreaLevel>("data3") }
    val levelExtra by lazy { intent.getStringExtra("level") }
    /**
     * The posted bean is built from the text fields rather than from the server result, so it
     * carries whatever is on screen when the response arrives.
     */
    override fun addResult(result: BaseBean<*>) {
        if(result.isRel){
            val bean = MainteancePersonBean()
            bean.userName = etName.text.toString()
            bean.jobNo = etJobNo.text.toString()
            // broadcast the newly added person to listeners
            RxBus.getDefault().post(bean)

            finish()
        }
        // Runs on success too, after finish has been requested.
        showToast(result.message)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            ViewIds3.btn_commit->{
                submit()
            }
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        etName = findViewById(ViewIds3.et_name)
        etJobNo = findViewById(ViewIds3.et_jobno)
        btnCommit = findViewById(ViewIds3.btn_commit)
        btnCommit.setOnClickListener(this)
        updateToolbarTitle("添加运维负责人")
    }

    fun submit() {
        etName.text.let {
            if (it == null || it.isBlank()){
                showToast("姓名不能为空")
                return
            }
        }

        etJobNo.text.let {
            if(it == null || it.isBlank()){
                showToast("工号不能为空")
                return
            }
        }

        // Keys for a level are added only when its extra was passed; with just "data" and "level",
        // the map holds regionId, regionName, jobNo, userName and level.
        var map=HashMap<Any,Any>()
        regionLevel?.let {
            map["regionId"]=regionLevel!!.regionNum
            map["regionName"]=regionLevel!!.regionName
        }
        areaLevel?.let {
            map["areaId"]=areaLevel!!.regionNum
            map["areaName"]=areaLevel!!.regionName
        }
        fieldLevel?.let {
            map["fieldId"]=fieldLevel!!.regionNum
            map["fieldName"]=fieldLevel!!.regionName
        }
        // Not trimmed, so a value with surrounding spaces is sent as typed.
        map["jobNo"]=etJobNo.text.toString()
        map["userName"]=etName.text.toString()
        levelExtra?.let {
            map["level"]=levelExtra!!
        }
        presenter?.add(map)
    }

    override fun getLayoutId(): Int = LayoutIds.track_activity_add_response_people

    /**
     * Null until initView2 creates the presenter.
     */
    override fun getPresenter(): BasePresenter<*>? = presenter

    override fun beforeSetContent() {
        super.beforeSetContent()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView2() {
        presenter= AddResponsePeoplePresenter(this)
    }

}
