/*
 * Stand-in for the host app's cloud-space base (com.alibaba.dingtalk.cspacebase), which no registry
 * serves: names one file (dentry) of a space.
 */
package com.alibaba.dingtalk.cspacebase.model;

import java.io.Serializable;

public class DentryIdentifier implements Serializable {
    public final String spaceId;
    public final String dentryId;

    public DentryIdentifier(String spaceId, String dentryId) {
        this.spaceId = spaceId;
        this.dentryId = dentryId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DentryIdentifier && String.valueOf(spaceId).equals(String.valueOf(((DentryIdentifier) o).spaceId))
                && String.valueOf(dentryId).equals(String.valueOf(((DentryIdentifier) o).dentryId));
    }

    @Override
    public int hashCode() {
        return (spaceId + "/" + dentryId).hashCode();
    }

    @Override
    public String toString() {
        return spaceId + "/" + dentryId;
    }
}
