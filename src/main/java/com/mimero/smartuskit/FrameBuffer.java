package com.mimero.smartuskit;

/**
 * buffer holds raw bytes until a full 525-byte packet is present, and frames gathers packets into
 * one frame. 672000 = 1280 × 525.
 */
public final class FrameBuffer
{
	// Fields
	public byte[] buffer = new byte[672000];
	public int bufferLength = 0;
	public FrameListener listener;         // frame listener, FrameStreamer.setFrameBuffer에서 설정
	public byte[] frames = new byte[672000];
	public int frameLength = 0;

	// Methods
	// Drops the bytes in front of the first 8-byte sync header
	public final void alignToSync()
	{
		if (bufferLength <= 525)
			return;
		int syncIndex = 0;
		// The scan stops 533 bytes before the end, so a header found here always has more than a
		// full packet after it.
		for (int n = 0; n < bufferLength - 525 - 8; n++)
		{
			if (buffer[n + 0] == (byte)0x5A &&
				buffer[n + 1] == (byte)0xA5 &&
				buffer[n + 2] == (byte)0xFF &&
				buffer[n + 3] == (byte)0x00 &&
				buffer[n + 4] == (byte)0x5A &&
				buffer[n + 5] == (byte)0xA5 &&
				buffer[n + 6] == (byte)0xFF &&
				buffer[n + 7] == (byte)0x00)
			{
				syncIndex = n;   //sync index가 처음 시작되는 index임
				break;
			}
		}
		// syncIndex 0 covers both a header at the front and no header found; in either case
		// nothing is dropped.
		if (syncIndex > 0)
		{
			bufferLength -= syncIndex;             //sync_index가 오프셋 값인 거같은데...
			if (bufferLength > 0)
			{
				for (int n = 0; n < bufferLength; n++)
				{
					buffer[n] = buffer[n + syncIndex];
                }
			}
		}
	}

	// Frame callback
	// FrameBuffer의 Inner class -> FrameListener Interface
	public interface FrameListener
	{ void onFrame(byte[] frame); }
}
