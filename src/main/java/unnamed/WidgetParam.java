package unnamed;

/**
 * How a card widget is placed: the platform it renders for, its unique id on the page and the
 * mini app that owns it.
 */
public class WidgetParam {
    /**
     * The platform whose render template applies.
     */
    public String platform;
    /**
     * The widget's unique id on its page.
     */
    public String uniqueId;
    /**
     * The mini app id.
     */
    public String appId;
    /**
     * Whether the widget re-renders from the local data that its callback sends.
     */
    public boolean localData;

    public WidgetParam(String platform, String uniqueId, String appId) {
        this.platform = platform;
        this.uniqueId = uniqueId;
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "WidgetParam{platform=" + platform + ", uniqueId=" + uniqueId + ", appId=" + appId + "}";
    }
}
