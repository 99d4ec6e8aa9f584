package unnamed;

/** A processor for one named page ("default" when none is given). */
public class NamedProcessor extends Processor {
    public final String name;

    public NamedProcessor() {
        this("default");
    }

    public NamedProcessor(String name) {
        this.name = name;
    }
}
