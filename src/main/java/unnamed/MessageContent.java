/*
 * Holds a message's tag, title and body, each set once in the constructor. The fields are public
 * final, so the getters return the same values a direct read does.
 */
package unnamed;

public class MessageContent {
    public final String tag;
    public final String title;
    public final String body;

    public MessageContent(String tag, String title, String body) {
        this.tag = tag;
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBody() {
        return this.body;
    }

    public String getTag() {
        return this.tag;
    }
}
