/*
 * Adapter that turns a CompoundButton checked-change into a call on a shared Listener, passing
 * along the sourceId fixed at construction together with the button and its new state. One
 * Listener can thus back many views and tell them apart by that id.
 */
package com.solmetix.common.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final Listener listener;
    public final int sourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        this.listener._internalCallbackOnCheckedChanged(
            this.sourceId
            , callbackArg_0, callbackArg_1
        );
    }

    // callback impls
    public interface Listener {
        public void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
