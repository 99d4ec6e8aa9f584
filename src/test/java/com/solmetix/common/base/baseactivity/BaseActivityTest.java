package com.solmetix.common.base.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.exception.ApiException;

import java.net.ConnectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;
import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.IdRes;
import unnamed.ResourceIds;
import unnamed.StringRes;

/**
 * A page on the shared base: its layout goes into the base frame under the toolbar, its presenter
 * takes it, and the requests that the presenter starts show the loading state, report failures and
 * end with the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Page extends BaseActivity {
        final BaseMvpPresenter<Page> presenter = new BaseMvpPresenter<>();

        @Override
        public int getLayoutId() {
            return ResourceIds.common_layout_empty;
        }

        @Override
        public void initArguments(@Nullable Bundle savedInstanceState) {
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            updateToolbarTitle("配种");
        }

        @Override
        public void initView2() {
        }

        @Override
        public BasePresenter getPresenter() {
            return presenter;
        }
    }

    @Test
    public void pageSitsInTheBaseFrameAndItsRequestsFollowIt() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        Page page = controller.get();
        assertEquals("配种", page.toolBar.getmTitle().toString());
        assertNotNull(page.findViewById(IdRes.rootView));
        assertTrue(page.contentLayout.getChildAt(0) instanceof TextView);
        assertSame(page, page.presenter.getView());

        // A refused request ends its loading state; the user is told the server's message, or for a
        // network failure a plain description.
        page.presenter.addSubscribe(Single.error(new ApiException("批次已关闭", 500)),
                new ApiObserver<BaseBean<Object>>(page.presenter));
        assertEquals(1, page.loadingCount);
        ShadowLooper.idleMainLooper();
        assertEquals(0, page.loadingCount);
        assertEquals("批次已关闭", ApiObserver.errorMessage(new ApiException("批次已关闭", 500)));
        assertEquals(page.getString(StringRes.error_connection), ApiObserver.errorMessage(new ConnectException()));

        // A request still running when the page is destroyed is dropped with it.
        SingleSubject<BaseBean<Object>> pending = SingleSubject.create();
        page.presenter.addSubscribe(pending, new ApiObserver<BaseBean<Object>>(page.presenter) {
            @Override
            public boolean isShowLoading() {
                return false;
            }
        });
        assertTrue(pending.hasObservers());
        controller.pause().stop().destroy();
        assertFalse(pending.hasObservers());
    }

    public static class KeptPage extends Page {
        @Override
        public boolean canDestroy() {
            return false;
        }
    }

    /** A page that keeps its views at destroy is still destroyed, and its requests end with it. */
    @Test
    public void pageThatKeepsItsViewsStillEndsItsRequests() {
        ActivityController<KeptPage> controller = Robolectric.buildActivity(KeptPage.class).setup();
        SingleSubject<BaseBean<Object>> pending = SingleSubject.create();
        controller.get().presenter.addSubscribe(pending, new ApiObserver<BaseBean<Object>>(controller.get().presenter));
        controller.pause().stop().destroy();
        assertFalse(pending.hasObservers());
        assertNotNull(controller.get().getContentLayout());
    }
}
