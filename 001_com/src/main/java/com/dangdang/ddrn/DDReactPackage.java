/*
 * Registers the native side with React Native. Each createNativeModules call returns a fresh list
 * holding one DDNativeModule built with this package's DDReactActivity. No view managers are
 * supplied.
 */
package com.dangdang.ddrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DDReactPackage implements ReactPackage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per package and shared by every DDNativeModule this package creates.
     */
    public DDReactActivity reactActivity = new DDReactActivity();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 25696, new Class[]{ReactApplicationContext.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new DDNativeModule(reactContext, reactActivity));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 25697, new Class[]{ReactApplicationContext.class}, List.class);
        // Collections.emptyList is immutable, so callers cannot add view managers to the returned
        // list.
        return result.isSupported ? (List) result.result : Collections.emptyList();
    }
}
