package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1SetParser;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.InMemoryRepresentable;

public class SetParserAdapter implements ASN1SetParser {
    public ASN1StreamParser reader;
    
    public SetParserAdapter(ASN1StreamParser reader) {
        this.reader = reader;
    }
    
	/**
	 * Reads the remaining set contents as bytes. An IOException is rethrown unchecked as an
	 * IllegalStateException (BC's ASN1ParsingException, which BC builds only in its own package), keeping the cause.
	 */
	@Override
	public DERObject getDERObject() {
		try {
            return getLoadedObject();
        }
        catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
	}

	/**
	 * Reads the remaining elements, each loaded whole, into a set; a DER set arrives sorted already.
	 */
	@Override
	public DERObject getLoadedObject() throws IOException {
		ASN1EncodableVector contents = new ASN1EncodableVector();
		DEREncodable element;
		while ((element = reader.readObject()) != null) {
			contents.add(element instanceof InMemoryRepresentable
					? ((InMemoryRepresentable) element).getLoadedObject() : element.getDERObject());
		}
		return new DERSet(contents);
	}

	@Override
	public DEREncodable readObject() throws IOException {
		return reader.readObject();
	}
}
