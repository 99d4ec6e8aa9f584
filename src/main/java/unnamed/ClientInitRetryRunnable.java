/*
 * Delayed task posted by ClientInitRetryCallback after a failed client init. It makes a final
 * attempt, and that attempt's failure reaches the saved callback as LOAD_CLIENT_INIT_ERROR.
 */
package unnamed;

public class ClientInitRetryRunnable implements Runnable {
    public final ClientInitRetryCallback retryCallback;

    public ClientInitRetryRunnable(ClientInitRetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    @Override
    public void run() {
        Logger3.info(VpnSessionManager.getLogTag(), "retry clientInit agine");
        VpnSessionManager.initClientThenAuthenticate(retryCallback.context,retryCallback.callback);
    }
}
