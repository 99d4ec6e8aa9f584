package unnamed;

import com.hd.hda300.sdk.socket.event.service.SocketClientConnectEvent;
import com.hd.hda300.sdk.socket.event.service.SocketClientDisconnectEvent;
import com.hd.hda300.sdk.socket.event.service.SocketServiceBindFailEvent;
import com.hd.hda300.sdk.socket.event.service.SocketServiceBindSuccessEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's socket layer. The probe joins the phone's Wi-Fi Direct group and connects to the
 * SDK's server; each connection's bytes go to the scheduled task's parser, and send writes frames
 * to a connection by its "host:port" address. The server listens on the port of the setting
 * hda300.port (default 8800), on the address of hda300.bind when that is set.
 */
public class SocketSender {

    private static SocketSender instance;

    private final Map<String, Socket> clients = new ConcurrentHashMap<>();
    private final Map<Long, Timer> timers = new ConcurrentHashMap<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "hda300-send");
        thread.setDaemon(true);
        return thread;
    });
    private ServerSocket server;

    public static synchronized SocketSender getInstance() {
        if (instance == null) {
            instance = new SocketSender();
        }
        return instance;
    }

    public static int port() {
        return Integer.getInteger("hda300.port", 8800);
    }

    /** Serves the probe with task's parser and checks the link every period milliseconds. */
    public synchronized void schedule(final long period, final SocketTask task) {
        listen(task);
        cancelTimer(period);
        Timer timer = new Timer("hda300-link", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.request.check(period);
            }
        }, period, period);
        timers.put(period, timer);
    }

    /** Stops the check of that period, closes the server and drops the probe connections. */
    public synchronized void cancel(long period) {
        cancelTimer(period);
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        server = null;
        for (Socket socket : clients.values()) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        clients.clear();
    }

    public void send(final String address, final ProtocolUtil packet) {
        final Socket socket = address == null ? null : clients.get(address);
        if (socket == null) {
            return;
        }
        final byte[] bytes = packet.toBytes();
        writer.execute(() -> {
            try {
                socket.getOutputStream().write(bytes);
                socket.getOutputStream().flush();
            } catch (IOException e) {
                SdkLogger.error("SocketSender", "send to " + address + " failed", e);
            }
        });
    }

    private void cancelTimer(long period) {
        Timer old = timers.remove(period);
        if (old != null) {
            old.cancel();
        }
    }

    private void listen(final SocketTask task) {
        if (server != null && !server.isClosed()) {
            return;
        }
        final int port = port();
        try {
            String bind = System.getProperty("hda300.bind");
            ServerSocket ss = new ServerSocket();
            try {
                ss.setReuseAddress(true);
                ss.bind(bind == null ? new InetSocketAddress(port)
                        : new InetSocketAddress(InetAddress.getByName(bind), port));
            } catch (IOException e) {
                ss.close();
                throw e;
            }
            server = ss;
        } catch (IOException e) {
            SdkLogger.error("SocketSender", "bind " + port + " failed", e);
            EventBusHelper.post(new SocketServiceBindFailEvent(port, "0.0.0.0:" + port));
            return;
        }
        EventBusHelper.post(new SocketServiceBindSuccessEvent(port, "0.0.0.0:" + port));
        final ServerSocket ss = server;
        Thread acceptor = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket socket = ss.accept();
                    serve(socket, task, port);
                } catch (IOException e) {
                    return;
                }
            }
        }, "hda300-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void serve(final Socket socket, SocketTask task, final int port) {
        final String address = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
        clients.put(address, socket);
        final SocketDataDisposeThread disposer =
                new SocketDataDisposeThread(task.dispose, socket.hashCode(), address);
        disposer.start();
        EventBusHelper.post(new SocketClientConnectEvent(port, address));
        Thread reader = new Thread(() -> {
            byte[] chunk = new byte[8192];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while ((n = in.read(chunk)) > 0) {
                    disposer.socketBuffer.append(chunk, n);
                }
            } catch (IOException ignored) {
            } finally {
                disposer.running = false;
                clients.remove(address);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                EventBusHelper.post(new SocketClientDisconnectEvent(port, address));
            }
        }, "hda300-read");
        reader.setDaemon(true);
        reader.start();
    }
}
