package com.alibaba.android.dingtalk.extension.service;

/** Stand-in for the host app's extension API (not rebuilt): a service that the host lends bundles. */
public interface IService {
}
