package unnamed;

import android.content.Context;
import android.net.Uri;

/** A URL that the host's scheme router hands to its URL handler plug-ins, with the page it came from. */
public class SchemeRequest {

    public interface PageContext {
        Context getContext();
    }

    public final Uri uri;
    public final PageContext pageContext;

    public SchemeRequest(Uri uri, PageContext pageContext) {
        this.uri = uri;
        this.pageContext = pageContext;
    }
}
