/* Stand-in for the Windmill mini-app container's app manifest (not served): its page types. */
package com.taobao.windmill.bundle.container.core;

public class WMLAppManifest {

    public enum PageType {
        H5, NATIVE
    }
}
