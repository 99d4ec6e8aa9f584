package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Marks each occurrence of the keyword in a text with &lt;red&gt;...&lt;/red&gt;, ignoring case.
 */
public final class KeywordHighlighter {

    private KeywordHighlighter() {
    }

    public static String highlight(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (int at; (at = lower.indexOf(key, from)) >= 0; from = at + key.length()) {
            out.append(text, from, at).append("<red>").append(text, at, at + key.length()).append("</red>");
        }
        return out.append(text.substring(from)).toString();
    }
}
