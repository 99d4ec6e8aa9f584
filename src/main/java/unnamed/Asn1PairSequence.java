package unnamed;

public class Asn1PairSequence
    extends AsnObjectBase
{
    public IdentifierValue identifier;
    public AsnParametersValue  parameters;

    public Asn1PairSequence(
        AsnSequenceValue  seq)
    {
        // Exactly two elements are accepted: the identifier at index 0 and the parameters at index
        // 1.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.identifier = IdentifierValue.getInstance(seq.getObjectAt(0));
        this.parameters = AsnParametersValue.getInstance(seq.getObjectAt(1));
    }

    public static Asn1PairSequence getInstance(
        Object  obj)
    {
        // Null passes through as null, and an existing instance is returned as is. Only a sequence
        // is parsed; anything else throws.
        if (obj instanceof Asn1PairSequence || obj == null)
        {
            return (Asn1PairSequence)obj;
        }

        if (obj instanceof AsnSequenceValue)
        {
            return new Asn1PairSequence((AsnSequenceValue)obj);
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    /**
     * Encodes the identifier and the parameters as a sequence.
     */
    @Override
    public AsnPrimitiveValue toAsn1Primitive()
    {
        // The element order must match the constructor's reads (index 0, then 1) so that an
        // encoded value parses back.
        AsnValueCollection   v = new AsnValueVector();

        v.add(identifier);
        v.add(parameters);

        return new EncodedSequence(v);
    }

    public IdentifierValue getIdentifier()
    {
        return identifier;
    }
}
