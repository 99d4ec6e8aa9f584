/*
 * Builds command packets from probe settings: mode, gain, focus, range, angle, rate, flags and an
 * index. The extended layout is 24 bytes and the short layout is 16. Both builders return null
 * unless dirty is set, and they clear it, so each change yields one packet. setAngle is the only
 * member here that sets dirty.
 */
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

    public final byte[] buildExtendedPacket()
    {
        if(!dirty)
            return null;
        
        // Clearing dirty first means a second call without a new change returns null.
        dirty = false;

        var packet = new byte[24];
        // Fixed header bytes. Byte 5 is overwritten with the checksum below.
        packet[0] = 85;
        packet[1] = -86;
        packet[2] = -1;
        packet[3] = 0;
        packet[4] = 24;
        packet[5] = 0;
        packet[6] = 48;
        packet[7] = 0;
        
        if(reversed)
            packet[8] = (byte)((byte)count-1 - this.index);
        else
            packet[8] = this.index;

        packet[9]  = this.mode;
        packet[10] = this.gain;
        packet[11] = this.focus;
        packet[12] = this.range;
        packet[13] = this.angle;
        packet[14] = this.rate;
        packet[15] = this.flags;
        packet[16] = 0;
        packet[17] = 0;
        packet[18] = 0;
        packet[19] = 0;
        packet[20] = 0;
        packet[21] = 0;
        packet[22] = 0;
        packet[23] = 0;

        // Byte 5 is still 0 while summed, so storing the checksum there brings bytes 0..15 to
        // zero.
        var byteSum = 0;
        for(var i = 0; i <= 15; ++i)
            byteSum += packet[i] & 0xFF;
        
        // checksum byte: makes the sum of bytes 0..15 zero modulo 256
        int checksum = 0;
        // Example: a sum of 0x2A5 keeps 0xA5, and -0xA5 & 0xFF is 0x5B. That works because 0xA5 +
        // 0x5B = 0x100.
        checksum -= byteSum & 0xFF;
        checksum &= 0xFF;
        packet[5] = (byte)checksum;

        return packet;
    }

    public final void resetIndex()
    {
        // Turns off index mirroring; count is read only while reversed is set.
        reversed = false;
        count = 0;
    }

    public final byte[] buildShortPacket()
    {
        if(!dirty)
            return null;

        dirty = false;

        var packet = new byte[16];
        packet[0] = 89;
        packet[1] = -107;
        packet[2] = 0;
        packet[3] = 0;
        
        if(reversed)
            packet[4] = (byte)((byte)count-1 - this.index);
        else
            packet[4] = this.index;
        
        packet[5]  = this.mode;
        packet[6]  = this.gain;
        packet[7]  = this.focus;
        packet[8]  = this.range;
        packet[9]  = this.angle;
        packet[10] = this.rate;
        packet[11] = this.flags;
        packet[12] = 0;
        packet[13] = 0;
        packet[14] = 0;
        packet[15] = 0;
        
        var byteSum = 0;
        // Byte 15 is still 0 while summed, so the checksum stored there balances the whole packet.
        for(var i = 0; i <= 15; ++i)
            byteSum += packet[i] & 0xFF;
        
        // checksum byte: makes the sum of bytes 0..15 zero modulo 256
        var checksum = 0;
        checksum -= byteSum & 0xFF;
        checksum &= 0xFF;
        packet[15] = (byte)checksum;

        return packet;
    }
}
