/*
 * Stand-in for the host app's mail framework (alimei.framework.datasource): one data source of
 * each type.
 */
package com.alibaba.alimei.framework.datasource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FrameworkDatasourceCenter {
    private static final FrameworkDatasourceCenter INSTANCE = new FrameworkDatasourceCenter();
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static FrameworkDatasourceCenter getInstance() {
        return INSTANCE;
    }

    public Object getDatasourceInstance(Class<?> type) {
        return instances.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no data source " + t.getName(), e);
            }
        });
    }
}
