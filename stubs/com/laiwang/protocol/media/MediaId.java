/*
 * Stand-in for the host's laiwang media-id library (com.laiwang.protocol.media), which no registry
 * serves: a stored picture's size and address.
 */
package com.laiwang.protocol.media;

public class MediaId {
    public final int width;
    public final int height;
    public final String url;

    public MediaId(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
