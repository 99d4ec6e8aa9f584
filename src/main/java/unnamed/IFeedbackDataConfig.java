package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a feedback sheet asks, as the feedback service configures it: its title and button texts,
 * the choices (headers) with the reasons offered after a choice, the "ask less often" text, the
 * page that a jump-style sheet opens, and the sheet's style.
 */
public class IFeedbackDataConfig {

    /**
     * Style types: 0 two choices, 1 and 2 five choices, 3 a jump to a page, 4 no title, 5 buttons
     * always shown. A direct-submit style sends at once when its best choice is picked.
     */
    public static class Style {
        public int type;
        public boolean isDirectSubmit;

        public Style(int type, boolean isDirectSubmit) {
            this.type = type;
            this.isDirectSubmit = isDirectSubmit;
        }
    }

    public String title;
    public String submitText;
    public String cancelText;
    public String reduceText;
    public String jumpUrl;
    public String thanksText;
    public Style style = new Style(0, false);
    public final List<HeaderItem> headers = new ArrayList<>();
    public final List<String> reasons = new ArrayList<>();
}
