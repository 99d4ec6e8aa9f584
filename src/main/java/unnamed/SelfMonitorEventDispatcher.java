/*
 * Sends each MonitorEvent first to the process-wide static listener, if one is set, and then to
 * this instance's listeners in the order they were added.
 */
package unnamed;

import com.alibaba.analytics.core.selfmonitor.SelfMonitorEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelfMonitorEventDispatcher {
	public List<SelfMonitorEventListener> listeners;
	public static SelfMonitorEventListener globalListener;

	public SelfMonitorEventDispatcher() {
		listeners = Collections.synchronizedList(new ArrayList<SelfMonitorEventListener>());
	}

	public void dispatchEvent(MonitorEvent event) {
		// Reading the static field once means a concurrent reset to null after the check cannot
		// cause a NullPointerException on the call.
		SelfMonitorEventListener global = globalListener;
		if (global != null){
			global.onEvent(event);
		}
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onEvent(event);
		}
	}

	public void addListener(SelfMonitorEventListener listener) {
		listeners.add(listener);
	}

}
