package unnamed;

/**
 * A plug-in that answers one boolean configuration of the host (by its id), registered under that
 * id.
 */
public abstract class FpConfigPlugin {
    public abstract String getFpConfigId();

    public abstract Boolean isConfigTrue();
}
