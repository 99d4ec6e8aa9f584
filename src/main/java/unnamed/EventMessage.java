package unnamed;

/**
 * An event posted on LSEventBus: its name and the data that goes with it.
 */
public class EventMessage {
    private final String eventName;
    private final Object data;

    public EventMessage(String eventName, Object data) {
        this.eventName = eventName;
        this.data = data;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getData() {
        return data;
    }
}
