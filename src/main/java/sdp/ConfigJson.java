/*
 * Holds a configuration record whose fields live in a native object addressed by an integer
 * handle. Every getter and setter is a native call, so the Java instance stores none of the values
 * itself. Both constructors register the instance's handle with go.Seq. equals, hashCode and
 * toString read all twenty properties through the getters on each call, so their results follow
 * the current native values and can change after any setter runs.
 */
package sdp;

import go.Seq;

public final class ConfigJson implements Seq.Proxy {
    static {
        // Calling the empty Sdp.touch() forces Sdp's static initializer, and with it _init, to run
        // before any native method of this class is used.
        Sdp.touch();
    }

    /**
     * Integer handle of the native object; it is final, so one wrapper always addresses the same
     * native object.
     */
    private final int refnum;

    /**
     * Asks go.Seq to count one more reference to this handle, then returns the unchanged handle.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Adopts a handle that already exists instead of allocating a new native object, and registers
     * it with go.Seq just as the no-argument constructor does.
     */
    public ConfigJson(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Allocates a new native object and returns its handle.
     */
    private static native int __New();

    /**
     * Creates a fresh native object through __New and registers its handle.
     */
    public ConfigJson() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Each property below is a native getter and setter pair. Nothing is cached in Java, so a read
     * after a set goes back to the native object.
     */
    public final native String getAccessToken();
    public final native void setAccessToken(String v);

    public final native String getIDToken();
    public final native void setIDToken(String v);

    public final native String getIdpURL();
    public final native void setIdpURL(String v);

    public final native String getServerAddr();
    public final native void setServerAddr(String v);

    public final native String getServerPort();
    public final native void setServerPort(String v);

    public final native String getProxyPort();
    public final native void setProxyPort(String v);

    public final native String getRefreshToken();
    public final native void setRefreshToken(String v);

    public final native String getUserID();
    public final native void setUserID(String v);

    public final native String getUserName();
    public final native void setUserName(String v);

    public final native String getClientId();
    public final native void setClientId(String v);

    public final native String getClientSecret();
    public final native void setClientSecret(String v);

    public final native String getRefreshUrl();
    public final native void setRefreshUrl(String v);

    /**
     * AuthMode, ProtocolMode and FakeDns are primitive longs, unlike the other properties, which
     * are strings.
     */
    public final native long getAuthMode();
    public final native void setAuthMode(long v);

    public final native long getProtocolMode();
    public final native void setProtocolMode(long v);

    public final native String getDeviceId();
    public final native void setDeviceId(String v);

    public final native String getTraceId();
    public final native void setTraceId(String v);

    public final native long getFakeDns();
    public final native void setFakeDns(long v);

    public final native String getFakeDnsHost();
    public final native void setFakeDnsHost(String v);

    public final native String getOs();
    public final native void setOs(String v);

    public final native String getTenantId();
    public final native void setTenantId(String v);

    /**
     * Compares the properties in declaration order and returns false at the first difference, so
     * the remaining getters are not called after a mismatch. A null argument or one that is not a
     * ConfigJson gives false. Two wrappers with different handles still count as equal when all
     * their values match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ConfigJson)) {
            return false;
        }
        ConfigJson that = (ConfigJson)o;
        boolean eq = true;
        String thisAccessToken = getAccessToken();
        String thatAccessToken = that.getAccessToken();
        // Null-safe string match. For example, null against null gives true, null against "x"
        // gives false without calling equals on null, and null against "" also gives false.
        eq = (thisAccessToken == null) ? (thatAccessToken == null) : thisAccessToken.equals(thatAccessToken);
        if (!eq) {
            return false;
        }
        String thisIDToken = getIDToken();
        String thatIDToken = that.getIDToken();
        eq = (thisIDToken == null) ? (thatIDToken == null) : thisIDToken.equals(thatIDToken);
        if (!eq) {
            return false;
        }
        String thisIdpURL = getIdpURL();
        String thatIdpURL = that.getIdpURL();
        eq = (thisIdpURL == null) ? (thatIdpURL == null) : thisIdpURL.equals(thatIdpURL);
        if (!eq) {
            return false;
        }
        String thisServerAddr = getServerAddr();
        String thatServerAddr = that.getServerAddr();
        eq = (thisServerAddr == null) ? (thatServerAddr == null) : thisServerAddr.equals(thatServerAddr);
        if (!eq) {
            return false;
        }
        String thisServerPort = getServerPort();
        String thatServerPort = that.getServerPort();
        eq = (thisServerPort == null) ? (thatServerPort == null) : thisServerPort.equals(thatServerPort);
        if (!eq) {
            return false;
        }
        String thisProxyPort = getProxyPort();
        String thatProxyPort = that.getProxyPort();
        eq = (thisProxyPort == null) ? (thatProxyPort == null) : thisProxyPort.equals(thatProxyPort);
        if (!eq) {
            return false;
        }
        String thisRefreshToken = getRefreshToken();
        String thatRefreshToken = that.getRefreshToken();
        eq = (thisRefreshToken == null) ? (thatRefreshToken == null) : thisRefreshToken.equals(thatRefreshToken);
        if (!eq) {
            return false;
        }
        String thisUserID = getUserID();
        String thatUserID = that.getUserID();
        eq = (thisUserID == null) ? (thatUserID == null) : thisUserID.equals(thatUserID);
        if (!eq) {
            return false;
        }
        String thisUserName = getUserName();
        String thatUserName = that.getUserName();
        eq = (thisUserName == null) ? (thatUserName == null) : thisUserName.equals(thatUserName);
        if (!eq) {
            return false;
        }
        String thisClientId = getClientId();
        String thatClientId = that.getClientId();
        eq = (thisClientId == null) ? (thatClientId == null) : thisClientId.equals(thatClientId);
        if (!eq) {
            return false;
        }
        String thisClientSecret = getClientSecret();
        String thatClientSecret = that.getClientSecret();
        eq = (thisClientSecret == null) ? (thatClientSecret == null) : thisClientSecret.equals(thatClientSecret);
        if (!eq) {
            return false;
        }
        String thisRefreshUrl = getRefreshUrl();
        String thatRefreshUrl = that.getRefreshUrl();
        eq = (thisRefreshUrl == null) ? (thatRefreshUrl == null) : thisRefreshUrl.equals(thatRefreshUrl);
        if (!eq) {
            return false;
        }
        // The numeric properties need no null check, because their getters return primitive longs.
        long thisAuthMode = getAuthMode();
        long thatAuthMode = that.getAuthMode();
        if (thisAuthMode != thatAuthMode) {
            return false;
        }
        long thisProtocolMode = getProtocolMode();
        long thatProtocolMode = that.getProtocolMode();
        if (thisProtocolMode != thatProtocolMode) {
            return false;
        }
        String thisDeviceId = getDeviceId();
        String thatDeviceId = that.getDeviceId();
        eq = (thisDeviceId == null) ? (thatDeviceId == null) : thisDeviceId.equals(thatDeviceId);
        if (!eq) {
            return false;
        }
        String thisTraceId = getTraceId();
        String thatTraceId = that.getTraceId();
        eq = (thisTraceId == null) ? (thatTraceId == null) : thisTraceId.equals(thatTraceId);
        if (!eq) {
            return false;
        }
        long thisFakeDns = getFakeDns();
        long thatFakeDns = that.getFakeDns();
        if (thisFakeDns != thatFakeDns) {
            return false;
        }
        String thisFakeDnsHost = getFakeDnsHost();
        String thatFakeDnsHost = that.getFakeDnsHost();
        eq = (thisFakeDnsHost == null) ? (thatFakeDnsHost == null) : thisFakeDnsHost.equals(thatFakeDnsHost);
        if (!eq) {
            return false;
        }
        String thisOs = getOs();
        String thatOs = that.getOs();
        eq = (thisOs == null) ? (thatOs == null) : thisOs.equals(thatOs);
        if (!eq) {
            return false;
        }
        String thisTenantId = getTenantId();
        String thatTenantId = that.getTenantId();
        eq = (thisTenantId == null) ? (thatTenantId == null) : thisTenantId.equals(thatTenantId);
        if (!eq) {
            return false;
        }

        return true;
    }

    @Override public int hashCode() {
        // Hashes all twenty values in the same order that equals compares them, so objects that
        // are equal also hash alike. Null strings contribute 0, and the long values are autoboxed
        // to Long.
        return java.util.Arrays.hashCode(new Object[]{getAccessToken(), getIDToken(), getIdpURL(), getServerAddr(), getServerPort(), getProxyPort(), getRefreshToken(), getUserID(), getUserName(), getClientId(), getClientSecret(), getRefreshUrl(), getAuthMode(), getProtocolMode(), getDeviceId(), getTraceId(), getFakeDns(), getFakeDnsHost(), getOs(), getTenantId()});
    }

    @Override public String toString() {
        // Writes each property as Name:value followed by a comma, inside ConfigJson{ and }. Null
        // strings print as null.
        StringBuilder b = new StringBuilder();
        b.append("ConfigJson").append("{");
        b.append("AccessToken:").append(getAccessToken()).append(",");
        b.append("IDToken:").append(getIDToken()).append(",");
        b.append("IdpURL:").append(getIdpURL()).append(",");
        b.append("ServerAddr:").append(getServerAddr()).append(",");
        b.append("ServerPort:").append(getServerPort()).append(",");
        b.append("ProxyPort:").append(getProxyPort()).append(",");
        b.append("RefreshToken:").append(getRefreshToken()).append(",");
        b.append("UserID:").append(getUserID()).append(",");
        b.append("UserName:").append(getUserName()).append(",");
        b.append("ClientId:").append(getClientId()).append(",");
        b.append("ClientSecret:").append(getClientSecret()).append(",");
        b.append("RefreshUrl:").append(getRefreshUrl()).append(",");
        b.append("AuthMode:").append(getAuthMode()).append(",");
        b.append("ProtocolMode:").append(getProtocolMode()).append(",");
        b.append("DeviceId:").append(getDeviceId()).append(",");
        b.append("TraceId:").append(getTraceId()).append(",");
        b.append("FakeDns:").append(getFakeDns()).append(",");
        b.append("FakeDnsHost:").append(getFakeDnsHost()).append(",");
        b.append("Os:").append(getOs()).append(",");
        b.append("TenantId:").append(getTenantId()).append(",");
        b.append("}");
        return b.toString();
    }

}
