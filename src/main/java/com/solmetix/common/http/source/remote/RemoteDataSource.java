/*
 * Remote DataSource that keeps the given Retrofit and builds one ApiService proxy from it at
 * construction, so the Retrofit must already be configured.
 */
package com.solmetix.common.http.source.remote;

import com.solmetix.common.http.source.ApiService;
import com.solmetix.common.http.source.DataSource;

import retrofit2.Retrofit;

public class RemoteDataSource extends DataSource {

    private final Retrofit mRetrofit;
    private final ApiService mApiService;

    public RemoteDataSource(Retrofit retrofit) {
        mRetrofit = retrofit;
        mApiService = mRetrofit.create(ApiService.class);
    }
}
