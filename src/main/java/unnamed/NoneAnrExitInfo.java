/*
 * Wraps an application exit record whose reason is not an ANR so it can be passed where an ANRInfo
 * is expected. The constructor stores the record and then runs two Preconditions.checkState checks
 * on it: that it is non-null, and that its reason is not ApplicationExitInfo.REASON_ANR. The
 * interface methods return fixed values: type 0 and an empty trace. Only toString shows the
 * wrapped record.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.android.dingtalk.diagnosis.base.ANRInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class NoneAnrExitInfo implements ANRInfo {
    // patch hook; when a patch supports a method, the call is redirected to it
    private static transient IpChange $ipChange;

    public final ExitInfo exitInfo;

    public NoneAnrExitInfo(ExitInfo exitInfo) {
        this.exitInfo = exitInfo;
        // The field is assigned before the checks run, so each check tests the stored record.
        Preconditions.checkState(this.exitInfo != null, "exit info is null");
        // The null test is repeated so that getReason is evaluated only on a non-null record.
        Preconditions.checkState(this.exitInfo != null && this.exitInfo.getReason() != ApplicationExitInfo.REASON_ANR, "exit info is ANR type");
    }

    @Override
    public int getANRType() {
        if (AndroidInstantRuntime.support($ipChange, "684633551")) {
            return (Integer) $ipChange.ipc$dispatch("684633551", new Object[]{this});
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public String getTrace() {
        if (AndroidInstantRuntime.support($ipChange, "-602065846")) {
            return (String) $ipChange.ipc$dispatch("-602065846", new Object[]{this});
        }
        return "";
    }

    @Override
    public String toString() {
        if (AndroidInstantRuntime.support($ipChange, "-815210841")) {
            return (String) $ipChange.ipc$dispatch("-815210841", new Object[]{this});
        }
        return "NoneANRExitInfo{" +
                "mExitInfo=" + exitInfo +
                '}';
    }
}
