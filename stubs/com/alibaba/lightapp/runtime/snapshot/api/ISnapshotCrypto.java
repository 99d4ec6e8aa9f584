/*
 * Stand-in for the host app's light-app runtime page snapshots (lightapp.runtime.snapshot.api),
 * which no registry serves: how a snapshot is encrypted at rest.
 */
package com.alibaba.lightapp.runtime.snapshot.api;

public interface ISnapshotCrypto {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
