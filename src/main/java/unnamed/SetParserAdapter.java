package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1SetParser;
import org.bouncycastle.asn1.DEREncodable;

public class SetParserAdapter implements ASN1SetParser {
    public ObjectStreamReader reader;
    
    public SetParserAdapter(ObjectStreamReader reader) {
        this.reader = reader;
    }
    
	/**
	 * Reads the remaining set contents as bytes. An IOException is rethrown unchecked as
	 * ASN1ParsingException, keeping the cause.
	 */
	@Override
	public DerObjectBase getDERObject() {
		try {
            return new DerSetFromBytes(reader.readContents(), false);
        }
        catch (IOException e) {
            throw new ASN1ParsingException(e.getMessage(), e);
        }
	}

	@Override
	public DEREncodable readObject() throws IOException {
		return reader.readObject();
	}
}
