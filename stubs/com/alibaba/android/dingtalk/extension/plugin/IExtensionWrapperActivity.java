package com.alibaba.android.dingtalk.extension.plugin;

import android.content.Intent;

/**
 * Stand-in for the host app's extension API (not rebuilt): the host's home screen as the
 * home_lifecycle extensions see it.
 */
public interface IExtensionWrapperActivity {

    void startActivity(Intent intent);

    void startActivityForResult(String appId, Intent intent, int requestCode);

    Intent createIntent(Class<?> clazz);

    boolean isActivityActive();
}
