package com.alibaba.android.mozisdk.conf;

/**
 * One member in the conference member list; nodes are equal when their uids are.
 */
public class MemberNode {
    public final String uid;
    /**
     * Sort key: nodes are listed by rising rank, and by uid among equal ranks.
     */
    public int rank;

    public MemberNode(String uid, int rank) {
        this.uid = uid;
        this.rank = rank;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MemberNode && uid != null && uid.equals(((MemberNode) o).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public String toString() {
        return uid + "#" + rank;
    }
}
