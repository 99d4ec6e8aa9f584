/*
 * Builds the Fragment for a Windmill page model. H5 pages get an H5 fragment class chosen by
 * whether H5ContainerConfig has a custom H5 adapter, and every other page type gets WMLFragment or
 * WMLPageFragment. usePage picks the page variant in each branch, and createPageFragment and
 * createFragment only fix that flag. Page fragments are made by Fragment.instantiate with the
 * model under key_page_model, while error fragments carry a title, a description and two booleans
 * under WMLErrorFragment's key constants.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.bundle.container.router.fragment.WMH5Fragment;
import com.taobao.windmill.bundle.container.router.fragment.WMH5PageFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLCustomH5Fragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLCustomH5PageFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLErrorFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLPageFragment;

/**
 * 页面 Fragment 工厂
 * <p>
 * <p>
 * 用于构建不同类型的 Fragment
 * <p>
 * 当前支持类型：
 * 1. 原生页面
 * 2. H5页面
 */
public class WMLFragmentFactory {

    /**
     * 构建错误信息Fragment
     *
     * @param activity      {@link android.app.Activity}
     * @return {@link Fragment}
     */
    public static Fragment createErrorFragment(Activity activity, boolean back, String errorTitle, String errorDescribe) {
        Bundle errBundle = new Bundle();
        errBundle.putString(WMLErrorFragment.m1, errorTitle);
        errBundle.putString(WMLErrorFragment.e1, errorDescribe);
        // The value stored under C1 is true whatever the inputs are.
        errBundle.putBoolean(WMLErrorFragment.C1, true);
        // The value under H1 is the negation of back: back = true stores false.
        errBundle.putBoolean(WMLErrorFragment.H1, !back);
        // Fragment.instantiate creates the class by name through its no-argument constructor and
        // sets errBundle as its arguments.
        return Fragment.instantiate(activity, WMLErrorFragment.class.getName(), errBundle);
    }

    /**
     * 构建Fragment
     *
     * @param usePage   是否使用页面信息 Fragment
     * @param activity  {@link android.app.Activity}
     * @param pageModel {@link WMLPageModel}
     * @return {@link Fragment}
     */
    public static Fragment buildFragment(boolean usePage, Activity activity, WMLPageModel pageModel) {
        Fragment fragment;
        //H5页面
        if (pageModel.getPageType() == WMLAppManifest.PageType.H5) {
            Class<?> fragmentClass;
            // The adapter is checked on every build, so setting it later changes the classes used
            // from then on.
            if (H5ContainerConfig.getInstance().getCustomH5Adapter() != null) {
                // With an adapter, usePage true gives WMLCustomH5PageFragment and false gives
                // WMLCustomH5Fragment; without one, WMH5PageFragment or WMH5Fragment.
                fragmentClass = usePage ? WMLCustomH5PageFragment.class : WMLCustomH5Fragment.class;
            } else {
                fragmentClass = usePage ? WMH5PageFragment.class : WMH5Fragment.class;
            }
            Bundle bundle = new Bundle();
            // Both branches use the same key_page_model key, so every page fragment finds its
            // model in the same place.
            bundle.putSerializable("key_page_model", pageModel);
            fragment = Fragment.instantiate(activity, fragmentClass.getName(), bundle);
            //原生页面
        } else {
            Class<?> fragmentClass = usePage ? WMLPageFragment.class : WMLFragment.class;
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_page_model", pageModel);
            fragment = Fragment.instantiate(activity, fragmentClass.getName(), bundle);
        }
        return fragment;
    }

    /**
     * 构建页面信息 Fragment
     *
     * @param activity  {@link android.app.Activity}
     * @param pageModel {@link WMLPageModel}
     * @return {@link Fragment}
     */
    public static Fragment createPageFragment(Activity activity, WMLPageModel pageModel) {
        // usePage is fixed to true, giving the page variants.
        return buildFragment(true, activity, pageModel);
    }

    /**
     * 构建Fragment
     *
     * @param activity  {@link android.app.Activity}
     * @param pageModel {@link WMLPageModel}
     * @return {@link Fragment}
     */
    public static Fragment createFragment(Activity activity, WMLPageModel pageModel) {
        // usePage is fixed to false, giving the plain variants.
        return buildFragment(false, activity, pageModel);
    }

}
