/*
 * Registers APM setup as a startup task that runs only in the main process. getName and
 * getProcesses describe the task to the startup framework. initialize builds an ApmConfig from the
 * launch context's Application and passes it, with the same Application, to ApmInitializer.init.
 * Each method first checks $ipChange, and when AndroidInstantRuntime.support accepts the method's
 * key, the call goes to ipc$dispatch instead of the body.
 */
package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class ApmInitTask extends StartupTask {
    private static transient IpChange $ipChange;

    @Override
    public String getName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1292669566")) {
            return (String) ipChange.ipc$dispatch("-1292669566", new Object[]{this});
        }
        return "APMInitTask";
    }

    @Override
    public List<Process> getProcesses() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-858904913")) {
            return (List) ipChange.ipc$dispatch("-858904913", new Object[]{this});
        }
        // The list holds exactly one entry, Process.MAIN, so other processes skip this task.
        return ListUtils.asList(new Process[]{Process.MAIN});
    }

    @Override
    public void initialize(LaunchContext launchContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1780485729")) {
            ipChange.ipc$dispatch("-1780485729", new Object[]{this, launchContext});
            return;
        }
        ApmInitializer.init(ApmConfig.create(launchContext.getApplication()), launchContext.getApplication());
    }
}
