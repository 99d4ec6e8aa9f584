/*
 * Joins two long-element stream nodes into one concatenation node, left then right, through a
 * single shared stateless BinaryOperator.
 */
package unnamed;

import java8.util.function.BinaryOperator;
import java8.util.stream.Node;
import java8.util.stream.Nodes;

public final class LongNodeCombiner implements BinaryOperator {
    public static final LongNodeCombiner INSTANCE = new LongNodeCombiner();

    private LongNodeCombiner() {
    }

    public static BinaryOperator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Arguments of any other type fail with ClassCastException.
        Node.OfLong ofLong = (Node.OfLong) obj;
        Node.OfLong ofLong2 = (Node.OfLong) obj2;
        return new Nodes.ConcNode.OfLong(ofLong, ofLong2);
    }
}
