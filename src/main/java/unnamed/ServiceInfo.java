package unnamed;

import com.alibaba.android.dingtalk.extension.service.IService;

import java.util.ArrayList;
import java.util.List;

/** A service type that a bundle lends, and the permissions of which a user needs one. */
public class ServiceInfo {
    private final Class<IService> serviceClass;
    private final List<String> permissions = new ArrayList<>();

    public ServiceInfo(Class<IService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public Class<IService> getServiceClass() {
        return serviceClass;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}
