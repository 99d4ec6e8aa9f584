package com.alibaba.android.dingtalk.bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host app's bundle framework (not rebuilt): what a bundle declares. The host
 * finds subclasses through the manifest meta-data "BUNDLE_INF:&lt;class&gt;".
 */
public abstract class BundleInitializer {

    protected String bundleId;

    public String getBundleID() {
        return bundleId;
    }

    /** Sets bundleId. */
    public abstract void init();

    public List<String> getUsedPermissions() {
        return new ArrayList<>();
    }

    public List<Extension> getDefinedExtensions() {
        return null;
    }

    public List<EventHolder> getEventReceivers() {
        return null;
    }

    public List<Permission> getDeclaredPermission() {
        return null;
    }

    public List<JsApi> getDefinedJsApis() {
        return null;
    }

    /** A class that plugs into an extension point of the host. */
    public static class Extension {
        public Class<?> clazz;
        public String id;
        public String extensionPointId;
        public String containerId;
        public String slotId;
    }

    /** A JS API name that the bundle answers; a subject is subscribed to rather than called. */
    public static class JsApi {
        public String apiName;
        public boolean isSubject;

        public JsApi(String apiName, boolean isSubject) {
            this.apiName = apiName;
            this.isSubject = isSubject;
        }
    }

    /** An event receiver class and the events that it takes. */
    public static class EventHolder {
        public Class<?> receiverCls;
        public List<String> events = new ArrayList<>();
        public boolean sync;
    }

    /** A permission that the bundle declares. */
    public static class Permission {
        public String groupName;
        public String permission;
        public String level;
    }
}
