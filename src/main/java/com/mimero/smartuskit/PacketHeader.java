package com.mimero.smartuskit;

public final class PacketHeader
{
	public boolean 		reversed;
    public int 			count;
	
	public byte mode;
	public byte power;
	public byte gain;
	public byte focus;
	public byte range;
	public byte angle;
	public byte rate;
	public byte flags;
    public byte index;
	
	public int 			sequence;
    public boolean 		dirty;

    public final void setAngle(byte value)
    {
        angle = value;
        dirty = true;
    }

    /**
     * Returns null when nothing changed since the last build. Building clears the flag, so of the
     * setters shown only setAngle makes the next call return a packet.
     */
    public final byte[] buildExtendedPacket()
    {
        if(!dirty)
            return null;
        
        dirty = false;

        var localArrayOfByte = new byte[24];
        localArrayOfByte[0] = 85;
        localArrayOfByte[1] = -86;
        localArrayOfByte[2] = -1;
        localArrayOfByte[3] = 0;
        localArrayOfByte[4] = 24;
        localArrayOfByte[5] = 0;
        localArrayOfByte[6] = 48;
        localArrayOfByte[7] = 0;
        
        // In reversed order the index is mirrored: with count 8, index 2 is sent as 5.
        if(reversed)
            localArrayOfByte[8] = (byte)((byte)count-1 - this.index);
        else
            localArrayOfByte[8] = this.index;

        localArrayOfByte[9]  = this.mode;
        localArrayOfByte[10] = this.gain;
        localArrayOfByte[11] = this.focus;
        localArrayOfByte[12] = this.range;
        localArrayOfByte[13] = this.angle;
        localArrayOfByte[14] = this.rate;
        localArrayOfByte[15] = this.flags;
        localArrayOfByte[16] = 0;
        localArrayOfByte[17] = 0;
        localArrayOfByte[18] = 0;
        localArrayOfByte[19] = 0;
        localArrayOfByte[20] = 0;
        localArrayOfByte[21] = 0;
        localArrayOfByte[22] = 0;
        localArrayOfByte[23] = 0;

        // Byte 5 is still zero while summing, so the checksum can be written into it afterwards.
        // Bytes 16..23 are not covered.
        var byteSum = 0;
        for(var i = 0; i <= 15; ++i)
            byteSum += localArrayOfByte[i] & 0xFF;
        
        // checksum byte: makes the sum of bytes 0..15 zero modulo 256
        int localbyteSum = 0;
        // Example: a low byte of 0xA3 gives 0x5D, since 0xA3 + 0x5D = 0x100.
        localbyteSum -= byteSum & 0xFF;
        localbyteSum &= 0xFF;
        localArrayOfByte[5] = (byte)localbyteSum;

        return localArrayOfByte;
    }

    /**
     * Clearing reversed makes later packets send the index unchanged.
     */
    public final void resetIndex()
    {
        reversed = false;
        count = 0;
    }

    /**
     * Same rule as buildExtendedPacket: it returns null when unchanged and clears the flag.
     */
    public final byte[] buildShortPacket()
    {
        if(!dirty)
            return null;

        dirty = false;

        var localArrayOfByte = new byte[16];
        localArrayOfByte[0] = 89;
        localArrayOfByte[1] = -107;
        localArrayOfByte[2] = 0;
        localArrayOfByte[3] = 0;
        
        if(reversed)
            localArrayOfByte[4] = (byte)((byte)count-1 - this.index);
        else
            localArrayOfByte[4] = this.index;
        
        localArrayOfByte[5]  = this.mode;
        localArrayOfByte[6]  = this.gain;
        localArrayOfByte[7]  = this.focus;
        localArrayOfByte[8]  = this.range;
        localArrayOfByte[9]  = this.angle;
        localArrayOfByte[10] = this.rate;
        localArrayOfByte[11] = this.flags;
        localArrayOfByte[12] = 0;
        localArrayOfByte[13] = 0;
        localArrayOfByte[14] = 0;
        localArrayOfByte[15] = 0;
        
        var byteSum = 0;
        // Byte 15 is still zero while summing, so the checksum covers the whole 16-byte packet.
        for(var i = 0; i <= 15; ++i)
            byteSum += localArrayOfByte[i] & 0xFF;
        
        // checksum byte: makes the sum of bytes 0..15 zero modulo 256
        var b2 = 0;
        b2 -= byteSum & 0xFF;
        b2 &= 0xFF;
        localArrayOfByte[15] = (byte)b2;

        return localArrayOfByte;
    }
}
