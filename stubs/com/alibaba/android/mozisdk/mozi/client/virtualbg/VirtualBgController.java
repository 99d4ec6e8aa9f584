/*
 * Stand-in for the host app's conference SDK (mozisdk.mozi.client.virtualbg), not rebuilt: the
 * controller of the camera's virtual background. The segmentation engine is not rebuilt; it is
 * ready once its environment is; an applied background is kept through the IVBSave.
 */
package com.alibaba.android.mozisdk.mozi.client.virtualbg;

import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mozisdk.conf.virtualbg.VBEnvInitialization;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VirtualBgController {
    private final VBEnvInitialization environment;
    private final IVBSave save;
    private final List<IVBInitListener> initListeners = new CopyOnWriteArrayList<>();
    private String background;
    private boolean ready;

    public VirtualBgController(ILiveSession.LiveClient client, VBEnvInitialization environment, IVBSave save) {
        this.environment = environment;
        this.save = save;
    }

    public void addInitListener(IVBInitListener listener) {
        initListeners.add(listener);
        if (ready) {
            listener.onInitResult(true);
        }
    }

    public void removeInitListener(IVBInitListener listener) {
        initListeners.remove(listener);
    }

    public void preInitSegment() {
        ready = environment.prepare();
        for (IVBInitListener listener : initListeners) {
            listener.onInitResult(ready);
        }
    }

    public void setSelectedBackground(String name) {
        background = name;
        save.saveSelectedVirtualBg(name);
    }

    public String getSelectedBackground() {
        return background;
    }
}
