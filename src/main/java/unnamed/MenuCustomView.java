package unnamed;

import android.view.View;

import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/**
 * A conference menu entry that draws itself (the paged menu's cells).
 */
public interface MenuCustomView {
    void setViewHost(AbstractTeleConfView.ViewHost viewHost);

    View getView();

    /**
     * Shows the entry as it is now.
     */
    void refresh();

    boolean isActive();

    void pause();
}
