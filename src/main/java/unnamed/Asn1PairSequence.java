/*
 * Wraps an ASN.1 SEQUENCE of exactly two items, an object identifier followed by a SET. The
 * constructor and getInstance parse it, and toASN1Object writes the two fields back in the same
 * order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

public class Asn1PairSequence
    extends ASN1Encodable
{
    public DERObjectIdentifier identifier;
    public ASN1Set  parameters;

    public Asn1PairSequence(
        ASN1Sequence  seq)
    {
        // Any other element count is rejected before either field is read.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.identifier = DERObjectIdentifier.getInstance(seq.getObjectAt(0));
        this.parameters = ASN1Set.getInstance(seq.getObjectAt(1));
    }

    public static Asn1PairSequence getInstance(
        Object  obj)
    {
        // Null and already-built instances pass straight through, so getInstance(null) returns
        // null.
        if (obj instanceof Asn1PairSequence || obj == null)
        {
            return (Asn1PairSequence)obj;
        }

        if (obj instanceof ASN1Sequence)
        {
            return new Asn1PairSequence((ASN1Sequence)obj);
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    /**
     * Encodes the identifier and the parameters as a sequence.
     */
    @Override
    public DERObject toASN1Object()
    {
        ASN1EncodableVector   v = new ASN1EncodableVector();

        // The order must match the constructor's reading, identifier at index 0 and parameters at
        // 1, so a parsed object re-encodes to the same structure.
        v.add(identifier);
        v.add(parameters);

        return new DERSequence(v);
    }

    public DERObjectIdentifier getIdentifier()
    {
        return identifier;
    }
}
