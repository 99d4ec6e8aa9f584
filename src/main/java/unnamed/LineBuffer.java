package unnamed;

/**
 * A frame being assembled from probe lines. B-mode writes each line into its slot; M-mode appends
 * columns, and once full the oldest column scrolls out at the front.
 */
public class LineBuffer {

    public final byte[] buffer;
    public int position;

    public LineBuffer(int size) {
        buffer = new byte[size];
    }

    public synchronized void write(byte[] src, int srcOffset, int dstOffset, int length) {
        System.arraycopy(src, srcOffset, buffer, dstOffset, length);
    }

    /** Appends length bytes of src from srcOffset, scrolling the oldest bytes out when full. */
    public synchronized void append(int srcOffset, int length, byte[] src) {
        if (position + length > buffer.length) {
            int drop = position + length - buffer.length;
            System.arraycopy(buffer, drop, buffer, 0, position - drop);
            position -= drop;
        }
        System.arraycopy(src, srcOffset, buffer, position, length);
        position += length;
    }

    public synchronized byte[] toArray() {
        return buffer.clone();
    }

    /** Starts appending from the front again; the old bytes are overwritten as new ones come. */
    public synchronized void clear() {
        position = 0;
    }

    /** Empties the frame. */
    public synchronized void reset() {
        java.util.Arrays.fill(buffer, (byte) 0);
        position = 0;
    }
}
