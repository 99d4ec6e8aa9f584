package unnamed;

/** A helper over the service object it is made with. */
public class ServiceHelper {
    private final Object service;

    public ServiceHelper(Object service) {
        this.service = service;
    }
}
