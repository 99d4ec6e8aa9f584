/*
 * Drives the audience side of a live-room punch: setData accepts a punch for the current room and
 * computes its countdown, state 10 starts a ticker and shows the punch dialog, and state 20 stops
 * the ticker and hides the dialog and snackbar. When the dialog cannot be shown, a feature toggle
 * lets a persistent snackbar with the same punch action stand in. Punching goes through one of two
 * AvPunchApi calls, chosen by the type setData received, and both outcomes are moved to the UI
 * thread for toasts and closing. The fields tickPresenter, view, snackBar and retryCount are
 * shared across these callbacks.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.avbase.AvBaseBridge;
import com.alibaba.android.avbase.idl.model.DoLivePunchParam;
import com.alibaba.android.avbase.idl.model.DoPunchReqModel;
import com.alibaba.android.avbase.idl.model.DoPunchRspModel;
import com.alibaba.android.avbase.idl.model.InteractionPunchModel;
import com.alibaba.android.avbase.idl.object.LivePunchVOObject;
import com.alibaba.android.avbase.plugin.interaction.punch.ITickPresenter;
import com.alibaba.android.avbase.plugin.interaction.punch.TickPresenter;
import com.alibaba.android.avbase.plugin.interaction.punch.viewer.IPunchAudienceView;
import com.alibaba.android.avbase.plugin.interaction.punch.viewer.PunchAudienceDialog;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * 打卡观众presenter
 */
public class PunchAudiencePresenter extends BasePresenter<Object> {
    /**
     * Current countdown ticker; replaced by each startTick and cancelled, not cleared, by
     * stopTick.
     */
    public ITickPresenter tickPresenter;
    /**
     * Set only by setData after the room check; showView and doPunch read it without a null check,
     * so setData must have accepted a punch first.
     */
    public InteractionPunchModel punchModel;
    /**
     * Whole seconds left until punchEndTimeMillis, set by setData; the ticker reads it once, when
     * startTick builds it.
     */
    public long countdownSeconds;
    // 房间Id
    public String roomId;

    // 是否互动项产出打卡item
    public boolean isInteractionPunch;

    /**
     * Non-null blocks showPunchSnackBar from making another snackbar until dismissSnackBar or the
     * snackbar action clears it.
     */
    public Snackbar snackBar;

    // 重试次数
    public int retryCount;

    /**
     * roomId is the filter setData applies to every incoming punch, so this must run before
     * setData.
     */
    @Override
    public void initParams(PresenterConfig.PresenterParams pPresenterParams) {
        super.initParams(pPresenterParams);
        if (pPresenterParams != null) {
            roomId = pPresenterParams.roomId;
            LogUtils.log("Punch: mRoomId = ", roomId);
        }
    }

    /**
     * 状态变化：10 开始倒计时并展示弹窗，20 关闭
     */
    @Override
    public void onStateChanged(int state) {
        // Any other state value is ignored; 20 also clears the snackbar field through
        // dismissSnackBar.
        switch (state) {
            case 10:
                startTick();
                showPunchDialog();
                break;
            case 20:
                stopTick();
                dismiss();
                dismissSnackBar();
                break;
        }
    }

    public final void showPunchDialog() {
        showView(AppContextHolder.getString(R.string.dt_live_punch_remind_tips_new));
    }

    /**
     * Each dialog attempt is counted in retryCount after the check, so from the seventh attempt
     * since setData reset it (retryCount 6 > 5) a dialog that fails to show brings up the
     * snackbar; the event reports "0" when the dialog shows and "1" when not. With the toggle on,
     * a finishing activity gets the snackbar and counts nothing; with it off, a dialog is still
     * built on that activity.
     */
    @Override
    public Activity showView(String errorTips) {
        Activity activity = super.showView(errorTips);
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing() && FeatureToggle.isEnabled("enable_punch_snackbar_android")){
            showPunchSnackBar(activity);
            return activity;
        }
        view = new PunchAudienceDialog(
                activity,
                punchModel.creatorUid,
                this,
                ActivityHelper.getDialogParam(activity)
        );
        view.showView();
        boolean isShowing = view.isShowing();
        if (FeatureToggle.isEnabled("enable_punch_snackbar_android") && !isShowing
                && retryCount > 5) {
            showPunchSnackBar(activity);
        }
        retryCount++;
        AvBaseBridge.a("scene_live_punch_show", isShowing ? "0" : "1");
        LogUtils.log("Punch: showView; activity = ", activity.getComponentName(), "; isShowing = ", isShowing, "; retryCount = ", retryCount);
        return activity;
    }

    @Override
    public void onEnterForeground() {
        // Re-shows the dialog on return to foreground only when none exists and the punch is still
        // in state 10.
        if (view == null && stateController.getState() == 10) {
            LogUtils.log("Punch: showPunch enter foreground");
            showPunchDialog();
        }
    }

    /**
     * Only these two input types are accepted; the converted LivePunchVOObject path marks the
     * punch as non-interaction, which later makes doPunch use sendLivePunch instead of sendPunch.
     */
    @Override
    public void setData(Object data) {
        InteractionPunchModel interactionPunchModel;
        if (data instanceof LivePunchVOObject) {
            interactionPunchModel = InteractionPunchModel.convert((LivePunchVOObject) data);
            isInteractionPunch = false;
        } else if (data instanceof InteractionPunchModel){
            interactionPunchModel = (InteractionPunchModel) data;
            isInteractionPunch = true;
        } else {
            LogUtils.log("Punch: not handle");
            return;
        }

        if (!TextUtils.equals(interactionPunchModel.roomId, roomId)) {
            LogUtils.log("Punch: invalid, mRoomId = ", roomId, "; roomId = ", interactionPunchModel.roomId);
            return;
        }
        // A new valid punch restarts the count that gates the snackbar fallback in showView.
        retryCount = 0;
        this.punchModel = interactionPunchModel;
        // 计算距离打卡结束还有多长时间
        long duration = (this.punchModel.punchEndTimeMillis - ActivityUtils.currentTimeMillis()) / 1000;
        countdownSeconds = duration;
        // Integer division truncates: 2500 ms left gives 2 and shows the punch, 1900 ms gives 1
        // and does not; an end time already passed gives 0 or a negative count and is dropped.
        if (duration > 1) {
            LogUtils.log("Punch: show left = ", duration);
            showPunch();
        } else {
            LogUtils.log("Punch: no left time");
        }
    }

    /**
     * Returns early when a snackbar is already tracked or there is no activity; the indefinite
     * snackbar stays on the content view until its action or dismissSnackBar.
     */
    public final void showPunchSnackBar(Activity activity) {
        if (snackBar != null || activity == null) {
            return;
        }
        View rootView = activity.findViewById(android.R.id.content);
        if (rootView == null) {
            LogUtils.log("PunchAudiencePresenter-showPunchSnackBar: content null");
            return;
        }
        snackBar = Snackbar.make(rootView, AppContextHolder.getString(R.string.dt_live_punch_remind_tips_new), Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(AppContextHolder.getString(R.string.dt_checkin_rightnow), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPunch();
                // Clearing the field after punching lets a later failed showView raise a fresh
                // snackbar.
                snackBar = null;
            }
        });
        snackBar.show();
        LogUtils.log("PunchAudiencePresenter-showPunchSnackBar: show");
    }

    @Override
    public void action(Object object) {
        doPunch();
    }

    /**
     * stopTick runs first so no earlier ticker keeps firing alongside the new one.
     */
    public final void startTick() {
        stopTick();
        LogUtils.log("Punch: startTick");
        tickPresenter = new TickPresenter(new ITickPresenter.ITickCallback() {
            @Override
            public void onShowTickDone() {
                close();
            }

            @Override
            public void onShowTickCancel() {

            }

            @Override
            public void onShowTick(long showTick) {
                // While a punch dialog exists but is hidden or invisible, each tick re-runs
                // showView, which builds a new dialog and raises retryCount, so repeated failed
                // ticks reach the snackbar fallback; the tick time then goes to whichever view is
                // current.
                if (view instanceof IPunchAudienceView) {
                    if (!view.isShowing() || !view.isViewVisible()) {
                        AvBaseBridge.a("scene_live_punch_show_exception", "1");
                        LogUtils.log("PunchAudiencePresenter-onShowTick: retry showView; isShowing = ",
                                view.isShowing(), "; isViewVisible = ", view.isViewVisible());
                        showView(AppContextHolder.getString(R.string.dt_live_punch_remind_tips_new));
                    }
                    ((IPunchAudienceView) view).updateTime(showTick);
                } else if (stateController.getState() == 10){
                    // Without any punch view, a tick while still in state 10 creates the dialog.
                    LogUtils.log("PunchAudiencePresenter-onShowTick: no PunchAudienceView, new PunchAudienceDialog");
                    showPunchDialog();
                }
            }

            @Override
            public void onShowMarkTickDone() {

            }
        }, countdownSeconds);
        tickPresenter.startTick();
    }

    /**
     * Both branches send roomId and the current punchId, the live branch adding creatorUid;
     * results go to onPunchResult and exception code and message to onPunchFailed.
     */
    public final void doPunch() {
        if (isInteractionPunch) {
            DoPunchReqModel doPunchReqModel = new DoPunchReqModel();
            doPunchReqModel.roomId = roomId;
            doPunchReqModel.punchId = punchModel.punchId;
            LogUtils.log("DoPunchReqModel roomId = ", doPunchReqModel.roomId, "; punchId = ", doPunchReqModel.punchId);
            AvPunchApi.sendPunch(doPunchReqModel, new Callback<DoPunchRspModel>() {
                @Override
                public void onSuccess(DoPunchRspModel doPunchRspModel) {
                    // A null interaction response is only logged: no toast and no close follow.
                    if (doPunchRspModel == null) {
                        LogUtils.log("DoPunchRspModel null");
                        return;
                    }
                    onPunchResult(doPunchRspModel.success);
                }

                @Override
                public void onProgress(DoPunchRspModel doPunchRspModel, int i) {

                }

                @Override
                public void onException(String s, String s1) {
                    onPunchFailed(s, s1);
                }
            });
        } else {
            DoLivePunchParam doLivePunchParam = new DoLivePunchParam(roomId, punchModel.punchId, punchModel.creatorUid);
            LogUtils.log("DoLivePunchParam roomId = ", roomId, "; punchId = ", punchModel.punchId);
            AvPunchApi.sendLivePunch(doLivePunchParam,
                    new Callback<Boolean>() {
                        @Override
                        public void onProgress(Boolean aBoolean, int i) {

                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            onPunchResult(aBoolean);
                        }

                        @Override
                        public void onException(String s, String s1) {
                            onPunchFailed(s, s1);
                        }
                    });
        }
    }

    /**
     * All view and toast work runs through CallbackUtils.runOnUiThread; only a result
     * ConfigUtils.isTrue accepts counts as success, and anything else shows the generic failure
     * toast on the top activity when it is alive.
     */
    public final void onPunchResult(final Boolean success){
        LogUtils.log("punch success ", success);
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ConfigUtils.isTrue(success)) {
                    if (view instanceof IPunchAudienceView) {
                        ((IPunchAudienceView) view).onPunchSuccess();
                    }

                    // 关闭弹窗的动作推迟到 onPunchSuccess 之后
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {                            LogUtils.log("Punch: delay closePunch");
                            ToastUtils.show(R.string.dt_live_punch_success);
                            close();
                        }
                    });
                } else {
                    final Activity activity = ActivityHelper.getTopActivity();
                    if (ActivityUtils.isActivityAlive(activity)) {
                        ActivityUtils.showToast(activity, R.string.dt_live_punch_failed);
                    }
                }
            }
        });
    }

    /**
     * The server's message is preferred for the toast, falling back to the generic failure string
     * when it is null or empty; nothing is shown if the top activity is not alive.
     */
    public final void onPunchFailed(final String errorCode, final String errorMessage){
        LogUtils.log("punch failed, error = ", errorCode, ", reason = ", errorMessage);
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = ActivityHelper.getTopActivity();
                if (ActivityUtils.isActivityAlive(activity)) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ActivityUtils.showToast(activity, errorMessage);
                    } else {
                        ActivityUtils.showToast(activity, R.string.dt_live_punch_failed);
                    }
                }
            }
        });
    }

    public final void stopTick() {
        if (tickPresenter != null) {
            LogUtils.log("Punch: stopTick");
            // Cancels but keeps the reference; startTick cancels it again before replacing it.
            tickPresenter.cancelTick();
        }
    }

    @Override
    public void release() {
        super.release();
        stopTick();
    }

    @Override
    public void handlePowerMessage(PowerMessage pDataModel) {

    }

    /**
     * Nulling the field is what lets showPunchSnackBar create a new snackbar later.
     */
    public final void dismissSnackBar() {
        if (snackBar != null) {
            snackBar.dismiss();
            snackBar = null;
            LogUtils.log("PunchAudiencePresenter-dismissSnackBar");
        }
    }
}
