package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.event.EventReceiver;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.rimet.extension.service.BundleServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One registered bundle: what it declares (extensions, JS APIs, event receivers, permissions,
 * services) and the services that it has been lent.
 */
public class BundleContextImpl implements BundleContext {

    private final Application application;
    private final String bundleId;
    private final boolean builtin;
    private final List<String> packages = new ArrayList<>();
    private final List<String> nativeLibraries = new ArrayList<>();
    private final List<Extension> extensions = new ArrayList<>();
    private final List<EventReceiverInfo> eventReceivers = new ArrayList<>();
    private final List<JsApiInfo> jsApis = new ArrayList<>();
    private final List<String> usedPermissions = new ArrayList<>();
    private final List<PermissionInfo> declaredPermissions = new ArrayList<>();
    private final List<ServiceInfo> services = new ArrayList<>();
    private final Map<Class<?>, Object> serviceCache = new HashMap<>();

    public BundleContextImpl(Application application, String bundleId, boolean builtin) {
        this.application = application;
        this.bundleId = bundleId;
        this.builtin = builtin;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public void sendRequest(ApiRequest request, ApiCallback<ApiResponse> callback) {
        BundleServiceManager services = BundleServiceManager.getInstance();
        NativeApiService service = services.checkPermission(this, NativeApiService.class)
                ? services.getService(this, NativeApiService.class) : null;
        if (service == null) {
            callback.onException("no_service", bundleId + " has no NativeApiService");
            return;
        }
        service.invokeAsync(request, callback);
    }

    public String getBundleId() {
        return bundleId;
    }

    public boolean isBuiltin() {
        return builtin;
    }

    public List<String> getPackages() {
        return packages;
    }

    public List<String> getNativeLibraries() {
        return nativeLibraries;
    }

    public List<Extension> getExtensions() {
        return extensions;
    }

    public List<EventReceiverInfo> getEventReceivers() {
        return eventReceivers;
    }

    public List<JsApiInfo> getJsApis() {
        return jsApis;
    }

    public List<String> getUsedPermissions() {
        return usedPermissions;
    }

    public List<PermissionInfo> getDeclaredPermissions() {
        return declaredPermissions;
    }

    /** The services that a built-in context lends. */
    public List<ServiceInfo> getServices() {
        return services;
    }

    /** The services that a bundle exports: the same list as getServices(). */
    public List<ServiceInfo> getExportedServices() {
        return services;
    }

    public Map<Class<?>, Object> getServiceCache() {
        return serviceCache;
    }

    public boolean hasPermission(String permission) {
        return usedPermissions.contains(permission);
    }

    /** A class that the bundle plugs into one of the host's extension points. */
    public static class Extension {
        private final String extensionPointId;
        private final String id;
        private final Class<?> extensionClass;

        public Extension(String extensionPointId, String id, Class<?> extensionClass) {
            this.extensionPointId = extensionPointId;
            this.id = id;
            this.extensionClass = extensionClass;
        }

        public String getExtensionPointId() {
            return extensionPointId;
        }

        public String getId() {
            return id;
        }

        public Class<?> getExtensionClass() {
            return extensionClass;
        }
    }

    /** A receiver of the host's events and the event names that it takes. */
    public static class EventReceiverInfo {
        private boolean sync;
        private EventReceiver receiver;
        private final List<String> events = new ArrayList<>();

        public boolean isSync() {
            return sync;
        }

        public void setSync(boolean sync) {
            this.sync = sync;
        }

        public EventReceiver getReceiver() {
            return receiver;
        }

        public void setReceiver(EventReceiver receiver) {
            this.receiver = receiver;
        }

        public List<String> getEvents() {
            return events;
        }
    }

    /** A JS API name that the bundle answers; a subject is subscribed to rather than called. */
    public static class JsApiInfo {
        private final String name;
        private final boolean subject;

        public JsApiInfo(String name, boolean subject) {
            this.name = name;
            this.subject = subject;
        }

        public String getName() {
            return name;
        }

        public boolean isSubject() {
            return subject;
        }
    }
}
