/*
 * Feeds an antlr InputBuffer from a Reader. It reads one character at a time until enough
 * lookahead is queued, and wraps any IOException as CharStreamIOException.
 */
package unnamed;

import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.InputBuffer;

import java.io.IOException;
import java.io.Reader;

public class ReaderCharStream
        extends InputBuffer {
    public transient Reader reader;

    public ReaderCharStream(Reader reader) {
        this.reader = reader;
    }

    @Override
    public void fill(int n)
            throws CharStreamException {
        try {
            // Applies deferred consumes before the queue length is measured.
            syncConsume();
            // getLAChars holds the queued characters past the marker (the queue's count is antlr's own).
            while (getLAChars().length() < n) {
                // At end of stream read() returns -1, and the cast turns it into char 0xFFFF,
                // which is queued like any other character.
                this.queue.append((char) this.reader.read());
            }
        } catch (IOException io) {
            throw new CharStreamIOException(io);
        }
    }
}
