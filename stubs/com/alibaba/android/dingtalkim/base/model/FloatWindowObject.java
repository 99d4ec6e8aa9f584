/*
 * Stand-in for the host IM's float window record (not rebuilt): the kind of float window and the
 * address of the page it shows.
 */
package com.alibaba.android.dingtalkim.base.model;

public class FloatWindowObject {

    public enum FloatWindowType {
        FEEDS(1);

        public final int type;

        FloatWindowType(int type) {
            this.type = type;
        }
    }

    public String url;
}
