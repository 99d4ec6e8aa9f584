/*
 * Supplies one shared RxJava transformer that API calls compose to check server status codes,
 * switch threads and react to failures. Each item first passes a map step, which turns a BaseBean
 * whose status is not 200 into an ApiException. The subscription then moves to the io scheduler,
 * and delivery moves to the scheduler from MainScheduler.mainThread(). A doOnError step logs every
 * error and shows a toast chosen by the error type, and on a 401 it invokes the refresh-token
 * callback held by NativeBridge. Errors still reach the subscriber after this handling.
 */
package com.solmetix.common.http.api;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.HttpException;

import unnamed.MainScheduler;
import unnamed.NativeBridge;

/**
 * Rx线程调度
 */
public class RxSchedulers {


    /**
     * The unchecked cast holds for any T because the transformer returns each item unchanged or
     * fails, so one instance serves every call.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return (ObservableTransformer<T, T>) mTransformer;
    }

    /**
     * subscribeOn puts the upstream subscription on an io thread, and observeOn moves delivery to
     * the main scheduler. Because doOnError sits after observeOn, its toasts and callbacks run on
     * that scheduler.
     */
    public static final ObservableTransformer<?, ?> mTransformer =
            (ObservableTransformer<Object, Object>) observable -> observable.map(new Function<Object, Object>() {
                @Override
                public Object apply(Object o) throws Exception {
                    if (o instanceof BaseBean) {
                        int status = ((BaseBean) o).getStatus();
                        // Only BaseBean results are checked. For example, a status of 500 with
                        // message "x" becomes ApiException("x", 500) and goes down the error path.
                        if (status != 200) {
                            throw new ApiException(((BaseBean) o).getMessage(), ((BaseBean) o).getStatus());
                        }
                        return o;
                    }
                    return o;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(Throwable throwable) throws Exception {
                            if (throwable instanceof ConnectException) {
                                return Observable.error(throwable);
                            }
                            return Observable.error(throwable);
                        }
                    }).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // The error message and its cause's message are each logged under the tag
                    // "url" when present.
                    if (e.getMessage() != null) LogUtils.d("url", e.getMessage());
                    if (e.getCause() != null && e.getCause().getLocalizedMessage() != null)
                        LogUtils.d("url", e.getCause().getLocalizedMessage());

                    if (e instanceof ApiException) {
                        // On a 401 ApiException, the refresh-token callback, if one is registered,
                        // is invoked with an empty JSON object, and then the user is asked to log
                        // in again. Any other code shows the server's message.
                        if (((ApiException) e).getResult() == 401) {
                            if (NativeBridge.getInstance().getRefreshToken() != null) {
                                NativeBridge.getInstance().getRefreshToken().invoke(new JSONObject());
                            }
                            ToastUtils.showShort("登录失效，请重新登陆");
                        } else {
                            ToastUtils.showShort(e.getMessage());
                        }
                    } else if (e instanceof NetworkErrorException) {
                        ToastUtils.showShort("网络链接错误");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showShort("网络链接异常");
                    } else if (e instanceof SocketTimeoutException) {
                        ToastUtils.showShort("网络请求超时");
                    } else if (e instanceof HttpException) {
                        // For a Retrofit HttpException only 401 is handled: it fires the same
                        // callback but shows no toast. Other HTTP codes show nothing here.
                        int code = ((HttpException) e).code();
                        if (code == 401) {
                            if (NativeBridge.getInstance().getRefreshToken() != null) {
                                NativeBridge.getInstance().getRefreshToken().invoke(new JSONObject());
                            }
                        }
                    } else if (e instanceof Exception) {
                        ToastUtils.showShort("未知异常");
                    } else {
                        ToastUtils.showShort("未知异常");
                    }
                }
            });


}
