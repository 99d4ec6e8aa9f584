package unnamed;

/** A configured entry of a menu or grid: its icon (URL or icon-font), names and order. */
public abstract class ConfigSlotBase extends SlotConfigBase {
    public abstract String getConfigIconUrl();

    public abstract String getConfigIconfontName();

    public abstract String getConfigAppName();

    public abstract String getConfigI18nName();
}
