/*
 * Links a refresh layout to AppBarLayouts inside a CoordinatorLayout, enabling pull-to-refresh
 * only while an app bar is fully expanded and load-more only while it is fully collapsed. Any
 * other content view is left untouched, and any Throwable is printed and swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class RefreshCoordinatorBinder {
    public static void bindAppBarListeners(View content , RefreshKernel refreshKernel, final CoordinatorLayoutListener listener) {
        try {
            if (content instanceof CoordinatorLayout) {
                //禁用嵌套滚动
                refreshKernel.getRefreshLayout().setEnableNestedScroll(false);

                ViewGroup coordinator = (ViewGroup) content;
                int count = coordinator.getChildCount();
                // Every AppBarLayout child gets its own listener.
                for (int i = count - 1; i >= 0; i--) {
                    View view = coordinator.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                                // AppBarLayout offsets run from 0 when expanded to minus the total
                                // scroll range when collapsed; with a range of 300, offset 0
                                // allows refresh only and -300 allows load-more only.
                                boolean enableRefresh = offset >= 0;
                                boolean enableLoadMore = (offset + appBarLayout.getTotalScrollRange()) <= 0;
                                listener.onCoordinatorUpdate(enableRefresh, enableLoadMore);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
