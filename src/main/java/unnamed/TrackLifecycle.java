package unnamed;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.quatabex.solmetix.MainBundle;
import com.solmetix.track.util.NetworkChangeReceiver;

/**
 * A lifecycle of the bundle's application (MainBundle): at the application's creation it registers
 * the network-change receiver, whose observers the patrol screens add.
 */
public class TrackLifecycle implements MainBundle.BundleLifecycle {

    @Override
    public void onApplicationCreate(BundleContext context) {
        context.getContext().getApplicationContext().registerReceiver(NetworkChangeReceiver.InstanceHolder.getInstance(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
