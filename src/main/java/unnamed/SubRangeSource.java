/*
 * Exposes a window of another ByteSource. The start and end are clamped into the underlying
 * source's bounds, and stream requests are shifted by start before being forwarded.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A view of a specific range in an existing {@code ByteSource}.
 */
public final class SubRangeSource extends ByteSource {

    public final ByteSource source;
    public final long start;
    public final long end;

    public SubRangeSource(ByteSource source, long start, long length) {
        this.source = source;
        this.start = clampOffset(start);
        // end is computed from the clamped start. With source length 100, start 90 and length 20,
        // end clamps to 100, so length() is 10.
        this.end = clampOffset(this.start + length);
    }

    @Override
    public final long length() {
        return this.end - this.start;
    }

    @Override
    public final void close()
            throws IOException {
        // Nothing to do.
    }

    @Override
    public final InputStream openStream(long offset, long length)
            throws IOException {
        // The requested offset is relative to this window and becomes an absolute source offset,
        // while length is turned into an absolute end and then back into a count.
        offset = clampOffset(this.start + offset);
        length = clampOffset(offset + length);
        return this.source.openStream(offset, length - offset);
    }

    /**
     * This limits any offset to the range 0 through source.length().
     */
    public final long clampOffset(long offset) {
        if (offset < 0) {
            return 0;
        } else if (offset > this.source.length()) {
            return this.source.length();
        }

        return offset;
    }

}
