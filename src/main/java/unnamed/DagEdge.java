/*
 * Holds one directed edge as an immutable pair of keys, from and to, with toString printing both.
 */
package unnamed;

public class DagEdge<KEY> {

    public final KEY mFromKey;
    public final KEY mToKey;

    public DagEdge(KEY fromKey, KEY toKey) {
        mFromKey = fromKey;
        mToKey = toKey;
    }

    public KEY getFrom() {
        return mFromKey;
    }

    public KEY getTo() {
        return mToKey;
    }

    @Override
    public String toString() {
        return "DagEdge{" +
                "mFromKey=" + mFromKey +
                ", mToKey=" + mToKey +
                '}';
    }
}
