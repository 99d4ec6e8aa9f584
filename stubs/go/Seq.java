/*
 * Stand-in for gomobile's Java runtime (go.Seq), which no registry serves. The real one keeps the
 * table of Java objects handed to Go; here the Go side is the stand-in in stubs/sdpstandin, so the
 * table only counts the references that the proxies take.
 */
package go;

import java.util.HashMap;
import java.util.Map;

public class Seq {

    /** A Java object that stands for an object on the Go side. */
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Integer, Proxy> tracked = new HashMap<>();

    /** Runs this class's static set-up; the generated bindings call it before any native call. */
    public static void touch() {
    }

    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        tracked.put(refnum, proxy);
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        tracked.put(refnum, proxy);
    }
}
