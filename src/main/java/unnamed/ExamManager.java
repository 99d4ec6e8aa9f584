package unnamed;

import android.content.Context;

import com.mimero.smartuskit.PreferenceStore;
import com.mimero.smartuskit.ScanListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * The exams of a SmartKit probe and their presets. The exams are the kit's modes, in the order of
 * SmartSetting's MODE_PREGNANCY and MODE_BACK_FAT; their names are string resources. A preset holds
 * the gain and zoom the user last set in that exam, kept per probe.
 */
public final class ExamManager {
    public static final List<String> EXAMS = Arrays.asList("exam_pregnancy", "exam_backfat");
    private static final int[][] DEFAULTS = {{80, 2}, {70, 1}};
    private static ExamManager instance;

    /** 1 means the probe's exams are the kit's modes. */
    public int examType;
    private final PreferenceStore store;

    private ExamManager(Context context) {
        store = PreferenceStore.getInstance(context);
        examType = store.prefs.getInt("US_EXAM_TYPE", 0);
    }

    /** The context is needed only for the first call. */
    public static synchronized ExamManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExamManager(context);
        }
        return instance;
    }

    public List<String> getModes(String probeId) {
        return EXAMS;
    }

    public List<String> getExamList(String probeId) {
        return EXAMS;
    }

    public String resolveMode(String probeId, String mode) {
        return mode;
    }

    public void setCurrentMode(String probeId, String mode) {
        select(probeId, mode);
    }

    public String getCurrentMode(String probeId) {
        return getCurrentExam(probeId);
    }

    public String getExamName(String probeId) {
        return getCurrentExam(probeId);
    }

    public String getCurrentExam(String probeId) {
        String exam = store.getString(probeId + "_EXAM");
        return exam != null ? exam : EXAMS.get(0);
    }

    public void select(String probeId, String exam) {
        store.putString(probeId + "_EXAM", exam);
    }

    /** The exam's preset: {"gain": ..., "zoom": ...} as strings. */
    public JSONObject loadExam(String probeId, String exam) {
        int index = Math.max(0, EXAMS.indexOf(exam));
        JSONObject preset = new JSONObject();
        try {
            String kept = store.getString(probeId + "_" + exam);
            if (kept != null) {
                preset = new JSONObject(kept);
            }
            if (preset.isNull("gain")) {
                preset.put("gain", String.valueOf(DEFAULTS[index][0]));
            }
            if (preset.isNull("zoom")) {
                preset.put("zoom", String.valueOf(DEFAULTS[index][1]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return preset;
    }

    /** Keeps a changed parameter in the current exam's preset. */
    public void keep(String probeId, String name, String value) {
        String exam = getCurrentExam(probeId);
        JSONObject preset = loadExam(probeId, exam);
        try {
            preset.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        store.putString(probeId + "_" + exam, preset.toString());
    }

    public static final class ExamListener implements ScanListener {
        @Override
        public void onParameterChanged(String probeId, String name, String value) {
            if (instance != null) {
                instance.keep(probeId, name, value);
            }
        }
    }
}
