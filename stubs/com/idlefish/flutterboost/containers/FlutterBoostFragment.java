/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: a Flutter page
 * in a fragment (the argument "url"), known to the container registry while it is attached.
 */
package com.idlefish.flutterboost.containers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import unnamed.FlutterContainerManager;

public class FlutterBoostFragment extends Fragment implements FlutterViewContainer {
    private final String uniqueId = "fragment_" + System.identityHashCode(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FlutterContainerManager.getInstance().addContainer(uniqueId, this);
    }

    @Override
    public void onDetach() {
        FlutterContainerManager.getInstance().removeContainer(uniqueId);
        super.onDetach();
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString("url");
    }
}
