package unnamed;

import antlr.CharStreamException;
import antlr.CharStreamIOException;

import java.io.IOException;
import java.io.Reader;

public class ReaderCharStream
        extends BaseCharStream {
    public transient Reader reader;

    public ReaderCharStream(Reader reader) {
        this.reader = reader;
    }

    @Override
    public void fill(int n)
            throws CharStreamException {
        try {
            syncConsume();
            while (this.queue.entryCount < this.markerOffset + n) {
                this.queue.append((char) this.reader.read());
            }
        } catch (IOException io) {
            throw new CharStreamIOException(io);
        }
    }
}
