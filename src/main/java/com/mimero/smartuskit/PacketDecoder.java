/*
 * Reassembles frames from a byte stream of 525-byte line packets. feed appends data to
 * packetBuffer, finds the sync pattern, then reads each packet's two header bytes to decide
 * whether it continues the current frame; matching lines are copied into imageBuffer row by row.
 * The return code says whether a frame's first line arrived, a frame or a frame with extra lines
 * finished, or nothing of note happened, and getImage and getExtraLines then copy rows out of
 * imageBuffer. receivedLines and lastFrameId carry frame state from one call to the next.
 */
package com.mimero.smartuskit;

import java.util.Date;

public class PacketDecoder {

  protected static final int PACKET_COMPLETE = 1;
  protected static final int FRAME_COMPLETE = 2;
  protected static final int SUB_FRAME_COMPLETE = 3;
  protected static final int DATA_ERROR = 0;
  
  /** true causes the line order of the image to be reversed. Default: false */
  public boolean flipEnabled = false;
  /** true causes image to be smoothed vertically. Default: false */
  public boolean smoothEnabled = false;
  
  /** 1 selects the packed header layout */
  public int format; 
  
  public int linesPerFrame;
  public int extraLines;
  public int bufferedBytes;
  public int bufferCapacity;
  public int imageCapacity;
  public byte[] packetBuffer;
  public byte[] imageBuffer;
  public byte[] spareBuffer;
  public int receivedLines = 0;
  public byte status = 0;
  public Date lastTimestamp;
  
  public int lastFrameId = 0;
  
  public int feed(byte[] packet) {
    // packets are 525 bytes long and start with an 8-byte sync pattern
    if (packet.length + this.bufferedBytes >= this.bufferCapacity) return PacketDecoder.DATA_ERROR;
    System.arraycopy(packet, 0, this.packetBuffer, this.bufferedBytes, packet.length);
    this.bufferedBytes += packet.length;
    
    while (this.bufferedBytes >= 525) {

      int offset = 0;
      boolean isOK = false;
      // If no sync is found the scan stops at bufferedBytes − 7, so the shift below keeps only the
      // last 7 bytes, which may hold the start of a sync split across calls.
      while (offset <= this.bufferedBytes-8) {
        if (this.packetBuffer[offset+0] != (byte)0x5a ||
            this.packetBuffer[offset+1] != (byte)0xa5 ||
            this.packetBuffer[offset+2] != (byte)0xff ||
            this.packetBuffer[offset+3] != (byte)0x00 ||
            this.packetBuffer[offset+4] != (byte)0x5a ||
            this.packetBuffer[offset+5] != (byte)0xa5 ||
            this.packetBuffer[offset+6] != (byte)0xff ||
            this.packetBuffer[offset+7] != (byte)0x00) {
            offset++;
        } else {
            isOK = true;
            break;
        }
      }
      
      if (isOK) {
        if (offset > 0) {
          this.bufferedBytes -= offset;
          for (int i=0;i<this.bufferedBytes;i++) this.packetBuffer[i] = this.packetBuffer[i+offset];
        }
      } else {
        this.bufferedBytes -= offset;
        for (int i=0;i<this.bufferedBytes;i++) this.packetBuffer[i] = this.packetBuffer[i+offset];
      }
            
      // DATA_ERROR is also the ordinary result when more bytes are needed.
      if (this.bufferedBytes < 525) return PacketDecoder.DATA_ERROR;
      
      // Byte 8 (lineCount) tags the frame and is compared with lastFrameId; byte 9 (frameId) is
      // the line's position and must equal receivedLines.
      int lineCount = this.packetBuffer[8] & 0xFF;
      int frameId = this.packetBuffer[9] & 0xFF;
      
      if (this.format == 1) {
        // Format 1 packs four more position bits into byte 8: bytes 0x35 and 0x10 give frameId
        // 0x510 (1296) and lineCount 0x30.
        frameId += (lineCount & 0x0F) << 8;
        lineCount &= 0xF0;
      }

        
      // a packet that does not continue the current frame ends it once enough lines were received
        
      if (this.receivedLines != frameId || this.lastFrameId != lineCount) {
        if (this.extraLines > 0) {
          if (this.receivedLines >= this.linesPerFrame+this.extraLines) {
            this.receivedLines = 0;
            this.lastFrameId = lineCount;
            return PacketDecoder.SUB_FRAME_COMPLETE;
          } else if (this.receivedLines >= this.linesPerFrame) {
            this.receivedLines = 0;
            this.lastFrameId = lineCount;
            return PacketDecoder.FRAME_COMPLETE;
          }
        } else { // extraLines == 0
          if (this.receivedLines >= this.linesPerFrame) {
            this.receivedLines = 0;
            this.lastFrameId = lineCount;
            return PacketDecoder.FRAME_COMPLETE;
          }
        }
      }
        
      // Position 0 always starts a new frame under this packet's tag and drops any partial frame.
      if (frameId == 0) {
        this.receivedLines = 0; // reset, start again
        this.lastFrameId = lineCount;
      }
        
      if (this.lastFrameId != lineCount) {
        // wrong frameId - throw away
        this.bufferedBytes -= 525;
        for (int i=0;i<this.bufferedBytes;i++) this.packetBuffer[i] = this.packetBuffer[i+525];
      } else if (this.receivedLines != frameId) {
        // out of order - throw away
        this.bufferedBytes -= 525;
        for (int i=0;i<this.bufferedBytes;i++) this.packetBuffer[i] = this.packetBuffer[i+525];
        continue;
      } else if (this.lastFrameId == lineCount && this.receivedLines == frameId) {
        // copy the line data
        if (this.receivedLines < this.imageBuffer.length/512) System.arraycopy(this.packetBuffer,10,this.imageBuffer,this.receivedLines*512,512);
        this.bufferedBytes -= 525;
        for (int i=0;i<this.bufferedBytes;i++) this.packetBuffer[i] = this.packetBuffer[i+525];
        // the first line of a frame records its status and time
        if (++this.receivedLines == 1) {
          // In format 1 only the tag's high 4 bits are kept, because the low bits belong to the
          // position.
          this.status = (byte)(lineCount & 0xFF);
          this.lastTimestamp = new Date();
          if (this.format == 1) this.status = (byte)(lineCount & 0xF0);
          return PacketDecoder.PACKET_COMPLETE;
        }
      }
    }
    // Reached once fewer than 525 bytes remain after consuming packets; later lines of a frame end
    // up here rather than returning early.
    return PacketDecoder.DATA_ERROR;
  }

  public byte[] getExtraLines() {
    if (this.extraLines <= 0) return null;
    byte[] image = new byte[this.extraLines*512];
    // Extra lines sit right after the frame's rows, starting at row linesPerFrame.
    System.arraycopy(this.imageBuffer,this.linesPerFrame*512,image,0,this.extraLines*512);
    if (PacketDecoder.this.flipEnabled) image = PacketDecoder.flipLines(image,this.extraLines);
    return image;
  }
  
  /**
   * Makes the same copy as getExtraLines but ignores flipEnabled.
   */
  public final byte[] getExtraLinesRaw() {
    if (this.extraLines <= 0) return null;
    byte[] image = new byte[this.extraLines*512];
    System.arraycopy(this.imageBuffer,this.linesPerFrame*512,image,0,this.extraLines*512);
    return image;
  }
  
  public PacketDecoder(int linesPerFrame, int extraLines) {
    this.linesPerFrame = linesPerFrame;
    this.extraLines = extraLines;
    this.bufferedBytes = 0;
    this.packetBuffer = new byte[(linesPerFrame+extraLines)*512*5];
    this.bufferCapacity = this.packetBuffer.length;
    this.imageBuffer = new byte[(linesPerFrame+extraLines)*512];
    this.imageCapacity = this.imageBuffer.length;
    this.spareBuffer = new byte[(linesPerFrame+extraLines)*512];   
  }
  
  /**
   * Leaves every buffer null; FrameDecoder, which uses this constructor, allocates its own.
   */
  public PacketDecoder() {}
  
  public byte[] getImage() {
    byte[] image = new byte[this.linesPerFrame*512];
    System.arraycopy(this.imageBuffer,0,image,0,this.linesPerFrame*512);
    if (flipEnabled) image = PacketDecoder.flipLines(image,this.linesPerFrame);
    if (smoothEnabled) {
      byte tempbuf[] = new byte[this.linesPerFrame*512];
      System.arraycopy(image,0,tempbuf,0,this.linesPerFrame*512);
      for (int i=0;i<this.linesPerFrame-1;i++)
        for (int j=0;j<512;j++) image[i*512+j] = (byte)(((tempbuf[i*512+j] & 0xff)+(tempbuf[i*512+512+j] & 0xff))/2 & 0xff);
    }
    return image;
  }
  
  public static byte[] flipLines(byte[] image, int lineCount) {
    byte[] flippedImage = new byte[lineCount*512];
    // Row i moves to row lineCount − 1 − i, so with 3 rows, rows 0, 1 and 2 become 2, 1 and 0;
    // rows are 512 bytes.
    for (int i=0;i<lineCount;i++) System.arraycopy(image,i*512,flippedImage,(lineCount-1-i)*512,512);
    return flippedImage;
  }
  
  public byte getStatus() {
    return this.status;
  }
}
