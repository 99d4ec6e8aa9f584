/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: a Flutter page,
 * its unique id and URL.
 */
package com.idlefish.flutterboost.containers;

public interface FlutterViewContainer {
    String getUniqueId();

    String getUrl();
}
