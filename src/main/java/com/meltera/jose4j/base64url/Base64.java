/*
 * Static Base64 helpers that encode and decode through a new bundled commons-codec Base64 instance
 * on each call.
 */
package com.meltera.jose4j.base64url;

public class Base64 {

    public static byte[] decode(String s) {
        return getCodec().decode(s);
    }

    public static String encode(byte[] d) {
        return getCodec().encodeToString(d);
    }

    /**
     * A fresh codec per call means no codec state is shared between callers or threads.
     */
    private static org.jose4j.base64url.internal.apache.commons.codec.binary.Base64 getCodec() {
        return new org.jose4j.base64url.internal.apache.commons.codec.binary.Base64();
    }

}
