package unnamed;

/**
 * A probe's image state (frozen or live) and its label.
 */
public class FreezeState {
    public final int type;
    public final String text;

    public FreezeState(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
