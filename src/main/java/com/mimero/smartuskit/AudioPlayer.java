/*
 * Keeps one shared audio player; deactivating it stops and releases its AudioTrack and clears the
 * ready flag and sample count.
 */
package com.mimero.smartuskit;

import android.media.AudioTrack;

public class AudioPlayer
{
	// Static Objects
	public static AudioPlayer instance = new AudioPlayer();
	// Fields
	public AudioTrack track;
	public boolean active = false;
	public short[] samples = new short[16384];
	public int sampleCount = 0;
	public boolean ready = false;
	public int volume = 1;
	private boolean paused = false;
    private int writePos = 0;
    private int readPos = 0;
	// Methods
	public static AudioPlayer getInstance()
	{ return instance; }
	private synchronized void reset()
	{
		if (active)
		{
			ready = false;
			sampleCount = 0;
			AudioTrack t = track;
			if (t != null)
			{
				t.stop();
				track.release();
				track = null;
			}
		}
	}
	public final void setActive(boolean value)
	{
		// reset must run before active is cleared, because it only acts while active is still
		// true; a second setActive(false) therefore does nothing.
		if (!value)
			reset();
		active = value;
	}
}
