package unnamed;

import com.alibaba.alimei.framework.eventcenter.EventCenter;

/** The mail module's event centre. */
public final class EventCenterHolder {
    private static final EventCenter CENTER = new EventCenter();

    private EventCenterHolder() {
    }

    public static EventCenter getEventCenter() {
        return CENTER;
    }
}
