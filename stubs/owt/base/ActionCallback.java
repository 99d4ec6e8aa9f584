/*
 * Stand-in for the OWT (Open WebRTC Toolkit) client's result callback (owt.base), in the form the
 * host's conference SDK ships it; no registry serves it.
 */
package owt.base;

public interface ActionCallback<T> {
    void onSuccess(T result);

    void onFailure(OwtError error);
}
