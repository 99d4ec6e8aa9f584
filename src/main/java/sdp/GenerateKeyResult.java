/*
 * Carries a key-generation result as a native object with two string properties and a long error
 * code, all read and written through native calls on the handle in refnum. Instances come back
 * from Sdp.generateKey or are created here, and both constructors register the handle with go.Seq.
 * equals, hashCode and toString read the three properties fresh from the native side on each call.
 */
package sdp;

import go.Seq;

public final class GenerateKeyResult implements Seq.Proxy {
    static {
        // Forces Sdp's static initializer, and so its _init call, to run first.
        Sdp.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public GenerateKeyResult(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public GenerateKeyResult() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    public final native String getPrvKey();
    public final native void setPrvKey(String v);

    public final native String getPubKey();
    public final native void setPubKey(String v);

    public final native long getErrorCode();
    public final native void setErrorCode(long v);

    /**
     * Strings match when both are null or equal by content, and the error codes must be
     * numerically equal. The first mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GenerateKeyResult)) {
            return false;
        }
        GenerateKeyResult that = (GenerateKeyResult)o;
        boolean eq = true;
        String thisPrvKey = getPrvKey();
        String thatPrvKey = that.getPrvKey();
        eq = (thisPrvKey == null) ? (thatPrvKey == null) : thisPrvKey.equals(thatPrvKey);
        if (!eq) {
            return false;
        }
        String thisPubKey = getPubKey();
        String thatPubKey = that.getPubKey();
        eq = (thisPubKey == null) ? (thatPubKey == null) : thisPubKey.equals(thatPubKey);
        if (!eq) {
            return false;
        }
        long thisErrorCode = getErrorCode();
        long thatErrorCode = that.getErrorCode();
        if (thisErrorCode != thatErrorCode) {
            return false;
        }

        return true;
    }

    @Override public int hashCode() {
        // Uses the same three values as equals, in the same order, so equal results hash the same.
        return java.util.Arrays.hashCode(new Object[]{getPrvKey(), getPubKey(), getErrorCode()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GenerateKeyResult").append("{");
        b.append("PrvKey:").append(getPrvKey()).append(",");
        b.append("PubKey:").append(getPubKey()).append(",");
        b.append("ErrorCode:").append(getErrorCode()).append(",");
        b.append("}");
        return b.toString();
    }

}
