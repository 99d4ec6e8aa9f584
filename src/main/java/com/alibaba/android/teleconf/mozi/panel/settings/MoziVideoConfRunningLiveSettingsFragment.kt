/*
 * Builds the live-streaming settings sheet shown during a running conference and lets the user
 * start, pause or continue the stream. onCreate takes the current conference session, and
 * onViewCreated resolves a LiveManager for it or closes the sheet if either is missing. setupViews
 * then shows an optional upgrade guide, builds the setting items into a container, and either
 * masks the panel when the live function is locked or wires the control button and the agreement
 * checkbox. Clicks go through onClick, and LiveManager status callbacks refresh the control
 * button. Setting items are suspended and resumed along with the fragment's lifecycle.
 */
package com.alibaba.android.teleconf.mozi.panel.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.dingtalkui.widget.checkbox.DtIconfontCheckbox
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.mozi.biz.guide.PrivilegeGuide
import com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction
import com.alibaba.android.teleconf.mozi.fragment.AbstractFixedThemeBottomSheetDialogContainerFragment
import com.alibaba.android.teleconf.mozi.live.LiveManager
import com.alibaba.android.teleconf.mozi.panel.PrivilegeGuideView
import com.alibaba.android.teleconf.mozi.statistics.ITrackFragment
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import unnamed.ConfBizTypeUtils
import unnamed.ConfError
import unnamed.ClipboardUtil
import unnamed.ConfLiveStrings
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.AppContextHolder
import unnamed.LiveActionService
import unnamed.ColorIds
import unnamed.LiveAudioSettingItem
import unnamed.LiveRecordingSettingItem
import unnamed.LiveSettingItemC
import unnamed.LiveSettingItemD
import unnamed.LiveSettingItemE
import unnamed.LiveStatus
import unnamed.LiveTracker
import unnamed.LayoutIds
import unnamed.PageTracker
import unnamed.PrivilegeHelper
import unnamed.SettingItem
import unnamed.ToastNotifier
import unnamed.ViewIds

class MoziVideoConfRunningLiveSettingsFragment : AbstractMoziVideoConfRunningSettingFragment(), View.OnClickListener, LiveStatusChangeObserver, ITrackFragment {
    /**
     * Taken from ConfEngine in onCreate and may be null, in which case onViewCreated dismisses the
     * sheet instead of building it.
     */
    private var session: IConfSession? = null
    private lateinit var settingsContainer: LinearLayout
    private lateinit var settingsList: MutableList<SettingItem>
    /**
     * Assigned only in onViewCreated when both the session and the manager are non-null, so code
     * that can run before or without that step must check isInitialized first.
     */
    private lateinit var liveManager: LiveManager
    private lateinit var backBtn: View
    private lateinit var liveCtlBtn: Button
    private lateinit var userAgreementCheckBox: DtIconfontCheckbox
    private lateinit var copyLink: TextView
    /**
     * Page enter and leave events are reported from onResume and onPause.
     */
    private val pageTracker: PageTracker = PageTracker(this)

    companion object {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.teleconf_fragment_mozi_video_conf_running_live
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = ConfEngine.getInstance().getCurrentSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When onViewCreated dismissed early, liveManager was never set, and reading it would
        // throw UninitializedPropertyAccessException. The observer added in setupViews is removed
        // here.
        if (::liveManager.isInitialized) {
            liveManager.removeLiveStatusObserver(this)
        }
    }

    override fun onPause() {
        super.onPause()
        pageTracker.trackPageLeave()
        // The list exists only after setupViews has run, so a sheet whose setup was skipped
        // suspends nothing.
        if (::settingsList.isInitialized) {
            for (setting in settingsList!!) {
                setting.onSuspend()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageTracker.trackPageEnter()
        if (::settingsList.isInitialized) {
            for (setting in settingsList!!) {
                setting.onResume()
            }
        }
    }

    override fun getAttachedActivity(): Activity? {
        return activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val confSession: IConfSession? = session
        // getInstance receives the session even when it is null. Setup continues only when both
        // the session and the manager are non-null.
        val manager: LiveManager? = LiveManager.getInstance(confSession)
        if (confSession != null && manager != null) {
            liveManager = manager
            // A root view that is not a ViewGroup gets no setup, but the sheet stays open.
            val group: ViewGroup? = view as? ViewGroup
            if (group != null) {
                setupViews(group)
            }
        } else {
            DDLog.e("MoziVideoConfRunningLiveFragment", "onViewCreated " + confSession + " " + view + " " + manager)
            dismiss()
        }
    }

    fun setupViews(view: ViewGroup) {
        val parent = parentFragment
        // The scroll view is handed over only when the parent is that bottom-sheet container type.
        // Any other parent is left alone.
        if (parent is AbstractFixedThemeBottomSheetDialogContainerFragment) {
            parent.setScrollableView(view.findViewById(ViewIds.scroll_view))
        }
        val guide: PrivilegeGuide? = PrivilegeHelper.getPrivilegeGuide(session, ConfBizFunction.ConfLive)
        if (guide != null) {
            // Computed once and used twice: to choose the wording of the upgrade message, and to
            // decide whether an upgrade action is attached to the guide.
            val contact: Boolean = ConfBizTypeUtils.canUpgrade(session, true)
            val message: String? = guide.getFunctionUpgradeMessage(contact)
            // The guide appears only for a non-empty message. The guide is marked as shown only
            // when its view is actually found.
            if (message != null && message.length != 0) {
                val guideView: PrivilegeGuideView? = view.findViewById(ViewIds.conf_live_settings_privilege_guide)
                if (guideView != null) {
                    guideView.setVisibility(View.VISIBLE)
                    PrivilegeHelper.markGuideShown()
                    guideView.setGuideContent(message, guide.getButtonName())
                    if (contact) {
                        guideView.setUpgradeAction(PrivilegeHelper.getUpgradeSource(session), ConfBizFunction.ConfLive.getChannel())
                    }
                }
            }
        }
        liveManager.addLiveStatusObserver(this)
        // The list is created here and nowhere else. onResume and onPause walk it once it exists.
        settingsList = ArrayList()
        settingsContainer = view.findViewById(ViewIds.conf_live_settings_container)
        settingsList!!.add(LiveAudioSettingItem())
        settingsList!!.add(LiveRecordingSettingItem())
        settingsList!!.add(LiveSettingItemC())
        settingsList!!.add(LiveSettingItemD())
        settingsList!!.add(LiveSettingItemE())
        val context: Context? = getContext()
        var config: AbstractTeleConfView.Config? = null
        if (context != null) {
            config = AbstractTeleConfView.Config(context, this, view, getChildFragmentManager(), session)
        }
        // Items are bound only when a context exists, but their views are requested either way. An
        // item whose getView returns null is skipped. Each other view is added full width, with a
        // top margin of itemSpacing.
        for (item in settingsList!!) {
            if (config != null) {
                item.bind(config)
            }
            val settingView: View = item.getView() ?: continue
            val layoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            layoutParams.setMargins(0, resources.getDimensionPixelSize(DimenIds.itemSpacing), 0, 0)
            settingsContainer!!.addView(settingView, layoutParams)
        }
        backBtn = view.findViewById(ViewIds.conf_back_btn)
        backBtn.setOnClickListener(this)
        liveCtlBtn = view.findViewById<View?>(ViewIds.tele_conf_live_control) as Button
        userAgreementCheckBox = view.findViewById(ViewIds.tele_conf_live_user_agreement_checkbox)
        val tvUserDes: TextView = view.findViewById(ViewIds.tele_conf_live_user_agreement_description)
        // When the live function is locked, the control button, checkbox and description are
        // hidden and never wired. As a result, onClick cannot receive the control button in this
        // mode.
        if (PrivilegeHelper.isFunctionLocked(session, ConfBizFunction.ConfLive)) {
            liveCtlBtn!!.setVisibility(View.GONE)
            userAgreementCheckBox!!.setVisibility(View.GONE)
            tvUserDes.setVisibility(View.GONE)
            val maskView: View = view.findViewById(ViewIds.conf_live_setting_mask)
            maskView.setVisibility(View.VISIBLE)
            // The mask swallows all touches so the locked settings cannot be changed
            maskView.setOnTouchListener(
                View.OnTouchListener({ v: View?, event: MotionEvent? -> true }))
        } else {
            liveCtlBtn!!.setOnClickListener(this)
            val isLiving: Boolean = liveManager.isLiving()
            // This sets the button from the state at setup time. Later changes arrive through
            // onLiveStatusChange.
            updateLiveButton(isLiving)
            val color: Int = AppContextHolder.getColor(ColorIds.conf_blue1_color)
            userAgreementCheckBox!!.setCheckedIcon(AppContextHolder.getString(ConfLiveStrings.icon_checkbox_fill), color, color)
            userAgreementCheckBox!!.setUncheckedIcon(AppContextHolder.getString(ConfLiveStrings.icon_checkbox), color, color)
            // Each change of the box is written back to the LiveManager, which is looked up again
            // from the session.
            userAgreementCheckBox!!.setOnCheckedChangeListener(
                CompoundButton.OnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean -> LiveManager.getInstance(session)?.setUserAgreementChecked(isChecked) })
            // The listener is already attached, so restoring the stored value here also writes
            // that same value back to the manager.
            userAgreementCheckBox!!.setChecked(liveManager.isUserAgreementChecked())
            // While the stream is live, the agreement box cannot be changed.
            if (isLiving) {
                userAgreementCheckBox!!.setEnabled(false)
            }
            val contextLive: Context? = getContext()
            LiveTracker.bindAgreementDescription(contextLive, session, tvUserDes)
        }
    }

    fun startLive() {
        LiveTracker.trackClick("StartLive")
        // With the agreement ticked, the stream starts and the sheet closes. Otherwise the
        // agreement dialog is shown. Accepting it ticks the box and stores the choice but does not
        // start the stream, so the user must tap again. A failure is ignored.
        if (userAgreementCheckBox!!.isIconChecked()) {
            liveManager.startLive()
            dismiss()
        } else {
            val contextLive: Context? = getContext()
            val session: IConfSession? = session
            LiveActionService.showUserAgreement(contextLive, session, object : DDCallback<Any> {
                public override fun onSuccess(t: Any?) {
                    userAgreementCheckBox!!.setChecked(true)
                    liveManager.setUserAgreementChecked(true)
                }

                public override fun onFail(pu: ConfError?) {
                }
            })
        }
    }

    /**
     * Idle goes to startLive. Living asks for confirmation to pause and closes the sheet only when
     * the user confirms. Any other state, such as paused, goes through startLive as well, so the
     * agreement check applies there too.
     */
    fun toggleLive(context: Context?) {
        if (liveManager.isIdle()) {
            startLive()
        } else {
            if (liveManager.isLiving()) {
                LiveTracker.trackClick("PauseLive")
                val session: IConfSession? = session
                LiveActionService.confirmPauseLive(context, session, object : DDCallback<Any> {
                    public override fun onSuccess(t: Any?) {
                        dismiss()
                    }

                    public override fun onFail(pu: ConfError?) {
                    }
                })
            } else {
                startLive()
            }
        }
    }

    /**
     * Picks the label in priority order: stop while live, continue while paused, start otherwise.
     * The background is orange only while live. For example, a paused stream shows "continue" on
     * blue.
     */
    fun updateLiveButton(isLiveing: Boolean) {
        val id: Int
        if (isLiveing) {
            id = ConfLiveStrings.dt_conf_live_cmd_stop
        } else {
            if (liveManager!!.isPaused() == true) {
                id = ConfLiveStrings.dt_conf_live_continue
            } else {
                id = ConfLiveStrings.dt_conf_live_start
            }
        }
        liveCtlBtn!!
            .setText(AppContextHolder.getString(id))
        liveCtlBtn!!.setBackground(
            AppContextHolder.getDrawable(
                if (isLiveing) DrawableIds.conf_live_btn_bg_orange else DrawableIds.conf_live_btn_bg_blue))
    }

    override fun onClick(v: View?) {
        if (v == null) {
            DDLog.e("MoziVideoConfRunningLiveFragment", "onClick view is null")
            return
        }
        // The clicked view is compared by reference with the stored views. A view matching none of
        // them does nothing.
        if (v == backBtn) {
            dismiss()
        } else if (v == liveCtlBtn) {
            toggleLive(getContext())
        } else if (v == copyLink) {
            copyLiveLink(getContext())
        }
    }

    fun copyLiveLink(context: Context?) {
        // A null link is logged. An empty link or a null context is skipped silently, with no
        // toast.
        val linkUrl: String? = liveManager.getLiveLink()
        if (linkUrl == null) {
            DDLog.e("MoziVideoConfRunningLiveFragment", "copyLink liveLink is null")
            return
        }
        if (context != null && !TextUtils.isEmpty(linkUrl)) {
            // The toast confirming the copy is shown only after the link has been put on the
            // clipboard.
            ClipboardUtil.copyToClipboard(context, linkUrl, null)
            ToastNotifier.getInstance().commonStringNotify(
                context.getString(ConfLiveStrings.dt_conf_live_link_copied))
        }
    }

    /**
     * A null status is ignored. Otherwise LiveTracker decides from the raw status code whether the
     * stream counts as live, and the button is redrawn to match.
     */
    override fun onLiveStatusChange(qh: LiveStatus?) {
        if (qh == null) {
            return
        }
        updateLiveButton(LiveTracker.isLiving(qh.status))
    }

    /**
     * The page name and page code identify this sheet to the page tracker.
     */
    override fun getPageName(): String {
        return "Meetings_Room_MeetingLive"
    }

    override fun getPageSpmCnt(): String {
        return "a21hs.b63869427"
    }

    /**
     * Returning null means the page events carry no extra arguments.
     */
    override fun getPageArgs(): Map<String, String>? {
        return null
    }
}
