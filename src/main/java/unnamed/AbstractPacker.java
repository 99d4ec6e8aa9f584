/*
 * Adapts the primitive and object write calls of the Packer interface onto a smaller set of
 * abstract writeX hooks that a concrete encoder supplies. Each write overload returns this, so
 * calls can be chained, for example packer.write(1).write("a"). Overloads taking an object
 * reference send writeNil when the reference is null, so subclasses' writeX hooks only see
 * non-null values. The byte array path funnels into writeByteRange, and the no-argument array and
 * map end calls both pass true to their boolean overloads.
 */
package unnamed;

import com.laiwang.idl.msgpacklite.packer.Packer;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Date;

public abstract class AbstractPacker implements Packer {

    /**
     * Primitive overloads cannot be null, so they delegate straight to the matching hook with no
     * nil check.
     */
    @Override
    public Packer write(boolean v) throws IOException {
        this.writeBoolean(v);
        return this;
    }

    @Override
    public Packer write(byte v) throws IOException {
        this.writeByte(v);
        return this;
    }

    @Override
    public Packer write(short v) throws IOException {
        this.writeShort(v);
        return this;
    }

    @Override
    public Packer write(int v) throws IOException {
        this.writeInt(v);
        return this;
    }

    @Override
    public Packer write(long v) throws IOException {
        this.writeLong(v);
        return this;
    }

    @Override
    public Packer write(float v) throws IOException {
        this.writeFloat(v);
        return this;
    }

    @Override
    public Packer write(double v) throws IOException {
        this.writeDouble(v);
        return this;
    }

    /**
     * A null String becomes a nil marker instead of reaching writeString, which therefore never
     * has to handle null itself.
     */
    @Override
    public Packer write(String value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeString(value);
        }

        return this;
    }

    @Override
    public Packer write(Date value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeDate(value);
        }

        return this;
    }

    @Override
    public Packer write(BigInteger value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeBigInteger(value);
        }

        return this;
    }

    /**
     * Boxed overloads check for null first and only then auto-unbox into the primitive hook;
     * calling the hook directly with a null box would throw NullPointerException during unboxing.
     */
    @Override
    public Packer write(Boolean value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeBoolean(value);
        }

        return this;
    }

    @Override
    public Packer write(Byte value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeByte(value);
        }

        return this;
    }

    @Override
    public Packer write(Short value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeShort(value);
        }

        return this;
    }

    @Override
    public Packer write(Integer value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeInt(value);
        }

        return this;
    }

    @Override
    public Packer write(Long value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeLong(value);
        }

        return this;
    }

    @Override
    public Packer write(Float value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeFloat(value);
        }

        return this;
    }

    @Override
    public Packer write(Double value) throws IOException {
        if (value == null) {
            this.writeNil();
        } else {
            this.writeDouble(value);
        }

        return this;
    }

    @Override
    public Packer write(byte[] bytes) throws IOException {
        if (bytes == null) {
            this.writeNil();
        } else {
            this.writeBytes(bytes);
        }

        return this;
    }

    /**
     * Only the array reference is checked here; offset and length are passed through unchanged, so
     * range checking is left to writeByteRange.
     */
    @Override
    public Packer write(byte[] bytes, int offset, int length) throws IOException {
        if (bytes == null) {
            this.writeNil();
        } else {
            this.writeByteRange(bytes, offset, length);
        }

        return this;
    }

    /**
     * The buffer is handed over as is, so how much of it is consumed and whether its position
     * moves is decided by writeByteBuffer.
     */
    @Override
    public Packer write(ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            this.writeNil();
        } else {
            this.writeByteBuffer(buffer);
        }

        return this;
    }

    public abstract void writeDate(Date value) throws IOException;

    public abstract void writeBigInteger(BigInteger value) throws IOException;

    public abstract void writeBoolean(boolean value) throws IOException;

    public abstract void writeByte(byte value) throws IOException;

    public abstract void writeShort(short value) throws IOException;

    public abstract void writeInt(int value) throws IOException;

    public abstract void writeLong(long value) throws IOException;

    public abstract void writeFloat(float value) throws IOException;

    public abstract void writeDouble(double value) throws IOException;

    /**
     * Default implementation writes the whole array as the range from 0 to bytes.length; it
     * dereferences bytes, so a direct call with null throws, unlike write(byte[]), which turns
     * null into nil first.
     */
    public void writeBytes(byte[] bytes) throws IOException {
        this.writeByteRange(bytes, 0, bytes.length);
    }

    public abstract void writeString(String value) throws IOException;

    public abstract void writeByteBuffer(ByteBuffer buffer) throws IOException;

    public abstract void writeByteRange(byte[] bytes, int offset, int length) throws IOException;

    /**
     * Both end markers delegate to their boolean overloads with true, so subclasses need to
     * implement only the parameterised versions.
     */
    @Override
    public Packer writeArrayEnd() throws IOException {
        this.writeArrayEnd(true);
        return this;
    }

    @Override
    public Packer writeMapEnd() throws IOException {
        this.writeMapEnd(true);
        return this;
    }
}
