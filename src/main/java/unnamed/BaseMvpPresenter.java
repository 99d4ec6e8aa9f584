package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.base.glidelifecycle.LifeCycleManager;
import com.solmetix.common.http.DataReposity;
import com.solmetix.common.http.RepositoryModule;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.http.EarApiService;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The presenter base of the MVP pages. It takes its view (registering with the view's lifecycle,
 * so the requests that it starts are disposed when the page is destroyed), starts requests whose
 * replies reach the main thread, and hands out the farm platform's services: the ear-tag service
 * and the repository of DataReposity. A part whose presenters use another repository overrides
 * createModel.
 */
public class BaseMvpPresenter<V> implements BasePresenter<V> {
    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public EarApiService apiService;
    public EarApiService childInfoApiService;
    public DataReposity model;

    public BaseMvpPresenter() {
    }

    public BaseMvpPresenter(V view) {
        takeView(view);
    }

    @Override
    public void takeView(V view) {
        this.view = view;
        if (view instanceof LifeCycleManager) {
            ((LifeCycleManager) view).addLifeCycleListener(this);
        }
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Starts a request; its reply reaches the observer on the main thread.
     */
    public <T> void addSubscribe(Single<T> call, SingleObserver<? super T> observer) {
        call.observeOn(MainScheduler.mainThread()).subscribe(observer);
    }

    /**
     * Drops the requests still running, before a new one replaces them.
     */
    public void beforeRequest() {
        disposables.clear();
    }

    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public Context getContext() {
        if (view instanceof BaseView && ((BaseView) view).getContext() != null) {
            return ((BaseView) view).getContext();
        }
        return Utils.getApp();
    }

    public EarApiService getApiService() {
        if (apiService == null) {
            apiService = RepositoryModule.provideRetrofit(getContext()).create(EarApiService.class);
        }
        return apiService;
    }

    /**
     * The ear-tag service on the rangeland host, where the piglet lookup lives.
     */
    public EarApiService getChildInfoApiService() {
        if (childInfoApiService == null) {
            childInfoApiService = RepositoryModule.provideRetrofit(getContext(), HttpUtil.getBaseRangelandUrl())
                    .create(EarApiService.class);
        }
        return childInfoApiService;
    }

    public DataReposity getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    public DataReposity createModel() {
        return DataReposity.getInstance(getContext());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
