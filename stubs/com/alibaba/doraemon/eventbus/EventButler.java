/*
 * Stand-in for the host app's doraemon event butler (com.alibaba.doraemon.eventbus), which no
 * registry serves: wraps a callback so that it is dropped once its page (activity) is finishing or
 * gone.
 */
package com.alibaba.doraemon.eventbus;

import android.app.Activity;

import java.lang.reflect.Proxy;

public class EventButler {
    @SuppressWarnings("unchecked")
    public <T> T newCallback(T callback, Class<T> type, Activity activity) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(callback, args);
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
            return method.invoke(callback, args);
        });
    }
}
