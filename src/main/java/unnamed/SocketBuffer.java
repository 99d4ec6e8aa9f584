package unnamed;

/**
 * Bytes received from one probe connection, waiting to be parsed. Reads and peeks start at the
 * oldest byte.
 */
public class SocketBuffer {

    private byte[] data = new byte[64 * 1024];
    private int length;

    public synchronized void append(byte[] bytes, int count) {
        if (length + count > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, length + count)];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
        System.arraycopy(bytes, 0, data, length, count);
        length += count;
        notifyAll();
    }

    public synchronized int size() {
        return length;
    }

    /** Index of the first occurrence of pattern, or -1. */
    public synchronized int indexOf(byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The byte at index, not consumed; index must be below size(). */
    public synchronized byte peekByte(int index) {
        if (index >= length) {
            throw new IndexOutOfBoundsException("only " + length + " bytes buffered");
        }
        return data[index];
    }

    /** Up to count bytes from the front, not consumed. */
    public synchronized byte[] peek(int count) {
        byte[] out = new byte[Math.min(count, length)];
        System.arraycopy(data, 0, out, 0, out.length);
        return out;
    }

    /** Takes count bytes from the front, or returns null while fewer are buffered. */
    public synchronized byte[] read(int count) {
        if (count > length) {
            return null;
        }
        byte[] out = new byte[count];
        System.arraycopy(data, 0, out, 0, count);
        System.arraycopy(data, count, data, 0, length - count);
        length -= count;
        return out;
    }

    public synchronized void clear() {
        length = 0;
    }

    /** Live again after a pause: what piled up meanwhile is stale and dropped. */
    public synchronized void resume() {
        clear();
    }

    /** Waits up to millis for bytes to arrive. */
    public synchronized void await(long millis) throws InterruptedException {
        if (length == 0) {
            wait(millis);
        }
    }
}
