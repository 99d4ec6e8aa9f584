/*
 * Stand-in for the Flutter embedding's plug-in registry (io.flutter.plugin.common), which no
 * registry serves: what a plug-in gets when the engine registers it.
 */
package io.flutter.plugin.common;

import android.content.Context;

public interface PluginRegistry {

    interface Registrar {
        Context activeContext();

        BinaryMessenger messenger();
    }
}
