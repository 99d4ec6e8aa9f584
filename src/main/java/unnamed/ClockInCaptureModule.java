/*
 * Capture module for clock-in recording that supplies DDClockInRecordHubFragment as its hub UI and
 * otherwise keeps MediaCaptureModule behavior. Each override first checks the static $ipChange
 * dispatcher. When that dispatcher supports the method's key, it receives this as the argument and
 * the local body is skipped.
 */
package unnamed;

import com.alibaba.dingtalk.facebox.camera.customizer.DDClockInRecordHubFragment;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.record.module.MediaCaptureModule;
import com.taobao.taopai.container.record.module.MediaCaptureToolFragment;

/**
 * 打卡拍摄模块
 */
public class ClockInCaptureModule extends MediaCaptureModule {

    /**
     * Static, so a single dispatcher covers every instance of the module.
     */
    private static transient IpChange $ipChange;

    public ClockInCaptureModule(String identity, TaopaiParams params, RecorderModel model,
        MediaEditorSession session) {
        // All four arguments go to MediaCaptureModule unchanged.
        super(identity, params, model, session);
    }

    @Override
    public MediaCaptureToolFragment createHubFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1309052883")) {
            return (MediaCaptureToolFragment) ipChange.ipc$dispatch("-1309052883",
                new Object[] {this});
        }
        // Builds a new hub fragment on each call; nothing here caches it.
        return new DDClockInRecordHubFragment();
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2097616259")) {
            ipChange.ipc$dispatch("2097616259", new Object[] {this});
            // Returning here skips super.onDestroy(), so a dispatcher taking this path has to
            // cover the parent's teardown itself.
            return;
        }
        super.onDestroy();
    }
}
