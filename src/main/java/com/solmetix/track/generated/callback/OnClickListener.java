/*
 * Turns an Android view click into a call on a Listener, passing a fixed source id so one listener
 * can tell which click source fired.
 */
package com.solmetix.track.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
      this.mListener = listener;
      this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg0) {
        // Forwards the clicked view unchanged.
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0);
    }
}
