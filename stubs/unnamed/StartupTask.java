/*
 * Stand-in for the host app's start-up framework (not rebuilt): the base of a start-up task. The
 * host's Application runs each task whose processes name the one it runs in; run hands on to
 * initialize unless the task does its work in run itself.
 */
package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;

import java.util.List;

public abstract class StartupTask {

    public abstract String getName();

    public abstract List<Process> getProcesses();

    public void run(LaunchContext launchContext) {
        initialize(launchContext);
    }

    public void initialize(LaunchContext launchContext) {
    }
}
