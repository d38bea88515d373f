/* Stand-in for React Native (com.facebook.react): no JavaScript engine runs here. Maven Central serves react-native only up to 0.20.1, which lacks this API. Only the members the app calls. */
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;
    private Object eventListener;
    private String jsModuleName;

    public ReactRootView(Context context) {
        super(context);
    }

    public void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        this.reactInstanceManager = reactInstanceManager;
    }

    public void setJSModuleName(String jsModuleName) {
        this.jsModuleName = jsModuleName;
    }

    public void setEventListener(Object eventListener) {
        this.eventListener = eventListener;
    }

    public void unmountReactApplication() {
        if (reactInstanceManager != null) {
            reactInstanceManager.detachRootView(this);
            reactInstanceManager = null;
        }
        removeAllViews();
    }
}
