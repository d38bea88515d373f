/* Stand-in for React Native (com.facebook.react): no JavaScript engine runs here. Maven Central serves react-native only up to 0.20.1, which lacks this API. Only the members the app calls. */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the React context as the engine does, less the JavaScript: on a new thread, a context
 * with the native modules of the host's packages; then, on the UI thread, it becomes the current
 * context and each listener is told. Until then getCurrentReactContext() is null.
 */
public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Context context;
    private final List<ReactPackage> packages;
    private final String bundleAssetName;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private final List<ReactRootView> rootViews = new ArrayList<>();
    private boolean startedCreating;
    private volatile ReactContext currentContext;
    private Activity currentActivity;

    ReactInstanceManager(Context context, List<ReactPackage> packages, String bundleAssetName) {
        this.context = context;
        this.packages = packages;
        this.bundleAssetName = bundleAssetName;
    }

    public boolean hasStartedCreatingInitialContext() {
        return startedCreating;
    }

    public void createReactContextInBackground() {
        startedCreating = true;
        new Thread(() -> {
            ReactApplicationContext reactContext = new ReactApplicationContext(context);
            for (ReactPackage reactPackage : packages) {
                reactPackage.createNativeModules(reactContext);
            }
            UiThreadUtil.runOnUiThread(() -> {
                currentContext = reactContext;
                for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
                    listener.onReactContextInitialized(reactContext);
                }
            });
        }, "create_react_context").start();
    }

    public ReactContext getCurrentReactContext() {
        return currentContext;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public void attachRootView(ReactRootView rootView) {
        if (!rootViews.contains(rootView)) {
            rootViews.add(rootView);
        }
    }

    public void detachRootView(ReactRootView rootView) {
        rootViews.remove(rootView);
    }

    public void onHostResume(Activity activity, Object backButtonHandler) {
        currentActivity = activity;
    }

    public void onHostPause(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void onHostDestroy(Activity activity) {
        onHostPause(activity);
    }
}
