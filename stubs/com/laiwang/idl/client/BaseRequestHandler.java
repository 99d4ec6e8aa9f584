/*
 * Stand-in for the host app's laiwang IDL client (com.laiwang.idl.client.BaseRequestHandler),
 * which no registry serves: an RPC's result handler with its before-filters.
 */
package com.laiwang.idl.client;

import com.laiwang.idl.service.ResultError;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequestHandler<T> {

    public final List<Object> beforeFilters = new ArrayList<>();

    public void addBeforeFiler(Object filter) {
        beforeFilters.add(filter);
    }

    public abstract void onSuccess(T result);

    public void caught(ResultError error, Throwable throwable) {
    }
}
