/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: the
 * callback of a mail server request.
 */
package com.alibaba.alimei.restfulapi.service;

import com.alibaba.alimei.restfulapi.exception.NetworkException;
import com.alibaba.alimei.restfulapi.exception.ServiceException;

public interface RpcCallback<T> {
    void onSuccess(T result);

    void onNetworkException(NetworkException e);

    void onServiceException(ServiceException e);

    void onPostExecute(T result);
}
