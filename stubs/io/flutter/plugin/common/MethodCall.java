/* Stand-in for the Flutter engine (io.flutter): no Dart VM runs here, so a Flutter screen stays empty. Only the members the app calls. */
package io.flutter.plugin.common;

import java.util.Map;

/** A call from Dart: its method name and its arguments (a map, or null). */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
