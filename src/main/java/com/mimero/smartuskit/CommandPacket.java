/*
 * Holds imaging command fields and encodes them into one of two fixed frames, a 24-byte long
 * packet or a 16-byte short packet, each with its own header bytes and a one-byte checksum. The
 * dirty flag gates encoding: each encoder returns null unless dirty is set, and clears it, so a
 * second call with no new change yields null. Of the shown methods only setZoom sets dirty; direct
 * writes to the public fields do not. When offsetEnabled is set, both encoders mirror the line
 * range against offset.
 */
package com.mimero.smartuskit;

public final class CommandPacket {
  public byte zoom;
  public byte depth;
  private byte reserved;
  public byte focus;
  public byte txPower;
  public byte rxMode;
  public byte startLine;
  public byte endLine;
  public final byte[] toLongPacket() {
    // The flag is cleared before encoding, so each change is encoded at most once.
    if (!this.dirty) return null;
    this.dirty = false;
    byte[] packet = new byte[24];
    packet[0] = (byte)0x55;
    packet[1] = (byte)0xaa;
    packet[2] = (byte)0xff;
    packet[3] = (byte)0x00;
    packet[4] = (byte)24;
    packet[5] = (byte)0;
    packet[6] = (byte)32;
    packet[7] = (byte)0;
    packet[8] = this.header1;
    packet[9] = this.header2;
    packet[10] = this.zoom;
    packet[11] = this.depth;
    packet[12] = this.reserved;
    packet[13] = this.focus;
    packet[14] = this.txPower;
    packet[15] = this.rxMode;
    if (this.offsetEnabled) {
      // mirror the line range against the last line (offset - 1)
      byte offsetByte = (byte)(this.offset & 0xff);
      byte lastLine = (byte)(offsetByte-1);
      // Example: offset 128 gives lastLine 127, and startLine 10 with endLine 50 become 77 and
      // 117, so start stays below end; byte arithmetic wraps modulo 256.
      byte mirroredStart = (byte)(lastLine-(this.endLine&0xff));
      byte mirroredEnd = (byte)(lastLine-(this.startLine & 0xff));
      packet[16] = (byte)(mirroredStart & 0xff);
      packet[17] = (byte)(mirroredEnd & 0xff);
    } else {
      packet[16] = this.startLine;
      packet[17] = this.endLine;
    }
    packet[18] = (byte)0;
    packet[19] = (byte)0;
    packet[20] = (byte)0;
    packet[21] = (byte)0;
    packet[22] = (byte)0;
    packet[23] = (byte)0;
    
    int sum = 0;
    // Bytes are summed as signed values while packet[5] is still 0; storing the negated low byte
    // makes the whole 24-byte packet sum to 0 modulo 256.
    for (int i=0;i<packet.length;i++) sum += (int)packet[i];
    packet[5] = (byte)((0-sum) & 0xff);
    return packet;
  }

  public final byte[] toShortPacket() {
    if (!this.dirty) return null;
    this.dirty = false;
    byte[] packet = new byte[16];
    packet[0] = (byte)0x58;
    packet[1] = (byte)0x85;
    packet[2] = (byte)0;
    packet[3] = (byte)0;
    packet[4] = this.header1;
    packet[5] = this.header2;
    packet[6] = this.zoom;
    packet[7] = this.depth;
    packet[8] = this.reserved;
    packet[9] = this.focus;
    packet[10] = this.txPower;
    packet[11] = this.rxMode;
    if (this.offsetEnabled) {
      // mirror the line range against the last line (offset - 1)
      byte offsetByte = (byte)(this.offset & 0xff);
      byte lastLine = (byte)(offsetByte-1);
      byte mirroredStart = (byte)(lastLine -(this.endLine & 0xff));
      byte mirroredEnd = (byte)(lastLine -(this.startLine & 0xff));
      packet[12] = (byte)(mirroredStart & 0xff);
      packet[13] = (byte)(mirroredEnd & 0xff);
    } else {
      packet[12] = this.startLine;
      packet[13] = this.endLine;
    }
    packet[14] = (byte)0;
    packet[15] = (byte)0;
    
    int k = 0;
    // packet[15] is 0 during the sum, so after it takes the negated low byte all 16 bytes sum to 0
    // modulo 256; a sum of 300 (low byte 44) stores 212.
    for (int i=0;i<16;i++) k += packet[i] & 0xff;
    packet[15] = ((byte)((0-k) & 0xff));
    StringBuffer sb = new StringBuffer();
    for (int i=0;i<16;i++) sb.append("  " + packet[i]);
    return packet;
  }
  
  public final void setZoom(byte zoomIndex) {
    this.zoom = zoomIndex;
    this.dirty = true;
  }
  /**
   * Does not set dirty, so the next encode still returns null unless something else marks the
   * packet changed.
   */
  public final void clearOffset() {
    this.offsetEnabled = false;
    this.offset = 0;
  }
  
  public byte header1;
  public byte header2;
  public boolean offsetEnabled;
  public int offset;
  /**
   * Starts false, so an encoder called before any change returns null.
   */
  public boolean dirty = false;
}
