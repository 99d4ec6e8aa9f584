package com.alibaba.android.dingtalk.openapi.user.service;

import com.alibaba.android.dingtalk.extension.service.IService;

/** Stand-in for the host app's OpenAPI user services (not rebuilt): a built-in service type that bundles may ask for. */
public interface AccountService extends IService {
}
