/*
 * Stand-in for the Epmedia video editor (see EpEditor): the outcome of an edit.
 */
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
