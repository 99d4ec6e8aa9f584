/*
 * Callback pair that reports failure with three strings or success with two.
 */
package sdp;

public abstract interface DnsNotify {
    public abstract void onFaild(String p0, String p1,String p2);
    public abstract void onSuccess(String p0, String p1);
}
