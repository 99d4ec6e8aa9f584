/*
 * Renders the body of a feedback bottom sheet for a FeedbackSession taken from the parent
 * container fragment. The body holds a two-column item list, a title, submit and cancel buttons
 * and an optional reduce checkbox. The session is resolved once, lazily, and shared by every
 * lifecycle and click handler, and each handler returns early when it is null. Views are bound in
 * onViewCreated and configured in onActivityCreated through setupViews. Item-selection callbacks
 * arrive only between onResume and onPause; they refresh the list and buttons or close the
 * session. Button clicks close the session, open a web page, or validate the result before closing
 * it as submitted.
 */
package com.alibaba.dingtalk.feedback.v2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.widget.checkbox.DtIconfontCheckbox
import com.alibaba.dingtalk.feedback.widget.MaxHeightRecyclerView
import com.alibaba.dingtalk.feedback.widget.dialog.AbstractFixedThemeBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import kotlin.math.ceil
import unnamed.ActivityUtils
import unnamed.DimenIds
import unnamed.ExposeReporter
import unnamed.HeaderItem
import unnamed.IFeedbackDataConfig
import unnamed.ListScrollHelper
import unnamed.Logger
import unnamed.Preconditions
import unnamed.R
import unnamed.Toaster
import unnamed.TrackUtils

/**
 * 反馈弹窗的内容部分
 */
class FeedbackDialogFragmentV2 : DingtalkBaseFragment(), IFeedbackDataCenter.OnItemSelectedListener,
    View.OnClickListener {

    /**
     * Runs on the first read of session, at onActivityCreated or later, when the parent fragment
     * is attached; the result, including null, is then cached for the fragment's lifetime.
     */
    private val sessionLazy: Lazy<FeedbackSession?> = lazy {
        parentSession
    }
    private lateinit var mRecyclerView: RecyclerView
    private var closeBgView: View? = null
    private var closeView: View? = null
    private var reduceClickArea: View? = null
    private var reduceCheckbox: DtIconfontCheckbox? = null
    private var reduceText: TextView? = null
    private var titleText: TextView? = null
    private var submitText: TextView? = null
    private var cancelText: TextView? = null
    private lateinit var mRecyclerAdapter: FeedbackContentRecyclerAdapter
    /**
     * Starts true so onResume sends the expose event once; it is cleared after that send and never
     * set again, so later resumes skip it.
     */
    private var exposeReported = true
    private var recyclerHelper: ListScrollHelper? = null

    override fun getPageSpmCnt(): String = "a21hs.b33825246"

    override fun getPageName(): String = "Page_Mozi_Feedback"

    override fun getPageArgs(): Map<String, String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound first because the next statement hands the lateinit mRecyclerView to
        // the parent container, which would throw if it were still unassigned.
        bindViews(view)
        (parentFragment as AbstractFixedThemeBottomSheetDialogContainerFragment)
            .apply { attachRecyclerView(mRecyclerView) }
    }

    public override fun getLayoutId(): Int = R.layout.feedback_v2_fragment_feedback_support_nps

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.info("FeedbackDialogFragmentV2", "onActivityCreated")
        // Without a session nothing is set up. The list's maximum height is 75% of the screen
        // height minus 48dp, rounded up: a 2000px screen at 3x density gives ceil(1500 - 144) =
        // 1356px.
        val session: FeedbackSession = session ?: return
        (mRecyclerView as MaxHeightRecyclerView)
            .setMaxHeight(
                ceil(
                    ActivityUtils.getScreenHeight(activity) * 0.75f
                            - ActivityUtils.dpToPx(context, 48f)
                )
                    .toInt()
            )
        setupViews()

        ExposeReporter.instance.report("showed", session.feedbackId, true)
    }

    public override fun onStart() {
        super.onStart()
        // recyclerHelper is created in setupViews, so it is null until onActivityCreated has run
        // with a session; it is started and stopped in step with onStart and onStop.
        recyclerHelper?.start()
    }

    public override fun onResume() {
        super.onResume()
        val session = session ?: return
        if (exposeReported) {
            TrackUtils.expose(
                session.dataCenter.feedbackTraceId,
                "tele_feedback",
                "tele_feedback_expose_event",
                session.feedbackId,
                TrackUtils.buildParams(session)
            )
            exposeReported = false
        }
        // Registering on every resume and unregistering in onPause means onItemSelected only fires
        // while the fragment is resumed.
        session.dataCenter.registerOnItemSelectedListener(this)
    }

    public override fun onPause() {
        super.onPause()
        session?.dataCenter?.unregisterOnItemSelectedListener(this)
    }

    public override fun onStop() {
        super.onStop()
        recyclerHelper?.stop()
    }

    private fun bindViews(view: View) {
        mRecyclerView = view.findViewById(R.id.list_feedback_item)
        closeBgView = view.findViewById(R.id.btn_tele_close_feedback_bg)
        closeView = view.findViewById(R.id.btn_tele_close_feedback)
        reduceClickArea = view.findViewById(R.id.reduce_show_click_area)
        reduceCheckbox = view.findViewById(R.id.reduce_show_checkbox)
        reduceText = view.findViewById(R.id.reduce_show_text)
        titleText = view.findViewById(R.id.txt_title)
        submitText = view.findViewById(R.id.tv_feedback_submit)
        cancelText = view.findViewById(R.id.tv_feedback_cancel)
    }

    /**
     * Requires both the activity and the session; if either is null the views keep their layout
     * defaults and the adapter and recyclerHelper are never created.
     */
    private fun setupViews() {
        val activity: FragmentActivity = activity ?: return
        val session: FeedbackSession = session ?: return
        closeBgView?.setOnClickListener(this)
        // Style type 4 hides the title; any other type shows the configured title text.
        if (session.dataCenter.dataConfig.style.type != 4) {
            titleText?.run {
                text = session.dataCenter.dataConfig.title
                visibility = View.VISIBLE
            }
        } else {
            titleText?.visibility = View.GONE
        }
        updateButtonVisibility()
        submitText?.setOnClickListener(this)
        // Cancel is hidden here whatever updateButtonVisibility just decided, because its text is
        // only set below; it can reappear on a later updateButtonVisibility call that sees
        // non-empty text.
        cancelText?.visibility = View.GONE
        cancelText?.setOnClickListener(this)
        // The submit label is replaced only when one is configured; an empty value keeps the
        // layout's default text.
        if (!TextUtils.isEmpty(session.dataCenter.dataConfig.submitText)) {
            submitText?.text = session.dataCenter.dataConfig.submitText
        }
        cancelText?.text = session.dataCenter.dataConfig.cancelText
        mRecyclerView.layoutManager = GridLayoutManager(context, 2)
            .apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With two spans, a HeaderItem takes one column and every other item takes the
                    // full row, so two consecutive headers sit side by side. The lookup reads
                    // mRecyclerAdapter, which is assigned below before any layout pass calls it.
                    override fun getSpanSize(position: Int): Int = if (mRecyclerAdapter.items[position] is HeaderItem) 1 else 2
                }
            }
        mRecyclerAdapter = FeedbackContentRecyclerAdapter(session)
        mRecyclerView.adapter = mRecyclerAdapter
        mRecyclerAdapter.refresh()
        // The cast requires the layout's list view to be a MaxHeightRecyclerView, as
        // onActivityCreated already assumes.
        recyclerHelper = ListScrollHelper(activity, mRecyclerView as MaxHeightRecyclerView)
        mRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Accumulates dy only while a drag or fling is in progress and resets when
                // scrolling goes idle.
                private var scrolling = false
                private var scrolledDistance = 0
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                    if (!scrolling) {
                        scrolledDistance = 0
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (scrolling) {
                        scrolledDistance += dy
                        // Negative dy is a scroll toward the top of the list. With a 20px
                        // threshold dimension, the keyboard is hidden once a single gesture has
                        // scrolled 40px upward, and again on every further onScrolled call in that
                        // gesture.
                        if (-scrolledDistance >= activity.resources.getDimensionPixelSize(DimenIds.hideInputScrollDistance) * 2) {
                            val v = view
                            if (v != null) {
                                ActivityUtils.hideInput(activity, v)
                            }
                        }
                    } else {
                        scrolledDistance = 0
                    }
                }
            }
        )
        updateReduceView()
        // Keeps both close views drawn above the list.
        closeBgView?.bringToFront()
        closeView?.bringToFront()
    }

    /**
     * Fails through Preconditions when there is no parent or the parent has no session; the parent
     * is cast to FeedbackDialogContainerFragment to read feedbackSession.
     */
    private val parentSession: FeedbackSession?
        get() {
            val parentFragment = parentFragment
            Preconditions.check(parentFragment != null, "No parent fragment.")
            val session = (parentFragment as FeedbackDialogContainerFragment?)?.feedbackSession
            Preconditions.check(session != null, "Parent has no session.")
            return session
        }

    private fun updateReduceView() {
        val session = session ?: return
        val text = session.dataCenter.dataConfig.reduceText
        // The reduce option appears only when the reduce text is non-empty and the business config
        // enables it; it is re-evaluated after each list refresh.
        if (!TextUtils.isEmpty(text) && session.dataCenter.biz.isReducePopEnabled) {
            reduceClickArea?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        reduceCheckbox?.run {
                            // The checkbox is toggled by hand from the wider click area, and the
                            // new state is written to the result, so the submitted value matches
                            // what is shown.
                            val checked = !isChecked
                            isChecked = checked
                            session.dataCenter.result.reduceChecked = checked
                        }
                    }
                }
            )
            reduceText?.text = text
            reduceCheckbox?.visibility = View.VISIBLE
            reduceText?.visibility = View.VISIBLE
        } else {
            reduceCheckbox?.setOnCheckedChangeListener(null)
            reduceCheckbox?.visibility = View.GONE
            reduceText?.visibility = View.GONE
        }
    }

    private val session: FeedbackSession?
        get() = sessionLazy.value

    /**
     * Style types 5 and 3, or any selected item, show submit and show cancel when it has text.
     * Otherwise both are hidden and the bottom padding doubles, for example 16px becomes 32px.
     */
    private fun updateButtonVisibility() {
        val session: FeedbackSession = session ?: return
        val dataConfig = session.dataCenter.dataConfig
        val selectedItem = if (session.dataCenter.result.selectedItem != null) true else false
        if (listOf(5, 3).contains(dataConfig.style.type) || selectedItem) {
            mRecyclerView.setPadding(
                resources.getDimensionPixelSize(DimenIds.listHorizontalPadding), 0, resources.getDimensionPixelSize(DimenIds.listHorizontalPadding), resources.getDimensionPixelSize(DimenIds.listBottomPadding)
            )
            submitText?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(cancelText?.text)) {
                cancelText?.visibility = View.VISIBLE
            } else {
                cancelText?.visibility = View.GONE
            }
        } else {
            mRecyclerView.setPadding(
                resources.getDimensionPixelSize(DimenIds.listHorizontalPadding), 0, resources.getDimensionPixelSize(DimenIds.listHorizontalPadding), resources.getDimensionPixelSize(DimenIds.listBottomPadding) * 2
            )
            submitText?.visibility = View.GONE
            cancelText?.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        val session = session ?: return
        // Both close views and cancel close the session as Closed; submit either jumps or
        // validates.
        val id = view.id
        if (id == R.id.btn_tele_close_feedback
            || id == R.id.btn_tele_close_feedback_bg
            || id == R.id.tv_feedback_cancel
        ) {
            session.close(IFeedbackSession.State.Closed)
        } else if (id == R.id.tv_feedback_submit) {
            // Style type 3 opens the configured jumpUrl in a web view and closes as Jumped without
            // checking the result.
            if (isSubmitType(session)) {
                val bundle = Bundle().apply {
                    putString("url", session.dataCenter.dataConfig.jumpUrl)
                }
                LightAppRuntimeReverseInterface.getInterfaceImpl()
                    .navToCommonWebView(context, bundle)
                session.close(IFeedbackSession.State.Jumped)
            } else {
                // Other styles close only if the data center's check passes; a rejection leaves
                // the sheet open and shows the reason.
                session.dataCenter.checkResultIfValid(ResultCheckListener(session))
            }
        }
    }

    override fun onItemSelected(index: Int) {
        val session = session ?: return
        val dataConfig: IFeedbackDataConfig = session.dataCenter.dataConfig
        // Direct-submit styles close immediately when the selected item equals the value mapped
        // from the style type. Style 0 maps to 1, so selecting 1 closes as DirectSubmitted. Styles
        // 1 and 2 map to 5, and other styles map to null, which matches only when nothing is
        // selected.
        if (dataConfig.style.isDirectSubmit) {
            val selectedItem = session.dataCenter.result.selectedItem
            val type = mapStyleToType(dataConfig.style.type)
            if (selectedItem == type) {
                session.close(IFeedbackSession.State.DirectSubmitted)
            } else {
                mRecyclerAdapter.refresh()
                updateReduceView()
            }
        } else {
            mRecyclerAdapter.refresh()
            updateReduceView()
        }
        // Runs after a direct-submit close as well, so it must tolerate a closing session.
        updateButtonVisibility()
    }

    private fun mapStyleToType(style: Int?): Int? = when (style) {
        0 -> 1
        1, 2 -> 5
        else -> null
    }

    private fun isSubmitType(session: IFeedbackSession): Boolean {
        return session.dataCenter.dataConfig.style
            .type == 3
    }

    /**
     * Bridges the result check to the session: a pass closes it as Submitted, and a rejection logs
     * the trace and shows the reason as a toast.
     */
    private class ResultCheckListener(private val session: FeedbackSession) : IFeedbackDataCenter.CheckResultListener {
        override fun onPass() {
            session.close(IFeedbackSession.State.Submitted)
        }

        override fun onReject(trace: String, reason: String) {
            Logger.info(
                "FeedbackDialogFragmentV2",
                "onReject() called with: trace = [$trace]"
            )
            Toaster.instance.show(reason)
        }
    }

    companion object {}
}
