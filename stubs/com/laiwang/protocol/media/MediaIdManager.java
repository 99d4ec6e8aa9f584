/*
 * Stand-in for the host's laiwang media-id library (com.laiwang.protocol.media), which no registry
 * serves. The host's media ids are its own encoding; this stand-in's media id is
 * "@<width>x<height>:<url>" (what the host's upload would answer), and turns back into its size and
 * address.
 */
package com.laiwang.protocol.media;

public final class MediaIdManager {
    private MediaIdManager() {
    }

    public static String toMediaId(int width, int height, String url) {
        return "@" + width + "x" + height + ":" + url;
    }

    public static boolean isMediaIdString(String text) {
        try {
            transferToMediaIdObj(text);
            return true;
        } catch (MediaIdEncodingException e) {
            return false;
        }
    }

    public static MediaId transferToMediaIdObj(String text) throws MediaIdEncodingException {
        int x = text == null ? -1 : text.indexOf('x');
        int colon = text == null ? -1 : text.indexOf(':');
        if (text == null || !text.startsWith("@") || x < 0 || colon < x) {
            throw new MediaIdEncodingException("not a media id: " + text);
        }
        try {
            return new MediaId(Integer.parseInt(text.substring(1, x)), Integer.parseInt(text.substring(x + 1, colon)), text.substring(colon + 1));
        } catch (NumberFormatException e) {
            throw new MediaIdEncodingException("not a media id: " + text);
        }
    }

    public static String convertToUrl(String text) throws MediaIdEncodingException {
        return transferToMediaIdObj(text).url;
    }
}
