package unnamed;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;
import com.alibaba.android.teleconf.mozi.panel.menu.view.ConfMenuItemView;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/**
 * Makes the paged menu's cells: one kind a menu entry, each showing its entry's data for the
 * current session.
 */
public final class MenuViewFactory {

    private MenuViewFactory() {
    }

    public static int getViewType(ConfMenu.Menu menu) {
        return menu == null ? -1 : menu.ordinal();
    }

    public static MenuCustomView createView(final int viewType) {
        return new MenuCustomView() {
            AbstractTeleConfView.ViewHost viewHost;
            ConfMenuItemView view;
            boolean active;

            @Override
            public void setViewHost(AbstractTeleConfView.ViewHost host) {
                viewHost = host;
            }

            @Override
            public View getView() {
                if (view == null) {
                    Activity activity = viewHost == null ? null : viewHost.getAttachedActivity();
                    if (activity == null) {
                        return null;
                    }
                    view = new ConfMenuItemView(activity);
                }
                return view;
            }

            @Override
            public void refresh() {
                if (viewType < 0 || getView() == null) {
                    return;
                }
                active = true;
                view.setData(ConfMenu.Menu.values()[viewType].menu.getData(ConfEngine.getInstance().getCurrentSession()));
            }

            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void pause() {
                active = false;
            }
        };
    }
}
