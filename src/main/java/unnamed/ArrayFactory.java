package unnamed;

/**
 * Decodes a packed array of one primitive type, whose size the caller has read already.
 */
public abstract class ArrayFactory {
    public abstract Object decodeArray(ByteReader in, int size);
}
