package unnamed;

import com.hd.hda300.sdk.socket.dispose.SocketBaseDataDispose;

/**
 * Hands the bytes of one probe connection to the parser as they arrive. The SDK finds this thread
 * by its name.
 */
public class SocketDataDisposeThread extends Thread {

    public final SocketBuffer socketBuffer = new SocketBuffer();
    public final SocketBaseDataDispose dispose;
    public final int socketHashCode;
    public final String address;
    public volatile boolean running = true;

    public SocketDataDisposeThread(SocketBaseDataDispose dispose, int socketHashCode, String address) {
        super("RBean_SocketDataDisposeThread");
        this.dispose = dispose;
        this.socketHashCode = socketHashCode;
        this.address = address;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (running) {
            try {
                socketBuffer.await(100);
            } catch (InterruptedException e) {
                return;
            }
            // Parses frame after frame until one is incomplete.
            int before;
            do {
                before = socketBuffer.size();
                if (before == 0) {
                    break;
                }
                dispose.dispose(socketBuffer, socketHashCode, address);
            } while (running && socketBuffer.size() < before);
        }
    }
}
