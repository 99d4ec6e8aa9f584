/*
 * Holds one task's status snapshot and answers status questions from its numeric state and
 * subState codes. Each method first defers to the dispatch hook when the hook supports that
 * method, and otherwise computes the answer from the fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class TaskState {

    private static transient IpChange $ipChange;
    public String taskId;
    public int state;
    public int subState;
    public String tag;
    public long timestamp;

    @Nullable
    public Map<String, String> extras;

    /**
     * Equal when both are null, or when taskId, state, subState and tag all match. timestamp and
     * extras are ignored, so snapshots of the same status taken at different times count as the
     * same. One null and one non-null give false.
     */
    public static boolean isSameState(TaskState state1, TaskState state2) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-822515867")) {
            return (Boolean) change.ipc$dispatch("-822515867", new Object[]{state1, state2});
        } else if (state1 == null && state2 == null) {
            return true;
        } else {
            if (state1 == null || state2 == null) {
                return false;
            }
            return ObjectsUtil.isEqual(state1.taskId, state2.taskId) && state1.state == state2.state && state1.subState == state2.subState && ObjectsUtil.isEqual(state1.tag, state2.tag);
        }
    }

    public boolean isDone() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1045518")) {
            return (Boolean) change.ipc$dispatch("-1045518", new Object[]{this});
        }
        return this.state == 2;
    }

    public boolean isRunning() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-72874124")) {
            return (Boolean) change.ipc$dispatch("-72874124", new Object[]{this});
        }
        return this.state == 1;
    }

    public boolean isFinishedAll() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1654743684")) {
            return (Boolean) change.ipc$dispatch("-1654743684", new Object[]{this});
        }
        // Both codes must be 3; state 3 with any other subState is not finished-all and also
        // matches none of the other checks.
        return this.state == 3 && this.subState == 3;
    }

    public boolean isPending() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-39293273")) {
            return (Boolean) change.ipc$dispatch("-39293273", new Object[]{this});
        }
        return this.state == 0;
    }
}
