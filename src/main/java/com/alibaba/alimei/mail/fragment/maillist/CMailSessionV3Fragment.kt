/*
 * Shows the mails of a single conversation in a recycler list, with a footer of actions that is
 * used while mails are being selected. Callers first set the account, conversation and optional
 * subject. setupViews then builds the list, the subject header and the spacer, and initData
 * creates the adapter and a MailSessionPresenter. The presenter sends results back through the
 * inner MailSessionView, which fills or empties the adapter. Editor mode and selection counts are
 * reported to the host activity through mainListener, and the selection count also decides whether
 * the footer actions can be seen.
 */
package com.alibaba.alimei.mail.fragment.maillist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.alimei.framework.model.AbsBaseModel
import com.alibaba.alimei.mail.adapter.CMailRecyclerListAdapter
import com.alibaba.alimei.mail.fragment.CMailMainFragmentListener
import com.alibaba.alimei.mail.mvp.CMailSessionContract
import com.alibaba.alimei.mail.widget.CommonRecyclerView
import com.alibaba.alimei.mail.widget.FooterActionLayout
import com.alibaba.alimei.sdk.model.FolderModel
import com.alibaba.alimei.sdk.model.MailSnippetModel
import com.alibaba.alimei.utils.AnimatorUtils
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity

import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.CollectionUtils
import unnamed.MailNavigation
import unnamed.MailSessionPresenter
import unnamed.R
import unnamed.ViewUtils

class CMailSessionV3Fragment : AbsCMailFragmentV2() {
    @JvmField
    var footerActionLayout: FooterActionLayout? = null

    @JvmField
    var footerLayout: ViewGroup? = null

    @JvmField
    var adapter: CMailRecyclerListAdapter? = null
    @JvmField
    var spacerView: View? = null
    @JvmField
    var presenter: CMailSessionContract.IPresenter? = null
    @JvmField
    var mainListener: CMailMainFragmentListener? = null
    @JvmField
    var accountName: String? = null
    @JvmField
    var folder: FolderModel? = null
    @JvmField
    var conversationId: String? = null
    @JvmField
    var subject: String? = null

    @JvmField
    var contentView: ViewGroup? = null
    @JvmField
    var recyclerView: CommonRecyclerView? = null

    override fun getLayoutId() : kotlin.Int {
        return R.layout.alm_cmail_fragment_mail_session_v3
    }

    override fun setupViews(view: View?) {
        // The found views are stored so the getters below can return them to the base class.
        contentView = findView(view, R.id.content_view) as ViewGroup?
        recyclerView = findView(view, R.id.recycler_view) as CommonRecyclerView?
        footerLayout = findView(view, R.id.footer_layout) as ViewGroup?
        footerActionLayout = findView(view, R.id.action_button_layout) as FooterActionLayout?

        // Spacer added as the list footer; it is only visible while in editor mode
        val activity = activity
        spacerView = View(activity)
        spacerView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContextHolder.getDimensionPixelSize(R.dimen.cmail_dimen_48_dp))
        spacerView?.visibility = View.GONE
        val frameLayout = FrameLayout(activity!!)
        frameLayout.addView(spacerView)
        recyclerView?.h(frameLayout)

        // The subject header is added only for a non-empty subject; null and "" add nothing.
        if (!TextUtils.isEmpty(subject)) {
            val headerView = LayoutInflater.from(context).inflate(R.layout.fragment_mail_session_header, null)

            val subjectView = headerView.findViewById<TextView>(R.id.mail_session_subject_header)
            subjectView.text = subject
            recyclerView?.i(headerView)
        }

        recyclerView?.m(false)

        recyclerView?.n(false)
    }

    override fun addScrollListener() {
        super.addScrollListener()
        recyclerView?.j(object : RecyclerView.OnScrollListener() {
            // Every change of scroll state goes to the adapter, and reaching idle also triggers
            // o0, the same call refreshMailList makes.
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                adapter?.F0(scrollState)
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter?.o0()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, i: Int, i1: Int) {
                // Runs on each scroll event, so the host always gets the current top and bottom
                // state of the list.
                mainListener?.onListScroll(ViewUtils.isScrolledToTop(recyclerView), ViewUtils.isScrolledToBottom(recyclerView))
            }
        })
    }

    override fun setEditorMode(editorMode: Boolean) {
        super.setEditorMode(editorMode)
        if (editorMode) {
            adapter?.J0(1)
            footerLayout?.visibility = View.VISIBLE
            spacerView?.visibility = View.VISIBLE

            val footer = footerLayout
            // measure(0, 0) passes UNSPECIFIED specs, so a footer that has never been laid out
            // gets its natural measured height before the show animation below is built.
            if (footer != null && footer.measuredHeight <= 0) {
                footer.measure(0, 0)
            }
            AnimatorUtils.g(
                    footerLayout, AnimatorUtils.Orientation.BOTTOM_TO_TOP)
                    .start()
        } else {
            adapter?.W()
            adapter?.J0(0)
            spacerView?.visibility = View.GONE
            val set = AnimatorUtils
                    .c(footerLayout, AnimatorUtils.Orientation.TOP_TO_BOTTOM)
            // The footer is set to GONE on both end and cancel, so it ends up hidden even when the
            // hide animation is interrupted.
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    footerLayout?.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                    super.onAnimationCancel(animator)
                    footerLayout?.visibility = View.GONE
                }
            })
            set.start()
        }
        // The host is told after both branches have run, so by then the footer and spacer already
        // match the new mode.
        mainListener?.onEditorModeChanged(editorMode)
    }

    override fun onSelectCount(count: Int) {
        mainListener?.onSelectCount(count)
        // Forwarding the count and rebuilding the footer together keeps the host and the footer
        // action buttons in agreement.
        updateActionLayout(count)
    }

    override fun onMaxSelectLimit(currentCount: Int, maxCount: Int) {

    }

    override fun onSnippetChanged(snippetModel: MailSnippetModel?) {
        super.onSnippetChanged(snippetModel)
        // A null snippet is ignored, so the adapter receives only real snippet updates.
        if (snippetModel == null) {
            return
        }
        adapter?.Q0(snippetModel)
    }

    override fun initData() {
        super.initData()
        adapter = CMailRecyclerListAdapter(activity as DingtalkBaseActivity, accountName, recyclerView)
        adapter!!.G0(this)
        adapter?.K0(false)
        adapter?.D0(Int.MAX_VALUE)
        // Inside this navigator the parameter accountName hides the fragment field. The fragment's
        // own account is therefore reached through this@CMailSessionV3Fragment, and the parameter
        // is passed on as the second account.
        adapter?.A0(object : CMailRecyclerListAdapter.MailListNavigator() {
            override fun navToParticipant(activity: Activity?, accountName: String?) {
                MailNavigation.openParticipant(activity, this@CMailSessionV3Fragment.accountName, accountName, false, null)
            }

            override fun onAttachmentPanelBlankAreaClick(mailSnippetModel: MailSnippetModel?) {
                this@CMailSessionV3Fragment.openMailDetail(mailSnippetModel)
            }
        })
        adapter?.v0(folder)
        adapter?.N0(false)
        recyclerView?.C(R.string.icon_dmail_fill, R.string.alm_cmail_no_mails)

        recyclerView?.setAdapter(adapter)
        val view = MailSessionView()
        // The presenter is given the inner view, so its results arrive in showMailList and
        // refreshMailList of this fragment.
        presenter = MailSessionPresenter(view)
        presenter?.onCreate(accountName, conversationId)
        // Called with 0 so the action footer starts hidden and disabled until something is
        // selected.
        updateActionLayout(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement CMailMainFragmentListener, the cast throws and the
            // error is logged. mainListener then stays null, so every mainListener?. call in this
            // fragment does nothing.
            mainListener = context as CMailMainFragmentListener
        } catch (t: Throwable) {
            AppLogger.instance.logErrorWithThrowable("AbsCMailFragmentV2", "host is no CMailMainFragmentListener", t)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped before the adapter is cleared, and the listener is dropped
        // last, so the host gets no further callbacks.
        presenter?.onDestroy()
        adapter?.clear()
        mainListener = null
    }

    override fun isSelectAllEnabled(): Boolean {
        return false
    }

    override fun getSnippetList(): List<MailSnippetModel>? {
        return adapter?.c0()
    }

    override fun getAdapter(): CMailRecyclerListAdapter? {
        return adapter
    }

    override fun getFolder(): AbsBaseModel? {
        return folder
    }

    override fun getRecyclerView(): CommonRecyclerView? {
        return recyclerView
    }

    override fun getAccountName(): String? {
        return accountName
    }

    override fun getContentView(): View? {
        return contentView
    }

    inner class MailSessionView : CMailSessionContract.IView {

        override fun showMailList(mailSnippetModels: List<MailSnippetModel>?) {
            // Results that arrive after the fragment is destroyed are dropped, so the views that
            // were already released are not touched.
            if (isDestroyed) return

            // For a null or empty list the adapter is cleared, so no earlier items stay in
            // it.
            if (CollectionUtils.isEmpty(mailSnippetModels)) {
                adapter?.clear()
                recyclerView?.z()
            } else {
                recyclerView?.y()
                adapter?.n(mailSnippetModels)
            }
        }

        override fun refreshMailList() {
            adapter?.o0()
        }
    }

    fun setFolder(folder: FolderModel?) {
        this.folder = folder
        // If the adapter does not exist yet, only the field is set, and initData passes the stored
        // folder to the adapter when it creates it.
        adapter?.v0(folder)
    }

    fun onScrollIdle() {
        adapter?.W()
    }

    fun updateActionLayout(selectedCount: Int) {
        // The old views are removed before setItems, so calling this again does not add the same
        // actions twice.
        footerActionLayout?.removeAllViews()

        val items = this.items
        footerActionLayout?.setItems(items)
        // A count of 0 or less both hides and disables the footer; any positive count shows it and
        // enables it.
        ViewUtils.setVisible(footerActionLayout, selectedCount > 0)
        ViewUtils.setEnabled(footerActionLayout, selectedCount > 0)
    }

    fun exitEditMode() {
        updateEditorMode(false)
    }

    fun hasSelection(): Boolean {
        return adapter?.i0() ?: false
    }

    fun clearSelection() {
        adapter?.q0()
    }

    fun setAccountAndConversation(accountName: String, conversationId: String) {
        this.conversationId = conversationId
        this.accountName = accountName
    }

    /**
     * Returns true only when editor mode was on and has just been turned off, and returns false
     * with no change otherwise.
     */
    fun exitEditModeIfActive(): Boolean {
        if (isEditorMode) {
            updateEditorMode(false)
            return true
        }
        return false
    }

    public fun setSubject(subject: String) {
        this.subject = subject
    }
}
