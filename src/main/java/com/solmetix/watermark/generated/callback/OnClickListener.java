/*
 * Adapts Android's view click callback to a shared listener: each instance keeps a view id and, on
 * click, passes that id with the clicked view to Listener, so one listener can tell many views
 * apart.
 */
package com.solmetix.watermark.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(viewId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int viewId, android.view.View view);
    }
}
