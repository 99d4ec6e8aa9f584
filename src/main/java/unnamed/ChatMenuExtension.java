package unnamed;

/** What the chat screen lends a menu handler: closing the menu once the item has run. */
public interface ChatMenuExtension {
    void dismissMenu();
}
