/*
 * Listens for conference changes on an attached session and pushes conference extension values
 * back to it. attachSession stores the session and registers this object as its change listener,
 * so onBizTypeChange can act only after attachSession has stored a non-null session. The
 * extensions are the mute-on-join flag and one provider pair, sent through ControlService. They go
 * out when the host sees the biz type change from one that matches the conference type to one that
 * does not. Each method first offers its call to $ipChange and skips its own body when that hook
 * takes it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public class ConfSessionExtensionListener extends BaseConfPlugin implements IConfSession.ConfChangeListener {
    private static transient IpChange $ipChange;

    public IConfSession confSession;

    /**
     * Cleared by the first onBizTypeChange that passes the null checks, so the old biz type is
     * stored in the local extension only once per listener.
     */
    public boolean firstChange = true;

    @Override
    public void attachSession(@NonNull IConfSession confSession) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1427204234")) {
            change.ipc$dispatch("1427204234", new Object[]{this, confSession});
        } else {
            super.attachSession(confSession);
            this.confSession = confSession;
            // A null session is still stored but gets no listener, and later onBizTypeChange calls
            // return early on it.
            if (confSession != null) {
                confSession.addConfChangeListener(this);
            }
        }
    }

    public final void syncConfExtensions() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1860738983")) {
            change.ipc$dispatch("-1860738983", new Object[]{this});
            return;
        }
        Map<String, String> confExtensionMap = new HashMap<>();
        confExtensionMap.put("mute_on_join", String.valueOf(ConfSettings.isMuteOnJoin()));
        Pair<String, String> confExtension = ConfExtensionProvider.getConfExtension();
        // If the provider pair's key is mute_on_join, its value replaces the setting put just
        // above.
        confExtensionMap.put(confExtension.getFirst(), confExtension.getSecond());

        if (!confExtensionMap.isEmpty()) {
            // Needs confSession to be non-null; onBizTypeChange checks this before calling.
            confSession.getAPI(ControlService.class).updateConfExtensionsNoAuth(confExtensionMap, null);
        }
    }

    @Override
    public void onBizTypeChange(String oldBizType, String newBizType) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1019913371")) {
            change.ipc$dispatch("1019913371", new Object[]{this, oldBizType, newBizType});
            return;
        }
        if (confSession == null || confSession.getConfInfo() == null) {
            return;
        }
        // Example: the host, moving from a biz type that matches the conference type to one that
        // does not, triggers a sync. A non-host, or a change between two matching types, does not.
        if (confSession.getSelf().isHost() && ConfBizTypeUtils.matchesBizType(
                confSession.getConfType(), oldBizType)
                && !ConfBizTypeUtils.matchesBizType(confSession.getConfType(), newBizType)) {
            syncConfExtensions();
        }
        if (!firstChange) {
            return;
        }
        firstChange = false;
        // Records the biz type from before the first change under localExtensionBizType.
        confSession.getLocalExtension().put(
                "localExtensionBizType", oldBizType);
    }

    @Override
    public void release() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-323644886")) {
            change.ipc$dispatch("-323644886", new Object[]{this});
        } else {
            super.release();
        }
    }

    /**
     * Only the hook path does anything, so without it lock-status changes are ignored.
     */
    @Override
    public void onLockStatusChange(ConfInfo.LockStatus oldLockStatus, ConfInfo.LockStatus newLockStatus) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1577357503")) {
            change.ipc$dispatch("-1577357503", new Object[]{this, oldLockStatus, newLockStatus});
        }
    }
}
