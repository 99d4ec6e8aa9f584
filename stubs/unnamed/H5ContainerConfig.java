/* Stand-in for the Windmill mini-app container's H5 configuration (not served): the host's custom H5 adapter, if set. */
package unnamed;

public final class H5ContainerConfig {
    private static final H5ContainerConfig INSTANCE = new H5ContainerConfig();
    private volatile Object customH5Adapter;

    public static H5ContainerConfig getInstance() {
        return INSTANCE;
    }

    public Object getCustomH5Adapter() {
        return customH5Adapter;
    }

    public void setCustomH5Adapter(Object adapter) {
        customH5Adapter = adapter;
    }
}
