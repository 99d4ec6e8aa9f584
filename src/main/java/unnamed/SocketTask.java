package unnamed;

import com.hd.hda300.sdk.socket.dispose.SocketBaseDataDispose;

/**
 * What SocketSender runs for the probe connection: the parser of the probe's data and the periodic
 * check of the link.
 */
public class SocketTask {

    public final ProbeRequest request;
    public final SocketBaseDataDispose dispose;

    private SocketTask(ProbeRequest request, SocketBaseDataDispose dispose) {
        this.request = request;
        this.dispose = dispose;
    }

    public static SocketTask of(ProbeRequest request, SocketBaseDataDispose dispose) {
        return new SocketTask(request, dispose);
    }
}
