package unnamed;

/** An app link: the link itself, the page it opens, the lowest app version and where to go instead. */
public class AppLinkModel {
    public String appLink;
    public String path;
    public String minVersion;
    public String fallbackUrl;

    public AppLinkModel(String appLink) {
        this.appLink = appLink;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }
}
