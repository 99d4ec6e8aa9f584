/*
 * Stand-in for the host app's security AOP wrapper of java.io.File, which no registry serves: it
 * hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.java.io;

public final class File {

    private File() {
    }

    public static boolean delete(java.io.File file) {
        return file.delete();
    }
}
