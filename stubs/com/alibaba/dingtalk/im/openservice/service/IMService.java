package com.alibaba.dingtalk.im.openservice.service;

import com.alibaba.android.dingtalk.extension.service.IService;

/** Stand-in for the host app's chat service (not rebuilt): a built-in service type that bundles may ask for. */
public interface IMService extends IService {
}
