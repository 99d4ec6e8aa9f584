/*
 * Shows the details of one device, which arrives as the parcelable "data" extra. The row is pushed
 * into the view model for binding, and its online icon is set directly. A ViewPager holds three
 * tabs: problems, handling records and unbind. All three receive the same id arguments. A header
 * count text follows the current list tab. It is refreshed on resume and on every page change, and
 * hidden on the unbind tab. The fragments are lazy properties, so updateRecordCount reads from the
 * same instances that were handed to the adapter.
 */
package com.solmetix.track.ui.voiceequip.devicedetails

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.solmetix.common.base.adapter.BaseFragmentPagerAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackVoicedeviceDetailsBinding
import com.solmetix.track.entity.VoiceListBean
import com.solmetix.track.ui.deviceservice.devicedetails.deviceunbind.DeviceUnbindFragment
import com.solmetix.track.ui.voiceequip.devicedetails.dealrecord.VoiceDeviceDealRecordListFragment
import com.solmetix.track.ui.voiceequip.devicedetails.deviceproble.VoiceDeviceProblemListFragment
import unnamed.LayoutIds

class VoiceDeviceDetailsActivity :
    BaseMvvmActivity<TrackVoicedeviceDetailsBinding, VoiceDeviceDetailsModle>(
        LayoutIds.track_voicedevice_details,
        BR.viewModel,
        BR.clickListener,
        null,
        true
    ) {

    /**
     * Read on first access and dereferenced without a null check, so the activity expects this
     * extra to be present.
     */
    private val detailsData by lazy {
        intent.getParcelableExtra<VoiceListBean.RowsBean>("data")
    }

    private val problemListFragment by lazy {
        VoiceDeviceProblemListFragment()
    }

    private val recordListFragment by lazy {
        VoiceDeviceDealRecordListFragment()
    }
    private val deviceUnbindFragment by lazy { DeviceUnbindFragment() }

    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        viewModel.detailsData.set(detailsData)
        dataBinding.onlineFlag.setImageResource(detailsData.statusOnlineIcon())
    }

    override fun onResume() {
        super.onResume()
        updateRecordCount()
    }

    private fun initViewPager() {

        val adapter = BaseFragmentPagerAdapter(supportFragmentManager).apply {
            // One Bundle is shared by all three fragments. "id" carries the device id and
            // "recordId" carries the row's own id.
            val bundle = Bundle().apply {
                putString("id", detailsData.deviceId)
                putString("recordId", detailsData.id)
            }
            problemListFragment.arguments = bundle
            recordListFragment.arguments = bundle
            deviceUnbindFragment.arguments = bundle
            addPage("设备问题", problemListFragment)
            addPage("处理记录", recordListFragment)
            addPage("设备解绑", deviceUnbindFragment)
        }

        dataBinding.viewpager.adapter = adapter
        // With three pages, a limit of 2 keeps every tab alive from any position, so switching
        // tabs does not recreate the lists.
        dataBinding.viewpager.offscreenPageLimit = 2
        dataBinding.viewpager.currentItem = 0
        dataBinding.table.setupWithViewPager(dataBinding.viewpager, false)

        dataBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // This runs before the visibility change, so on page 2 the text is still filled
                // from the record list even though it is hidden.
                updateRecordCount()
                if (position == 2) {
                    dataBinding.tvRecordCount.visibility = View.GONE
                } else {
                    dataBinding.tvRecordCount.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    fun updateRecordCount() {
        // Any page other than 0, including the unbind tab at index 2, falls back to the record
        // list's count.
        if (dataBinding.viewpager.currentItem == 0) viewModel.recordCountText.set(problemListFragment.getRecordCountText()) else viewModel.recordCountText.set(
            recordListFragment.getRecordCountText()
        )
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
    }
}
