/*
 * A tracking event for a socket.io disconnection, created with the name "socketio_disconnected"
 * and the number 2.
 */
package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

public class SocketDisconnectedEvent extends BaseTrackingEvent {
    public SocketDisconnectedEvent() {
        super(new EventInfo("socketio_disconnected", 2L));
    }
}
