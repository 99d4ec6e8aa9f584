/*
 * Lets the user pick fault symptom types for a task and turns the picks into request fields.
 * setTaskDetails stores the task in the view model and starts loading symptom types. The observer
 * registered in onActivityCreated then fills the adapter with either the sound list or the BP
 * list, depending on the task's device version. checkSelected, buildProblemTypes and
 * fillProblemCodes all read the current checks from the adapter.
 */
package com.solmetix.track.ui.mytask.taskdeal.offlinecase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.common.utils.ItemDivider
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackFragmentOfflinecaseBinding
import com.solmetix.track.entity.CommitTroubleBean
import com.solmetix.track.entity.OffineCaseBean
import com.solmetix.track.entity.TaskDetailsBean
import com.solmetix.track.ui.mytask.MyTaskCauseAdapter
import unnamed.LayoutIds

class OfflineCaseFragment :
    BaseMvvmFragment<TrackFragmentOfflinecaseBinding, OfflineCaseModle>(
        LayoutIds.track_fragment_offlinecase,
        BR.viewModel,
        BR.clickListener
    ) {

    private val causeAdapter by lazy { MyTaskCauseAdapter(activity) }


    /**
     * A top-level item counts as checked when one of its non-null children has isCheck set. Items
     * with null children never count.
     */
    fun getCheckedItems(): List<OffineCaseBean> {
        val result = arrayListOf<OffineCaseBean>()
        for (i in causeAdapter.data) {
            if (i.children != null) {
                for (smallBeanEntity in i.children) {
                    if (smallBeanEntity != null && smallBeanEntity.isCheck) {
                        result.add(i)
                    }
                }
            }
        }
        return result
    }

    fun buildProblemTypes(): List<CommitTroubleBean.DeviceProblemTypes> {
        val problemTypes = arrayListOf<CommitTroubleBean.DeviceProblemTypes>()
        for (checkedItem in getCheckedItems()) {
            val dpt = CommitTroubleBean.DeviceProblemTypes().apply {
                problemType = checkedItem.symptomType
                problemCode = checkedItem.symptomCode
            }
            // Each checked child overwrites the small codes, so with several checked children the
            // last one in list order is kept.
            if (checkedItem.children != null) {
                for (beanEntity in checkedItem.children) {
                    if (beanEntity != null && beanEntity.isCheck) {
                        dpt.smallProblemCode = beanEntity.smallSymptomCode
                        dpt.smallProblemType = beanEntity.smallSymptomType
                    }
                }
            }
            problemTypes.add(dpt)
        }
        return problemTypes
    }

    fun checkSelected(): Boolean {
        // Returns false and shows a toast when nothing is checked, so a caller can stop before
        // building its request map.
        if (getCheckedItems().isEmpty()) {
            ToastUtils.showLong("请选择处理方式")
            return false
        }
        return true
    }

    fun fillProblemCodes(map: HashMap<String, Any>) {
        val problemTypes = buildProblemTypes()
        // Only the first problem type's codes go into the map. With no selection the map is left
        // untouched.
        if (problemTypes.isNotEmpty()) {

            map["problemCode"] = problemTypes[0].problemCode
            map["smallProblemCode"] = problemTypes[0].smallProblemCode
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.recyclerView.apply {
            adapter = causeAdapter
        }
        dataBinding.recyclerView.addItemDecoration(ItemDivider(activity, 0))
        // A null response still clears the list, because an empty result is passed to setNewData.
        viewModel.offLineCaseResponse.observe(viewLifecycleOwner, Observer {
            val result = arrayListOf<OffineCaseBean>()
            if (it != null) {
                // Device version "S" selects the sound symptom list. Every other value, including
                // a null bean, selects the BP list.
                if ("S" == viewModel.bean.get()?.deviceVersion) {
                    result.addAll(it.mySoundSymptomType ?: emptyList())
                } else {
                    result.addAll(it.myBpSymptomType ?: emptyList())

                }
            }
            causeAdapter.setNewData(result)
        })

    }

    fun setTaskDetails(bean: TaskDetailsBean?) {
        // The bean is set before loading so the observer can read deviceVersion when the response
        // arrives.
        viewModel.bean.set(bean)
        viewModel.loadSymptomTypes()
        // Uses the same version test as the observer: false for "S", true otherwise.
        if ("S" == viewModel.bean.get()?.deviceVersion) {
            viewModel.bpVisible.set(false)
        } else {
            viewModel.bpVisible.set(true)
        }
    }


    override fun onClick(v: View?) {

    }
}
