package unnamed;

import android.view.ViewGroup;

import java.util.EnumMap;
import java.util.Map;

/**
 * The conversation list's header area: one header of each type, shown in the list's header
 * container in the order they came, with the data that the list has for it.
 */
public class SessionHeaderManager {
    public final ViewGroup container;
    public final Map<SessionHeaderType, SessionHeaderBase> headers = new EnumMap<>(SessionHeaderType.class);

    public SessionHeaderManager(ViewGroup container) {
        this.container = container;
    }

    /** Shows the header of this type (the one already shown keeps its view) with the given data. */
    public SessionHeaderBase showHeader(SessionHeaderBase header, Object data) {
        SessionHeaderBase shown = headers.get(header.getHeaderType());
        if (shown == null) {
            shown = header;
            shown.headerManager = this;
            container.addView(shown.createView(container.getContext(), container));
            headers.put(shown.getHeaderType(), shown);
        }
        shown.setData(data);
        return shown;
    }

    public void removeHeaderView(SessionHeaderType type) {
        SessionHeaderBase header = headers.remove(type);
        if (header != null) {
            container.removeView(header.rootView);
        }
    }
}
