/*
 * Holds probe control settings as public bytes plus an int frequency. Each of the three setters
 * stores its value and raises dirty, which nothing in this class clears.
 */
package com.mimero.smartuskit;

public final class ControlParams
{
	public byte mode;
	public byte gainLevel;
	public byte contrast;
	public byte persistence;
	public byte power;
	public byte depth;
    public byte smoothing;
    public byte dynamicRange;
    public int 	frequency;
    public boolean dirty;

    public final void setSmoothing(byte value)
    {
        smoothing = value;
        dirty = true;
    }

    public final void setPersistence(byte value)
    {
    	persistence = value;
        dirty = true;
    }

    public final void setDepth(byte value)
    {
    	depth = value;
        dirty = true;
    }
}
