/*
 * Exposes static native entry points and nested proxy classes that wrap native implementations of
 * Action, DnsNotify, LogWriter and PacketFlow. Each proxy reaches its native counterpart through
 * an integer handle. The static initializer calls Seq.touch and then _init. ConfigJson,
 * GenerateKeyResult and Logger each call Sdp.touch from their own static blocks, which forces this
 * initializer to run before any of their native methods are used.
 */
package sdp;

import go.Seq;

public abstract class Sdp {
    /**
     * The private constructor means Sdp is used only through its static members.
     */
    private Sdp() {}

    private static native void _init();

    public static native boolean getSPAStatus();

    public static native String setSpaStatus(String jsonstr);

    public static native long startSPA(String jsonstr);

    public static native boolean stopSPA();

    public static native GenerateKeyResult generateKey();

    public static native void finishSecAuth();

    public static native void setDebugLevel(long level);

    public static native void setLog(LogWriter log);

    public static native void setAction(Action action);

    public static native void setDNSAddr(java.lang.String dns);

    public static native void resetFakeDns();

    /**
     * Java view of an Action implemented on the native side. alert is a native call made on the
     * handle in refnum, and the constructor registers that handle with go.Seq.
     */
    public static final class proxyAction implements Seq.Proxy, Action {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        public proxyAction(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        public native void alert(String content);

    }

    public static native void setDnsNotify(DnsNotify dns);

    /**
     * Same pattern as proxyAction, for DnsNotify: both callbacks are native calls on the handle in
     * refnum.
     */
    public static final class proxyDnsNotify implements Seq.Proxy, DnsNotify {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        public proxyDnsNotify(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        public native void onFaild(String a, String b, String c);

        public native void onSuccess(String a, String b);

    }

    public static native long startRemoteLogger(java.lang.String addr);

    public static native void stopRemoteLogger();

    /**
     * Same pattern as proxyAction, for LogWriter: writeLog is a native call on the handle in
     * refnum.
     */
    public static final class proxyLogWriter implements Seq.Proxy, LogWriter {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        public proxyLogWriter(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        public native void writeLog(long level, String content);

    }

    public static native long startSocks(PacketFlow f, String jsonstr);

    public static native long inputPacket(byte[] data);

    /**
     * Same pattern as proxyAction, for PacketFlow: writePacket is a native call on the handle in
     * refnum.
     */
    public static final class proxyPacketFlow implements Seq.Proxy, PacketFlow {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        public proxyPacketFlow(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        public native void writePacket(byte[] packet);

    }

    /**
     * Has no body. Calling it makes the JVM initialize Sdp, so the static block below has run
     * exactly once before the caller continues.
     */
    public static void touch() {}
    static {
        // Seq is touched first, so its own static initialization has finished before _init runs.
        Seq.touch();
        _init();
    }



    //const errno
    public static final long NoError = 0L;
    /**
     * Error code constants: NoError is 0, and each failure kind has its own value from 1 to 5.
     */
    public static final long JsonFormatError = 1L;
    public static final long IdTokenVerifyError = 2L;
    public static final long ProtocolModeError = 3L;
    public static final long LwipError = 4L;
    public static final long GenerateKeyError = 5L;

    //const protocol mode
    public static final long TlsMode = 1L;
    /**
     * Protocol mode values. TlsAndDtlsMode, which is 3, equals the bitwise OR of TlsMode (1) and
     * DtlsMode (2).
     */
    public static final long DtlsMode = 2L;
    public static final long TlsAndDtlsMode = 3L;
    public static final long QuicMode = 4L;

}
