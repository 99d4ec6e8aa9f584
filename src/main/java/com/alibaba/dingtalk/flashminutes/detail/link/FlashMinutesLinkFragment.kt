/*
 * Shows the links attached to the current flash minutes held by FlashMinutesEngine, with an
 * empty-state layout when there are none. The links list is shared with the adapter and is only
 * changed in place, followed by notifyDataSetChanged. Taps and "more" actions from the adapter
 * become presenter requests, and the presenter's callbacks edit that list. An entry of type
 * "minutes" at index 0 acts as the minutes document slot: creating a document replaces it,
 * deleting the summary removes it, and a v1 link deletion keeps it.
 */
package com.alibaba.dingtalk.flashminutes.detail.link

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface

import unnamed.ActivityUtils
import unnamed.AppContextHolder
import unnamed.ConfigFlags
import unnamed.FeatureConfig
import unnamed.FlashMinutesLinkPresenter
import unnamed.MoreOptionsPopup
import unnamed.R
import unnamed.StringUtils
import unnamed.Tracking

class FlashMinutesLinkFragment : BaseFragment(), IFlashMinutesLinkContract.IFlashMinutesLinkView {
    private var recyclerView: RecyclerView? = null
    private var emptyLayout: ConstraintLayout? = null
    private var adapter: FlashMinutesLinkAdapter? = null
    private var moreOptionsPopup: MoreOptionsPopup? = null
    private var receiver: BroadcastReceiver? = null
    private var optionListener: FlashMinutesLinkAdapter.OptionListener? = null
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced, and the adapter sees each change once notified.
     */
    private var links = mutableListOf<MinutesLinkModel>()
    private val presenter = FlashMinutesLinkPresenter(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clearing first keeps entries from doubling if this runs again for the same fragment
        // instance.
        links.clear()
        FlashMinutesEngine.getInstance().flashMinutes?.links?.let {
            // With the share-doc flag off, entries of type "shareDoc" are dropped; for example,
            // types [minutes, shareDoc, web] become [minutes, web].
            if (!ConfigFlags.isShareDocEnabled()) {
                for (link in it) {
                    if (link.type != "shareDoc") {
                        links.add(link)
                    }
                }
            } else {
                links.addAll(it)
            }

        }

        optionListener = object : FlashMinutesLinkAdapter.OptionListener {
            override fun onClickListener(model: MinutesLinkModel?) {
                Tracking.trackEvent("clickLink")
                // A "minutes" entry with an empty url has no document yet, so a tap asks the
                // presenter to create one instead of opening a blank address.
                if ("minutes" == model?.type && StringUtils.isEmpty(model?.url)) {
                    createMinutesDoc()
                } else {
                    openLink(model)
                }
            }

            override fun onMoreOptionSelect(model: MinutesLinkModel?) {
                showMoreOptions(model)
            }
        }
        updateEmptyView()
        // The adapter is built once and keeps the links reference; it stays null if there is no
        // activity.
        if (adapter == null) {
            adapter = activity?.let { FlashMinutesLinkAdapter(it, links, optionListener) }
        }
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Spacing between rows is 16dp, converted to pixels for the device density.
        recyclerView?.addItemDecoration(
            LinkSpaceItemDecoration(
                ActivityUtils.dp2px(
                    activity,
                    16f
                )
            )
        )
        recyclerView?.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver created in initViewAndData, so updates stop once the fragment
        // is destroyed.
        receiver?.let {
            LocalBroadcastManager.getInstance(AppContextHolder.getContext()).unregisterReceiver(it)
        }
    }

    /**
     * Rebuilds the list from the engine with the same shareDoc filter as onActivityCreated; it
     * leaves the empty view alone, so the receiver updates that separately.
     */
    fun refresh() {
        links.clear()
        FlashMinutesEngine.getInstance().flashMinutes?.links?.let {
            links.addAll(if (ConfigFlags.isShareDocEnabled()) it else it.filter { link -> link.type != "shareDoc" })
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 初始化数据
     */
    override fun initViewAndData() {
        recyclerView = rootView?.findViewById(R.id.link_recycler_view)
        emptyLayout = rootView?.findViewById(R.id.empty_layout)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.flash.minutes.update.relative.links")
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if ("com.flash.minutes.update.relative.links" == intent?.action) {
                    refresh()
                    updateEmptyView()
                }
            }
        }
        // The elvis return cannot trigger here because receiver was assigned just above.
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(receiver ?: return, intentFilter)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flash_minutes_link_layout
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }

    /**
     * 创建妙记文档
     */
    fun createMinutesDoc() {
        presenter.createMinutesDoc()
    }
    override fun createMinutesDocSuccess(model: MinutesDocResponseModel?) {
        val statusCode = model?.statusCode
        // Any code other than 200, including a missing one, shows the server message and leaves
        // the list unchanged.
        if (statusCode == null || statusCode != 200) {
            ActivityUtils.showToast(model?.message)
            return
        } else {
            model?.data?.let {
                // The old minutes entry at the head is replaced; for example, [minutes without
                // url, web] becomes [new document, web].
                if (links.isNotEmpty() && links[0].type == "minutes") {
                    links.removeAt(0)
                }
                // Defaulting the type to "minutes" lets the later head checks in this class
                // recognise the new entry.
                if (it.type == null) {
                    it.type = "minutes"
                }
                links.add(0, it)
                adapter?.notifyDataSetChanged()
                // The newly created document is opened right away through the same path as a tap.
                openLink(it)
            } ?: ActivityUtils.showToast(
                getString(R.string.dt_flash_minutes_request_fail)
            )
        }
    }

    override fun onServiceError() {
        ActivityUtils.showToast(getString(R.string.dt_flash_minutes_request_fail))
    }

    private fun openLink(model: MinutesLinkModel?) {
        val bundle = Bundle()
        // A null model puts a null url into the bundle.
        bundle.putString("url", model?.url)
        LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(
            activity,
            bundle
        )
    }

    /**
     * 显示更多操作
     */
    fun showMoreOptions(model: MinutesLinkModel?) {
        if (ActivityUtils.isActivityValid(activity)) {
            // The popup is created once and reused for every later "more" action.
            if (moreOptionsPopup == null) {
                moreOptionsPopup = MoreOptionsPopup(activity, childFragmentManager)
            }
            moreOptionsPopup?.show(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only item id 1, delete, is handled; other selections do nothing.
                    if (id == 1L) {
                        //删除
                        Tracking.trackEvent("clickLinkDelete")
                        // With the v2 flag every link type goes to deleteLinkV2; otherwise a
                        // minutes entry deletes the summary and any other entry goes through
                        // deleteLink.
                        if (FeatureConfig.isDeleteLinkV2Enabled()) {
                            presenter.deleteLinkV2(model)
                        } else {
                            if (model?.type == "minutes") {
                                deleteConfSummary()
                            } else {
                                deleteLink(model)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun deleteConfSummary() {
        presenter.deleteConfSummary()
    }

    override fun deleteConfSummarySuccess(model: MinutesDocResponseModel?) {
        val statusCode = model?.statusCode
        if (statusCode == null || statusCode != 200) {
            // An empty server message falls back to the generic request-failure text.
            if (StringUtils.isEmpty(model?.message)) {
                ActivityUtils.showToast(
                    getString(R.string.dt_flash_minutes_request_fail)
                )
            } else {
                ActivityUtils.showToast(model?.message)
            }
            return
        }
        // Only a minutes entry at index 0 is removed; the other links stay as they are.
        if (links.isNotEmpty() && links[0].type == "minutes") {
            links.removeAt(0)
        }
        adapter?.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun updateEmptyView() {
        if (links.isEmpty()) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * 删除链接
     */
    private fun deleteLink(model: MinutesLinkModel?) {
        presenter.deleteLink(model)
    }


    override fun deleteLinkSuccess(model: MinutesLinkModel?, data: MinutesLinkResponseModel?) {
        if (FeatureConfig.isDeleteLinkV2Enabled()) {
            // In v2 the response is not read; the tapped model is removed from the list by
            // equality.
            links.remove(model)
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        } else {
            val statusCode = data?.statusCode
            if (statusCode == null || statusCode != 200) {
                if (StringUtils.isEmpty(data?.message)) {
                    ActivityUtils.showToast(
                        getString(R.string.dt_flash_minutes_request_fail)
                    )
                } else {
                    ActivityUtils.showToast(data?.message)
                }
                return
            }
            // In v1 the list is rebuilt from the server reply, keeping a local minutes head first;
            // for example, head minutes plus server [web, shareDoc] with the flag off gives
            // [minutes, web].
            val linksTmp: MutableList<MinutesLinkModel> = mutableListOf()
            if (links.isNotEmpty() && links[0].type == "minutes") {
                linksTmp.add(links[0])
            }
            data?.links?.let {
                linksTmp.addAll(if (ConfigFlags.isShareDocEnabled()) it else it.filter { link -> link.type != "shareDoc" })
            }
            links.clear()
            // Refilling the same list instance keeps the adapter pointed at current data.
            links.addAll(linksTmp)
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        }
    }

    companion object
}
