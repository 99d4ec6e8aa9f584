package unnamed;

import android.widget.Toast;

import com.alibaba.doraemon.Doraemon;

/** Short toasts of the live module. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(int text) {
        Toast.makeText(Doraemon.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
