/*
 * Shows the details of one device, passed as a parcelable under the intent key "data". The
 * activity gives that device to the view model for binding and, as arguments, to two pager
 * fragments: device problems and handling records. Whenever the activity resumes or a page is
 * selected, the visible fragment's count is copied into the view model's record-count text. A
 * click on config6088 asks the view model for an IP. The result, observed in loadData, opens
 * Enter6088Activity with that IP.
 */
package com.solmetix.track.ui.deviceservice.devicedetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.solmetix.common.BR
import com.solmetix.common.base.adapter.BaseFragmentPagerAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.track.databinding.TrackDeviceDetailsBinding
import com.solmetix.track.entity.DeviceServiceBean
import com.solmetix.track.ui.deviceservice.devicedetails.dealrecord.DeviceDealRecordFragment
import com.solmetix.track.ui.deviceservice.devicedetails.deviceproble.DeviceProblemFragment
import com.solmetix.track.ui.deviceservice.web_6088.Enter6088Activity
import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * 设备详情页
 */
class DeviceDetailsActivity :
    BaseMvvmActivity<TrackDeviceDetailsBinding, DeviceDetailsModle>(
        LayoutIds.track_device_details,
        BR.viewModel,
        BR.clickListener,
        null,
        true
    ) {

    /**
     * Read from the intent on first access, and null if the launching intent carries no "data"
     * extra.
     */
    val detailsData by lazy { intent.getParcelableExtra<DeviceServiceBean.Rows>("data") }
    /**
     * Lazy single instances, so the pager and updateRecordCount work with the same fragment
     * objects.
     */
    val problemFragment by lazy { DeviceProblemFragment() }
    val recordFragment by lazy { DeviceDealRecordFragment() }

    /**
     * 初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so both fragments get the device bundle as arguments before they are
        // attached.
        setupViewPager()
        viewModel.rows.set(detailsData)
        //设置在线图标
        dataBinding.statusIcon.setImageResource(detailsData.statusOnlineIcon())
    }

    /**
     * 方法处理
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.config6088 -> {
                // The non-null assertions throw a NullPointerException if the device, its
                // segmentName or its unit is null.
                viewModel.getIpBySegmentId(detailsData?.segmentName!!, detailsData?.unit!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps the count current after returning from another screen.
        updateRecordCount()
    }

    /**
     * 初始化viewpager
     */
    fun setupViewPager() {
        val viewPager = dataBinding.viewpager
        val manager = supportFragmentManager
        val adapter = BaseFragmentPagerAdapter(manager)
        // One bundle is shared as the arguments of both fragments.
        val bundle = Bundle()
        bundle.putParcelable("data", detailsData)
        problemFragment.arguments = bundle
        recordFragment.arguments = bundle
        adapter.addPage("设备问题", problemFragment)
        adapter.addPage("处理记录", recordFragment)
        viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive, so either one's count can
        // be read at any time.
        dataBinding.viewpager.offscreenPageLimit = 2
        dataBinding.viewpager.currentItem = 0
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewpager, false)

        dataBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only selection matters here; the other two callbacks are left empty.
            override fun onPageSelected(position: Int) {
                updateRecordCount()
            }

        })
    }

    /**
     * 更新列表数量
     */
    fun updateRecordCount() {
        // Index 0 is the problem fragment because it was added first; any other index means the
        // record fragment.
        if (dataBinding.viewpager.currentItem == 0) {
            viewModel.recordCountText.set(problemFragment.getCount())
        } else {
            viewModel.recordCountText.set(recordFragment.getCount())
        }
    }

    /**
     * 初始化liveData
     */
    override fun loadData() {
        // The observer is tied to this activity's lifecycle, so each value posted while the
        // activity is active opens a new Enter6088Activity.
        viewModel.config6088Response.observe(this, Observer<String> { getIpBySegmentIdResult(it) })

    }

    /**
     * 请求6088返回
     */
    fun getIpBySegmentIdResult(ip: String?) {
        startActivity(Intent(this, Enter6088Activity::class.java).also { it.putExtra("ip6088", ip) })
    }
}
