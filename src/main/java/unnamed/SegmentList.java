/*
 * Accumulates segments from providers into one list, joining the boundary pair of segments when
 * one continues the other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SegmentList {
    public List<Segment> items;

    /**
     * Until the first non-empty append the list is null, and an empty immutable list is returned.
     */
    public List<Segment> getItems() {
        if (items == null) {
            return Collections.emptyList();
        }
        return items;
    }

    // Merges the first new segment into the last one when both share a kind and are contiguous.
    public void append(List<Segment> segments) {
        // An empty input leaves items untouched, even when null; a null input throws.
        if (segments.isEmpty()) {
            return;
        }
        if (items == null) {
            this.items = new ArrayList<>();
        }
        if (items.isEmpty()) {
            items.addAll(segments);
        } else {
            int lastIndex = items.size() - 1;
            Segment lastSegment = items.get(lastIndex);
            Segment nextSegment = segments.get(0);
            // Only the first incoming segment is checked: a last segment of (kind A, start 0,
            // length 5) and a next one of (A, 5, 3) become (A, 0, 8), while a next start of 6
            // would leave both.
            if (lastSegment.getKind() == nextSegment.getKind() && lastSegment.getStart() + lastSegment.getLength() == nextSegment.getStart()) {
                items.set(lastIndex, Segment.create(lastSegment.getKind(), lastSegment.getStart(), lastSegment.getLength() + nextSegment.getLength()));
                items.addAll(segments.subList(1, segments.size()));
            } else {
                items.addAll(segments);
            }
        }
    }

    public void appendAll(Iterable<? extends SegmentProvider> providers) {
        // Providers are appended in order, so a merge can join the last segment of one provider
        // with the first segment of the next.
        for (SegmentProvider provider : providers) {
            final List<Segment> segments = provider.getSegments();
            append(segments);
        }
    }

    public static SegmentList create() {
        return new SegmentList();
    }
}
