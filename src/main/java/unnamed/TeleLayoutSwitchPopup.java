/*
 * Shows a tooltip-style popup next to an anchor view that lets the user pick the meeting page
 * layout: speaker, four grid, nine grid, or picture-in-picture when that feature is on. The
 * constructor fixes size and placement and reads once whether multi-view switching is enabled;
 * click listeners are attached each time the popup is shown. Each option dismisses the popup and
 * logs a stats event. It then does nothing if that layout is already active, shows a toast if too
 * few devices are online, or writes the new mode to the session's layout setting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup;

public class TeleLayoutSwitchPopup extends TeleToolTipPopup {

    public final IConfSession session;

    /**
     * Read once per popup; when true, the online device count no longer blocks any layout.
     */
    public final boolean multiViewEnabled;

    public TeleLayoutSwitchPopup(Context context, View anchorView, IConfSession session) {
        super(context);
        this.session = session;
        this.multiViewEnabled = TeleConfFeatureConfig.isOptLayoutModeSwitchEnabled(session);
        setPosition(0);
        setGravity(0);
        setAnchorView(anchorView);
        setAlignment(7);

        final int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        // The width is 240 dp converted to pixels, and the y offset is minus 8 dp.
        final int xOffset = ActivityUtils.dp2px(context, 240f);
        final int yOffset = -ActivityUtils.dp2px(context, 8f);

        setOutsideTouchable(false);
        setWidth(xOffset);
        setYOffset(yOffset);

        setFocusable(true);
    }

    @Override
    public View inflateContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(TeleLayouts.dialog_switch_layout_pad, null);
    }

    @Override
    public void onPopupShown(View popupView, TeleToolTipPopup popup) {
        bindClickListeners(popupView);
    }

    /**
     * Runs on every show, so the layout setting and device count that the listeners capture are
     * the values at show time.
     */
    public final void bindClickListeners(View popupView) {
        // Both values are read once and captured by every listener, so a device joining while the
        // popup is open does not change the checks below. layoutSetting may be null, and each
        // branch that uses it checks for that first.
        final PageLayoutModeSetting layoutSetting = (PageLayoutModeSetting) ISettingManager.getSetting(session, TeleSettingKey.PageLayoutMode);
        final int onlineDeviceCount = DeviceCounter.getOnlineDeviceCount(session);

        final View speakerLayoutView = popupView.findViewById(TeleIds.ll_speaker);
        speakerLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Stats.trackEvent("Meetings_Room", "setSpeakerLayout");
                // The active mode is read by passing LayoutMode.FourGrid to get; if it matches the
                // tapped mode, nothing changes.
                if (layoutSetting != null && layoutSetting.get(LayoutMode.FourGrid) == LayoutMode.Speaker) {
                    // no-op
                }
                else if (!multiViewEnabled && onlineDeviceCount < 3) {
                    final Context context = TeleLayoutSwitchPopup.this.context;
                    ToastProvider.get().commonStringNotify(
                            context.getString(R.string.dt_conf_switch_view_mode_toast, "2")
                    );
                }
                else if (layoutSetting != null) {
                    layoutSetting.set(LayoutMode.Speaker);
                }
            }
        });

        final View fourGridView = popupView.findViewById(TeleIds.ll_four_grid);
        fourGridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Stats.trackEvent("Meetings_Room", "setFourSquareGridLayout");
                if (layoutSetting != null && layoutSetting.get(LayoutMode.FourGrid) == LayoutMode.FourGrid) {
                    // no-op
                }
                else if (!multiViewEnabled && onlineDeviceCount < 3) {
                    final Context context = TeleLayoutSwitchPopup.this.context;
                    ToastProvider.get().commonStringNotify(
                            context.getString(R.string.dt_conf_switch_view_mode_toast, "2")
                    );
                }
                else if (layoutSetting != null) {
                    layoutSetting.set(LayoutMode.FourGrid);
                }
            }
        });

        final View nineGridView = popupView.findViewById(TeleIds.ll_nine_grid);
        nineGridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Stats.trackEvent("Meetings_Room", "setNineSquareGridLayout");
                if (layoutSetting != null && layoutSetting.get(LayoutMode.FourGrid) == LayoutMode.NineGrid) {
                    // no-op
                }
                else if (!multiViewEnabled && onlineDeviceCount < 4) {
                    final Context context = TeleLayoutSwitchPopup.this.context;
                    ToastProvider.get().commonStringNotify(
                            context.getString(R.string.dt_conf_switch_view_mode_toast, "3")
                    );
                }
                else if (layoutSetting != null && layoutSetting.isNineGridSupported()) {
                    layoutSetting.set(LayoutMode.NineGrid);
                }
                else {
                    // The popup's context is cast to Activity, so the popup must be built with an
                    // Activity context or this tap throws ClassCastException.
                    showNineGridWarning((Activity) TeleLayoutSwitchPopup.this.context, new Runnable() {
                        @Override
                        public void run() {
                            if (layoutSetting != null) {
                                layoutSetting.set(LayoutMode.NineGrid);
                            }
                        }
                    });
                }
            }
        });

        final View pipView = popupView.findViewById(TeleIds.ll_pip);
        // Picture-in-picture is offered only when the feature is on and has no device-count check;
        // otherwise its entry is hidden and gets no listener.
        if (TeleConfFeatureConfig.isPipLayoutSettingEnabled(session)) {
            pipView.setVisibility(View.VISIBLE);
            pipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    Stats.trackEvent("Meetings_Room", "setPipLayout");
                    if (layoutSetting != null && layoutSetting.get(LayoutMode.FourGrid) == LayoutMode.Pip) {
                        // no-op
                    }
                    else if (layoutSetting != null) {
                        layoutSetting.set(LayoutMode.Pip);
                    }
                }
            });
        }
        else {
            pipView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing if the activity is no longer valid. The positive button only closes the dialog;
     * only the negative (force) button runs onConfirm, after dismissing.
     */
    public final void showNineGridWarning(Activity activity,
                                          final Runnable onConfirm) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        DialogUtils.newBuilder(activity)
                .setMessage(R.string.dt_conf_switch_9grid_device_warn_tips)
                .setPositiveButton(R.string.dt_common_i_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.dt_conf_switch_9grid_force, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onConfirm.run();
                    }
                })
                .show();
    }
}
