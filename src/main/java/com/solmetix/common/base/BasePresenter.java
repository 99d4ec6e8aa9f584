package com.solmetix.common.base;

import com.solmetix.common.base.glidelifecycle.LifeCycleCallBack;

/**
 * A presenter of the MVP pages. It takes its view when the page is set up, follows the page's
 * lifecycle, and holds the requests that it starts so that they end with the page.
 */
public interface BasePresenter<V> extends LifeCycleCallBack, OperaDisposable {

    void takeView(V view);

    V getView();
}
