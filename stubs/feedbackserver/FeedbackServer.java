/*
 * Stand-in for the host app's feedback service, which can't be had: it keeps the feedback sheet
 * configured for each scene, hands out a trace id for each sheet shown, and keeps every answer
 * that is sent (feedback id, state, choice, reasons, "ask less often").
 */
package feedbackserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.IFeedbackDataConfig;

public final class FeedbackServer {

    public static final Map<String, IFeedbackDataConfig> CONFIGS = new HashMap<>();
    public static final List<String> ANSWERS = new ArrayList<>();
    private static int traces;

    private FeedbackServer() {
    }

    public static synchronized void configure(String scene, IFeedbackDataConfig config) {
        CONFIGS.put(scene, config);
    }

    /**
     * The scene's sheet, or null when none is configured (then no sheet is shown).
     */
    public static synchronized IFeedbackDataConfig fetchConfig(String scene) {
        return CONFIGS.get(scene);
    }

    public static synchronized String newTraceId() {
        return "trace-" + (++traces);
    }

    public static synchronized void submit(String answer) {
        ANSWERS.add(answer);
    }
}
