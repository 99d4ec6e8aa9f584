package unnamed;

/**
 * A closed range [start, end] of list positions that an operation changed. A new range is
 * invalid until set; merging widens it to cover both ranges.
 */
public class ChangeRange {
    public int start = -1;
    public int end = -1;

    public void set(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean isValid() {
        return start >= 0 && end >= start;
    }

    public void merge(ChangeRange other) {
        if (other == null || !other.isValid()) {
            return;
        }
        if (!isValid()) {
            set(other.start, other.end);
        } else {
            set(Math.min(start, other.start), Math.max(end, other.end));
        }
    }

    @Override
    public String toString() {
        return "[" + start + "," + end + "]";
    }
}
