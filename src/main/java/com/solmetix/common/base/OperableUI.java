package com.solmetix.common.base;

/**
 * What a presenter may do to the UI that it drives: show or hide the loading state, ask whether
 * the UI is still alive, and close it. Activities, fragments, dialogs and services implement it.
 */
public interface OperableUI {

    /**
     * Counts a request in (loading true) or out (false); status is the outcome of a finished one.
     */
    void setLoadingIndicator(boolean loading, boolean status);

    /**
     * As above; forceClose drops the count to zero and hides the loading state at once.
     */
    void setLoadingIndicator(boolean loading, boolean status, boolean forceClose);

    /**
     * Shows or hides the loading state itself.
     */
    void loadingUI(boolean show);

    /**
     * Whether the UI can still be updated.
     */
    boolean isActive();

    void finish();
}
