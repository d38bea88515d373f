/*
 * Configures the React Native instance that DangApplication serves from its ddrn process.
 * Developer support is off, the JS bundle is read from the asset named by Config.CORE_BUNDLE_FILE,
 * and three packages are registered. The superclass receives the application as its Application.
 */
package com.dangdang.buy2;

import android.app.Application;

import androidx.annotation.Nullable;

import com.BV.LinearGradient.LinearGradientPackage;
import com.dangdang.ddrn.Config;
import com.dangdang.ddrn.DDReactPackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;

public final class DangReactNativeHost extends ReactNativeHost {
    public static ChangeQuickRedirect changeRedirect;
    final DangApplication application;

    DangReactNativeHost(DangApplication application, Application application3) {
        super(application3);
        this.application = application;
    }

    @Override
    public final boolean getUseDeveloperSupport() {
        // With developer support off, React Native loads the bundle from the asset named below
        // rather than from a development server.
        return false;
    }

    @Override
    public final List<ReactPackage> getPackages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1669, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Returns a new fixed-size list on each call: the core package, the app's own package, and
        // the linear gradient package, unless a patch supplies the list.
        return Arrays.asList(new ReactPackage[]{new MainReactPackage(), new DDReactPackage(), new LinearGradientPackage()});
    }

    @Override
    @Nullable
    public final String getBundleAssetName() {
        return Config.CORE_BUNDLE_FILE;
    }
}
