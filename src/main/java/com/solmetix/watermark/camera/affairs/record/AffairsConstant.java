/*
 * An interface for this package that declares no constants or methods.
 */
package com.solmetix.watermark.camera.affairs.record;

public interface AffairsConstant {
}
