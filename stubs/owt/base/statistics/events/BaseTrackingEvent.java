/*
 * Stand-in for the OWT client's tracking event (owt.base.statistics.events) of the host's
 * conference SDK: an event with its name and level.
 */
package owt.base.statistics.events;

public class BaseTrackingEvent {
    public final EventInfo info;

    public BaseTrackingEvent(EventInfo info) {
        this.info = info;
    }

    public static class EventInfo {
        public final String name;
        public final long level;

        public EventInfo(String name, long level) {
            this.name = name;
            this.level = level;
        }
    }
}
