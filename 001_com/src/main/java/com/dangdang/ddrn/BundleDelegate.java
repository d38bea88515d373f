package com.dangdang.ddrn;

import android.app.Activity;
import android.os.Bundle;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import javax.annotation.Nullable;

public final class BundleDelegate extends ReactActivityDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = "DDBundleDelegate";
    private String launchParams = null; //启动参数
    private String loadedApp = null;
    private String componentName; // 组件名称
    private String bundleName; // Bundle名称
    ReactRootView reactRootView; // 业务组件的RootView，startBundle中创建


    /**
     * 创建BundleDelegate
     *
     * @param activity Activity
     */
    public BundleDelegate(Activity activity) {
        // Passes null as the main component name; the component is taken from the intent's
        // "ComponentName" extra instead.
        super(activity, null);
    }

    /**
     * Core Bundle加载完成后启动业务Bundle，失败时跳转错误页
     */
    void onCoreContextReady() {
        // When PatchProxy reports the call as supported, the method returns without running its
        // body; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The host is resumed before the business bundle starts. Any throwable here or inside
            // startBundle sends the user to the core error route and finishes the activity.
            getReactNativeHost().getReactInstanceManager().onHostResume(getBundleActivity(), null);
            DebugLog.debug("DDRN","Core Bundle is done.");
            startBundle();
        } catch (Throwable e) {
            UrlDispatcher.getInstance().route(getBundleActivity(),"rncoreerror://").open();
            getBundleActivity().finish();
            e.printStackTrace();
        }
    }

    /**
     * 业务Bundle加载完成后挂载RootView
     */
    void onBundleLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Attaches the root view that startBundle stored through BasePopupWindow, running only
        // once BundleLoadCallback is invoked.
        ReactRootView mReactRootView = BasePopupWindow.getRootView(this);
        getReactNativeHost().getReactInstanceManager().attachRootView(mReactRootView);
        getBundleActivity();
    }

    DDBundleActivity getBundleActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25653, new Class[0], DDBundleActivity.class);
        // The resolved activity is cast to DDBundleActivity, so any other host type fails with a
        // ClassCastException.
        return result.isSupported ? (DDBundleActivity) result.result : (DDBundleActivity) BasePopupWindow.getActivity(this);
    }

    @Nullable
    @Override
    public Bundle getLaunchOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25654, new Class[0], Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Returns null when no launch parameters are set; otherwise returns a Bundle holding a
        // single "params" string.
        Bundle extra = null;
        if (launchParams != null) {
            extra = new Bundle();
            extra.putString("params", launchParams);
        }
        return extra;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25655, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Tries the time-code call directly. If it throws, the "ddsecurity" native library is
        // loaded and the call is retried once. A second failure is only logged, leaving
        // Config.timeCode at its previous value.
        try {
            //获取TimeCode
            Config.timeCode = Security.default_time_code();
        } catch (Throwable t) {
            try {
                System.loadLibrary("ddsecurity");
                Config.timeCode = Security.default_time_code();
            } catch (Throwable throwable) {
                DebugLog.error("Security", throwable.toString());
            }
        }
        if (loadedApp == null) {
            String jsBundleName = getBundleActivity().getIntent().getStringExtra("ComponentName");
            loadApp(jsBundleName);
        }
    }


    void startBundle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        componentName = getBundleActivity().getIntent().getStringExtra("ComponentName");
        bundleName = getBundleActivity().getIntent().getStringExtra("BundleName");
        DebugLog.debug("DDRN","Business bundle is start");
        ReactRootView mReactRootView = createRootView();
        BasePopupWindow.setRootView(this,mReactRootView);
        ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
        BasePopupWindow.setReactInstanceManager(mReactRootView,reactInstanceManager);
        BasePopupWindow.setJSModuleName(mReactRootView,componentName);
        getBundleActivity();
        mReactRootView.setEventListener(null);
        getLaunchOptions();
        BasePopupWindow.prepare();
        // The view is shown before the context check, so when the context is missing the error
        // route opens and the activity finishes right after.
        getBundleActivity().setContentView(mReactRootView);
        if (reactInstanceManager.getCurrentReactContext() == null) { // 加载失败
            UrlDispatcher.getInstance().route(getBundleActivity(),"rncoreerror://").open();
            getBundleActivity().finish();
            return;
        }
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BasePopupWindow.initRootView(BasePopupWindow.getRootView(this));
        ReactInstanceManager instanceManager = getReactNativeHost().getReactInstanceManager();
        DDBundleActivity activity = getBundleActivity();
        // Resumes the host with the activity serving as both the current activity and the
        // back-button handler.
        instanceManager.onHostResume(activity, activity);
        BundleLoadCallback callback = new BundleLoadCallback(this);
        BasePopupWindow.loadBundle((ReactApplication) activity.getApplication(), bundleName, componentName, callback);
    }

    @Override
    public void loadApp(String appKey) {
        if (PatchProxy.proxy(new Object[]{appKey}, this, changeQuickRedirect, false, 25658, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the "CorrectRNAction" extra in Config before either branch runs, so it is set
        // before any bundle starts.
        Config.correctAction = getBundleActivity().getIntent().getStringExtra("CorrectRNAction");
        ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
        // The first call registers CoreContextListener and starts context creation off the main
        // thread; later calls go straight to startBundle. If creation has begun but no context
        // exists yet, startBundle finds a null context and takes its error path.
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) { // 加载RN内核，开启异步线程
            reactInstanceManager.addReactInstanceEventListener(new CoreContextListener(this));
            reactInstanceManager.createReactContextInBackground();
        } else {
            this.startBundle();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null view, meaning startBundle never ran, skips the unmount. Otherwise the view is
        // unmounted and cleared before the superclass teardown.
        ReactRootView mReactRootView = BasePopupWindow.getRootView(this);
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            BasePopupWindow.setRootView(this,null);
        }
        super.onDestroy();
    }
}
