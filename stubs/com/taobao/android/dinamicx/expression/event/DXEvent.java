/*
 * Stand-in for the DinamicX engine (com.taobao.android.dinamicx), which no registry serves: an
 * event of a template, by its id.
 */
package com.taobao.android.dinamicx.expression.event;

public class DXEvent {
    public final long eventId;

    public DXEvent(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }
}
