/*
 * Shows a device's handling records in a list. On each resume the fragment reads the "id" argument
 * and asks VoiceDeviceDealRecordListModle to load records. The model's LiveData then fills the
 * lazily built adapter. Tapping a row opens MyTaskDealActivity with the row item and a flag picked
 * from its lineStatus. getRecordCountText reads the adapter's current size, so it reflects only
 * the last delivered list.
 */
package com.solmetix.track.ui.voiceequip.devicedetails.dealrecord

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmFragment
import com.solmetix.track.BR
import com.solmetix.track.R
import com.solmetix.track.databinding.TrackFragmentVddrListBinding
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity

class VoiceDeviceDealRecordListFragment :
    BaseMvvmFragment<TrackFragmentVddrListBinding, VoiceDeviceDealRecordListModle>(
        R.layout.track_fragment_vddr_list, BR.viewModel,
        BR.clickListener
    ) {
    override fun onClick(view: View?) {
    }

    /**
     * Built on first access in onActivityCreated, so the same instance handles clicks and later
     * counts.
     */
    private val adapter by lazy {
        BaseBindingAdapter<MyTaskListBean>(R.layout.track_item_voicedevice_trouble, BR.itemData,
            BR.itemListener,
            itemListener = object : BaseBindingAdapter.OnItemListener<MyTaskListBean> {
                override fun onClick(v: View, item: MyTaskListBean) {
                    // A lineStatus of 0 sends flag 7; any other value, e.g. 1, sends flag 6.
                    val bundle = 0 == item.lineStatus
                    val flag = if (bundle) 7 else 6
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

        // Each delivered list replaces the adapter's data wholesale.
        viewModel.dataListResponse.observe(this, {
           adapter.setData(it)
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so records reload after returning from MyTaskDealActivity; nothing
        // loads when the fragment has no arguments bundle.
        arguments?.getString("id","")?.let { viewModel.getDeviceDetailsTroubleRecords(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun getRecordCountText(): String{
        // With 3 loaded records this yields 共3条记录.
        return "共${adapter.data.size}条记录"
    }
}
