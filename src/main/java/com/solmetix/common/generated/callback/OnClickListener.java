/*
 * Adapter that forwards each View click to a shared Listener together with the sourceId given at
 * construction, so one Listener can serve many views and tell which one was clicked.
 */
package com.solmetix.common.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.listener._internalCallbackOnClick(
            this.sourceId
            , callbackArg_0
        );
    }

    // callback impls
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
