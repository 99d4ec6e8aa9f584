package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports that a feedback sheet was shown (event, feedback id, whether shown in full).
 */
public class ExposeReporter {

    public static final ExposeReporter instance = new ExposeReporter();

    public final List<String> reports = new CopyOnWriteArrayList<>();

    public void report(String event, String feedbackId, boolean full) {
        reports.add(event + ":" + feedbackId + ":" + full);
        Log.i("ExposeReporter", event + " " + feedbackId);
    }
}
