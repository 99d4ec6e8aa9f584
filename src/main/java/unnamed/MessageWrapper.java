package unnamed;

/**
 * A received message with where and when it came: its group, source type, group name and time.
 */
public class MessageWrapper<T> {
    public final T message;
    public String groupId;
    public int sourceType;
    public String groupName;
    public long receiveTime;

    public MessageWrapper(T message) {
        this.message = message;
    }
}
