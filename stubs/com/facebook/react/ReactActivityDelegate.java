/* Stand-in for React Native (com.facebook.react): no JavaScript engine runs here. Maven Central serves react-native only up to 0.20.1, which lacks this API. Only the members the app calls. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Loads only when a component name is given. Unlike React Native, loadApp ignores appKey and
 * starts nothing in the new root view it attaches and shows.
 */
public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public Activity getPlainActivity() {
        return activity;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(activity);
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            loadApp(mainComponentName);
        }
    }

    protected void loadApp(String appKey) {
        ReactRootView rootView = createRootView();
        getReactNativeHost().getReactInstanceManager().attachRootView(rootView);
        activity.setContentView(rootView);
    }

    protected void onDestroy() {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostDestroy(activity);
        }
    }
}
