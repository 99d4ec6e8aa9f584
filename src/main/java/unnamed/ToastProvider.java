package unnamed;

import android.widget.Toast;

import com.alibaba.doraemon.Doraemon;

/**
 * Shows the conference's short notices.
 */
public class ToastProvider {

    private static final ToastProvider INSTANCE = new ToastProvider();

    public static ToastProvider get() {
        return INSTANCE;
    }

    public void commonStringNotify(String text) {
        Toast.makeText(Doraemon.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
