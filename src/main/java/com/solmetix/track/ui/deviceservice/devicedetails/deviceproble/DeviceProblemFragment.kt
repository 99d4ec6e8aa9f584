/*
 * Lists a device's problems. The device row comes from the fragment arguments, and on every resume
 * its deviceId is passed to DeviceProblemModle. Each list the model publishes fills the binding
 * adapter, and then updateRecordCount is called on the host activity. Tapping a problem opens
 * MyTaskDealActivity with flag 0 or 1, depending on lineStatus.
 */
package com.solmetix.track.ui.deviceservice.devicedetails.deviceproble

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackFragmentDeviceproblemBinding
import com.solmetix.track.entity.DeviceServiceBean
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.ui.deviceservice.devicedetails.DeviceDetailsActivity
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity
import unnamed.LayoutIds

/**
 * Describe：设备问题
 */
class DeviceProblemFragment : BaseMvvmFragment<TrackFragmentDeviceproblemBinding, DeviceProblemModle>(LayoutIds.track_fragment_deviceproblem, BR.viewModel, BR.clickListener) {
    /**
     * Lazily read from the "data" argument. If it is null, no list is loaded, and opened items
     * carry null segmentName and unit.
     */
    val detailsData by lazy { arguments?.getParcelable<DeviceServiceBean.Rows>("data") }

    val adapter by lazy {
        BaseBindingAdapter<MyTaskListBean>(LayoutIds.track_item_deviceproblem, BR.itemData, BR.itemListener, itemListener = object : BaseBindingAdapter.OnItemListener<MyTaskListBean> {
           override fun onClick(v: View, item: MyTaskListBean) {
                   val intent = Intent(activity, MyTaskDealActivity::class.java)
                   // Copies the device's segment and unit onto the tapped item, which is then
                   // parcelled into the intent. The item in the adapter keeps these values too.
                   item.segmentName = detailsData?.segmentName
                   item.unit = detailsData?.unit
                   // an unfinished task (lineStatus 0) opens with flag 0, everything else with flag 1
                   if (item.lineStatus != 0) {
                       intent.putExtra("flag", 1)
                   } else {
                       intent.putExtra("flag", 0)
                   }
                intent.putExtra("data", item)
                intent.putExtra("config6088",true)
                startActivity(intent)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.recyclerView.adapter = adapter
        // Rows are replaced before the host is told to update its count. The host must be a
        // DeviceDetailsActivity, because the cast throws for any other activity.
        viewModel.dataList.observe(this, Observer {
            adapter.setData(it)
            (activity as DeviceDetailsActivity).updateRecordCount()
        })

    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so problems handled in MyTaskDealActivity show up after
        // returning. Nothing is requested when detailsData or its deviceId is null.
        detailsData?.let {
            it.deviceId?.let { it1 -> viewModel.loadTroubleList(it1) }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The count comes from the adapter rows currently shown, e.g. an empty list yields 0 in the
     * label.
     */
    fun getCount(): String {
        return "共${adapter.data.size}条记录"
    }
}
