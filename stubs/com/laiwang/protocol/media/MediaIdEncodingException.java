/*
 * Stand-in for the host's laiwang media-id library (com.laiwang.protocol.media), which no registry
 * serves: a string that is no media id.
 */
package com.laiwang.protocol.media;

public class MediaIdEncodingException extends Exception {
    public MediaIdEncodingException(String message) {
        super(message);
    }
}
