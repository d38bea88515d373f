/*
 * Loads a business bundle script as an AsyncTask and reports completion afterwards. doInBackground
 * takes the catalyst instance from the application's React Native host and passes it with the
 * bundle and component names to BasePopupWindow.loadScript. onPostExecute then invokes the
 * callback with no arguments; with a BundleLoadCallback this leads to
 * BundleDelegate.onBundleLoaded.
 */
package com.dangdang.ddrn;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Bundle加载线程
 */
public final class BundleLoadTask extends AsyncTask<Void, Void, Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 加载回调
     */
    private Callback callback = null;
    private boolean running = false;
    private ReactApplication reactApplication;
    private String bundleName; // Bundle名称
    private String componentName; // 组件名称

    /**
     * Bundle加载线程
     *
     * @param application   ReactApplication
     * @param bundleName String
     * @param componentName String
     * @param callback   Callback
     */
    public BundleLoadTask(ReactApplication application, String bundleName, String componentName, Callback callback) {
        this.callback = callback;
        reactApplication = application;
        this.bundleName = bundleName;
        this.componentName = componentName;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 25698, new Class[]{Void[].class}, Void.class);
        if (result.isSupported) {
            return (Void) result.result;
        }
        // Runs on the AsyncTask worker thread, so loadScript does not block the UI. The
        // application object is cast to Context, so it must be one.
        CatalystInstance instance = BasePopupWindow.getCatalystInstance(reactApplication.getReactNativeHost());
        BasePopupWindow.loadScript((Context) reactApplication,instance,bundleName,componentName);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 25699, new Class[]{Void.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null callback is allowed and simply means nobody is notified when loading ends.
        if (callback != null) {
            callback.invoke();
        }
    }
}
