/*
 * Drives vivo push through the vivo PushClient. register initializes the client and turns push on;
 * unregister turns it off; setPushEnabled reports the locally stored token to the server.
 * selectEngine keeps this engine only when the client says the device supports vivo push, and
 * otherwise defers to the factory given to setFallbackEngine. Each public method first consults
 * its Robust patch hook.
 */
package com.dangdang.buy2.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.push.base.PushBuilderFactory;
import com.dangdang.buy2.push.base.PushController;
import com.dangdang.buy2.push.common.PushChannel;
import com.dangdang.buy2.push.vivo.request.VivoTokenRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public final class VivoPushEngine extends PushController implements PushBuilderFactory {
    public static ChangeQuickRedirect redirect;
    /**
     * Next factory in the selection chain; selectEngine calls it without a null check whenever
     * vivo push is unsupported.
     */
    private PushBuilderFactory fallbackEngine;
    /**
     * One listener instance is passed to both turnOnPush and turnOffPush, and it only logs the
     * resulting state.
     */
    private IPushActionListener pushListener = new VivoStateListener(this);

    public VivoPushEngine(Context context) {
        super(context);
    }

    @Override
    public final void register() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("push", "push vivo VivoPushEngine start");
        unsubscribeAll();
        // initialize runs before turnOnPush on the same client instance. Any Throwable from either
        // call is dropped, so register does not fail outward.
        try {
            PushClient.getInstance(this.context).initialize();
            PushClient.getInstance(this.context).turnOnPush(this.pushListener);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void unregister() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PushClient.getInstance(this.context).turnOffPush(this.pushListener);
    }

    @Override
    public final void setPushEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)}, this, redirect, false, 18564, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is reported when no vivo token is stored under this key.
        String token = CommonPrefs.getInstance(this.context).getString("vivo_push_token_key");
        if (!TextUtils.isEmpty(token)) {
            VivoTokenRequest request = new VivoTokenRequest(this.context, token);
            // The request object is also handed to its callback, so the callback can read the
            // reply from it once the call completes.
            request.asyncJsonRequest(new VivoSetupCallback(this, request));
        }
    }

    @Override
    public final PushController selectEngine(PushChannel channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{channel}, this, redirect, false, 18565, new Class[]{PushChannel.class}, PushController.class);
        if (result.isSupported) {
            return (PushController) result.result;
        }
        // Starts as false, so a Throwable from isSupport also sends selection to the fallback
        // engine.
        boolean isSupport = false;
        try {
            isSupport = PushClient.getInstance(this.context).isSupport();
        } catch (Throwable e) {
        }
        if (isSupport) {
            return this;
        }
        return this.fallbackEngine.selectEngine(channel);
    }

    /**
     * Returns this so engines can be chained in one expression.
     */
    public final PushBuilderFactory setFallbackEngine(PushBuilderFactory other) {
        this.fallbackEngine = other;
        return this;
    }
}
