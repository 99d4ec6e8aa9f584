/*
 * Creates an Intent for a class and starts an intent for a result under an action string.
 */
package com.meltera.idaas.sdp.iservice;

import android.content.Intent;

/**
 * SdpActivity: startActivityForResult,createIntent
 */
public interface SdpActivity {

    void startActivityForResult(String action, Intent intent, int requestCode);

    Intent createIntent(Class<?> cls);

}
