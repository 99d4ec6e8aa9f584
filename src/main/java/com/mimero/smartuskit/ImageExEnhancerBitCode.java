package com.mimero.smartuskit;

/**
 * The compiled bitcode of the "imageexenhancer" RenderScript script. The script's source is
 * not in the tree, so there is no bitcode to hold: the RenderScript runtime runs the script by its
 * name.
 */
final class ImageExEnhancerBitCode {
    private static final byte[] NONE = new byte[0];

    private ImageExEnhancerBitCode() {}

    static byte[] getBitCode32() {
        return NONE;
    }

    static byte[] getBitCode64() {
        return NONE;
    }
}
