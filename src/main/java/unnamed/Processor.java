package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects a monitored page's stages, in order, with their times. */
public class Processor {
    public final List<String> stages = new ArrayList<>();

    public void stage(String name, long timestamp) {
        stages.add(name + "@" + timestamp);
    }
}
