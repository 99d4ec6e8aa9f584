/*
 * Process-wide repository that owns the remote data source and supplies RxJava functions that turn
 * a non-200 BaseBean status into an ApiException error. getInstance creates the single instance on
 * first use, and its init builds a RemoteDataSource over the Retrofit from RepositoryModule. The
 * check functions return sources, so they fit flatMap-style operators: a response with status 200
 * passes through unchanged, and any other status ends the stream with an error.
 */
package com.solmetix.common.http;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.enty.bean.StatusBean;
import com.solmetix.common.http.exception.ApiException;
import com.solmetix.common.http.source.DataSource;
import com.solmetix.common.http.source.remote.RemoteDataSource;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;


public class DataReposity<T extends DataSource> {
    public DataSource mRemoteDataSource;
    public DataSource mLocalDataSource;
    /**
     * Turns a status-only response into a Completable. For example, status 200 completes, while
     * status 500 with message m errors with ApiException(m, 500).
     */
    public static final Function<BaseBean<StatusBean>, CompletableSource> SINGLE_TO_COMPLETABLE
            = new Function<BaseBean<StatusBean>, CompletableSource>() {
        @Override
        public CompletableSource apply(@NonNull BaseBean<StatusBean> statusBeanBeanDate) throws Exception {
            if (statusBeanBeanDate.getStatus() == 200) {
                return Completable.complete();
            } else {
                return Completable.error(new ApiException(statusBeanBeanDate.getMessage(), statusBeanBeanDate.getStatus()));
            }
        }
    };
    public static DataReposity mDataRepsoity;

    /**
     * The lock makes creation happen once even with concurrent callers; only the context of the
     * first call is used, and later contexts are ignored.
     */
    public static DataReposity getInstance(Context context) {
        synchronized (DataReposity.class) {
            if (mDataRepsoity == null) {
                mDataRepsoity = new DataReposity(context);
            }
        }
        return mDataRepsoity;
    }
    /**
     * Returns the static shared instance, not this; it is null if getInstance has not been called
     * yet.
     */
    public DataReposity getDataReposity() {
        return mDataRepsoity;
    }

    public DataReposity(Context context) {
        init(context);
    }


    public void init(Context context) {
        mRemoteDataSource = new RemoteDataSource(RepositoryModule.provideRetrofit(context));
    }

    /**
     * Each call returns a new function that emits the response unchanged when status is 200, and
     * otherwise an ApiException carrying its message and status; checkSuccessObservable does the
     * same for Observable.
     */
    public <T extends Parcelable> Function<BaseBean<T>, SingleSource<BaseBean<T>>> checkSuccessSingle() {
        return new Function<BaseBean<T>, SingleSource<BaseBean<T>>>() {

            @NonNull
            @Override
            public SingleSource<BaseBean<T>> apply(@NonNull BaseBean<T> tBaseBean)
                    throws Exception {
                if (tBaseBean.getStatus() != 200) {
                    return Single.error(new ApiException(tBaseBean.getMessage(), tBaseBean
                            .getStatus()));
                }
                return Single.just(tBaseBean);
            }
        };
    }

    public <T extends Parcelable> Function<BaseBean<T>,
            ObservableSource<BaseBean<T>>> checkSuccessObservable() {
        return new Function<BaseBean<T>, ObservableSource<BaseBean<T>>>() {
            @Override
            public ObservableSource<BaseBean<T>> apply(@NonNull BaseBean<T> tBaseBean)
                    throws Exception {
                if (tBaseBean.getStatus() != 200) {
                    return Observable.error(new ApiException(tBaseBean.getMessage(),
                            tBaseBean.getStatus()));
                }
                return Observable.just(tBaseBean);
            }
        };
    }
}
