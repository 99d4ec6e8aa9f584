/*
 * Defines a Charset whose encoders and decoders are driven by a CharsetMapping loaded from a table
 * name, with subclasses supplying the replacement bytes and which chars are valid. Each newEncoder
 * or newDecoder call builds a fresh coder that shares this charset's table and strictMode flag.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.List;

public abstract class ExtendedCharset extends Charset {
    public static final List supportedNames = Arrays.asList(new String[]{"US-ASCII", "ISO-8859-1", "UTF-8", "UTF-16", "UTF-16LE", "UTF-16BE"});
    public final boolean strictMode;
    public CharsetMapping table;

    public abstract byte getDefaultReplacementByte();

    public abstract byte getReplacementByte();

    public abstract boolean isValidChar(char c);

    public ExtendedCharset(String canonicalName, String[] aliases, String tableName, boolean strictMode) {
        super(canonicalName, aliases);
        this.table = new CharsetMapping(tableName);
        this.strictMode = strictMode;
    }

    @Override
    public boolean contains(Charset charset) {
        // True only when the other charset's name is one of the six listed standard names,
        // whatever this table holds; a null argument throws on name().
        return ExtendedCharset.supportedNames.contains(charset.name());
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new MappedCharsetEncoder(this, this.table, this.strictMode);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new MappedCharsetDecoder(this, this.table, this.strictMode);
    }
}
