/*
 * Records push statistics. Each report takes an fn from a0.e().a(), sets fields on it and passes
 * it to a0.e().i(). Durations come from pairing markStartTime with reportStatDuration, which share
 * the StartTimes table keyed by event type and key. The ping round trip uses that pair under the
 * type 0 key, and lastPingTime limits how often a new start is marked.
 */
package unnamed;

import android.os.SystemClock;

import com.xiaomi.push.a0;
import com.xiaomi.push.f0;
import com.xiaomi.push.fm;
import com.xiaomi.push.fn;
import com.xiaomi.push.fo;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.bd;

import java.util.Hashtable;

public class XmStats {
    /**
     * Computed once, when the class loads.
     */
    public static final int pingRttStatKey = fm.PING_RTT.a();
    public static long lastPingTime = 0;


    /**
     * 每隔2小时记录一次ping的开始时间
     */
    public static void pingIfDue() {
        // Zero means no start has been marked yet, so the first call always marks one. After that,
        // a new start is marked only once more than 7,200,000 ms of elapsedRealtime have passed,
        // for example at 7,200,001 ms but not at exactly 7,200,000.
        if (lastPingTime == 0 || SystemClock.elapsedRealtime() - lastPingTime > 2 * 60 * 60 * 1000) {
            lastPingTime = SystemClock.elapsedRealtime();
            // With event type 0 the table key is simply pingRttStatKey, which is the same key
            // endPing reports against.
            markStartTime(0, pingRttStatKey);
        }
    }

    public static void reportChannelCounter(int value) {
        fn stats = a0.e().a();
        stats.a(fm.CHANNEL_STATS_COUNTER.a());
        stats.c(value);
        a0.e().i(stats);
    }

    public static void reportGslbResult(String host, int cost, Exception exception) {
        fn stat = a0.e().a();
        // The connectivity flag is set only when a0.f() and its m field are both non-null.
        if (a0.f() != null && a0.f().m != null) {
            stat.c(NetworkUtil2.isConnected(a0.f().m) ? 1 : 0);
        }
        // A positive cost is reported as a success. A cost of zero or less takes the failure
        // branch, which maps the exception instead.
        if (cost > 0) {
            stat.a(fm.GSLB_REQUEST_SUCCESS.a());
            stat.b(host);
            stat.b(cost);
            a0.e().i(stat);
        } else {
            // A NullPointerException anywhere in this block drops the report without logging it.
            try {
                ErrorMapper.ErrorInfo errorInfo = ErrorMapper.mapGslbError(exception);
                stat.a(errorInfo.type.a());
                stat.c(errorInfo.reason);
                stat.b(host);
                a0.e().i(stat);
            } catch (NullPointerException ignored){}
        }

    }

    public static void reportException(String host, Exception exception) {
        try {
            ErrorMapper.ErrorInfo errorInfo = ErrorMapper.mapException(exception);
            fn stat = a0.e().a();
            stat.a(errorInfo.type.a());
            stat.c(errorInfo.reason);
            stat.b(host);
            if (a0.f() != null && a0.f().m != null) {
                stat.c(NetworkUtil2.isConnected(a0.f().m) ? 1 : 0);
            }
            a0.e().i(stat);
        } catch (NullPointerException ignored) {
        }

    }

    public static void reportFailure(String host, Exception exception) {
        try {
            ErrorMapper.ErrorInfo errorInfo = ErrorMapper.mapFailure(exception);
            fn stat = a0.e().a();
            stat.a(errorInfo.type.a());
            stat.c(errorInfo.reason);
            stat.b(host);
            if (a0.f() != null && a0.f().m != null) {
                stat.c(NetworkUtil2.isConnected(a0.f().m) ? 1 : 0);
            }
            a0.e().i(stat);
        } catch (NullPointerException ignored) {
        }

    }

    /**
     * Returns null when a0.e().c() yields null; otherwise it returns the bytes from f0.d.
     */
    public static byte[] buildClientInfo() {
        fo f = a0.e().c();
        if (f != null) {
            return f0.d(f);
        } else {
            return null;
        }
    }

    public static class StartTimes {
        public static Hashtable<Integer, Long> timestamps = new Hashtable<Integer, Long>();
    }

    /**
     * Records the start time of an event, keyed by its type (high byte) and key (low 24 bits).
     */
    public static synchronized void markStartTime(int eventType, int eventKey) {
        // A key is stored only when eventKey is below 0xffffff (16,777,215). eventType goes into
        // the top byte, so type 1 with key 5 gives 0x01000005. Marking the same pair again
        // overwrites the earlier start.
        if (eventKey < 0xffffff) {
            StartTimes.timestamps.put((eventType << 24) | eventKey, System.currentTimeMillis());
        } else {
            XmLog.log("stats key should less than 16777215");
        }
    }


    public static void reportStat(int eventType, int eventKey, int record, String host, int isConnected) {
        fn item = a0.e().a();
        // eventType is narrowed to a byte here.
        item.a((byte) eventType);
        item.a(eventKey);
        item.b(record);
        item.b(host);
        item.c(isConnected);
        a0.e().i(item);
    }

    public static synchronized void reportStatDuration(int eventType, int eventKey, String record, int isConnected) {
        long current = System.currentTimeMillis();
        // The key is built the same way as in markStartTime, so a report finds a start only when
        // both the type and the key match.
        int statKey = (eventType << 24) | eventKey;
        if (StartTimes.timestamps.containsKey(statKey)) {
            fn item = a0.e().a();
            item.a(eventKey);
            // Wall-clock milliseconds since the mark, cast to int.
            item.b((int) (current - StartTimes.timestamps.get(statKey)));
            item.b(record);
            // A value of -1 or less leaves the connectivity flag unset; endPing passes -1.
            if (isConnected > -1) {
                item.c(isConnected);
            }
            a0.e().i(item);
            // Removing the start means each mark serves one duration report. A second end without
            // a new mark only logs "not found".
            StartTimes.timestamps.remove(statKey);
        } else {
            XmLog.log("stats key not found");
        }
    }

    public static void endPing() {
        reportStatDuration(0, pingRttStatKey, null, -1);
    }

    public static void runNetworkCheck(XMPushService service, bd.b listener) {
        // Each call creates and starts a new NetworkChecker, and no reference to it is kept.
        new NetworkChecker(service, listener).start();
    }
}
