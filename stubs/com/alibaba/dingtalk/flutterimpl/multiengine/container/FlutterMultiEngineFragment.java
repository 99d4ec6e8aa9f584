/*
 * Stand-in for the host app's Flutter integration (com.alibaba.dingtalk.flutterimpl), which is not
 * rebuilt: a Flutter page shown in a fragment of its own engine.
 */
package com.alibaba.dingtalk.flutterimpl.multiengine.container;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

public class FlutterMultiEngineFragment extends FlutterBoostFragment {
}
