package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CoderResult;

/**
 * Decodes UTF-7 style bytes: plain bytes are characters; between the shift byte and the closing
 * byte, base64 carries 16-bit characters. The shift byte followed at once by the closing byte is
 * the shift character itself. Strict decoding refuses a base64 run that is not closed cleanly.
 */
public class MappedCharsetDecoder extends java.nio.charset.CharsetDecoder {
    private final ExtendedCharset charset;
    private final CharsetMapping table;
    private final boolean strict;
    private final byte shift;
    private final byte unshift;
    private boolean base64mode;
    private boolean justShifted;
    private int bits;
    private int value;

    public MappedCharsetDecoder(ExtendedCharset charset, CharsetMapping table, boolean strict) {
        super(charset, 0.6f, 1f);
        this.charset = charset;
        this.table = table;
        this.strict = strict;
        this.shift = charset.getReplacementByte();
        this.unshift = charset.getDefaultReplacementByte();
    }

    @Override
    protected void implReset() {
        base64mode = false;
        justShifted = false;
        bits = 0;
        value = 0;
    }

    @Override
    protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
        while (in.hasRemaining()) {
            if (!out.hasRemaining()) {
                return CoderResult.OVERFLOW;
            }
            byte b = in.get();
            if (base64mode) {
                int sextet = table.getSextet(b);
                if (sextet >= 0) {
                    justShifted = false;
                    value = (value << 6) | sextet;
                    bits += 6;
                    if (bits >= 16) {
                        bits -= 16;
                        out.put((char) (value >> bits));
                        value &= (1 << bits) - 1;
                    }
                    continue;
                }
                boolean wasShift = justShifted;
                if (endBase64()) {
                    in.position(in.position() - 1);
                    return CoderResult.malformedForLength(1);
                }
                if (b == unshift) {
                    if (wasShift) {
                        out.put((char) shift);
                    }
                    continue;
                }
                if (strict) {
                    in.position(in.position() - 1);
                    return CoderResult.malformedForLength(1);
                }
            }
            if (b == shift) {
                base64mode = true;
                justShifted = true;
            } else if (b < 0 || (strict && !charset.isValidChar((char) b))) {
                in.position(in.position() - 1);
                return CoderResult.malformedForLength(1);
            } else {
                out.put((char) b);
            }
        }
        return CoderResult.UNDERFLOW;
    }

    @Override
    protected CoderResult implFlush(CharBuffer out) {
        if (base64mode && (strict || endBase64())) {
            return CoderResult.malformedForLength(1);
        }
        return CoderResult.UNDERFLOW;
    }

    /** Leaves base64; true when the run left a partial character (bits that aren't zero padding). */
    private boolean endBase64() {
        boolean broken = bits >= 6 || value != 0;
        base64mode = false;
        justShifted = false;
        bits = 0;
        value = 0;
        return broken;
    }
}
