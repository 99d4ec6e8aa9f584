// Stand-in for the host's laiwang msgpack-lite packer interface (com.laiwang.idl.msgpacklite):
// the writers that AbstractPacker implements or calls.
package com.laiwang.idl.msgpacklite.packer;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Date;

public interface Packer {
    Packer write(boolean v) throws IOException;

    Packer write(byte v) throws IOException;

    Packer write(short v) throws IOException;

    Packer write(int v) throws IOException;

    Packer write(long v) throws IOException;

    Packer write(float v) throws IOException;

    Packer write(double v) throws IOException;

    Packer write(String value) throws IOException;

    Packer write(Date value) throws IOException;

    Packer write(BigInteger value) throws IOException;

    Packer write(Boolean value) throws IOException;

    Packer write(Byte value) throws IOException;

    Packer write(Short value) throws IOException;

    Packer write(Integer value) throws IOException;

    Packer write(Long value) throws IOException;

    Packer write(Float value) throws IOException;

    Packer write(Double value) throws IOException;

    Packer write(byte[] bytes) throws IOException;

    Packer write(byte[] bytes, int offset, int length) throws IOException;

    Packer write(ByteBuffer buffer) throws IOException;

    Packer writeArrayEnd() throws IOException;

    Packer writeMapEnd() throws IOException;

    Packer writeNil() throws IOException;

    Packer writeArrayEnd(boolean check) throws IOException;

    Packer writeMapEnd(boolean check) throws IOException;
}
