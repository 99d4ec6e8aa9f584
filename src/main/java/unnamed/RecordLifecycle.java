package unnamed;

import com.quatabex.solmetix.MainBundle;

/** A lifecycle of the bundle's application (MainBundle); at the application's creation it has nothing to set up. */
public class RecordLifecycle implements MainBundle.BundleLifecycle {

    @Override
    public void onApplicationCreate(BundleContext context) {
    }
}
