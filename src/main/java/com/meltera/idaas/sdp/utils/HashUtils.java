/*
 * Computes a one-shot message digest of a byte array with a java.security algorithm chosen by
 * name, and lists algorithm names in an enum.
 */
package com.meltera.idaas.sdp.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public enum HashAlgorithm {
        MD5,
        SHA1,
        SHA224,
        SHA256,
        SHA384,
        SHA512;

        public String getAlgorithm() {
            return this.toString();
        }
    }

    /**
     * Gets a new MessageDigest on each call, so nothing is shared between calls; an unknown name
     * throws NoSuchAlgorithmException.
     */
    public static byte[] computeDigest(String algorithm, byte[] content) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.reset();
        md.update(content);
        return md.digest();
    }
}
