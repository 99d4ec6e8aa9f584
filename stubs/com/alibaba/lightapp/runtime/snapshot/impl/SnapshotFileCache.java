/*
 * Stand-in for the host app's light-app runtime page snapshots (lightapp.runtime.snapshot.impl),
 * which no registry serves: the snapshot cache, one file a key in the app's cache folder.
 */
package com.alibaba.lightapp.runtime.snapshot.impl;

import android.content.Context;

import com.alibaba.lightapp.runtime.snapshot.api.ISnapshotCache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SnapshotFileCache implements ISnapshotCache {
    private final File dir;

    public SnapshotFileCache(Context context) {
        dir = new File(context.getCacheDir(), "snapshot");
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    @Override
    public boolean write(String key, byte[] data) {
        try {
            dir.mkdirs();
            Files.write(file(key).toPath(), data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public byte[] read(String key) {
        try {
            File file = file(key);
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
