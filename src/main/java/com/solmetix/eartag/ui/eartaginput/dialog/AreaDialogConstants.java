/*
 * Declares an empty interface that has no constants and no methods.
 */
package com.solmetix.eartag.ui.eartaginput.dialog;

public interface AreaDialogConstants
{
}
