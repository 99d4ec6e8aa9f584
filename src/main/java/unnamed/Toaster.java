package unnamed;

/**
 * Shows the feedback sheet's short notices.
 */
public class Toaster {

    public static final Toaster instance = new Toaster();

    public void show(String text) {
        ToastProvider.get().commonStringNotify(text);
    }
}
