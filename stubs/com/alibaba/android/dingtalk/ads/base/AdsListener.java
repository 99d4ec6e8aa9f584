/*
 * Stand-in for the host app's ad service (dingtalk.ads.base), an ad service that is not rebuilt:
 * told when the ad of a slot changes.
 */
package com.alibaba.android.dingtalk.ads.base;

public interface AdsListener<T> {
    void update(T ads);
}
