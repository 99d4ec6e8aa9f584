/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: a Flutter page
 * in an activity (the intent's "url"), known to the container registry while it lives. The Flutter
 * engine is not rebuilt: the page draws nothing.
 */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;

import unnamed.FlutterContainerManager;

public class FlutterBoostActivity extends Activity implements FlutterViewContainer {
    private final String uniqueId = "activity_" + System.identityHashCode(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterContainerManager.getInstance().addContainer(uniqueId, this);
    }

    @Override
    protected void onDestroy() {
        FlutterContainerManager.getInstance().removeContainer(uniqueId);
        super.onDestroy();
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
