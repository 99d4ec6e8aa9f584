package hoststandin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.dingtalk.extension.service.DialogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the host app (not rebuilt): its dialog service, the platform's alert dialog.
 */
public class HostDialogService implements DialogService {

    @Override
    public Builder createDialogBuilder(Context context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        return new Builder() {
            @Override
            public Builder setMessage(CharSequence message) {
                alert.setMessage(message);
                return this;
            }

            @Override
            public Builder setPositiveButton(CharSequence text, Function2<DialogInterface, Integer, Unit> listener) {
                alert.setPositiveButton(text, listener == null ? null : (dialog, which) -> listener.invoke(dialog, which));
                return this;
            }

            @Override
            public Builder setNegativeButton(CharSequence text, Function2<DialogInterface, Integer, Unit> listener) {
                alert.setNegativeButton(text, listener == null ? null : (dialog, which) -> listener.invoke(dialog, which));
                return this;
            }

            @Override
            public Dialog create(Context context) {
                return alert.create();
            }
        };
    }
}
