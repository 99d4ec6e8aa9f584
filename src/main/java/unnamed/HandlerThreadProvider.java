package unnamed;

import android.os.HandlerThread;

/**
 * The VPN client's one background thread with a looper: the retries, the health checks and the
 * delayed steps of the start are posted to it.
 */
public class HandlerThreadProvider {

    private static volatile HandlerThreadProvider instance;

    private final HandlerThread handlerThread;

    private HandlerThreadProvider() {
        handlerThread = new HandlerThread("sdp-handler");
        handlerThread.start();
    }

    public static HandlerThreadProvider getInstance() {
        if (instance == null) {
            synchronized (HandlerThreadProvider.class) {
                if (instance == null) {
                    instance = new HandlerThreadProvider();
                }
            }
        }
        return instance;
    }

    public HandlerThread getHandlerThread() {
        return handlerThread;
    }
}
