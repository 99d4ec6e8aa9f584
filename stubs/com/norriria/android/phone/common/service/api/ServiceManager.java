/*
 * Stand-in for the host app's service registry (phone.common.service.api), which is not rebuilt:
 * the host registers each service under its interface's name, and code finds it by that name.
 */
package com.norriria.android.phone.common.service.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    public static void registerService(String interfaceName, Object service) {
        SERVICES.put(interfaceName, service);
    }

    /** The service registered under the interface's name; null when there is none. */
    public static Object findServiceByInterface(String interfaceName) {
        return SERVICES.get(interfaceName);
    }
}
