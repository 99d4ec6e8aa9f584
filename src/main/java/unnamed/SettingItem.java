package unnamed;

import android.view.View;

import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/**
 * One row of a conference settings panel: bound to the panel, it may give a view; it is told when
 * the panel leaves and comes back.
 */
public abstract class SettingItem {

    public AbstractTeleConfView.Config config;

    public void bind(AbstractTeleConfView.Config config) {
        this.config = config;
    }

    /**
     * The row's view, or null for an item without one.
     */
    public View getView() {
        return null;
    }

    public void onSuspend() {
    }

    public void onResume() {
    }
}
