/* Stand-in for React Native (com.facebook.react): no JavaScript engine runs here. Maven Central serves react-native only up to 0.20.1, which lacks this API. Only the members the app calls. */
package com.facebook.react.bridge;

public interface WritableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    void putArray(String key, WritableArray value);
}
