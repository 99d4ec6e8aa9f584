/*
 * Holds the symptom-type screen's state: the task bean, a visibility flag and a LiveData that
 * receives the symptom-type response. loadSymptomTypes requests the list and posts the result to
 * offLineCaseResponse, which the fragment observes.
 */
package com.solmetix.track.ui.mytask.taskdeal.offlinecase

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.entity.OfflineCase
import com.solmetix.track.entity.TaskDetailsBean
import com.solmetix.track.http.api.ExtranetServiceApi

class OfflineCaseModle :
        BaseMvvmViewModel() {

    private val _bpVisible = ObservableField<Boolean>(true)

    val bpVisible: ObservableField<Boolean>
        get() = _bpVisible

    var bean: ObservableField<TaskDetailsBean> = ObservableField()
    var text: ObservableField<String> = ObservableField()


    val offLineCaseResponse by lazy {
        MediatorLiveData<OfflineCase>()
    }

    fun loadSymptomTypes() {
        launchOnlyresult({ ExtranetServiceApi.instance.getMyTaskSymptomType("V2", "0") },
                {
                    // postValue hands the result to the main thread even if this callback runs on
                    // another thread.
                    offLineCaseResponse.postValue(it)
                }, {}, true)
    }
}
