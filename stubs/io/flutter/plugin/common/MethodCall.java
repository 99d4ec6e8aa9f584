/*
 * Stand-in for the Flutter embedding's platform channels (io.flutter.plugin.common), which no
 * registry serves: a call from Dart, its method and arguments.
 */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
