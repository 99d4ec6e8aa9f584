/*
 * Lists a device's reported problems. On each resume the fragment passes the "id" argument to
 * VoiceDeviceProblemListModle. The model's LiveData fills the adapter, and each delivery then
 * notifies the host activity through updateRecordCount. Tapping a row opens MyTaskDealActivity
 * with the item and a flag chosen from its lineStatus. getRecordCountText reads the adapter's size
 * at the moment it is called.
 */
package com.solmetix.track.ui.voiceequip.devicedetails.deviceproble

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.R
import com.solmetix.track.databinding.TrackFragmentVdpListBinding
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity
import com.solmetix.track.ui.voiceequip.devicedetails.VoiceDeviceDetailsActivity

class VoiceDeviceProblemListFragment :
    BaseMvvmFragment<TrackFragmentVdpListBinding, VoiceDeviceProblemListModle>(
        R.layout.track_fragment_vdp_list, BR.viewModel,
        BR.clickListener
    ) {
    override fun onClick(view: View?) {
    }

    private val adapter by lazy {
        BaseBindingAdapter<MyTaskListBean>(R.layout.track_item_deviceproblem, BR.itemData,
            BR.itemListener,
            itemListener = object : BaseBindingAdapter.OnItemListener<MyTaskListBean> {
                override fun onClick(v: View, item: MyTaskListBean) {
                    // A lineStatus of 0 sends flag 2; any other value sends flag 3.
                    val bundle = 0 == item.lineStatus
                    val flag = if (bundle) 2 else 3
                    startActivity(
                        Intent(
                            activity,
                            MyTaskDealActivity::class.java
                        ).putExtra("flag", flag).putExtra("data", item)
                    )
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.rec.adapter = adapter

        viewModel.dataListResponse.observe(this, {
            // setData runs before the activity is notified, so getRecordCountText already returns
            // the new size then. The host must be a VoiceDeviceDetailsActivity, or the cast below
            // throws.
            adapter.setData(it)
            (activity as VoiceDeviceDetailsActivity).updateRecordCount()
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including after returning from MyTaskDealActivity; skipped when
        // there is no arguments bundle.
        arguments?.getString("id","")?.let { viewModel.getDeviceDetailsTroubleList(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun getRecordCountText(): String{
        // With 5 loaded problems this yields 共5条记录.
        return "共${adapter.data.size}条记录"
    }
}
