// Stand-in for the Xiaomi push SDK's packet readers (com.xiaomi.push.e0, not served): a message,
// iq or presence element, read as its name and attributes; an error element, as its text.
package com.xiaomi.push;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import unnamed.Stanza;
import unnamed.StanzaContext;

public final class e0 {

    private e0() {
    }

    public static Stanza e(XmlPullParser parser) {
        return read(parser);
    }

    public static Stanza a(XmlPullParser parser, StanzaContext context) {
        return read(parser);
    }

    public static Stanza b(XmlPullParser parser) {
        return read(parser);
    }

    public static String f(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_DOCUMENT && parser.getDepth() >= depth) {
            if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                break;
            }
        }
        return text.toString().trim();
    }

    private static Stanza read(XmlPullParser parser) {
        Stanza stanza = new Stanza(parser.getName());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            stanza.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return stanza;
    }
}
