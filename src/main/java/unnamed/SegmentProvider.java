package unnamed;

import java.util.List;

/**
 * Anything that yields segments to a SegmentList.
 */
public interface SegmentProvider {
    List<Segment> getSegments();
}
