/*
 * Shows a pull-to-refresh, page-by-page list of watch report records, filtered by a place tree
 * chosen in a popup and by an all-versus-mine tab. The activity never fetches data itself. It
 * writes filter and paging fields into presenter.request and calls presenter.loadRecordList or the
 * tree loader. The presenter answers through the View callbacks, which fill the adapter, the count
 * labels and the page counters. initView2 must create the presenter before initData or any
 * listener runs, and initArguments runs initView before wiring the adapter, RecyclerView and
 * refresh listeners, since those read the views it finds.
 */
package com.solmetix.watermark.camera.unit_temp_watch.record

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.watermark.camera.preview.PreViewActivity
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceWPro
import com.solmetix.watermark.entity.CountBean
import com.solmetix.watermark.entity.Place
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import unnamed.ApiEndpoints
import unnamed.R
import unnamed.UserSession
import com.blankj.utilcode.util.AdaptScreenUtils

class UnitTempWatchRecordActivity : BaseActivity(), UnitTempWatchRecordContract.View {

    private val firstPage = 1
    private val mTabViews: ArrayList<AppCompatTextView> = ArrayList()
    /**
     * Next page number to request. onRefresh resets it to 1, and updatePageCount advances it after
     * each successful load.
     */
    private var currentPage = 1
    /**
     * Stays Int.MAX_VALUE until the first total count arrives, so load-more is never blocked
     * before then.
     */
    private var totalPages = Int.MAX_VALUE

    private lateinit var presenter: UnitTempWatchRecordPresenter
    private var placePopup: Pop_SelectPlaceWPro? = null
    private var searchView: TextView? = null
    private var searchButton: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: UnitTempWatchRecordAdapter
    var refreshLayout: SmartRefreshLayout? = null
    private var totalCountView: AppCompatTextView? = null
    private var todayCountView: AppCompatTextView? = null
    private var titleView: TextView? = null

    private fun setupRefreshLayout() {
        // Marks the "new" tab as selected at startup, so mTabViews must already be filled by
        // initView.
        selectTab(R.id.tv_new)
        refreshLayout?.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@UnitTempWatchRecordActivity.onRefresh(refreshlayout)
                }

            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    // currentPage has already moved past the last loaded page, so currentPage - 1
                    // is the last page fetched. For example, with 3 pages, after page 3
                    // currentPage is 4 and 3 >= 3 stops loading. The indicator is still finished
                    // as successful so the footer stops spinning.
                    if (currentPage - 1 >= totalPages) {
                        ToastUtils.showShort("无更多数据")
                        refreshlayout.finishLoadMore(true)
                        return
                    }

                    requestPage(refreshlayout, currentPage)
                }

            })
        }
    }

    /**
     * Only sets the page number and starts the load. The list and page counters are updated later
     * through the presenter's callbacks.
     */
    private fun requestPage(refreshLayout: RefreshLayout?, requestPage: Int) {
        presenter.request.page = requestPage
        presenter.loadRecordList()
    }

    /**
     * Clears every place id and the search label and reloads from page 1. It then opens the place
     * popup if it exists and is hidden, and clears its selections.
     */
    private fun resetFilters() {
        presenter.request.regionId = ""
        presenter.request.areaId = ""
        presenter.request.fieldId = ""
        presenter.request.roomTypeId = ""
        searchView?.text = ""
        onRefresh(refreshLayout)

        placePopup?.apply {
            setFocusable(false)
            if (!isShowing) {
                showUpContainsViewNoScale(getContent())
            }
            // 重置popup里面的选择
            resetTabs()
        }
    }

    private fun updatePageCount(totalCount: Int) {
        // Ceiling division by the page size of 10, which must match the limit set in onRefresh.
        // For example, 25 records give 2 full pages plus a remainder, so 3 pages, while 0 records
        // give 0 pages.
        totalPages = totalCount / 10
        if (totalCount % 10 > 0) {
            totalPages++
        }
        // Advances to the next page but caps it at totalPages + 1. With totalCount 0 the result is
        // min(2, 1) = 1, and load-more then reports no more data because 0 >= 0.
        currentPage = Math.min(currentPage + 1, totalPages + 1)
        LogUtils.d("total page: %d, current page: %d".format(totalPages, currentPage))
    }

    private fun selectTab(@IdRes checkedId: Int) {
        for (tabView in mTabViews) {
            // Exactly the tab whose id matches is selected, and an id matching no tab deselects
            // all of them.
            tabView.isSelected = tabView.id == checkedId
        }
    }

    private fun applyPlaceFilter(propertyList: List<Place>?) {
        // A null or empty selection leaves the previous filter untouched.
        if (propertyList.isNullOrEmpty()) return

        // All four ids are cleared first so that a class missing from the new selection does not
        // keep an old id.
        presenter.request.regionId = ""
        presenter.request.areaId = ""
        presenter.request.fieldId = ""
        presenter.request.roomTypeId = ""
        val strName = StringBuffer()
        for (mProperty in propertyList) {
            val nodeId = mProperty.value
            strName.append(mProperty.title)
            // Later places of the same class overwrite earlier ones, and a class not listed here
            // only adds its title to the label.
            when (mProperty.nodeClazz) {
                "region" -> {
                    presenter.request.regionId = nodeId
                }
                "roomType" -> {
                    presenter.request.roomTypeId = nodeId
                }
                "area" -> {
                    presenter.request.areaId = nodeId
                }
                "field" -> {
                    presenter.request.fieldId = nodeId
                }
            }
        }

        // Titles are joined without a separator, so titles A and B show as AB.
        searchView?.text = strName
    }

    // 区域树数据获取成功
    override fun getNoticeAreaTreeSuccess(
        property: List<Place>?,
        isShowEraeaPopupWindow: Boolean
    ) {
        // The popup is built once from the first tree delivered. Later deliveries skip
        // construction and keep the existing tree.
        if (placePopup == null) {
            placePopup =
                Pop_SelectPlaceWPro(this, property, null).apply {
                    isOutsideTouchable = true
                }
            // 设置popupWindow的监听器
            placePopup?.setSelectListener(object : Pop_SelectPlaceWPro.SelectDataListener {
                override fun selectComplate(propertyList: List<Place>) {
                    // 用户已选择区域
                    applyPlaceFilter(propertyList)
                    // A new selection always restarts paging at page 1.
                    onRefresh(refreshLayout)
                }
            })
        }

        // 展示区域地块的popup
        if (isShowEraeaPopupWindow) {
            // Simulates a tap on the search field, which now finds the popup non-null and toggles
            // it. initData passes false, so the tree is preloaded without opening it.
            searchView?.callOnClick()
        }
    }

    // 初始化控件
    fun initView() {
        // Views are looked up here and reused by every other method, so this must run before the
        // adapter and refresh listeners are set up.
        searchView = findViewById(R.id.et_search)
        searchButton = findViewById(R.id.tv_search)
        recyclerView = findViewById(R.id.recycle_report_list)
        refreshLayout = findViewById(R.id.refreshLayout)
        totalCountView = findViewById(R.id.tv_total)
        todayCountView = findViewById(R.id.tv_today)
        titleView = findViewById(R.id.tv_title)

        mTabViews.add(findViewById(R.id.tv_new)!!)
        mTabViews.add(findViewById(R.id.tv_my)!!)

        findViewById<View>(R.id.et_search)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(R.id.tv_search)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(R.id.tv_new)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(R.id.tv_my)!!.setOnClickListener { onClickView(it) }
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { onClickView(it) }
    }

    // 加载列表数量
    override fun loadCountData(countData: CountBean) {
        // A zero count is shown as -- rather than 0.
        totalCountView?.text =
            if (countData.totalCount == 0) "--" else countData.totalCount.toString()
        todayCountView?.text =
            if (countData.currentCount == 0) "--" else countData.currentCount.toString()
    }

    override fun loadLoginReportRecord(countBeans: List<UnitTempWatchBean>?) {
        adapter.replaceRecords(countBeans)
        // Both indicators are finished because the same callback serves pull-to-refresh and
        // load-more.
        refreshLayout!!.finishRefresh(true)
        refreshLayout!!.finishLoadMore(true)
    }

    // 点击事件处理
    fun onClickView(v: View) {
        if (v.id == R.id.et_search) {
            // 点击区域地块弹出框
            if (placePopup == null) {
                // 点击展示区域地块小区数据
                presenter.getRegionAreaFieldTreeComfortLevel(true)
            } else {
                placePopup?.isFocusable = true
                if (placePopup?.isShowing == true) {
                    placePopup?.dismiss()
                } else {
                    placePopup?.showUpContainsViewNoScale(getContent())
                }
            }
        } else if (v.id == R.id.tv_search) { // 点击了搜索按钮
            resetFilters()
        } else if (v.id == R.id.tv_new) { // 点击了最新按钮
            // A null jobNo drops the per-user filter so all records load, whereas tv_my sets it to
            // the session's jobNo.
            presenter.request.jobNo = null
            onRefresh(refreshLayout)
            selectTab(v.id)
        } else if (v.id == R.id.tv_my) { // 点击了我的按钮
            val userSession = UserSession.getInstance()
            presenter.request.jobNo = userSession.jobNo
            onRefresh(refreshLayout)
            selectTab(v.id)
        } else if (v.id == R.id.iv_back) {
            finish()
        }
    }

    // 刷新加载
    override fun onLoadReportRecordData(countBeans: MutableList<UnitTempWatchBean>?) {
        if (ApiEndpoints.getInstance().isKnown("my-app-iot-photograph:review")) {
            adapter.replaceRecords(countBeans)
        } else {
            adapter.replaceRecords(countBeans)
        }

        // As in loadLoginReportRecord, both indicators are stopped, since either gesture may have
        // started this load.
        refreshLayout?.finishRefresh(true)
        refreshLayout?.finishLoadMore(true)
    }

    /**
     * The parameter is not read. Paging restarts at page 1 with 10 per page, while the filters
     * already in presenter.request stay as they are.
     */
    fun onRefresh(refreshLayout: RefreshLayout?) {
        // 下拉刷新
        currentPage = firstPage  // 页码重置为1
        presenter.request.page = (currentPage)
        presenter.request.limit = (10)
        presenter.loadRecordList()
    }

    // 加载数据
    override fun initData(savedInstanceState: Bundle?) {
        // Loads the first page and preloads the place tree without showing the popup.
        onRefresh(refreshLayout)
        presenter.getRegionAreaFieldTreeComfortLevel(false)
    }

    // 设置头布局
    override fun initArguments(bundle: Bundle?) {
        // 初始化视图
        initView()
        toolBar.setmTitle("上报记录")
        titleView?.text = "上报记录"

        // 初始化适配器
        adapter = UnitTempWatchRecordAdapter(this)
        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager).apply {
            addAdapter(adapter)
        }

        // Each click arrives as a pair of the tapped view and the item position. Taps on the three
        // image views open PreViewActivity.
        adapter.subscribeItemClick(Consumer {
            if (it.first.id == R.id.iv_image_1 || it.first.id == R.id.iv_image_2 || it.first.id == R.id.iv_image_3) {
                var imageList: List<String>? = null
                val bean = it.second?.let { position ->
                    (adapter.data[position] as UnitTempWatchBean)
                }
                // imageUrl is a comma-separated list, and the tapped image view selects the index
                // into it.
                imageList = bean?.imageUrl?.split(",")
                if (imageList != null && imageList.isNotEmpty()) {
                    val mIntent = Intent(this@UnitTempWatchRecordActivity, PreViewActivity::class.java)
                    when (it.first.id) {
                        R.id.iv_image_1 -> {
                            mIntent.putExtra("image_url", imageList[0])
                        }
                        R.id.iv_image_2 -> {
                            // If the list is too short for the tapped view, no image_url extra is
                            // added, but PreViewActivity is still started. For example, imageUrl
                            // u1,u2 with iv_image_3 gives size 2 and no extra.
                            if (imageList!!.size > 1) {
                                mIntent.putExtra("image_url", imageList!![1])
                            }
                        }
                        R.id.iv_image_3 -> {
                            if (imageList!!.size > 2) {
                                mIntent.putExtra("image_url", imageList!![2])
                            }
                        }
                        else -> return@Consumer
                    }

                    startActivity(mIntent)
                } else if (imageList != null && imageList!!.size == 2) {
                    val mIntent = Intent(this@UnitTempWatchRecordActivity, PreViewActivity::class.java)
                    when (it.first.id) {
                        R.id.iv_image_1 -> {
                            mIntent.putExtra("image_url", imageList!![0])
                        }
                        R.id.iv_image_2 -> {
                            mIntent.putExtra("image_url", imageList!![1])
                        }
                        else -> return@Consumer
                    }

                    startActivity(mIntent)
                } else if (imageList != null && imageList!!.size == 1) {
                    val mIntent = Intent(this@UnitTempWatchRecordActivity, PreViewActivity::class.java)
                    if (it.first.id == R.id.iv_image_1) {
                        mIntent.putExtra("image_url", imageList!![0])
                        startActivity(mIntent)
                    }
                }

            }
        })

        // Registers a second subscriber that ignores every click.
        adapter.subscribeItemClick(NoOpPairConsumer)

        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = delegateAdapter
        recyclerView!!.isFocusableInTouchMode = false
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.isFocusable = true

        // 设置下拉刷新逻辑
        setupRefreshLayout()
    }

    override fun getLayoutId(): Int {
        return R.layout.watermark_activity_unit_temp_watch_record
    }

    override fun getResources(): Resources? {
        // Resources are rescaled so the screen width corresponds to 360 design units, and every
        // resource lookup in this activity goes through this.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    override fun loadRecordListFail(msg: String?) {
        // Both indicators are marked failed, and a toast appears only for a non-empty message.
        refreshLayout?.finishRefresh(false)
        refreshLayout?.finishLoadMore(false)
        if (!msg.isNullOrEmpty()) {
            ToastUtils.showShort(msg)
        }
    }

    override fun initView2() {
        // The presenter is created here and must exist before initData and any refresh, click or
        // tab handler, all of which use presenter.request.
        presenter = UnitTempWatchRecordPresenter(this)
    }

    override fun refreshDataSuccess(totalCount: Int) {
        // Only updates paging, since the list itself arrives through the record callbacks.
        updatePageCount(totalCount)
    }
}
