/*
 * Keeps one process-wide manager that discovers a device, opens a link to it and sends events to
 * registered Android Handlers. setScanning(true) starts an SsidWatcher thread, which starts a
 * BroadcastListener thread on UDP. The listener fills serial and key from replies. Each second the
 * watcher turns serial, or the Wi-Fi SSID when serial is empty, into a ProbeConfig through
 * findDevice and hands it to selectDevice. selectDevice swaps the Link under lock, and the Link
 * reports back through the notify methods, which send a copy of each Message to every handler.
 * findDevice returns null until setModelLists has supplied a model list.
 */
package com.mimero.smartuskit;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import android.renderscript.RenderScript;

import com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import unnamed.ContextSetup;

public class DeviceManager {
    /**
     * Filled by parseReply from a command 0x00 reply and passed to each new Link in selectDevice;
     * cleared by stop and when selectDevice drops the device.
     */
    public ProbeConfig.DeviceInfo deviceInfo = null;
    /**
     * Current link for the selected device; selectDevice stops the old one before replacing it.
     */
    public Link probe;
    /**
     * Model names findDevice may match; while null, findDevice always returns null.
     */
    public String[] supportedModels = null;
    /**
     * Compared as text with the channel of the config findDevice builds; a match rejects that
     * config.
     */
    public String[] excludedModels = null;
    /**
     * Identifier from the latest UDP reply. While non-empty, SsidWatcher uses it instead of the
     * Wi-Fi SSID, and the listener resets it to empty after 3 seconds without datagrams.
     */
    public String serial = "";
    private String key = "";
    private boolean running = false;
    private SsidWatcher worker = null;
    public ProbeConfig device = null;
    /**
     * Guards device and the link swap in selectDevice and getDevice.
     */
    private final Object lock = new Object();
    /**
     * Guarded by synchronizing on the list itself in addHandler, removeHandler and dispatch.
     */
    public ArrayList<Handler> handlers;
    public Context context;
    private static DeviceManager instance;

    private DeviceManager(Context context)
    {
        this.probe = null;
        this.context = context;
        this.handlers = new ArrayList<Handler>();

    }

    /**
     * Only the first call with a non-null context creates the singleton; later contexts are
     * ignored, and calls with null before that return null. That first creation also starts a
     * thread which, after a 5 ms pause, creates one RenderScript context and attaches it and the
     * enhancer scripts to ImageEnhancer2 and its processor. Enhancement setup may therefore still
     * be running when this returns.
     */
    public static synchronized DeviceManager getInstance(Context ctx) {
        if (instance == null) {
            if (ctx != null) {
                instance = new DeviceManager(ctx);
                final Context context = ctx;
                PreferenceStore store = PreferenceStore.getInstance(context);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        RenderScript rs = RenderScript.create(context);
                        new ScriptC_DSCEnhance(rs);
                        ContextSetup.setup(context);
                        RenderScriptContext.initialize(rs, new ScriptC_ImageEnhance(rs));
                        ScriptC_ImageExEnhancer se = new ScriptC_ImageExEnhancer(rs);
                        ImageEnhancer2 iee = ImageEnhancer2.getInstance();
                        iee.renderScript = rs;
                        iee.script = se;
                        ImageEnhancer itm = iee.processor;
                        itm.renderScript = rs;
                        // A processor script that already exists is kept; only a missing one is
                        // replaced with the v1 script.
                        if (itm.script == null) {
                            itm.script = new ScriptC_ImageExEnhancer_v1(rs);
                        }

                    }
                }).start();

            }

        }
        return instance;
    }

    /**
     * Cancels and drops the watcher first, then stops and drops the link and clears the selected
     * config and its info.
     */
    public final void stop() {
        this.setScanning(false);
        if (probe != null) {
            probe.stop();
            probe = null;
        }
        device = null;
        deviceInfo = null;
        if (worker != null) {
            worker.cancel();
        }
    }

    /**
     * Receives datagrams on UDP port 52012 and feeds each to parseReply; SsidWatcher starts it and
     * ends it through cancel.
     */
    public final class BroadcastListener extends Thread {
        private DatagramSocket socket;
        /**
         * Time of the last datagram; it starts at construction, so the 3-second silence timer
         * begins then.
         */
        private Date lastUpdate;
        public volatile boolean stopped = false;

        private BroadcastListener() {
            this.lastUpdate = new Date();

        }

        /**
         * Closing the socket makes a blocked receive throw, so run reaches its stopped check
         * without waiting out the 500 ms timeout.
         */
        public final synchronized void cancel() {
            this.stopped = true;
            if (this.socket == null) return;
            this.socket.close();
            this.socket = null;
        }

        @Override
        public final void run() {
            super.run();
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Checking stopped and creating the socket under the same monitor as cancel means
                // a cancel either runs first and is seen here, or runs later and finds the socket
                // to close.
                synchronized (this) {
                    if (stopped) return;
                    this.socket = new DatagramSocket(52012);
                    // The 500 ms timeout makes receive return regularly, so stopped and the
                    // silence check are re-evaluated even when no traffic arrives.
                    this.socket.setSoTimeout(500);
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
            while (!stopped) {
                boolean bHasData = true;
                byte[] buf = new byte[1024];
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    // Read into a local because cancel may null the field from another thread
                    // between the check and the call.
                    DatagramSocket s = this.socket;
                    if (s != null) s.receive(packet);
                    else bHasData = false;
                } catch (IOException e) {
                    bHasData = false;
                }
                if (bHasData) {
                    // Trims to the datagram's real length; any part of a datagram beyond the
                    // 1024-byte buffer is discarded by receive.
                    byte[] data = Arrays.copyOf(buf, packet.getLength());
                    parseReply(DeviceManager.this, data);
                    this.lastUpdate = new Date();
                } else {
                    Date now = new Date();
                    // After more than 3000 ms with no datagram, checked each time a 500 ms timeout
                    // fires, serial and key are cleared. On its next tick the watcher then falls
                    // back to the Wi-Fi SSID.
                    if (now.getTime() - this.lastUpdate.getTime() > 3000) {
                        DeviceManager.this.serial = "";
                        setKey(DeviceManager.this, "");
                    }
                }
            }
        }
    }

    /**
     * Starting does nothing while a watcher exists. Stopping cancels the watcher and discards it,
     * so the next start creates a fresh thread, since a Java Thread cannot be started twice.
     */
    public final void setScanning(boolean scan) {
        if (scan) {
            if (worker == null) {
                worker = new SsidWatcher();
                worker.start();
            }
        } else {
            if (worker != null) {
                worker.cancel();
                worker = null;
            }
        }
    }

    public final class SsidWatcher extends Thread {
        private volatile boolean isScanning = true;
        private BroadcastListener listener = null;
        /**
         * Identifier that last led to a selectDevice call returning true; an unchanged identifier
         * is skipped on each tick.
         */
        private String deviceSsid = "";

        public final synchronized void cancel() {
            this.isScanning = false;
            if (listener == null) return;
            listener.cancel();
            listener = null;
        }

        @Override
        public final void run() {
            // Creating the listener under the same monitor as cancel, and only while isScanning
            // holds, keeps a cancel that arrives first from leaving a listener running.
            synchronized (this) {
                if (listener == null && isScanning) {
                    listener = new BroadcastListener();
                    listener.start();
                }
            }
            while (isScanning) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String ssid = "";
                if (context != null) {
                    // A serial from a UDP reply takes priority; the Wi-Fi SSID is read only when
                    // serial is empty, with its double quotes stripped.
                    ssid = serial;
                    if (ssid.isEmpty()) {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        assert wifiManager != null;
                        ssid = WifiInfo.getSSID(com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager.getConnectionInfo(wifiManager)).replace("\"", "");
                    }
                }
                // deviceSsid changes only when selectDevice returns true, so an identifier that
                // yields no change is looked up again every second.
                if (deviceSsid.equals(ssid)) continue;
                ProbeConfig probeConfig = findDevice(ssid);
                if (selectDevice(probeConfig)) {
                    deviceSsid = ssid;
                }
            }
        }
    }

    /**
     * Accepts only replies of at least 8 bytes that start with 55 AA FF 00. Byte 7 selects the
     * layout, and any value other than 0x00 or 0x80 leaves the manager unchanged. Text fields are
     * fixed-width, zero-padded byte ranges read with bytesToString.
     */
    public static void parseReply(DeviceManager manager, byte[] reply) {
        if (reply == null || reply.length < 8) return;
        if ((reply[0] != 0x55) || (reply[1] != (byte) 0xAA)
                || (reply[2] != (byte) 0xFF) || (reply[3] != (byte) 0x00)) return;

        int command = (int) reply[7] & 0xFF;
        switch (command) {
            case 0x00:
                // Command 0x00 needs 96 bytes: minor version at 8, revision at 11 and channel
                // count at 12. Three 16-byte texts follow at 16, 32 and 48 (manufacturer, model,
                // firmware), then a 32-byte serial at 64; the firmware text also becomes the key.
                if (reply.length < 96) return;
                int major = (int) reply[7] & 0xFF;
                int minor = (int) reply[8] & 0xFF;
                int rev = (int) reply[11] & 0xFF;
                int channels = (int) reply[12] & 0xFF;
                byte[] bytes00 = new byte[16];
                System.arraycopy(reply, 16, bytes00, 0, 16);
                String manf = bytesToString(bytes00);
                byte[] bytes10 = new byte[16];
                System.arraycopy(reply, 32, bytes10, 0, 16);
                String model = bytesToString(bytes10);
                byte[] bytes20 = new byte[16];
                System.arraycopy(reply, 48, bytes20, 0, 16);
                String firmware = bytesToString(bytes20);
                byte[] bytes30 = new byte[32];
                System.arraycopy(reply, 64, bytes30, 0, 32);
                String serial = bytesToString(bytes30);
                manager.key = firmware;
                manager.serial = serial;

                // A fresh DeviceInfo replaces the old one; a Link receives it only the next time
                // selectDevice changes the selection.
                ProbeConfig.DeviceInfo info = new ProbeConfig.DeviceInfo();

                manager.deviceInfo = info;
                info.versionMajor = major;
                info.versionMinor = minor;
                info.revision = rev;
                info.channels = channels;
                info.manufacturer = manf;
                info.model = model;
                info.serialNumber = serial;
                info.firmware = firmware;

                break;
            case 0x80:
                // Command 0x80 needs 56 bytes: a 16-byte key text at 16 and a 24-byte serial at
                // 32; deviceInfo is left as it was.
                if (reply.length < 56) return;
                byte[] bytes80 = new byte[16];
                System.arraycopy(reply, 16, bytes80, 0, 16);
                String firmware1 = bytesToString(bytes80);
                byte[] bytes90 = new byte[24];
                System.arraycopy(reply, 32, bytes90, 0, 24);
                String serial1 = bytesToString(bytes90);
                manager.key = firmware1;
                manager.serial = serial1;
                break;
        }
    }

    /**
     * Switches on the shared ImageEnhancer2 instance without waiting for the setup thread started
     * in getInstance.
     */
    public static void enableEnhance() {
        ImageEnhancer2.getInstance().enabled = true;
    }

    /**
     * Ignores null and any handler already registered, compared by identity, so a handler is never
     * listed twice.
     */
    public final void addHandler(Handler handler) {
        if (handler == null) return;
        synchronized (this.handlers) {
            for (int i = 0; i < this.handlers.size(); ++i) {
                Handler existing = this.handlers.get(i);
                if (existing == handler) return;
            }
            this.handlers.add(handler);
        }
    }

    /**
     * Removes at most one entry, matched by identity; a null or unregistered handler is ignored.
     */
    public final void removeHandler(Handler handler) {
        if (handler == null) return;
        synchronized (this.handlers) {
            for (int i = 0; i < this.handlers.size(); ++i) {
                Handler existing = this.handlers.get(i);
                if (existing == handler) {
                    this.handlers.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Walks supportedModels in order and builds a config for the first model whose name plus a
     * space starts the SSID; only AS200 and EX-32 are recognised. Example: with supportedModels
     * {"EX-32"} and an SSID starting "EX-32 ", an ExpScanConfig is built. If that config's channel
     * is 5 and excludedModels contains "5", null is returned instead.
     */
    public final ProbeConfig findDevice(String ssid) {
        if (this.supportedModels == null) return null;
        ProbeConfig device = null;
        for (int i = 0; i < this.supportedModels.length; ++i) {
            String model = this.supportedModels[i];
            if (model.equals("AS200") && ssid.startsWith("AS200 ")) {
                device = new AspScanConfig(ssid);
                break;
            }
            if (model.equals("EX-32") && ssid.startsWith("EX-32 ")) {
                device = new ExpScanConfig(ssid);
                break;
            }
        }

        String[] ex = this.excludedModels;
        if (ex == null || device == null) return device;

        for (String e : ex) {
            if (e.equals(String.valueOf(device.channel))) return null;
        }
        return device;
    }

    /**
     * A non-null config always counts as a change and replaces the current one. A null config
     * clears the selection only when the link is missing or not ready, so a ready link survives a
     * tick whose SSID no longer matches. On a change the old link is stopped, and a new one is
     * built with createView, wired to this manager and started. Message 8001 then carries the new
     * config, or null, to every handler. The return value tells SsidWatcher whether to remember
     * the SSID.
     */
    public final boolean selectDevice(ProbeConfig device) {
        synchronized (this.lock) {
            boolean changed = false;
            if (device != null) {
                this.device = device;
                changed = true;
            } else {
                if (this.device != null) {
                    if (this.probe == null || !this.probe.isReady()) {
                        this.device = null;
                        this.deviceInfo = null;
                        changed = true;
                    }
                }
            }

            if (changed) {
                if (this.probe != null) {
                    this.probe.stop();
                }

                if (this.device != null) {
                    this.probe = this.device.createView();
                    this.probe.manager = this;
                    this.probe.start();
                    // deviceInfo is still null here if no 0x00 reply has arrived.
                    this.device.setDeviceInfo(this.deviceInfo);
                } else {
                    this.probe = null;
                }
            }

            if (changed) {
                Message message = new Message();
                message.what = 8001;
                message.obj = this.device;
                this.dispatch(message);
            }

            return changed;
        }
    }

    /**
     * Sends 8006 with the frame as obj; Probe calls this for each frame it builds.
     */
    public final void notifySample(Frame2 sample) {
        Message message = new Message();
        message.what = 8006;
        message.obj = sample;
        this.dispatch(message);
    }

    /**
     * Sends 8002 with obj set to the current config; arg1 is 1 when connected and stays 0
     * otherwise, since a new Message starts at 0.
     */
    public final void notifyConnection(boolean connected) {
        synchronized (this) {
            Message message = new Message();
            if (connected) {
                message.arg1 = 1;
            }

            message.what = 8002;
            message.obj = this.device;
            this.dispatch(message);
        }
    }

    /**
     * Sends 8003 with arg1 1 for powered and 0 otherwise, and no obj.
     */
    public final void notifyPowerChanged(boolean powered) {
        Message message = new Message();
        message.what = 8003;
        message.arg1 = 0;
        if (powered) {
            message.arg1 = 1;
        }

        this.dispatch(message);
    }

    /**
     * Sends 8008 with the status text as obj.
     */
    public final void notifyStatus(String status) {
        Message message = new Message();
        message.what = 8008;
        message.obj = status;
        this.dispatch(message);
    }

    /**
     * Each handler gets its own message from obtainMessage, because one Message object can sit in
     * only one queue. Only what, obj and arg1 are copied. The list lock is held while sending, so
     * addHandler and removeHandler on other threads wait until every copy is queued.
     */
    private void dispatch(Message msg) {
        synchronized (this.handlers) {
            for (int i = 0; i < this.handlers.size(); ++i) {
                Handler handler = this.handlers.get(i);
                Message copy = handler.obtainMessage();
                copy.what = msg.what;
                copy.obj = msg.obj;
                copy.arg1 = msg.arg1;
                handler.sendMessage(copy);
            }
        }
    }

    // byte[] 转string，跳过0字节
    private static String bytesToString(byte[] bytes) {
        // Each non-zero byte is cast straight to a char, so a zero in the middle is dropped too
        // rather than ending the text. Bytes of 0x80 and above sign-extend, so 0xC3 becomes U+FFC3
        // rather than being decoded as text.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if ((int) bytes[i] != 0) {
                char c = (char) bytes[i];
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Both arrays are read by findDevice on every watcher tick; until this is called, findDevice
     * returns null.
     */
    public final void setModelLists(String[] supported, String[] excluded) {
        this.supportedModels = supported;
        this.excludedModels = excluded;

    }

    /**
     * Static so the listener thread can clear the private key; returns the value it stored.
     */
    public static String setKey(DeviceManager manager, String value) {
        manager.key = value;
        return value;
    }

    /**
     * Reads under the same lock that selectDevice writes with; getProbe below reads its field
     * without a lock.
     */
    public final ProbeConfig getDevice() {
        synchronized (this.lock) {
            return this.device;
        }
    }

    public final Link getProbe() {
        return this.probe;
    }



}
