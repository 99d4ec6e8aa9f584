/*
 * Stand-in for the host app's doraemon navigator (com.alibaba.doraemon.navigator), which no
 * registry serves: changes the intent that a navigation starts.
 */
package com.alibaba.doraemon.navigator;

import android.content.Intent;

public interface IntentRewriter {
    Intent onIntentRewrite(Intent intent);
}
