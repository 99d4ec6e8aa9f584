package unnamed;

/**
 * Reads one value of a type from a ByteReader.
 */
public abstract class BaseReader {
    public abstract Object read(ByteReader byteReader);
}
