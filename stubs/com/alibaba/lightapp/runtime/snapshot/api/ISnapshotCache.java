/*
 * Stand-in for the host app's light-app runtime page snapshots (lightapp.runtime.snapshot.api),
 * which no registry serves: where a page's snapshot bytes are kept, by key.
 */
package com.alibaba.lightapp.runtime.snapshot.api;

public interface ISnapshotCache {
    boolean write(String key, byte[] data);

    byte[] read(String key);
}
