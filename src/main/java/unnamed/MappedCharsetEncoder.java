package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CoderResult;

/**
 * Encodes UTF-16 text in a UTF-7 style: characters the charset takes directly go out as bytes;
 * others go out as base64 of their 16 bits between the shift byte and the closing byte.
 */
public class MappedCharsetEncoder extends java.nio.charset.CharsetEncoder {
    private final ExtendedCharset charset;
    private final CharsetMapping table;
    private final boolean strict;
    private final byte shift;
    private final byte unshift;
    private boolean base64mode;
    private int pendingBits;
    private int pending;

    public MappedCharsetEncoder(ExtendedCharset charset, CharsetMapping table, boolean strict) {
        super(charset, 0.6f, 5f);
        this.charset = charset;
        this.table = table;
        this.strict = strict;
        this.shift = charset.getReplacementByte();
        this.unshift = charset.getDefaultReplacementByte();
    }

    @Override
    protected void implReset() {
        base64mode = false;
        pendingBits = 0;
        pending = 0;
    }

    @Override
    protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
        while (in.hasRemaining()) {
            if (out.remaining() < 4) {
                return CoderResult.OVERFLOW;
            }
            char c = in.get();
            if (base64mode) {
                if (charset.isValidChar(c)) {
                    closeBase64(out);
                    // The closing byte may be left out where the next byte can't be read as base64.
                    if (strict || table.contains(c) || c == unshift) {
                        out.put(unshift);
                    }
                    out.put((byte) c);
                } else {
                    putBase64(c, out);
                }
            } else if (c == shift) {
                out.put(shift).put(unshift);
            } else if (charset.isValidChar(c)) {
                out.put((byte) c);
            } else {
                out.put(shift);
                base64mode = true;
                putBase64(c, out);
            }
        }
        return CoderResult.UNDERFLOW;
    }

    @Override
    protected CoderResult implFlush(ByteBuffer out) {
        if (base64mode) {
            if (out.remaining() < 2) {
                return CoderResult.OVERFLOW;
            }
            closeBase64(out);
            out.put(unshift);
        }
        return CoderResult.UNDERFLOW;
    }

    private void putBase64(char c, ByteBuffer out) {
        pending = (pending << 16) | c;
        pendingBits += 16;
        while (pendingBits >= 6) {
            pendingBits -= 6;
            out.put(table.getChar((pending >> pendingBits) & 0x3F));
        }
        pending &= (1 << pendingBits) - 1;
    }

    private void closeBase64(ByteBuffer out) {
        if (pendingBits > 0) {
            out.put(table.getChar((pending << (6 - pendingBits)) & 0x3F));
        }
        pendingBits = 0;
        pending = 0;
        base64mode = false;
    }
}
