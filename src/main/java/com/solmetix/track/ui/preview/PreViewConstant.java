/*
 * Holds no members and serves as an empty constant holder for the preview screen.
 */
package com.solmetix.track.ui.preview;

public interface PreViewConstant {
}
