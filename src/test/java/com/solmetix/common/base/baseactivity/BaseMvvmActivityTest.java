package com.solmetix.common.base.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.solmetix.common.databinding.CommonLayoutItemViewBinding;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.neterror.ResponseThrowable;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LayoutIds;
import unnamed.LoadState;

/**
 * An MVVM page on the shared base: its binding and view model are made from its type arguments; a
 * request that its view model starts shows the page's loading popup until it ends, a reply of
 * status 200 goes to success and any other to error, and the states that the view model posts
 * reach the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMvvmActivityTest {

    public static class PageModel extends BaseMvvmViewModel {
    }

    public static class Page extends BaseMvvmActivity<CommonLayoutItemViewBinding, PageModel> {
        LoadState state;

        public Page() {
            super(LayoutIds.common_layout_item_view, null, null, null, false);
        }

        boolean loading() {
            return getLoadingPopup() != null && getLoadingPopup().isShow();
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Override
        public void loadData() {
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void onLoadStateChanged(LoadState data) {
            state = data;
        }
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    static BaseBean<String> reply(int status, String data) {
        BaseBean<String> bean = new BaseBean<>();
        bean.status = status;
        bean.message = "批次已关闭";
        bean.data = data;
        return bean;
    }

    @Test
    public void requestsShowLoadingAndEndInSuccessOrError() throws InterruptedException {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        assertNotNull(page.getDataBinding().tvLeft);
        PageModel model = page.getViewModel();

        AtomicReference<String> got = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        model.<String>launchOnlyresult(c -> reply(200, "2号批次"), data -> { got.set(data); return Unit.INSTANCE; },
                e -> Unit.INSTANCE, true, () -> { done.set(true); return Unit.INSTANCE; });
        assertTrue(page.loading());
        idleUntil(done::get);
        assertEquals("2号批次", got.get());
        assertFalse(page.loading());

        AtomicReference<ResponseThrowable> error = new AtomicReference<>();
        got.set(null);
        done.set(false);
        model.<String>launchOnlyresult(c -> reply(500, null), data -> { got.set("called"); return Unit.INSTANCE; },
                e -> { error.set(e); return Unit.INSTANCE; }, true, () -> { done.set(true); return Unit.INSTANCE; });
        idleUntil(done::get);
        assertNull(got.get());
        assertEquals(500, error.get().getCode());
        assertEquals("批次已关闭", error.get().getErrMsg());

        model.getUiChange().getToast().setValue(new LoadState(200, "设备解绑申请成功", 0, 0, null));
        assertEquals(200, page.state.getCode());
    }
}
