/*
 * Shows a details list for a selected task. bindTaskDetails turns a TaskDetailsBean into at most
 * one OfflineCaseBean row, hands it to a lazily built binding adapter, and sets the view model's
 * visible flag from the device version. onActivityCreated attaches that same adapter to the
 * RecyclerView.
 */
package com.solmetix.track.ui.mytask.taskdeal.offlinecase.details

import android.os.Bundle
import android.view.View

import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackFragmentOfflinecaseDetailsBinding
import com.solmetix.track.entity.OfflineCaseBean
import com.solmetix.track.entity.TaskDetailsBean

import unnamed.LayoutIds

/**
 *    离线案例-展示详情
 */
class OfflineCaseDetailsFragment :
    BaseMvvmFragment<TrackFragmentOfflinecaseDetailsBinding, OfflineCaseDetailsModle>(
        LayoutIds.track_fragment_offlinecase_details,
        BR.viewModel , BR.clickListener){

    private val adapter: BaseBindingAdapter<OfflineCaseBean> by lazy {
        BaseBindingAdapter(
            LayoutIds.track_item_offlinecase_details,
            BR.itemData, BR.itemListener, itemListener = ItemListener()
        )
    }

    class ItemListener : BaseBindingAdapter.OnItemListener<OfflineCaseBean>

    /**
     * Builds a list of zero or one row. A null bean or a null problemType gives an empty list,
     * which still replaces the adapter's data. Example: problemType "A" with smallProblemType "B"
     * yields one row ("A:", "B").
     */
    fun bindTaskDetails(selectTaskListData: TaskDetailsBean?) {
        val lists = ArrayList<OfflineCaseBean>()
        selectTaskListData?.let {dataBean->
            dataBean.problemType?.let {
                lists.add(OfflineCaseBean(it + ":",dataBean.smallProblemType))
            }
        }
        adapter.setData(lists)
        /**
         * Only a deviceVersion of exactly "S" hides the section. A null bean compares unequal, so
         * it sets visible to true.
         */
        if("S" == selectTaskListData?.deviceVersion){
            viewModel.visible.set(false)
        }else{
            viewModel.visible.set(true)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.recOfflinecase.adapter = adapter
    }
    private var mCachedViews: HashMap<Any, Any>? = null
    override fun onClick(v: View?) {}
    override fun clearCache() {
        mCachedViews?.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }
}
