package unnamed;

import com.alibaba.android.teleconf.mozi.live.LiveManager;

/**
 * Streams the meeting's sound only.
 */
public class LiveAudioSettingItem extends LiveOptionSettingItem {

    @Override
    public int getTitle() {
        return R.string.dt_conf_live_audio_only;
    }

    @Override
    public boolean isOn(LiveManager live) {
        return live.audioOnly;
    }

    @Override
    public void setOn(LiveManager live, boolean on) {
        live.audioOnly = on;
    }
}
