package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds the conference's confirmation dialogs.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * A message with two buttons; it can dismiss the dialog it showed.
     */
    public static class Builder {
        public final AlertDialog.Builder builder;
        public AlertDialog dialog;

        public Builder(Activity activity) {
            builder = new AlertDialog.Builder(activity);
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertDialog show() {
            dialog = builder.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
