package unnamed;

public class Base64Codec extends ExtendedCharset {

    /**
     * List of characters that are accepted by the codec.
     */
    private final String allowedChars;

    /**
     * Constructor. It initializes a Base64Codec.
     * @param name_ Name given to the Base64Codec.
     * @param names_ List of names supported by the Base64Codec.
     * @param noRN_ Whether the optional punctuation characters are accepted as well.
     */
    public Base64Codec(String name_, String[] names_, boolean noRN_) {
        // The superclass gets the standard 64-character alphabet. allowedChars is a separate,
        // wider set used only by isValidChar.
        super(name_, names_, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", false);

        // When true, extra punctuation is accepted. Both sets accept space, tab, CR and LF.
        if (noRN_) {
            allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789" +
                           "'(),-./:?!\"#$%&*;<=>@[]^_`{|} \t\r\n";
        } else {
            allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789" +
                        "'(),-./:? \t\r\n";
        }
    }

    @Override
    public boolean isValidChar(char c_) {
        return allowedChars.indexOf(c_) >= 0;
    }
    @Override
    public byte getReplacementByte() {
        return 43;
    }

    @Override
    public byte getDefaultReplacementByte() {
        return 45;
    }
}
