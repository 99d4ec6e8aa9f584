/*
 * Wraps a native object that has no properties and registers its handle with go.Seq in either
 * constructor. With nothing to compare, equals accepts any Logger. hashCode is Arrays.hashCode of
 * an empty array, which is 1 for every instance.
 */
package sdp;

import go.Seq;

public final class Logger implements Seq.Proxy {
    static {
        Sdp.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Logger(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public Logger() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }


    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Logger)) {
            return false;
        }
        Logger that = (Logger)o;

        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Logger").append("{");
        b.append("}");
        return b.toString();
    }

}
