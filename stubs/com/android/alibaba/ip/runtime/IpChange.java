package com.android.alibaba.ip.runtime;

/**
 * Stand-in for the host app's hot-patch runtime (not rebuilt): a patch that answers a method in
 * place of its body.
 */
public interface IpChange {

    Object ipc$dispatch(String methodId, Object[] args);
}
