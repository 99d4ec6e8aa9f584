/*
 * Holds peak and edge results as arrays of Peak records. Each record has start and end points, a
 * length and a validity flag.
 */
package com.mimero.smartuskit;

public final class PeakDetector
{
    private final short headerSize = 4;
    public byte[] 	data = null;
    public int 		lineCount;
    public int 		peakCount;
    public Peak[] 	peaks = null;
    public Peak[] 	edges = null;

    public final class Peak
    {
    	public boolean valid;
        public short endX;
        public short endY;
        public short length;
        public short startX;
        public short startY;
    }
}
