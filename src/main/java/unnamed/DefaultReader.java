/*
 * Lazily created singleton reader whose read simply returns the value the given ByteReader reads
 * next.
 */
package unnamed;

public class DefaultReader extends BaseReader {
    public static volatile DefaultReader instance = null;

    private DefaultReader() {
    }

    public static DefaultReader getInstance() {
        if (instance == null) {
            synchronized (DefaultReader.class) {
                // The second null check under the class lock keeps two racing threads from each
                // creating an instance.
                if (instance == null) {
                    instance = new DefaultReader();
                }
            }
        }
        return instance;
    }

    @Override
    public Object read(ByteReader byteReader) {
        return byteReader.readValue();
    }
}
