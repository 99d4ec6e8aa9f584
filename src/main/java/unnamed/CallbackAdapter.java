/*
 * A Callback that extends CallbackBase, where each of the three methods does nothing unless
 * AndroidInstantRuntime.support accepts the static $ipChange for that method's key. When it is
 * accepted, the method forwards the receiver and its arguments to ipc$dispatch.
 */
package unnamed;

import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class CallbackAdapter<T> extends CallbackBase implements Callback<T> {
    /**
     * Every instance shares this static field. Each method reads it once into a local, so the
     * support check and the dispatch use the same reference.
     */
    private static transient IpChange $ipChange;

    @Override // com.alibaba.wukong.Callback
    public void onException(String code, String msg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "927159353")) {
            ipChange.ipc$dispatch("927159353", new Object[]{this, code, msg});
        }
    }

    @Override // com.alibaba.wukong.Callback
    public void onProgress(T data, int progress) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-533336418")) {
            ipChange.ipc$dispatch("-533336418", new Object[]{this, data, progress});
        }
    }

    @Override // com.alibaba.wukong.Callback
    public void onSuccess(T data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1246978765")) {
            ipChange.ipc$dispatch("1246978765", new Object[]{this, data});
        }
    }
}
