/*
 * Shared registry that maps ids to ExposerManager instances, each built for one id and one
 * container view; callers look them up with get and end them with release.
 */
package com.belrovia.wealth.ls.exposer;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import unnamed.ExposerManager;

public enum ExposerForest {

    INSTANCE;

    private Map<String, ExposerManager> managerMap = new HashMap<>();

    public final void release(String id) {
        ExposerManager manager = managerMap.get(id);
        if (manager != null) {
            manager.release();
            managerMap.remove(id);
        }
    }

    public final ExposerManager get(String id) {
        return managerMap.get(id);
    }

    public final boolean registerExposerTree(String id, View containerView) {
        // Returns true only for a new id; an existing entry is overwritten and the call returns
        // false.
        return managerMap.put(id, new ExposerManager(id, containerView)) == null;
    }

}
