/*
 * Stand-in for the host app's IM markdown renderer (dingtalkim.mdrender.format), which no registry
 * serves: how an image of a markdown message is shown (its size and source), read from its JSON.
 */
package com.alibaba.android.dingtalkim.mdrender.format;

public class DtImageFormat {
    public int width;
    public int height;
    public String url;

    /** The default format, for an image whose info is not JSON: the info is taken as its source. */
    public static DtImageFormat buildDefault(String info) {
        DtImageFormat format = new DtImageFormat();
        format.url = info;
        return format;
    }
}
