/*
 * Wraps an input stream and passes its bytes through a jzlib ZStream. It refills a 512-byte input
 * buffer from the source as needed and writes results straight into the caller's array. The
 * constructor calls inflateInit and sets decompress to false, so reads take the inflate branch
 * unless that public field is changed. Reads loop until some output appears or the data ends, then
 * return -1 at the end. close closes only the source stream.
 */
package unnamed;

import com.jcraft.jzlib.ZStream;
import com.jcraft.jzlib.ZStreamException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZlibInputStream extends FilterInputStream {
    public ZStream zStream = new ZStream();
    public boolean decompress;
    public InputStream input = null;
    public int bufferSize = 512;
    /**
     * setFlushMode replaces the flush mode for all later reads.
     */
    public int flushMode = Z_NO_FLUSH;
    public byte[] inputBuffer = new byte[bufferSize];
    public byte[] singleByte = new byte[1];
    public boolean inputEnded = false;

    public ZlibInputStream(InputStream in, boolean decompress) {
        super(in);
        this.input = in;
        this.zStream.inflateInit(decompress);
        this.decompress = false;
        this.zStream.next_in = inputBuffer;
        // Starts with an empty input window, so the first read fills it from the source.
        this.zStream.next_in_index = this.zStream.avail_in = 0;
    }

    @Override
    public int read() throws IOException {
        if (this.read(singleByte, 0, 1) == -1)
            return -1;
        // Masks the byte to 0..255, so byte 0xFF returns 255 rather than -1, which would mean end
        // of stream.
        return (singleByte[0] & 0xFF);
    }

    @Override
    public long skip(long n) throws IOException {
        // skip(2000) reads into a 512-byte scratch array and returns at most 512; skip(100) uses a
        // 100-byte array. At end of stream it returns -1, as read does.
        int len = 512;
        if (n < len) {
            len = (int) n;
        }
        byte[] tmp = new byte[len];
        return this.read(tmp);
    }

    @Override
    public int read(byte[] b, int off, int w) throws IOException {
        int len;
        // A zero-length request returns 0 without touching either stream.
        if (w == 0) return 0;
        this.zStream.next_out = b;
        this.zStream.next_out_index = off;
        this.zStream.avail_out = w;
        do {
            // Refills only once all buffered input is used and the source has not ended; the
            // window restarts at index 0.
            if ((this.zStream.avail_in == 0) && (!this.inputEnded)) {
                this.zStream.next_in_index = 0;

                this.zStream.avail_in = this.input.read(this.inputBuffer, 0, this.bufferSize);
                // A -1 from the source marks end of input, and avail_in is reset to 0 so zlib sees
                // no bytes.
                if (this.zStream.avail_in == -1) {
                    this.zStream.avail_in = 0;
                    this.inputEnded = true;
                }
            }
            if (this.decompress) {
                len = this.zStream.deflate(this.flushMode);
            } else {
                len = this.zStream.inflate(this.flushMode);
            }

            // -5 is zlib's buffer error; after the source ends it means no further progress, so
            // end of stream is reported.
            if ((this.inputEnded) && (len == -5)) {
                return -1;
            }
            // Message example: with decompress false it reads "inflating: " followed by the
            // ZStream message.
            if ((len != Z_OK) && (len != Z_STREAM_END)) {
                throw new ZStreamException(((this.decompress) ? "de" : "in") + "flating: " + this.zStream.msg);
            }
            // Reports end only when nothing was written yet, meaning avail_out still equals w.
            if ((this.inputEnded || len == Z_STREAM_END) &&
                    (this.zStream.avail_out == w)) {
                return -1;
            }

            // Stops once some output exists or zlib returned Z_STREAM_END; otherwise loops to feed
            // more input.
            if ((this.zStream.avail_out != w) ||
                    (len != Z_OK)) {
                break;
            }
        } while (true);

        // Bytes produced equal the requested count minus the space left; for example, w of 100
        // with 40 left gives 60.
        return w - this.zStream.avail_out;
    }

    public void setFlushMode(int flushMode) {
        this.flushMode = flushMode;
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }

    /**
     * Standard zlib codes: Z_OK and Z_STREAM_END are returns, and Z_NO_FLUSH is a flush mode.
     */
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_NO_FLUSH = 0;
}
