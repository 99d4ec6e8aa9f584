/*
 * Holds two ints and a PairPayload in final fields that are set once by the constructor.
 */
package unnamed;

public final class PairHolder {
    public final PairPayload payload;

    public final int first;
    public final int second;

    public PairHolder(int first, int second, PairPayload payload) {
        this.first = first;
        this.second = second;
        this.payload = payload;
    }
}
