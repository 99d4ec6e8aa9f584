/*
 * Static Base64 helpers for PEM bodies: encoding wraps output into 64-character lines, and
 * decoding uses a codec built the same way.
 */
package com.meltera.jose4j.base64url;

public class SimplePEMEncoder {

    public static byte[] decode(String s)
    {
        // The decoder skips characters outside the Base64 alphabet, so line breaks in wrapped
        // input do not stop decoding.
        return getCodec().decode(s);
    }

    public static String encode(byte[] d)
    {
        return getCodec().encodeToString(d);
    }

    // Codec that wraps encoded output at 64 characters per line
    public static org.jose4j.base64url.internal.apache.commons.codec.binary.Base64 getCodec()
    {
        return new org.jose4j.base64url.internal.apache.commons.codec.binary.Base64(64);
    }

}
