package com.dangdang.ddrn;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;

/**
 * Helpers that BundleDelegate, BundleLoadTask and DDNativeModule use to reach the React Native
 * host, the delegate's activity and root view, and the JS component now shown.
 */
final class BasePopupWindow {
    /**
     * The component that JS reports as shown (DDNativeModule.getCurrentComponent); DDReactActivity
     * reads it to decide what the back key does.
     */
    static String currentComponent;

    private BasePopupWindow() {
    }

    static Activity getActivity(BundleDelegate delegate) {
        return delegate.getPlainActivity();
    }

    static ReactRootView getRootView(BundleDelegate delegate) {
        return delegate.reactRootView;
    }

    static void setRootView(BundleDelegate delegate, ReactRootView rootView) {
        delegate.reactRootView = rootView;
    }

    static void setReactInstanceManager(ReactRootView rootView, ReactInstanceManager reactInstanceManager) {
        rootView.setReactInstanceManager(reactInstanceManager);
    }

    static void setJSModuleName(ReactRootView rootView, String jsModuleName) {
        rootView.setJSModuleName(jsModuleName);
    }

    /**
     * A root view is set up on the UI thread only.
     */
    static void prepare() {
        if (!UiThreadUtil.isOnUiThread()) {
            throw new IllegalStateException("Expected to run on UI thread!");
        }
    }

    /**
     * Clears what an earlier component left in the root view before the business bundle mounts.
     */
    static void initRootView(ReactRootView rootView) {
        rootView.removeAllViews();
    }

    /**
     * Loads the business bundle off the main thread; callback runs on the main thread afterwards.
     */
    static void loadBundle(ReactApplication application, String bundleName, String componentName, Callback callback) {
        new BundleLoadTask(application, bundleName, componentName, callback).execute();
    }

    /**
     * Null while the host has no React context.
     */
    static CatalystInstance getCatalystInstance(ReactNativeHost host) {
        ReactContext context = host.getReactInstanceManager().getCurrentReactContext();
        return context == null ? null : context.getCatalystInstance();
    }

    /**
     * Runs the business bundle shipped in the assets under bundleName in the instance.
     */
    static void loadScript(Context context, CatalystInstance instance, String bundleName, String componentName) {
        if (instance == null) {
            return;
        }
        instance.loadScriptFromAssets(context.getAssets(), "assets://" + bundleName, false);
    }
}
