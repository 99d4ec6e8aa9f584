/*
 * Shows the meeting's layout-mode picker (speaker, four grid, nine grid and, when its feature flag
 * is on, picture-in-picture) and writes the chosen mode to the session's PageLayoutModeSetting.
 * Each button click first passes a shared click filter and logs a stats event. It then returns
 * early if that mode is already current, checks member count and feature flags, and finally stores
 * the mode and re-highlights the buttons. On devices with fold support, the fragment listens for
 * fold changes between onStart and onStop. Folding closes the parent dialog.
 */
package com.alibaba.android.teleconf.mozi.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting
import com.alibaba.doraemon.Doraemon
import unnamed.ActivityUtils
import unnamed.DialogUtils
import unnamed.ISettingManager
import unnamed.NotificationResources
import unnamed.R
import unnamed.Stats
import unnamed.StringResources
import unnamed.TeleConfFeatureConfig
import unnamed.ToastProvider

class LayoutModeSwitchContentFragment : DingtalkBaseFragment(), FoldStatusManager.OnFoldStatusChangedListener {

    /**
     * Resolved once, on first use, from the engine's current session; every later read in this
     * fragment reuses that same session.
     */
    private val confSessionLazy: Lazy<IConfSession> = lazy { ConfEngine.getInstance().getCurrentSession() }

    private val confSession: IConfSession
        get() = confSessionLazy.value

    /**
     * Evaluated once per fragment instance, so a flag change during the dialog's life does not
     * swap the layout chosen by getLayoutId.
     */
    private val pipLayoutSettingEnabledLazy: Lazy<Boolean> = lazy {
        TeleConfFeatureConfig.isPipLayoutSettingEnabled(confSession)
    }

    private val isPipLayoutSettingEnabled: Boolean
        get() = pipLayoutSettingEnabledLazy.value

    private val optLayoutModeSwitchLazy: Lazy<Boolean> = lazy {
        TeleConfFeatureConfig.isOptLayoutModeSwitchEnabled(confSession)
    }

    private val isOptLayoutModeEnabled: Boolean
        get() = optLayoutModeSwitchLazy.value

    /**
     * Stays null when the stored setting is not a PageLayoutModeSetting; the `?.` calls in the
     * click handlers then skip both reading and writing the mode.
     */
    private var layoutModeSetting: PageLayoutModeSetting? = null

    /**
     * Set in onActivityCreated, which runs before onStart, so onStart and onStop always see the
     * final value.
     */
    private var foldSupported = false

    private lateinit var speakerLayout: LinearLayout
    private lateinit var fourGridLayout: LinearLayout
    private lateinit var nineGridLayout: LinearLayout
    /**
     * Nullable, unlike the other views, because findViewById can return null when the inflated
     * layout has no such view.
     */
    private var pipLayout: LinearLayout? = null
    private lateinit var speakerLayoutButton: TextView
    private lateinit var fourGridButton: TextView
    private lateinit var nineGridButton: TextView
    private var pipButton: TextView? = null

    override fun getLayoutId(): Int {
        return if (isPipLayoutSettingEnabled) R.layout.fragment_layout_mode_switch_v2 else R.layout.fragment_layout_mode_switch
    }

    /**
     * Runs after onViewCreated, so the lateinit button fields are already assigned when the
     * initial highlight is drawn.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        foldSupported = TeleConfFeatureConfig.isFoldSupported(confSession)
        layoutModeSetting = ISettingManager.getSetting(confSession, TeleSettingKey.PageLayoutMode) as? PageLayoutModeSetting
        updateLayoutModeSelection(layoutModeSetting?.get(LayoutMode.FourGrid))
    }

    /**
     * Pushes the current fold state before registering, so a dialog opened while the device is
     * already folded closes at once.
     */
    override fun onStart() {
        super.onStart()
        if (foldSupported) {
            FoldStatusManager.getInstance(confSession)?.let {
                onFoldStatusChanged(it.isFolded())
                it.addListener(this)
            }
        }
    }

    /**
     * Mirrors onStart so the listener is registered only while the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        if (foldSupported) {
            FoldStatusManager.getInstance(confSession)?.let {
                it.removeListener(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        speakerLayout = view.findViewById(R.id.speaker_layout)
        fourGridLayout = view.findViewById(R.id.four_grid_layout)
        nineGridLayout = view.findViewById(R.id.nine_grid_layout)
        pipLayout = view.findViewById(R.id.pip_layout)

        speakerLayoutButton = view.findViewById(R.id.speaker_layout_button)
        fourGridButton = view.findViewById(R.id.four_grid_button)
        nineGridButton = view.findViewById(R.id.nine_grid_button)
        pipButton = view.findViewById(R.id.pip_button)

        speakerLayoutButton.setOnClickListener {
            if (NotificationResources.shouldIgnoreClick()) {
                return@setOnClickListener
            }
            Stats.trackEvent("Meetings_Room", "setSpeakerLayout")
            if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.Speaker)
                return@setOnClickListener

            // Without the opt flag, 3 members allow the switch and 2 members show the toast with
            // "2". With the flag, any count passes, including 0 when there is no session.
            if (isOptLayoutModeEnabled || memberCount >= 3) {
                layoutModeSetting?.set(LayoutMode.Speaker)
                updateLayoutModeSelection(LayoutMode.Speaker)
            } else {
                ToastProvider.get().commonStringNotify(activity!!.getString(StringResources.dt_conf_switch_view_mode_toast, "2"))
            }
        }
        fourGridButton.setOnClickListener {
            if (NotificationResources.shouldIgnoreClick()) {
                return@setOnClickListener
            }
            Stats.trackEvent("Meetings_Room", "setFourSquareGridLayout")
            if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.FourGrid)
                return@setOnClickListener

            if (isOptLayoutModeEnabled || memberCount >= 3) {
                layoutModeSetting?.set(LayoutMode.FourGrid)
                updateLayoutModeSelection(LayoutMode.FourGrid)
            } else {
                ToastProvider.get().commonStringNotify(activity!!.getString(StringResources.dt_conf_switch_view_mode_toast, "2"))
            }
        }
        nineGridButton.setOnClickListener {
            if (NotificationResources.shouldIgnoreClick()) {
                return@setOnClickListener
            }
            Stats.trackEvent("Meetings_Room", "setNineSquareGridLayout")
            if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.NineGrid)
                return@setOnClickListener

            // Stricter than speaker and four grid: 3 members are rejected with "3" unless the opt
            // flag is on, and 4 members pass.
            if (!isOptLayoutModeEnabled && memberCount < 4) {
                ToastProvider.get().commonStringNotify(activity!!.getString(StringResources.dt_conf_switch_view_mode_toast, "3"))
                return@setOnClickListener
            }
            // Devices that can't handle nine grid well must confirm the switch first
            if (layoutModeSetting?.isNineGridSupported() != true) {
                // The mode is stored only if the user picks the force option in the warning
                // dialog; dismissing with the other button leaves the current mode unchanged.
                showNineGridWarning(activity, Runnable {
                    layoutModeSetting?.set(LayoutMode.NineGrid)
                    updateLayoutModeSelection(LayoutMode.NineGrid)
                })
                return@setOnClickListener
            }

            layoutModeSetting?.set(LayoutMode.NineGrid)
            updateLayoutModeSelection(LayoutMode.NineGrid)
        }

        // Queries the config again here rather than reading the cached isPipLayoutSettingEnabled;
        // the picture-in-picture row is shown and wired only when this check passes.
        if (TeleConfFeatureConfig.isPipLayoutSettingEnabled(confSession)) {
            pipLayout?.visibility = View.VISIBLE
            pipButton?.setOnClickListener {
                if (NotificationResources.shouldIgnoreClick()) {
                    return@setOnClickListener
                }
                Stats.trackEvent("Meetings_Room", "setPipLayout")
                if (layoutModeSetting?.get(LayoutMode.FourGrid) == LayoutMode.Pip)
                    return@setOnClickListener

                layoutModeSetting?.set(LayoutMode.Pip)
                updateLayoutModeSelection(LayoutMode.Pip)
            }
        } else {
            pipLayout?.visibility = View.GONE
        }
    }

    /**
     * Only the folded state acts: the parent fragment must be a DialogFragment, or the cast
     * throws. Dismissal allows state loss, so it can run after the host has saved its state.
     */
    override fun onFoldStatusChanged(folded: Boolean) {
        if (folded) {
            val fragment: DialogFragment = parentFragment as DialogFragment
            if (fragment.isAdded) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Reads the engine's current session on every access instead of the cached confSession, and
     * returns 0 when no session exists.
     */
    private val memberCount: Int
        get() {
            val confSession = ConfEngine.getInstance().getCurrentSession() ?: return 0
            return confSession.sessionMembers.size()
        }

    @DrawableRes
    private fun getLayoutButtonBackground(): Int {
        return R.drawable.bg_shape_blue_stroke_rect_corner
    }

    /**
     * Clears all four backgrounds before setting one, so at most one button is highlighted. A null
     * mode, for example when layoutModeSetting is null, falls into the else branch.
     */
    private fun updateLayoutModeSelection(mode: LayoutMode?) {
        speakerLayoutButton.setBackgroundDrawable(null)
        fourGridButton.setBackgroundDrawable(null)
        nineGridButton.setBackgroundDrawable(null)
        pipButton?.setBackgroundDrawable(null)

        when (mode) {
            LayoutMode.NineGrid -> nineGridButton.setBackgroundResource(getLayoutButtonBackground())
            LayoutMode.FourGrid -> fourGridButton.setBackgroundResource(getLayoutButtonBackground())
            LayoutMode.Speaker -> speakerLayoutButton.setBackgroundResource(getLayoutButtonBackground())
            LayoutMode.Pip -> pipButton?.setBackgroundResource(getLayoutButtonBackground())
            // Unhandled modes only fail in debug builds
            else -> if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                throw NotImplementedError()
            }
        }
    }

    /**
     * Does nothing if the activity is no longer alive, in which case the switch is silently
     * dropped. The force runnable runs only after the dialog is dismissed through the negative
     * button.
     */
    private fun showNineGridWarning(activity: Activity?, force: Runnable) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val builder = DialogUtils.newBuilder(activity)
        builder.setMessage(StringResources.dt_conf_switch_9grid_device_warn_tips)
                .setPositiveButton(StringResources.dt_common_i_know) { dialog, which -> builder.dismiss() }
                .setNegativeButton(StringResources.dt_conf_switch_9grid_force) { dialog, which ->
                    builder.dismiss()
                    force.run()
                }
                .show()
    }
}
