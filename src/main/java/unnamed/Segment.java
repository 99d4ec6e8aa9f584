package unnamed;

/**
 * A run of one kind: it starts at start and covers length units.
 */
public final class Segment {
    private final int kind;
    private final int start;
    private final int length;

    private Segment(int kind, int start, int length) {
        this.kind = kind;
        this.start = start;
        this.length = length;
    }

    public static Segment create(int kind, int start, int length) {
        return new Segment(kind, start, length);
    }

    public int getKind() {
        return kind;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
