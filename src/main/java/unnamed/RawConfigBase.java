package unnamed;

/** The base of a configured item of the host's configuration framework. */
public class RawConfigBase {
}
