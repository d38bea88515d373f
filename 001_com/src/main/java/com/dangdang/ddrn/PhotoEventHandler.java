/*
 * Delivers compressed photo paths to JavaScript on the handler's thread. On message 1 it wraps
 * DDReactActivity.pendingItems as "filePathArray" in a map and emits it as a "photos" device event
 * through DDNativeModule.mContext.
 */
package com.dangdang.ddrn;

import android.os.Handler;
import android.os.Message;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoEventHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDReactActivity activity;

    PhotoEventHandler(DDReactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25692, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no React context stored on DDNativeModule, the message is dropped, so those paths
        // never reach JavaScript.
        if (DDNativeModule.mContext == null) {
            return;
        }
        if (msg.what == 1) {
            WritableMap params = Arguments.createMap();
            params.putArray("filePathArray", DDReactActivity.pendingItems);
            DDNativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("photos", params);
        }
    }
}
