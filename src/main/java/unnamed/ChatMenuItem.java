package unnamed;

/** One item of a chat message's long-press menu. */
public class ChatMenuItem {
    public final int id;
    public final String name;

    public ChatMenuItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
