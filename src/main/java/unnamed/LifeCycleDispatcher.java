package unnamed;

import com.solmetix.common.base.glidelifecycle.LifeCycleCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hands a page's start, stop and destroy on to the callbacks registered with it. Callbacks are
 * held weakly, so a forgotten one does not keep its presenter alive; each event goes to a copy of
 * the set, so a callback may remove itself while it runs.
 */
public class LifeCycleDispatcher implements LifeCycleCallBack {
    public final Set<LifeCycleCallBack> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void addLifeCycleListener(LifeCycleCallBack lifeCycleCallBack) {
        if (lifeCycleCallBack != null) {
            listeners.add(lifeCycleCallBack);
        }
    }

    public void removeListener(LifeCycleCallBack lifeCycleCallBack) {
        listeners.remove(lifeCycleCallBack);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public List<LifeCycleCallBack> snapshot() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void onStart() {
        for (LifeCycleCallBack callBack : snapshot()) {
            callBack.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifeCycleCallBack callBack : snapshot()) {
            callBack.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (LifeCycleCallBack callBack : snapshot()) {
            callBack.onDestroy();
        }
    }
}
