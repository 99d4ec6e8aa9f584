/*
 * Stand-in for the DinamicX engine (com.taobao.android.dinamicx), which no registry serves: a
 * template's list layout. H1 (the engine's obfuscated name) posts an event to the template's
 * handlers; here the posted events are kept in order.
 */
package com.taobao.android.dinamicx.widget;

import com.taobao.android.dinamicx.expression.event.DXEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DXRecyclerLayout {
    public final List<DXEvent> postedEvents = new CopyOnWriteArrayList<>();

    public boolean H1(DXEvent event) {
        postedEvents.add(event);
        return true;
    }
}
