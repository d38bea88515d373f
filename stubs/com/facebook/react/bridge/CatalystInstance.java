/* Stand-in for React Native (com.facebook.react): no JavaScript engine runs here. Maven Central serves react-native only up to 0.20.1, which lacks this API. Only the members the app calls. */
package com.facebook.react.bridge;

public interface CatalystInstance {
    void loadScriptFromAssets(android.content.res.AssetManager assetManager, String assetURL, boolean loadSynchronously);

    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);
}
