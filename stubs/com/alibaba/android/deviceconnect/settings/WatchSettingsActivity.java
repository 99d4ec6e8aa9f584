/*
 * Stand-in for the host app's smart-watch module (com.alibaba.android.deviceconnect), which is not
 * rebuilt: its watch message settings screen, here a titled empty screen.
 */
package com.alibaba.android.deviceconnect.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WatchSettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Watch settings");
        setContentView(title);
    }
}
