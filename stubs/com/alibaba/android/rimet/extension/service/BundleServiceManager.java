package com.alibaba.android.rimet.extension.service;

import com.alibaba.android.dingtalk.extension.service.IService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BundleContextImpl;
import unnamed.ServiceInfo;

/**
 * Stand-in for the host app's service broker (not rebuilt): lends bundles the host's services,
 * each behind the permissions that its ServiceInfo names.
 */
public class BundleServiceManager {

    private static final BundleServiceManager INSTANCE = new BundleServiceManager();

    private final Map<Class<?>, ServiceInfo> builtinServices = new HashMap<>();
    private final List<ServiceInfo> exportedServices = new ArrayList<>();
    /** The host's implementations, by service type. */
    private final Map<Class<?>, IService> implementations = new HashMap<>();

    public static BundleServiceManager getInstance() {
        return INSTANCE;
    }

    public Map<Class<?>, ServiceInfo> getBuiltinServices() {
        return builtinServices;
    }

    public List<ServiceInfo> getExportedServices() {
        return exportedServices;
    }

    /** The host puts its implementation of a service type here. */
    public <T extends IService> void putImplementation(Class<T> serviceClass, T service) {
        implementations.put(serviceClass, service);
    }

    /** A service that no ServiceInfo guards, or one without permissions, is open to all. */
    public boolean checkPermission(BundleContextImpl context, Class<?> serviceClass) {
        ServiceInfo info = builtinServices.get(serviceClass);
        for (ServiceInfo exported : exportedServices) {
            if (info == null && exported.getServiceClass() == serviceClass) {
                info = exported;
            }
        }
        if (info == null || info.getPermissions().isEmpty()) {
            return true;
        }
        for (String permission : info.getPermissions()) {
            if (context.hasPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends IService> T getService(BundleContextImpl context, Class<T> serviceClass) {
        return (T) implementations.get(serviceClass);
    }
}
