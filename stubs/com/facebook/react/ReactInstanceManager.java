/* Stand-in for React Native (com.facebook.react): no JavaScript engine runs here. Maven Central serves react-native only up to 0.20.1, which lacks this API. Only the members the app calls. */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Without a JavaScript engine no context is ever created: listeners are kept but never called,
 * and getCurrentReactContext() stays null, which the app treats as a failed load.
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
    }

    public ReactContext getCurrentReactContext() {
        return null;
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
