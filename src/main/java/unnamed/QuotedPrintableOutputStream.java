/*
 * Encodes bytes as quoted-printable text for the wrapped stream, collecting output in a fixed
 * buffer that is written out when full, on flush and on close. write feeds each byte to
 * encodeByte, which writes it raw, as an '=' escape with two hex digits, or holds it back: in text
 * mode a space, tab or CR is deferred so whitespace before a CRLF can be escaped and CRLF becomes
 * a hard line break. remainingLineLength counts the room left on the line and triggers a soft
 * break of '=' plus CRLF.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Quoted-printable encoding stream; in binary mode CR, LF, space and tab are always encoded.
 */
public class QuotedPrintableOutputStream extends FilterOutputStream {

    public final byte[] buffer;
    public final boolean binary;

    /**
     * At most one of pendingSpace and pendingTab is set, since flushPendingWhitespace runs before
     * either is raised; pendingCarriageReturn can be set alongside.
     */
    public boolean pendingSpace;
    public boolean pendingTab;
    public boolean pendingCarriageReturn;
    public int remainingLineLength;
    public int bufferIndex;
    public boolean closed = false;

    public byte[] singleByte = new byte[1];

    public static final byte[] HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

    public QuotedPrintableOutputStream(final int bufferSize, final OutputStream out, boolean binary) {
        super(out);
        this.buffer = new byte[bufferSize];
        this.binary = binary;
        this.pendingSpace = false;
        this.pendingTab = false;
        this.pendingCarriageReturn = false;
        this.bufferIndex = 0;
        // New streams start with 77 here, but each line separator resets the count to 76.
        this.remainingLineLength = 77;
    }

    public QuotedPrintableOutputStream(final OutputStream out, boolean binary) {
        this(3072, out, binary);
    }

    public final void resetPending() throws IOException {
        this.pendingSpace = false;
        this.pendingTab = false;
        this.pendingCarriageReturn = false;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            try {
                finish();
            } finally {
                closed = true;
            }
        }
    }

    public final void finish() throws IOException {
        flushPendingWhitespace();
        flushBuffer();
    }

    public final void encodeByte(byte value) throws IOException {
        if (value == '\n') {
            if (binary) {
                flushPendingWhitespace();
                writeEncodedByte(value);
            } else if (this.pendingCarriageReturn) {
                // Whitespace just before CRLF is escaped rather than written raw; "a \r\n" yields
                // a, =20, then a hard CRLF.
                if (this.pendingSpace) {
                    writeEncodedByte(((byte) 32));
                } else if (this.pendingTab) {
                    writeEncodedByte(((byte) 9));
                }
                writeLineSeparator();
                resetPending();
            } else {
                // A bare LF in text mode goes out raw after any held whitespace or CR.
                flushPendingWhitespace();
                writeRawByte(value);
            }
        } else if (value == '\r') {
            if (binary) {
                writeEncodedByte(value);
            } else {
                if (this.pendingCarriageReturn) {
                    // Two CRs in a row: the first is written raw, along with any whitespace held
                    // before it.
                    flushPendingWhitespace();
                }
                this.pendingCarriageReturn = true;
            }
        } else {
            // Any other byte first releases held whitespace or CR as raw bytes, so only whitespace
            // right before CRLF gets escaped.
            flushPendingWhitespace();
            if (value == ((byte) 32)) {
                if (binary)
                    writeEncodedByte(value);
                else
                    this.pendingSpace = true;
            } else if (value == ((byte) 9)) {
                if (binary)
                    writeEncodedByte(value);
                else
                    this.pendingTab = true;
            } else if (value < ((byte) 32)) {
                writeEncodedByte(value);
            } else if (value > ((byte) 126)) {
                writeEncodedByte(value);
            } else if (value == '=') {
                writeEncodedByte(value);
            } else {
                writeRawByte(value);
            }
        }

    }

    public final void writeEncodedByte(final byte value) throws IOException {
        // The check runs before the three output bytes, so an escape is never split across a soft
        // break.
        if (--this.remainingLineLength <= 3) {
            writeSoftBreak();
        }

        final int b = value & 0xff;
        this.appendToBuffer(((byte) 61));
        this.remainingLineLength -= 1;
        this.appendToBuffer(HEX_DIGITS[b >> 4]);
        this.remainingLineLength -= 1;
        // b % 16 is the low nibble; for 0xE9, b is 233, giving HEX_DIGITS[14] and HEX_DIGITS[9]
        // after the '='.
        this.appendToBuffer(HEX_DIGITS[b % 16]);
    }

    public void flushBuffer() throws IOException {
        // Only the filled part is written; a full buffer is written whole.
        if (this.bufferIndex < this.buffer.length) {
            this.out.write(this.buffer, 0, this.bufferIndex);
        } else {
            this.out.write(this.buffer);
        }

        this.bufferIndex = 0;
    }

    public final void writeLineSeparator() throws IOException {
        this.appendToBuffer(((byte) 13));
        this.appendToBuffer(((byte) 10));
        this.remainingLineLength = 76;
    }

    public final void writeRawByte(final byte value) throws IOException {
        if (--this.remainingLineLength <= 1) {
            writeSoftBreak();
        }

        this.appendToBuffer(value);
    }

    public final void writeSoftBreak() throws IOException {
        this.appendToBuffer(((byte) 61));
        writeLineSeparator();
    }

    public final void appendToBuffer(final byte value) throws IOException {
        // Flushing as soon as the buffer fills keeps bufferIndex in range; a zero-length buffer
        // would make the first append throw.
        this.buffer[this.bufferIndex++] = value;
        if (this.bufferIndex >= this.buffer.length) {
            flushBuffer();
        }

    }

    public final void flushPendingWhitespace() throws IOException {
        if (this.pendingSpace) {
            writeRawByte(((byte) 32));
        } else if (this.pendingTab) {
            writeRawByte(((byte) 9));
        }
        if (this.pendingCarriageReturn) {
            writeRawByte(((byte) 13));
        }
        resetPending();
    }

    @Override
    public void write(int i) throws IOException {
        singleByte[0] = (byte) i;
        write(singleByte, 0, 1);
    }

    @Override
    public void write(byte buffer[], int off, int len) throws IOException {
        // Writes after close throw, while close itself can be repeated without effect.
        if (closed) {
            throw new IOException("Stream has been closed");
        }
        encodeRange(buffer, off, len);
    }

    public final void encodeRange(final byte[] buffer, final int offset, final int length) throws IOException {
        for (int i = offset; i < offset + length; i++) {
            encodeByte(buffer[i]);
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
    }
}
