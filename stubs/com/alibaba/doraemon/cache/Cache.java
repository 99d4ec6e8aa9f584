/*
 * Stand-in for the host app's doraemon library (its file cache), which no registry serves: entries
 * by key, each a file in a folder of the app's cache directory.
 */
package com.alibaba.doraemon.cache;

import com.alibaba.doraemon.Doraemon;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class Cache {
    public static class CacheEntry {
        public final InputStream cacheData;

        CacheEntry(InputStream cacheData) {
            this.cacheData = cacheData;
        }
    }

    private String cacheDir = "cache";

    public void setCacheDir(String dir) {
        cacheDir = dir;
    }

    /** The share of the storage the cache may take (the stand-in keeps no limit). */
    public void setSdcardFactor(float factor) {
    }

    private File dir() {
        return new File(Doraemon.getContext().getCacheDir(), cacheDir);
    }

    private File file(String key) {
        return new File(dir(), key);
    }

    public synchronized boolean write(String key, byte[] data, Object extra) {
        File file = file(key);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized CacheEntry read(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new CacheEntry(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized boolean has(String key) {
        return file(key).isFile();
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized void clear() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
