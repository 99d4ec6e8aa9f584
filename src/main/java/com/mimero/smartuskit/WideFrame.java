/*
 * Processed frame reporting itself wide, with a zone's enabled flag, start and length.
 */
package com.mimero.smartuskit;

public final class WideFrame extends ProcessedFrame
{
	// Fields
	public boolean enabled;
	public int startY;
	public int startX;
	public int length;

	// Methods
	@Override
	public final boolean isWide()
	{ return true; }
}
