package unnamed;

/**
 * How a card widget is placed: the platform it renders for, its unique id on the page and the
 * mini app that owns it. The field names are those that the card widget reads.
 */
public class WidgetParam {
    /**
     * The platform whose render template applies.
     */
    public String b;
    /**
     * The widget's unique id on its page.
     */
    public String c;
    /**
     * The mini app id.
     */
    public String e;
    /**
     * Whether the widget re-renders from the local data that its callback sends.
     */
    public boolean localData;

    public WidgetParam(String platform, String uniqueId, String appId) {
        b = platform;
        c = uniqueId;
        e = appId;
    }

    @Override
    public String toString() {
        return "WidgetParam{platform=" + b + ", uniqueId=" + c + ", appId=" + e + "}";
    }
}
