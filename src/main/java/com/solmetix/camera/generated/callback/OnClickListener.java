/*
 * Turns a view click into a call on Listener with the clicked view and the integer fixed at
 * construction.
 */
package com.solmetix.camera.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Each click reports the same mSourceId, and that number is the receiver's only way to
        // tell sources apart.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);

    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
