/*
 * Shows one device's trouble records in a list. The device row comes from the fragment arguments,
 * and on every resume its deviceId is passed to DeviceDealRecordModle. The model's dataList fills
 * the binding adapter, and tapping a row opens MyTaskDealActivity with a flag chosen from the
 * row's lineStatus.
 */
package com.solmetix.track.ui.deviceservice.devicedetails.dealrecord

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackFragmentDealrecordBinding
import com.solmetix.track.entity.DeviceServiceBean
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity
import unnamed.LayoutIds

/**
 * Describe：处理记录
 */
class DeviceDealRecordFragment : BaseMvvmFragment<TrackFragmentDealrecordBinding, DeviceDealRecordModle>(LayoutIds.track_fragment_dealrecord, BR.viewModel, BR.clickListener) {
    /**
     * Read lazily on first use. It is null when there are no arguments or no "data" parcel; then
     * onResume loads nothing and tapped items get null segmentName and unit.
     */
    val detailsData by lazy { arguments?.getParcelable<DeviceServiceBean.Rows>("data") }


    val adapter by lazy {
        BaseBindingAdapter<MyTaskListBean>(LayoutIds.track_item_device_troublerecord, BR.itemData, BR.itemListener, itemListener = object : BaseBindingAdapter.OnItemListener<MyTaskListBean> {
            override fun onClick(v: View, item: MyTaskListBean) {
                val intent = Intent(activity, MyTaskDealActivity::class.java)
                // an unfinished task (lineStatus 0) opens with flag 4, everything else with flag 5
                if (item.lineStatus != 0) {
                    intent.putExtra("flag",5)
                } else {
                    intent.putExtra("flag",4)
                }
                // Writes the device's segment and unit onto the tapped item before it is
                // parcelled, so the opened screen receives them; the change also stays on the item
                // held by the adapter.
                item.segmentName=detailsData?.segmentName
                item.unit=detailsData?.unit
                intent.putExtra("config6088",true)
                intent.putExtra("data",item)
                startActivity(intent)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.recyclerView.adapter = adapter
        // Each emission replaces all adapter rows. The observer is tied to the fragment's
        // lifecycle, so it only receives values while the fragment is started.
        viewModel.dataList.observe(this, Observer {
            adapter.setData(it)

        })

    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from MyTaskDealActivity fetches the records again. A
        // missing detailsData or deviceId skips the request.
        detailsData?.let {
            it.deviceId?.let { it1 -> viewModel.loadTroubleRecords(it1) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Builds the label from the adapter's current row count, e.g. 3 rows put 3 into the text. If
     * called before onActivityCreated, the lazy adapter is created here with no rows.
     */
    fun getCount(): String {
        return "共${adapter.data.size}条记录"
    }
}
