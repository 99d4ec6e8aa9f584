/*
 * Holds the fields of an app link, set through the setters or directly as public fields, and
 * resolves which business URL to open from them. getBizUrl checks a runtime toggle and, when it is
 * on, reads a dtBizUrl query parameter from the raw link string kept by AppLinkModel. If the
 * toggle is off, or the parameter is absent or empty, it returns homeUrl. toString prints every
 * field for logging.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class AppLinkH5Model extends AppLinkModel {

    public String target;
    public String pathAndroid;

    public String path;
    public String corpId;
    public String fallbackUrl;
    public String homeUrl;

    public String getBizUrl() {
        // With the toggle off the raw link is never parsed, so homeUrl is the only possible
        // result.
        if (Toggles.isEnabled("ra_7035x_applink_dtbizurl_android")) {
            // Any exception from parsing the link or reading its query is swallowed, so a
            // malformed or null link falls through to homeUrl instead of failing the caller.
            try {
                Uri uri = Uri.parse(appLink);
                String dtBizUrl = uri.getQueryParameter("dtBizUrl");
                if (!TextUtils.isEmpty(dtBizUrl)) {
                    return dtBizUrl;
                }
            } catch (Throwable ignore) {
            }

        }

        return homeUrl;
    }

    public String appId;
    public int appType;

    public AppLinkH5Model(String str) {
        super(str);
    }


    /**
     * Only the base model's raw link string is passed on; no other field of base is read here.
     */
    public AppLinkH5Model(@NonNull AppLinkModel base) {
        super(base.getAppLink());
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    @Override
    public String toString() {
        // The field list repeats path and fallbackUrl, so each appears twice in the output.
        return "AppLinkH5Model{" +
                "appLink='" + appLink + '\'' +
                ", path='" + path + '\'' +
                ", minVersion='" + minVersion + '\'' +
                ", fallbackUrl='" + fallbackUrl + '\'' +
                ", appId='" + appId + '\'' +
                ", appType=" + appType +
                ", path_android='" + pathAndroid + '\'' +
                ", path='" + path + '\'' +
                ", corpId='" + corpId + '\'' +
                ", target='" + target + '\'' +
                ", fallbackUrl='" + fallbackUrl + '\'' +
                ", homeUrl='" + homeUrl + '\'' +
                '}';
    }
}
