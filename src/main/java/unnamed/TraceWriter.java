/*
 * Joins string fragments and writes the result as an error on a held Trace, and can end that
 * trace; both steps do nothing when the trace is null.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.trace.Trace;

/**
 * 跟踪日志写入
 */
public class TraceWriter {
    public Trace trace;

    public TraceWriter(Trace trace) {
        this.trace = trace;
    }

    public final String concat(String[] traceInfos) {
        // A null or empty array yields an empty string, which logError then drops without touching
        // the trace.
        if(traceInfos == null || traceInfos.length == 0) {
            return "";
        }
        DDStringBuilder stringBuilder = DDStringBuilderProxy.getDDStringBuilder();
        for(String traceInfo : traceInfos) {
            stringBuilder.append(traceInfo);
        }
        return stringBuilder.toString();
    }

    /**
     * 记录日志信息
     */
    public void logError(String ... infos) {
        // Fragments are joined in order with no separator, e.g. ("a", "b") gives "ab".
        String content = concat(infos);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (trace != null) {
            trace.error(content);

        }
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
        }
    }

    public void end() {
        if (trace != null) {
            trace.endTrace();
        }
    }
}
