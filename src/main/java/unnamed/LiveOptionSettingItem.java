package unnamed;

import android.view.View;
import android.widget.Switch;

import com.alibaba.android.teleconf.mozi.live.LiveManager;

/**
 * A live panel row that switches one option of the session's stream; it shows the option anew when
 * the panel comes back.
 */
public abstract class LiveOptionSettingItem extends SettingItem {

    public Switch switchView;

    public abstract int getTitle();

    public abstract boolean isOn(LiveManager live);

    public abstract void setOn(LiveManager live, boolean on);

    @Override
    public View getView() {
        if (switchView == null && config != null) {
            switchView = new Switch(config.context);
            switchView.setText(getTitle());
            switchView.setOnCheckedChangeListener((button, checked) -> {
                LiveManager live = LiveManager.getInstance(config.session);
                if (live != null) {
                    setOn(live, checked);
                }
            });
            onResume();
        }
        return switchView;
    }

    @Override
    public void onResume() {
        LiveManager live = config == null ? null : LiveManager.getInstance(config.session);
        if (switchView != null && live != null) {
            switchView.setChecked(isOn(live));
        }
    }
}
