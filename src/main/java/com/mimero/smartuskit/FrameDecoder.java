/*
 * Decodes a whole frame delivered in one byte array, unlike the streaming base class. feed checks
 * the block count, copies each line block into lineBuffer and any extra blocks into extraBuffer,
 * and getImage and getExtraLines return copies of them. The status byte comes from a fixed header
 * position, and lines are 512 bytes.
 */
package com.mimero.smartuskit;

import java.util.Date;

class FrameDecoder extends PacketDecoder {
  public byte[] lineBuffer;
  public byte frameFlag = 0;
  public byte[] extraBuffer;
  
  @Override public final int feed(final byte[] packet) {
    assert packet != null;
    // the packet is made of 525-byte blocks; block 0 is a header, every later block carries 512 bytes of line data at offset 12
    int linePerFrame = (packet.length / 525);
    // With linesPerFrame 160 and 32 extra lines only 161 or 193 blocks pass, so lengths of 84,525
    // to 85,049 or 101,325 to 101,849 bytes, because the division drops the remainder.
    if (!((linePerFrame == linesPerFrame + extraLines + 1) || (linePerFrame == linesPerFrame + 1))) return PacketDecoder.DATA_ERROR; // invalid packet
    
    lastTimestamp = new Date();
    frameFlag = packet[56];
    // Block i lands at line i − 1, so block 1 fills bytes 0 to 511 of lineBuffer.
    for (int i=1;i<=linesPerFrame;i++) System.arraycopy(packet,12+525*i,lineBuffer,512*(i-1),512);
    
    if (extraLines > 0 && linePerFrame == linesPerFrame+extraLines+1)
      for (int i=linesPerFrame+1;i<=linesPerFrame+extraLines;i++) System.arraycopy(packet,12+525*i,extraBuffer,512*(i-1-linesPerFrame),512);
    return PacketDecoder.FRAME_COMPLETE;
  }
  
  @Override public final byte getStatus() { return frameFlag; }
  @Override public final byte[] getImage() {
    byte[] image = new byte[linesPerFrame*512];
    System.arraycopy(lineBuffer,0,image,0,linesPerFrame*512);

    if (flipEnabled) image = PacketDecoder.flipLines(image,linesPerFrame);

    if (smoothEnabled) {
      byte tempbuf[] = new byte[linesPerFrame*512];
      System.arraycopy(image,0,tempbuf,0,linesPerFrame*512);
      for (int i=0;i<linesPerFrame-1;i++)
        for (int j=0;j<512;j++) image[i*512+j] = (byte)(((tempbuf[i*512+j] & 0xff)+(tempbuf[i*512+512+j] & 0xff))/2 & 0xff);
    }
    return image;
  }
  @Override public final byte[] getExtraLines() {
    if (extraLines <= 0) return null;
    byte[] image = new byte[extraLines*512];
    System.arraycopy(extraBuffer,0,image,0,extraLines*512);
    if (flipEnabled) image = PacketDecoder.flipLines(image,extraLines);
    return image;
  }
  
  public FrameDecoder(int linesPerFrame) {
    this.linesPerFrame = linesPerFrame;
    // Fixed at 32 for every probe, so the block counts feed accepts depend only on linesPerFrame.
    this.extraLines = 32;
    this.lineBuffer = new byte[(this.linesPerFrame+this.extraLines)*512*5];
    this.bufferCapacity = this.lineBuffer.length;
    this.extraBuffer = new byte[(this.linesPerFrame+this.extraLines)*512];
    this.imageCapacity = this.extraBuffer.length;
  }
}
