/*
 * Each of the three overrides first checks the static $ipChange hook. When
 * AndroidInstantRuntime.support accepts it for that method's own key, the call and its arguments
 * go to ipc$dispatch and that result is returned. Otherwise the method's own body runs, so run,
 * getProcesses and getName each answer a startup framework that queries the task's processes and
 * name.
 */
package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

/**
 * Startup task restricted to the main process. It reads the preferences named
 * "PreferenceForAppStart" and hands them to SplashCacheNotifier.init.
 */
public class SplashDataInitTask extends StartupTask {
    private static transient IpChange $ipChange;

    @Override
    public void run(LaunchContext launchContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "851850413")) {
            ipChange.ipc$dispatch("851850413", new Object[]{this, launchContext});
        } else {
            SplashCacheNotifier.init(PreferenceStore.getPreferences("PreferenceForAppStart"));
        }
    }

    @Override
    public List<Process> getProcesses() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-828982431")) {
            return (List) ipChange.ipc$dispatch("-828982431", new Object[]{this});
        }
        return CollectionUtils.listOf(new Process[]{Process.MAIN});
    }

    @Override
    public String getName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1542901360")) {
            return (String) ipChange.ipc$dispatch("-1542901360", new Object[]{this});
        }
        // The name is a string literal, not derived from the class, so renaming the class leaves
        // it unchanged.
        return "SplashDataInitTask";
    }
}
