/*
 * Parses one stanza from a byte array with a namespace-aware XmlPullParser. parse moves to the
 * first event. If that event is a start tag, message, iq and presence tags go to e0 and its result
 * is returned, and an error tag throws gu. Any other tag or event returns null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StanzaParser {
    /**
     * One parser is reused, and each parse call resets its input, so calls on one instance must
     * not overlap.
     */
    public XmlPullParser parser;

    public StanzaParser() {
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
        } catch (XmlPullParserException e) {
        }
    }

    public Stanza parse(byte[] data, StanzaContext context) throws com.xiaomi.push.gu, IOException, XmlPullParserException {
        // No charset is given, so the reader decodes with the platform default.
        parser.setInput(new InputStreamReader(new ByteArrayInputStream(data)));
        // A single next() moves from the document start to the first event, normally the root
        // start tag.
        parser.next();
        int eventType = parser.getEventType();
        String name = parser.getName();
        if (eventType == XmlPullParser.START_TAG) {
            if (name.equals("message")) {
                return com.xiaomi.push.e0.e(parser);
            }
            if (name.equals("iq")) {
                return com.xiaomi.push.e0.a(parser, context);
            }
            if (name.equals("presence")) {
                return com.xiaomi.push.e0.b(parser);
            }
            if (!parser.getName().equals("stream")) {
                if (parser.getName().equals("error")) {
                    // The thrown gu carries whatever e0.f returns for the error element.
                    throw new com.xiaomi.push.gu(com.xiaomi.push.e0.f(parser));
                }
                // the results of these checks are not used
                if (parser.getName().equals("warning")) {
                    parser.next();
                    "multi-login".equals(parser.getName());
                } else {
                    parser.getName().equals("bind");
                }
            }
        }
        return null;
    }
}
