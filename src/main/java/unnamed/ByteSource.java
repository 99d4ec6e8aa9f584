package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bytes that can be read from any offset, such as a file or a part of one.
 */
public abstract class ByteSource implements Closeable {
    public abstract long length();

    /** A stream of length bytes from offset. */
    public abstract InputStream openStream(long offset, long length) throws IOException;
}
