/*
 * Holds the state for handling one task: loading its details, adding a trouble record, looking up
 * a config value by segment and unit, and submitting the task. Each request method hands a call on
 * ExtranetServiceApi to launchOnlyresult and posts a successful result to its matching LiveData
 * for the screen to observe. Most failures show the server's error message as a long toast.
 * updateFlags sets the observable flags that decide what the screen enables.
 */
package com.solmetix.track.ui.mytask.taskdeal

import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.entity.CommitTroubleBean
import com.solmetix.track.entity.CommitTroubleResultBean
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.entity.TaskDetailsBean
import com.solmetix.track.http.api.ExtranetServiceApi

class MyTaskDealModle  : BaseMvvmViewModel()  {
    val taskDetails: ObservableField<TaskDetailsBean> = ObservableField()
    /**
     * Each LiveData is created on first access and filled through postValue, which also works off
     * the main thread.
     */
    val detailsResponse: MediatorLiveData<TaskDetailsBean> by lazy { MediatorLiveData<TaskDetailsBean>() }
    val submitResponse: MediatorLiveData<Any> by lazy { MediatorLiveData<Any>() }
    val addTroubleResponse: MediatorLiveData<CommitTroubleResultBean> by lazy { MediatorLiveData<CommitTroubleResultBean>() }
    val config6088Response: MediatorLiveData<String> by lazy { MediatorLiveData<String>() }

    /**
     * These flags start false, and updateFlags only ever sets them to true, so nothing in this
     * class switches them back off.
     */
    val config6088Flag: ObservableField<Boolean> = ObservableField(false)
    val submitEnabledFlag: ObservableField<Boolean> = ObservableField(false)
    val editableFlag: ObservableField<Boolean> = ObservableField(false)

    fun addTrouble(bean: CommitTroubleBean?) {
        launchOnlyresult({
            ExtranetServiceApi.instance.addTrouble(bean)
        }, {
            addTroubleResponse.postValue(it)
        }, {
            ToastUtils.showLong(it.errMsg)
        }, true)
    }

    fun getIpBySegmentId(segmentName: String, unitName: String) {
        launchOnlyresult({
            ExtranetServiceApi.instance.getIpBySegmentId(segmentName, unitName)
        }, {
            config6088Response.postValue(it)
        }, {
            ToastUtils.showLong(it.errMsg)
        }, true)
    }

    fun getTaskDetails(id: String) {
        launchOnlyresult({
            ExtranetServiceApi.instance.getTaskDetails(id)
        }, {
            detailsResponse.postValue(it)
        }, {
        },true)
    }

    fun updateFlags(i: Int, intent: Intent, bean: MyTaskListBean?) {
        // The config flag needs all three: the intent extra, a non-null segmentName and a non-null
        // unit.
        if (intent.hasExtra("config6088") && bean?.segmentName != null && bean.unit != null) {
            config6088Flag.set(true)
        }
        // For example, i = 5 with no config6088 extra gives editable true, config false and submit
        // true.
        if (1 == i || i == 5) {
            editableFlag.set(true)
        }
        // This runs whatever i and the intent hold.
        submitEnabledFlag.set(true)
    }

    fun submitTask(map: HashMap<String, Any>) {
        launchOnlyresult({
            ExtranetServiceApi.instance.submitMyTask(map)
        }, {
            submitResponse.postValue(it)
        }, {
            ToastUtils.showLong(it.errMsg)
        }, true)
    }
}
