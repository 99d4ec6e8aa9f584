/*
 * Shows a paged list of shower cleaning report records, with two tabs, a place filter popup and
 * total/today counters. The presenter is created in initView2, initArguments binds the views and
 * wraps the record adapter in a DelegateAdapter, and initData starts the first load and the place
 * tree request. onRefresh resets paging on both request objects and asks the presenter for data.
 * The presenter answers through the View callbacks, which replace the adapter's records, stop the
 * refresh spinners and update the page counters. reportType is the shared state that decides which
 * request object and presenter call are used, so it must be set before onRefresh runs.
 */
package com.solmetix.watermark.camera.showercleaning.record

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.watermark.camera.preview.PreViewActivity
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceRecord
import com.solmetix.watermark.entity.CountBean
import com.solmetix.watermark.entity.Place
import com.solmetix.watermark.entity.shower.ShowerCleaningRecordBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.reactivex.functions.Consumer

import unnamed.ApiEndpoints
import unnamed.LayoutIds
import unnamed.ResourceIds7
import com.blankj.utilcode.util.AdaptScreenUtils

class ShowerCleaningRecordActivity : BaseActivity(), ShowerCleaningRecordContract.View {
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var tvSearch: AppCompatTextView? = null
    private var tvTotal: AppCompatTextView? = null
    private var tvToday: AppCompatTextView? = null
    private var tvTitle: TextView? = null
    private var etSearch: TextView? = null
    /**
     * Assigned in initView2; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ShowerCleaningRecordPresenter
    private lateinit var adapter: ShowerCleaningRecordAdapter
    /**
     * Stays null until getNoticeAreaTreeSuccess runs for the first time; after that the same popup
     * instance is reused.
     */
    private var placePopup: Pop_SelectPlaceRecord? = null
    private val firstPage = 1

    private val tabViews = mutableListOf<AppCompatTextView>()
    /**
     * Holds the next page to request, not the page last shown; updatePageCount moves it forward.
     */
    private var currentPage = firstPage
    /**
     * Starts at Int.MAX_VALUE so load-more is allowed before any record count has arrived.
     */
    private var totalPage = Int.MAX_VALUE
    // 1: records of the tv_new tab, 2: records of the tv_my tab
    private var reportType = 1

    override fun getLayoutId(): Int = LayoutIds.watermark_activity_shower_cleaning_record

    /**
     * Scales resources so that a design width of 360 fills the screen width.
     */
    override fun getResources(): Resources? =
        AdaptScreenUtils.adaptWidth(super.getResources(), 360)

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun initView2() {
        presenter = ShowerCleaningRecordPresenter(this)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        initView()
        toolBar.setmTitle("上报记录")
        tvTitle!!.text = "上报记录"
        adapter = ShowerCleaningRecordAdapter(this)
        val layoutManager = VirtualLayoutManager(this)
        // This local DelegateAdapter shadows the field, which is why the record adapter is reached
        // through this.adapter.
        val adapter = DelegateAdapter(layoutManager)
        adapter.addAdapter(this.adapter)
        this.adapter.subscribeItemClick(Consumer {
            when (it.first.id) {
                ResourceIds7.iv_content -> {
                    // In the click pair, first is the clicked view and second is the row position
                    // in the record adapter's data.
                    val bean = this.adapter.data[it.second]
                    if (!TextUtils.isEmpty(bean.imageUrl)) {
                        startActivity(Intent(this, PreViewActivity::class.java).apply {
                            putExtra("image_url", this@ShowerCleaningRecordActivity.adapter.data[it.second].imageUrl)
                        })
                    }
                }
                else -> {

                }
            }
        })
        this.adapter.subscribeItemClick {

        }
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        recyclerView!!.isFocusableInTouchMode = false
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.isFocusable = true
        setupRefreshLayout()
    }

    private fun initView() {
        etSearch = findViewById(ResourceIds7.et_search)
        tvSearch = findViewById(ResourceIds7.tv_search)
        recyclerView = findViewById(ResourceIds7.recycle_report_list)
        refreshLayout = findViewById(ResourceIds7.refreshLayout)
        tvTotal = findViewById(ResourceIds7.tv_total)
        tvToday = findViewById(ResourceIds7.tv_today)
        tvTitle = findViewById(ResourceIds7.tv_title)
        // The order of this list does not matter, because selectTab only compares ids.
        tabViews += findViewById<AppCompatTextView>(ResourceIds7.tv_new)!!
        tabViews += findViewById<AppCompatTextView>(ResourceIds7.tv_my)!!
        findViewById<View>(ResourceIds7.et_search)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(ResourceIds7.tv_search)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(ResourceIds7.tv_new)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(ResourceIds7.tv_my)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(ResourceIds7.iv_back)!!.setOnClickListener { onClickView(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The place tree is fetched with autoShow false, so the popup is built but not opened at
        // startup.
        onRefresh(refreshLayout)
        presenter.getRegionAreaFieldTreeComfortLevel(false)
    }

    private fun onClickView(view: View) {
        when (view.id) {
            ResourceIds7.et_search -> {
                // Toggles the popup if it already exists. Otherwise it fetches the tree with
                // autoShow true, and getNoticeAreaTreeSuccess then clicks this field again to open
                // it.
                placePopup?.run {
                    isFocusable = true
                    if (isShowing) {
                        dismiss()
                    } else {
                        showUpContainsViewNoScale(this@ShowerCleaningRecordActivity.getContent())
                    }
                } ?: presenter.getRegionAreaFieldTreeComfortLevel(true)
            }
            ResourceIds7.tv_search -> {
                clearFilter()
            }
            ResourceIds7.tv_new -> {
                // reportType must change before onRefresh, because onRefresh reads it to choose
                // between loadRecordList and loadRecordPage.
                reportType = 1
                onRefresh(refreshLayout)
                selectTab(view.id)
            }
            ResourceIds7.tv_my -> {
                reportType = 2
                onRefresh(refreshLayout)
                selectTab(view.id)
            }
            ResourceIds7.iv_back -> finish()
        }
    }

    private fun setupRefreshLayout() {
        // Highlights tv_new at startup so the selected tab matches the initial reportType of 1.
        selectTab(ResourceIds7.tv_new)
        refreshLayout?.run {
            setEnableLoadMore(true)
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener {
                // Example: a count of 25 gives totalPage 3 and currentPage 2. Loads of pages 2 and
                // 3 follow, after which currentPage becomes 4, 3 < 3 fails, and the no-more-data
                // toast appears.
                if (currentPage - 1 < totalPage) {
                    loadPage(refreshlayout = it, page = currentPage)
                } else {
                    ToastUtils.showShort("无更多数据")
                    it.finishLoadMore(true)
                }
            }
        }
    }

    fun getRefreshLayout(): SmartRefreshLayout? = refreshLayout

    private fun clearFilter() {
        presenter.run {
            // Resets the region, area, field, room type and unit filters on the presenter before
            // reloading.
            applyRegionId("")
            applyAreaId("")
            applyFieldId("")
            applyRoomTypeId("")
            applyUnitId("")
        }
        etSearch!!.text = ""
        onRefresh(refreshLayout)
        // After a reset, the popup is shown without focus if it is hidden, and is moved back to
        // its first tab.
        placePopup?.run {
            isFocusable = false
            if (!isShowing) {
                showUpContainsViewNoScale(this@ShowerCleaningRecordActivity.getContent())
            }
            resetToFirstTab()
        }
    }

    // Pages hold 10 records each
    private fun updatePageCount(count: Int) {
        // Example: a count of 25 gives 2 full pages, and the remainder of 5 adds a third, so
        // totalPage is 3.
        totalPage = count / 10
        if (count % 10 > 0) totalPage++
        currentPage = minOf(currentPage + 1, totalPage + 1)
        LogUtils.d("total page: %d, current page: %d".format(totalPage, currentPage))
    }

    private fun selectTab(@IdRes tabId: Int) {
        // Only the tab whose id matches is selected; all other tabs are cleared.
        tabViews.forEach { it.isSelected = it.id == tabId }
    }

    private fun applySelectedPlaces(data: List<Place>?) {
        // A null or empty selection leaves the filters and the search text unchanged, but the
        // listener still refreshes the list.
        if (!data.isNullOrEmpty()) {
            presenter.applyRegionId("")
            presenter.applyAreaId("")
            presenter.applyFieldId("")
            presenter.applyRoomTypeId("")
            presenter.applyUnitId("")

            // Titles are joined in list order with no separator to form the text shown in the
            // search field.
            val etSearchBuilder = StringBuffer()
            data.forEach {
                val value = it.value
                etSearchBuilder.append(it.title)
                // A node class that matches none of the cases still adds its title to the text but
                // sets no filter.
                when (it.nodeClazz) {
                    "region" -> {
                        presenter.applyRegionId(value)
                    }
                    "area" -> {
                        presenter.applyAreaId(value)
                    }
                    "field" -> {
                        presenter.applyFieldId(value)
                    }
                    "block" -> {
                        presenter.applyBlock(value)
                    }
                    "roomType" -> {
                        presenter.applyRoomTypeId(value)
                    }
                    "unit" -> {
                        presenter.applyUnitId(value)
                    }
                    else -> {
                    }
                }
            }
            etSearch!!.text = etSearchBuilder
        }
    }

    @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    override fun getNoticeAreaTreeSuccess(data: List<Place>?, autoShow: Boolean) {
        // The popup is built only once. Tree data arriving later does not reach an existing popup.
        if (placePopup == null) {
            val selectPlaceRecordWindow = Pop_SelectPlaceRecord(this, data, null)
            selectPlaceRecordWindow.isOutsideTouchable = true
            this.placePopup = selectPlaceRecordWindow
            selectPlaceRecordWindow.setSelectDataListener(object : Pop_SelectPlaceRecord.SelectDataListener {
                override fun notifySelectedPlace(data: MutableList<Place>) {
                    applySelectedPlaces(data)
                    // The selection is applied before the refresh, so the new request carries the
                    // chosen ids.
                    onRefresh(getRefreshLayout())
                }

            })
        }
        if (autoShow) {
            // Goes through onClickView's et_search branch, which now finds a popup and shows it.
            etSearch!!.callOnClick()
        }
    }


    override fun loadRecordListFail(msg: String?) {
        // Both loaders are finished as failed, so neither the refresh spinner nor the load-more
        // spinner keeps running.
        refreshLayout?.finishRefresh(false)
        refreshLayout?.finishLoadMore(false)
        if (!msg.isNullOrEmpty()) {
            ToastUtils.showShort(msg)
        }
    }

    private fun loadPage(refreshlayout: RefreshLayout? = null, page: Int) {
        // Types 1 and 3 page through request with loadRecordList; any other type uses jobRequest
        // with loadRecordPage.
        if (reportType == 1 || reportType == 3) {
            presenter.request.page = page
            presenter.loadRecordList()
        } else {
            presenter.jobRequest.page = page
            presenter.loadRecordPage(presenter.jobRequest)
        }
    }

    fun onRefresh(refreshlayout: RefreshLayout?) {
        // Both request objects are reset to page 1 with a limit of 10, so either tab starts from
        // the first page after a switch.
        currentPage = firstPage
        presenter.request.run {
            page = currentPage
            limit = 10
        }
        presenter.jobRequest.run {
            page = currentPage
            limit = 10
        }
        if (reportType == 1) {
            presenter.loadRecordList()
        } else if (reportType == 3) {
            presenter.loadRecordList()
        } else {
            presenter.loadRecordPage(presenter.jobRequest)
        }
        // The counters are requested on every refresh, whichever tab is active.
        presenter.getCount()
    }

    override fun loadLoginReportRecord(data: List<ShowerCleaningRecordBean>?) {
        // Replaces the list contents instead of appending, and passes reportType so the adapter
        // knows which tab the rows belong to.
        adapter.replaceRecords(data, reportType)
        refreshLayout!!.finishRefresh(true)
        refreshLayout!!.finishLoadMore(true)

    }

    override fun refreshDataSuccess(count: Int) {
        updatePageCount(count)
    }

    override fun onLoadReportRecordData(data: MutableList<ShowerCleaningRecordBean>?) {
        if (ApiEndpoints.getInstance().isKnown("my-app-iot-photograph:review")) {
            adapter.replaceRecords(data, reportType)
        } else {
            adapter.replaceRecords(data, reportType)
        }
        // Both loaders are finished as successful, whichever one started the request.
        refreshLayout!!.finishRefresh(true)
        refreshLayout!!.finishLoadMore(true)
    }

    override fun loadCountData(data: CountBean) {
        // A count of zero is shown as "--" instead of 0.
        tvTotal!!.text = if (data.totalCount == 0) "--" else data.totalCount.toString()
        tvToday!!.text = if (data.currentCount == 0) "--" else data.currentCount.toString()
    }

}
