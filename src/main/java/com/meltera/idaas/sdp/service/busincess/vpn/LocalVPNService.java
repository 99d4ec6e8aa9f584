/*
 * Android VpnService that bridges the device tun interface and the native Sdp tunnel engine.
 * SDPVpnManager starts it with a startSocksJson extra; onStartCommand validates that extra, marks
 * the service running and posts setupVpn to the main thread. setupVpn starts the engine with a
 * PacketFlow that writes engine output to the interface, establishes the interface with fixed and
 * manager-supplied routes, installs log, message and DNS-failure hooks, and starts a PacketReader
 * thread that feeds every packet read from the interface into Sdp.inputPacket. State lives in
 * static fields shared by the service, the reader thread and the callbacks, and closeInterface,
 * called on destroy or revoke, tears it down.
 */
package com.meltera.idaas.sdp.service.busincess.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.utils.DeviceDnsUtils;
import com.meltera.idaas.sdp.utils.LogType;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sdp.Action;
import sdp.DnsNotify;
import sdp.LogWriter;
import sdp.PacketFlow;
import sdp.Sdp;

import unnamed.Logger3;
import unnamed.MainThreadExecutor;
import unnamed.NetworkHealthChecker;
import unnamed.RouteAddress;
import unnamed.RouteParser;
import unnamed.VpnSessionManager;

/**
 * VpnService
 */
public class LocalVPNService extends VpnService {

    public static final String TAG = LocalVPNService.class.getSimpleName();
    /**
     * Address handed to Sdp.setDNSAddr whenever a new interface is established; the static block
     * gives its starting value in host:port form.
     */
    public static volatile String dnsAddr;
    /**
     * Passed to every reportError and reportEvent call; this class only reads it.
     */
    public static volatile LogType.BaseCode logType;
    /**
     * Receives the start outcome; onStartCommand and setupVpn refuse to proceed while it is null,
     * and this class never assigns it.
     */
    public static volatile SDPCallback sdpCallback;
    /**
     * Written from the intent extra in onStartCommand and read later by setupVpn on the main
     * thread, so the two must happen in that order.
     */
    public static volatile String startSocksJson;
    public static volatile FileInputStream vpnInputStream;

    /**
     * Loop condition of PacketReader: closeInterface, onDestroy and each setupVpn failure set it
     * false, which ends the read loop at its next check.
     */
    public static boolean running = false;

    public static volatile FileOutputStream vpnOutputStream;

    /**
     * Cleared when a start is accepted and set again in onRevoke after teardown.
     */
    public static volatile boolean revoked = true;


    /**
     * Non-null means an interface is already established, and setupVpn then skips building routes
     * and reuses it.
     */
    public static volatile ParcelFileDescriptor vpnInterface;

    public static volatile Thread vpnThread;


    /**
     * Count of engine DNS failures since the last success; reset by a success or by the third
     * failure that switches the DNS server.
     */
    public static volatile int dnsFailCount = 0;

    //service class init
    static {
        vpnInterface = null;
        dnsAddr = "223.5.5.5:53";

    }

    public static String getTag() {
        return TAG;
    }


    /**
     * close VPN
     */
    public static synchronized void closeInterface() {
        // Interrupting first lets a reader waiting in Thread.sleep leave its loop before the
        // descriptor and streams are closed under it.
        if (vpnThread != null && vpnThread.isAlive()) {
            vpnThread.interrupt();
        }
        Logger3.debug(TAG, "closeInterface() called");
        running = false;
        // Close the interface
        if (vpnInterface != null) {
            try {
                // Each resource is nulled even when close throws, so a later start builds a fresh
                // interface and streams instead of reusing closed ones.
                vpnInterface.close();
            } catch (IOException e) {
                Logger3.errorWithCause(TAG, "closeInterface err= ", e);
            }
            vpnInterface = null;
        }
        if (vpnInputStream != null) {
            try {
                vpnInputStream.close();
            } catch (IOException e) {
                Logger3.errorWithCause(TAG, "closeInterface err= ", e);
            }
            vpnInputStream = null;
        }
        if (vpnOutputStream != null) {
            try {
                vpnOutputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "closeInterface err= ", e);
            }
            vpnOutputStream = null;
        }
        if (vpnThread != null && vpnThread.isAlive() && !vpnThread.isInterrupted()) {
            vpnThread.interrupt();
        }
    }


    public static boolean isRunning() {
        return running;
    }

    public static boolean setRunning(boolean running) {
        LocalVPNService.running = running;
        return LocalVPNService.running;
    }

    public static ParcelFileDescriptor getVpnInterface() {
        return vpnInterface;
    }

    public static FileInputStream getVpnInputStream() {
        return vpnInputStream;
    }

    public static FileInputStream setVpnInputStream(FileInputStream vpnInputStream) {
        LocalVPNService.vpnInputStream = vpnInputStream;
        return LocalVPNService.vpnInputStream;
    }

    public static boolean isStarted() {
        return running;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a callback no result can be reported, so the start is dropped and Android is
        // told not to restart the service.
        if (sdpCallback == null) {
            Logger3.error(TAG, "sdpCallback is null");
            return START_NOT_STICKY;
        }
        // Android delivers a null intent when it restarts a START_STICKY service, so such restarts
        // end here with a failure report.
        if (intent == null) {
            Logger3.error(TAG, "intent is null");
            sdpCallback.onFail("SDK_INTERNAL_ERROR", "intent is null");
            return START_NOT_STICKY;
        }

        startSocksJson = intent.getStringExtra("startSocksJson");
        if (startSocksJson == null || startSocksJson.length() == 0) {
            Logger3.error(TAG, "startSocksJson is null");
            sdpCallback.onFail("SDK_INTERNAL_ERROR", "startSocksJson is null");
            return START_NOT_STICKY;
        }

        // Set before setupVpn runs, so isRunning is already true while setup is pending on the
        // main thread; each setupVpn failure path resets it.
        LocalVPNService.running = true;
        LocalVPNService.revoked = false;
        // setupVpn runs later on the main thread, so this method returns START_STICKY before the
        // engine has started.
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                setupVpn();
            }
        });

        return START_STICKY;
    }

    @Override
    public boolean stopService(Intent name) {
        vpnInterface = null;
        Log.e(TAG, "LocalVPNService stopService");
        return super.stopService(name);
    }

    public final void setupVpn() {
        if (sdpCallback == null) {
            Logger3.error(TAG, "sdpCallback is null");
            return;
        }
        //闭包传入startSocksJson
        if (startSocksJson == null) {
            Logger3.error(TAG, "startSocksJson is null");
            running = false;
            sdpCallback.onFail("IDTOKEN_VERIFY_ERROR", "startSocksJson is null");
            return;
        }
        // Packets the engine emits come back through writePacket; any that arrive before the
        // interface exists are dropped by writeToInterface with a log line.
        long startRet = Sdp.startSocks(new PacketFlow() {
            @Override
            public void writePacket(byte[] bytes) {//成功后，将go里面的数据写入这里
                writeToInterface(bytes);
            }
        }, startSocksJson);


        // Return codes: 0 is success, 2 means the id token was rejected, and 1 or any other value
        // is reported as a driver parameter error; every failure clears running.
        if (startRet != 0) {
            Logger3.reportError(TAG, logType, "startSocks  error ret=" + startRet, null);
            if (2 == startRet) {
                //验证IdToken失败
                running = false;
                sdpCallback.onFail("IDTOKEN_VERIFY_ERROR", "验证idToken失败");
                return;
            } else if (1 == startRet) {
                //驱动参数错误
                running = false;
                sdpCallback.onFail("DRIVER_PARAM_VERIFY_ERROR", "驱动参数错误");
                return;
            } else {
                running = false;
                sdpCallback.onFail("DRIVER_PARAM_VERIFY_ERROR", "驱动参数错误");
                return;
            }
        }

        //定义网络信息，路由管理
        if (vpnInterface == null) {
            // Fixed local addresses, routes and DNS servers for IPv4 and IPv6 come first, then the
            // routes taken from SDPVpnManager.routeList.
            LocalVPNService.Builder builder = new LocalVPNService.Builder();
            builder.addAddress("10.110.10.5", 32);
            builder.addAddress("2001::5", 128);
            builder.addRoute("10.110.11.0", 24);
            builder.addRoute("10.110.12.0", 22);
            builder.addRoute("10.110.16.0", 23);
            builder.addRoute("10.110.18.0", 24);
            builder.addRoute("10.110.10.6", 32);
            builder.addDnsServer("10.110.10.6");
            builder.addRoute("2001::6", 128);
            builder.addDnsServer("2001::6");
            // The engine's upstream DNS address is set only when a new interface is built, not
            // when an existing one is reused.
            Sdp.setDNSAddr(dnsAddr);

            //路由
            List<String> routeList = SDPVpnManager.routeList;
            // routeList must be set on SDPVpnManager before the start; without it setup fails
            // instead of building an interface with only the fixed routes.
            if (routeList == null) {
                Logger3.reportError(TAG, logType, "setupVPN routeList is null", null);
                running = false;
                sdpCallback.onFail("SDK_INTERNAL_ERROR", "setupVPN routeList is null");
                return;
            }
            // Only the first list returned by RouteParser.parseRoutes is used here, and each of
            // its entries adds one route with its own prefix length.
            List<RouteAddress> listDstAddr = RouteParser.parseRoutes(routeList)[0];
            if (null != listDstAddr) {
                for (RouteAddress pcapAddress : listDstAddr) {
                    builder.addRoute(pcapAddress.getAddress(), pcapAddress.getPrefixLength());
                }
            }

            // establish() returns null when the app is not prepared for VPN use, and that case is
            // reported as VPN_IS_NOT_OPEN.
            vpnInterface = builder.setSession("SDP VPN").setConfigureIntent(null).establish();
            if (vpnInterface == null) {
                Logger3.reportError(TAG, logType, "vpnInterface builder faild vpnInterface is null", null);
                running = false;
                sdpCallback.onFail("VPN_IS_NOT_OPEN", "vpnInterface is null");
                return;
            }
        }

        //设置GO的日志
        Sdp.setLog(new LogWriter() {
            @Override
            public void writeLog(long level, String message) {
                // Engine log lines are forwarded with their numeric level unchanged and a prefix
                // marking them as engine output.
                Logger3.log(getTag(), level, "sdklog:" + message);
            }
        });
        //sdk message 回调
        Sdp.setAction(new Action() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void alert(String json) {
                Logger3.info(LocalVPNService.getTag(), "sdk message " + json);
                try {
                    // The engine sends JSON text and only its msg field is forwarded; bad JSON or
                    // a missing msg field throws JSONException, which is logged and the message
                    // dropped.
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    // Without a registered notifyCallback the message is only logged.
                    if (null != VpnSessionManager.notifyCallback) {
                        VpnSessionManager.notifyCallback.onMessage("SDP_TUNNEL_MESSAGE", msg);
                    }
                } catch (JSONException e) {
                    Logger3.errorWithCause(LocalVPNService.getTag(), "setAction result error ", e);
                }
            }
        });

        Sdp.setDnsNotify(new DnsNotify() {
            @Override
            public void onFaild(String code, String dnsServer, String msg) {
                Logger3.info(LocalVPNService.getTag(), "dnsnotify curr dnsServer " + dnsServer + " code " + code + " msg " + msg);
                // Example: the first and second failures only raise the count; the third makes it
                // 3, which is over 2, so DeviceDnsUtils is asked to change away from the failing
                // dnsServer and the count returns to 0.
                dnsFailCount++;
                if (dnsFailCount > 2) {
                    Logger3.info(LocalVPNService.getTag(), "dnsnotify code set nextDNSServerAddr");
                    DeviceDnsUtils.changeDnsServer(dnsServer);
                    dnsFailCount = 0;

                }
            }

            @Override
            public void onSuccess(String code, String msg) {
                // Any success restarts the count, so only three failures in a row trigger a server
                // change.
                dnsFailCount = 0;
                Logger3.info(LocalVPNService.getTag(), "dnsnotify " + code + " " + msg);
            }
        });

        // An earlier reader is asked to stop by interrupt before its reference is overwritten; it
        // exits at its next interrupt check or sleep.
        if (vpnThread != null && vpnThread.isAlive()) {
            vpnThread.interrupt();
        }

        Logger3.debug(TAG, "start vpn thread");
        //vpn线程启动，启动读取线程
        vpnThread = new Thread(new PacketReader());
        vpnThread.start();

    }

    public void writeToInterface(byte[] bytes) {

        // Called from the engine's PacketFlow; the output stream is opened on the first packet and
        // cached in vpnOutputStream so later packets reuse it until closeInterface clears it.
        if (vpnInterface != null) {
            FileOutputStream out = vpnOutputStream;
            if (out == null) {
                try {
                    out = new FileOutputStream(vpnInterface.getFileDescriptor());
                    vpnOutputStream = out;
                } catch (Exception err) {
                    Logger3.errorWithCause(TAG, "create FileInputStream err", err);
                    return;
                }
            }

            FileChannel fileOutputStream = out.getChannel();
            try {
                // An IOException is logged and that packet is lost, but the cached stream is kept
                // for the next packet.
                fileOutputStream.write(ByteBuffer.wrap(bytes));
            } catch (IOException err) {
                Logger3.errorWithCause(TAG, "fileOutputStream write error", err);
            }
        } else {
            Logger3.error(TAG, "vpnInterface is null");
        }

    }

    public static void startSetup(LocalVPNService vpnService) {
        // Runs setup directly on the caller's thread rather than posting it to the main thread as
        // onStartCommand does.
        vpnService.setupVpn();
    }

    @Override
    public void onDestroy() {
        Logger3.error(TAG, "LocalVPNService onDestroy");
        super.onDestroy();
        // running is cleared before closeInterface so the reader loop also stops on its own
        // condition.
        running = false;
        Logger3.error(TAG, "LocalVPNService cleanup");
        closeInterface();
    }

    @Override
    public void onRevoke() {
        // Android calls onRevoke when VPN permission is taken away, for example when another VPN
        // app starts; the interface is closed and revoked records it.
        super.onRevoke();
        Logger3.info(TAG, "LocalVPNService onRevoke");
        closeInterface();
        revoked = true;
    }


    /**
     * Runs on vpnThread: it schedules the start-result check, then loops reading packets from the
     * interface into the engine.
     */
    public class PacketReader implements Runnable {

        public final String tag = PacketReader.class.getSimpleName();

        @Override
        public void run() {
            if (sdpCallback != null) {
                // After 200 ms on the main thread a DNS check decides whether the start is
                // reported as success, with health checks started, or as failure; the read loop
                // below does not wait for it.
                MainThreadExecutor.getInstance().executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceDnsUtils.checkDomainDns(new OnServiceCallback() {
                            @Override
                            public void onSuccess(String result) {
                                NetworkHealthChecker.getInstance().startCheck();
                                Logger3.reportEvent(tag, logType, "open vpn success");
                                sdpCallback.onSuccess("VPN启动成功");
                            }

                            @Override
                            public void onFail(String errorType, String msg) {
                                Logger3.reportEvent(tag, logType, "open vpn onFail");
                                sdpCallback.onFail(errorType, msg);
                            }
                        }, logType);
                    }
                }, 200);
            }
            Logger3.debug(tag, "vpn thread Started");
            setRunning(true);
            if (getVpnInterface() == null) {
                Logger3.error(tag, "vpnInterface is null");
                sdpCallback.onFail("VPN_IS_NOT_OPEN", "vpnInterface is null");
            }
            try {
                // The stream is opened once here; if that fails the loop tries once more, and a
                // second failure ends the thread.
                setVpnInputStream(new FileInputStream(getVpnInterface().getFileDescriptor()));
            } catch (Exception err) {
                Logger3.errorWithCause(tag, "create FileInputStream err", err);
            }
            // Allocate the buffer for a single packet.
            byte[] packet = new byte[3000];
            // The loop ends on interrupt, on running turning false, on an interrupted sleep, or
            // when reopening the stream fails; one 3000-byte buffer is reused and only the bytes
            // read are copied, so a 60-byte read hands a 60-byte array to Sdp.inputPacket.
            while (!Thread.interrupted() && LocalVPNService.isRunning()) {
                try {
                    boolean idle = true;
                    // While no interface exists the thread polls every 10 ms instead of failing.
                    if (getVpnInterface() == null) {
                        Thread.sleep(10);
                        continue;
                    }
                    if (getVpnInputStream() == null) {
                        try {
                            setVpnInputStream(new FileInputStream(getVpnInterface().getFileDescriptor()));
                        } catch (Exception err) {
                            Logger3.errorWithCause(tag, "create FileInputStream err", err);
                            return;
                        }
                    }
                    // 此处的VpnInputStream为read取原始数据
                    int length = getVpnInputStream().read(packet);
                    if (length > 0) {
                        Sdp.inputPacket(Arrays.copyOfRange(packet, 0, length));
                        idle = false;
                    }
                    // A read that returns no bytes backs off 30 ms instead of spinning.
                    if (idle) {
                        Thread.sleep(30);
                    }

                } catch (IOException e) {
                    // A read error drops the stream so the next pass reopens it from the current
                    // interface descriptor.
                    Log.e(tag, "read error", e);
                    if (getVpnInputStream() != null) {
                        try {
                            getVpnInputStream().close();
                        } catch (IOException e1) {
                            Log.e(tag, "IOException", e1);
                        }
                        setVpnInputStream(null);
                    }
                } catch (InterruptedException e) {
                    Log.e(tag, "sleep interrupted", e);
                    break;
                }
            }
        }
    }

}
