package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows the VPN plug-in's messages to the user, from any thread. */
public class ToastNotifier2 {

    public static void show(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SdpRuntimeConfig.appContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
