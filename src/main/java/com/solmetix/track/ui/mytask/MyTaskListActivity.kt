/*
 * Shows the user's tasks in two tabs, pending (handle status 0) and processed (status 1), with
 * paged refresh, filter popups and a detail screen. initView builds the tabs and list, subscribes
 * to RxBus and asks for page 1. loadData observes the view model's LiveData, and each list
 * response fills the adapter and updates one tab's count. viewModel.handleStatus and
 * viewModel.page are shared between the tab listener, the paging callbacks and openDetail. When
 * the screen was entered from the web side, both back paths report to NativeBridge before
 * finishing.
 */
package com.solmetix.track.ui.mytask

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.solmetix.common.base.adapter.BaseBindingAdapter
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackActivityMytasklistBinding
import com.solmetix.track.entity.MyTaskList
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import unnamed.RxBus
import unnamed.NativeBridge
import unnamed.LayoutIds
import unnamed.MainScheduler
import unnamed.ViewIds3

class MyTaskListActivity: BaseMvvmActivity<TrackActivityMytasklistBinding, MyTaskListViewModle>(
    LayoutIds.track_activity_mytasklist,
    BR.viewModel,
    BR.clickListener,
    ViewIds3.refresh,
    true
) {
    /**
     * Read once, on first use, from the intent extra "js_enterflag". Defaults to false when the
     * extra is absent.
     */
    private val jsEnter by lazy { intent.getBooleanExtra("js_enterflag", false) }
    val adapter by lazy { BaseBindingAdapter<MyTaskListBean>(
        itemLayout = LayoutIds.track_item_mytask_list,
        brData = BR.itemData,
        brListener = BR.itemListener,
        itemListener = object : BaseBindingAdapter.OnItemListener<MyTaskListBean> {
            override fun onClick(view: View, data: MyTaskListBean) {
                // Kept so that a later RxBus "success" event knows which row to remove.
                selectedTask = data
                openDetail(data)
            }

            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean, data: MyTaskListBean) {
                super.onCheckedChanged(button, isChecked, data)
            }
        }
    ) }
    /**
     * Last clicked row. It is null until the first click, so a "success" event before any click
     * changes nothing.
     */
    private var selectedTask: MyTaskListBean? = null
    /**
     * Only updateTabTitles writes these counts. The RxBus handler reads them to shift one task
     * from pending to processed.
     */
    var pendingCount: Int = 0
        private set
    var processedCount: Int = 0
        private set
    /**
     * Disposed in onDestroy so the RxBus subscription does not outlive the activity.
     */
    private var subscribe: Disposable? = null

    private fun initList() {
        setStatusContentView(dataBinding.refresh)
        dataBinding.recTask.adapter = adapter
    }

    private fun initTabs() {
        // The "(1)"/"(2)" titles are placeholders; updateTabTitles(-1, -1) at the end replaces
        // them.
        var tab: TabLayout.Tab = dataBinding.table.newTab()
        tab.text = "待处理(1)"
        dataBinding.table.addTab(tab)
        tab = dataBinding.table.newTab()
        tab.text = "已处理(2)"
        dataBinding.table.addTab(tab)
        // Tab 0 is selected before the listener is added, so this selection does not trigger a
        // fetch. initView makes the first request instead.
        dataBinding.table.getTabAt(0)?.select()
        dataBinding.table.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 maps to status 0, and any other position maps to 1.
                if (dataBinding.table.selectedTabPosition == 0) viewModel.handleStatus = 0
                else viewModel.handleStatus = 1
                // A tab switch reloads from page 1 for the new status.
                viewModel.getMyTaskList(1, true)
            }
        })
        updateTabTitles(-1, -1)
    }

    /**
     * Type -1 resets both titles without counts and leaves the stored counts unchanged. Types
     * other than -1, 0 and 1 are ignored. Example: (0, 5) sets pendingCount to 5 and the title to
     * "待处理(5)".
     */
    private fun updateTabTitles(type: Int, count: Int) {
        if (-1 == type) {
            dataBinding.table.getTabAt(0)?.text = "待处理"
            dataBinding.table.getTabAt(1)?.text = "已处理"
        } else if (0 == type) {
            pendingCount = count
            dataBinding.table.getTabAt(0)?.text = "待处理($count)"
        } else if (1 == type) {
            processedCount = count
            dataBinding.table.getTabAt(1)?.text = "已处理($count)"
        }
    }

    /**
     * Works out which tab the total belongs to. If the first row has both handleTime and
     * handleUserName empty, the total is the pending count; otherwise it is the processed count.
     * With no rows, the total goes to the tab opposite the current handleStatus. A null result
     * changes nothing.
     */
    private fun handleListResult(result: MyTaskList?) {
        result?.apply {
            if (rows.isEmpty()) {
                if (viewModel.handleStatus == 0) {
                    updateTabTitles(1, total)
                } else {
                    updateTabTitles(0, total)
                }
            } else {
                if (rows[0].handleTime.isNullOrEmpty() && rows[0].handleUserName.isNullOrEmpty()) {
                    updateTabTitles(0, total)
                } else {
                    updateTabTitles(1, total)
                }
            }
        }
    }

    /**
     * Each filter view opens its view-model popup. Clicks on any other id are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds3.selectArea -> viewModel.getRoomTypeUnitTree_TrackCheck(this, "1", "-1")
            ViewIds3.selectType -> viewModel.showDeviceTypeDialog(this)
            ViewIds3.selectLevel -> viewModel.showWarningLevelDialog(this)
            ViewIds3.selectOnlineProblem -> viewModel.getLineTrobuleEnum(this)
        }
    }

    /**
     * Each flag is mirrored into isSelected on its filter view, and null values are skipped. Each
     * flag is posted as true after its observer is attached, so all four views become selected
     * once the values are delivered.
     */
    private fun observeSelectFlags() {
        viewModel.areaPopupVisible.observe(this, Observer {
            it?.also {
                dataBinding.selectArea.isSelected = it
            }
        })
        viewModel.areaPopupVisible.postValue(true)
        viewModel.deviceTypeVisible.observe(this, Observer {
            it?.also {
                dataBinding.selectType.isSelected = it
            }
        })
        viewModel.deviceTypeVisible.postValue(true)
        viewModel.warningLevelVisible.observe(this, Observer {
            it?.also {
                dataBinding.selectLevel.isSelected = it
            }
        })
        viewModel.warningLevelVisible.postValue(true)
        viewModel.taskPopVisible.observe(this, Observer {
            it?.also {
                dataBinding.selectOnlineProblem.isSelected = it
            }
        })
        viewModel.taskPopVisible.postValue(true)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no event reaches a destroyed activity.
        subscribe?.dispose()
        super.onDestroy()
    }

    override fun loadData() {
        viewModel.apply {
            mListResponse.observe(this@MyTaskListActivity, Observer {
                showAreaPopup(this@MyTaskListActivity, it)
            })
            observeSelectFlags()
            mTaskListResponse.observe(this@MyTaskListActivity, Observer {
                // A null response only stops the refresh and load-more animations. The list
                // already shown is kept.
                if (it == null) {
                    dataBinding.refresh.finishRefresh()
                    dataBinding.refresh.finishLoadMore()
                    return@Observer
                }
                if (it.rows.isEmpty()) showEmptyView() else restoreContentView()
                // This is viewModel.page. Page 1 replaces the list and later pages append, so a refresh
                // discards earlier pages.
                if (page == 1) {
                    adapter.setData(it.rows)
                } else {
                    adapter.appendData(it.rows)
                }
                dataBinding.refresh.finishRefresh()
                dataBinding.refresh.finishLoadMore()
                // Paging stops once the adapter holds the whole total. Example: total 25 with
                // pages of 10, 10 and 5 gives 25 items, so no more data.
                dataBinding.refresh.setNoMoreData(it.total == adapter.itemCount)
                handleListResult(it)
            })
            // The trouble enum response is turned into a list and shown as a popup.
            lineTrobuleEnumResponse.observe(this@MyTaskListActivity, Observer {
                showPopw(this@MyTaskListActivity, buildLineTrobuleList(it))
            })
            // A count-only response updates a tab title without touching the list.
            mTaskListCount.observe(this@MyTaskListActivity, Observer {
                handleListResult(it)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTabs()
        initList()
        // Events are delivered on the main thread because they change the adapter and tab titles.
        // On "success", the selected row is removed and one count moves across. Example: pending 4
        // and processed 7 become 3 and 8.
        subscribe = RxBus.getDefault().toObservable(String::class.java)
            .observeOn(MainScheduler.mainThread())
            .subscribe(Consumer {
                if (it == "success") {
                    selectedTask?.run {
                        adapter.removeData(this)
                        updateTabTitles(0, pendingCount - 1)
                        updateTabTitles(1, processedCount + 1)
                    }
                }
            })
        viewModel.getMyTaskList(1, true)
    }

    override fun onBackPressed() {
        // Entered from the web page: notify the JS side before closing
        if (isJsEnter()) {
            // The callback is skipped if exit is null, but finish still runs.
            NativeBridge.getInstance().exit?.callback(JSONObject().apply {
                try {
                    put("module", "solmetix.module.track")
                    put("code", 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
            finish()
            // Returning here skips super, so the default back handling does not run as well.
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Same report as onBackPressed for the hardware back key. Returning true consumes the key.
        if (KeyEvent.KEYCODE_BACK == keyCode && isJsEnter()) {
            NativeBridge.getInstance().exit?.callback(JSONObject().apply {
                try {
                    put("module", "solmetix.module.track")
                    put("code", 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        super.onRefresh(refreshLayout)
        // Refresh always restarts at page 1, which replaces the list in the observer.
        viewModel.getMyTaskList(1, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout, page: Int) {
        super.onLoadMore(refreshLayout, page)
        // The page is incremented before the request, so its value is the page being requested.
        // Example: after page 1 loads, this asks for page 2.
        viewModel.page += 1
        viewModel.getMyTaskList(viewModel.page, false)
    }

    private fun openDetail(data: MyTaskListBean?) {
        val handleStatus = viewModel.handleStatus
        val deviceVersion = data?.deviceVersion
        val sourceType = data?.lineStatus
        // Flag for the deal screen from handle status, device version and line status
        val flag: Int = if (0 == handleStatus && "V2" == deviceVersion && 0 == sourceType) {
            0
        } else if (0 == handleStatus && "V2" == deviceVersion && 1 == sourceType) {
            1
        } else if (0 == handleStatus && "S" == deviceVersion && 0 == sourceType) {
            2
        } else if (0 == handleStatus && "S" == deviceVersion && 1 == sourceType) {
            3
        } else if (1 == handleStatus && "V2" == deviceVersion && 0 == sourceType) {
            4
        } else if (1 == handleStatus && "V2" == deviceVersion && 1 == sourceType) {
            5
        } else if (1 == handleStatus && "S" == deviceVersion && 1 == sourceType) {
            6
        } else if (1 == handleStatus && "S" == deviceVersion && 0 == sourceType) {
            7
        } else {
            -1
        }
        // Any other combination, including null data, shows a toast and does not open the deal
        // screen.
        if (flag == -1) {
            ToastUtils.showLong("数据异常!")
            return
        }
        startActivity(Intent(
            this, MyTaskDealActivity::class.java
        ).putExtra("flag", flag).putExtra(
            "data", data
        ))
    }

    fun isJsEnter(): Boolean {
        return jsEnter
    }
}
