package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.ValueType;

/**
 * Reads msgpack values one after another from a byte array.
 */
public class ByteReader {
    private final MessageUnpacker unpacker;

    public ByteReader(byte[] data) {
        this.unpacker = MessagePack.newDefaultUnpacker(data);
    }

    /**
     * The type of the next value (its ValueType ordinal); a nil is read here and gives -1.
     */
    public int readTag() {
        try {
            ValueType type = unpacker.getNextFormat().getValueType();
            if (type == ValueType.NIL) {
                unpacker.unpackNil();
                return -1;
            }
            return type.ordinal();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long readLong() {
        try {
            return unpacker.unpackLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double readDouble() {
        try {
            return unpacker.unpackDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The next value as a plain Java object: null, Boolean, Long, Double, String, byte[], List or
     * Map.
     */
    public Object readValue() {
        try {
            switch (unpacker.getNextFormat().getValueType()) {
                case NIL:
                    unpacker.unpackNil();
                    return null;
                case BOOLEAN:
                    return unpacker.unpackBoolean();
                case INTEGER:
                    return unpacker.unpackLong();
                case FLOAT:
                    return unpacker.unpackDouble();
                case STRING:
                    return unpacker.unpackString();
                case BINARY:
                    return unpacker.readPayload(unpacker.unpackBinaryHeader());
                case ARRAY: {
                    int size = unpacker.unpackArrayHeader();
                    List<Object> list = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        list.add(readValue());
                    }
                    return list;
                }
                case MAP: {
                    int size = unpacker.unpackMapHeader();
                    Map<Object, Object> map = new LinkedHashMap<>();
                    for (int i = 0; i < size; i++) {
                        Object key = readValue();
                        map.put(key, readValue());
                    }
                    return map;
                }
                default:
                    return unpacker.unpackValue();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
