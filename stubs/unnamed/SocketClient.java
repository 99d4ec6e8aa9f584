/*
 * Stand-in for a host push connection's socket client (not rebuilt): the processor that reads
 * its frames, and its error report, to Android's log.
 */
package unnamed;

import android.util.Log;

public class SocketClient {

    public interface Processor {
        void process() throws Exception;
    }

    private final Processor processor;

    public SocketClient(Processor processor) {
        this.processor = processor;
    }

    public static Processor getProcessor(SocketClient client) {
        return client.processor;
    }

    public void onError(int code, Exception e) {
        Log.w("SocketClient", "error " + code, e);
    }
}
