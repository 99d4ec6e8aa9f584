/*
 * Declares an empty marker interface with no constants or methods.
 */
package com.solmetix.watermark.dialog.affairs;

public interface FactoryDialogConstants {
}
