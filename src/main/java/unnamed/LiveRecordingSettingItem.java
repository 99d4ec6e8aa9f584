package unnamed;

import com.alibaba.android.teleconf.mozi.live.LiveManager;

/**
 * Records the stream while it is live.
 */
public class LiveRecordingSettingItem extends LiveOptionSettingItem {

    @Override
    public int getTitle() {
        return R.string.dt_conf_live_recording;
    }

    @Override
    public boolean isOn(LiveManager live) {
        return live.recording;
    }

    @Override
    public void setOn(LiveManager live, boolean on) {
        live.recording = on;
    }
}
