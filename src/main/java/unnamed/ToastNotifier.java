package unnamed;

/**
 * Shows the live panel's short notices.
 */
public class ToastNotifier {

    private static final ToastNotifier INSTANCE = new ToastNotifier();

    public static ToastNotifier getInstance() {
        return INSTANCE;
    }

    public void commonStringNotify(String text) {
        ToastProvider.get().commonStringNotify(text);
    }
}
