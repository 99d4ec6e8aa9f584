/*
 * Stand-in for the host app's request library (com.alibaba.doraemon.request): a response and its
 * body, or none.
 */
package com.alibaba.doraemon.request;

public interface Response {
    Body getResponseBody();

    /** A response body, as bytes. */
    final class Body {
        private final byte[] bytes;

        public Body(byte[] bytes) {
            this.bytes = bytes;
        }

        public int length() {
            return bytes.length;
        }

        public byte[] toBytes() {
            return bytes;
        }
    }
}
