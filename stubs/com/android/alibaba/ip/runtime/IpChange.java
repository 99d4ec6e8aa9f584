// Stand-in for the host app's hot-patch runtime (com.android.alibaba.ip.runtime): a patch class
// that takes over a method by its id. No patch is ever loaded here.
package com.android.alibaba.ip.runtime;

public interface IpChange {
    Object ipc$dispatch(String methodId, Object... args);
}
