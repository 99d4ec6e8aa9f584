/* Stand-in for the Windmill mini-app container's page model (not served): the page's type. */
package com.taobao.windmill.bundle.container.router;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;

import java.io.Serializable;

public class WMLPageModel implements Serializable {
    private final WMLAppManifest.PageType pageType;

    public WMLPageModel(WMLAppManifest.PageType pageType) {
        this.pageType = pageType;
    }

    public WMLAppManifest.PageType getPageType() {
        return pageType;
    }
}
