/*
 * Drives Huawei push. register initializes the Huawei push agent and asks it for a token;
 * unregister releases the agent's client and lifecycle managers; setPushEnabled reports the stored
 * token to the server. selectEngine is one link of a chain: it returns this engine only on an EMUI
 * device where Huawei Mobile Services reports itself available, and otherwise hands the channel to
 * the factory set by setFallbackEngine. Each public method first consults its Robust patch hook,
 * and a supported patch result replaces the rest of the body.
 */
package com.dangdang.buy2.push.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dangdang.buy2.push.base.PushBuilderFactory;
import com.dangdang.buy2.push.base.PushController;
import com.dangdang.buy2.push.common.PushChannel;
import com.dangdang.buy2.push.common.PushUtils;
import com.dangdang.buy2.push.hw.agent.PushAgent;
import com.dangdang.buy2.push.hw.agent.callback.TokenCallbackRegistrar;
import com.dangdang.buy2.push.hw.agent.callback.listener.TokenListener2;
import com.dangdang.buy2.push.hw.agent.common.ClientManager;
import com.dangdang.buy2.push.hw.agent.common.LifecycleManager;
import com.dangdang.buy2.push.hw.agent.common.PushLogger;
import com.dangdang.buy2.push.hw.report.TokenReporter;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonPrefs;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HuaweiPushEngine extends PushController implements PushBuilderFactory {
    public static ChangeQuickRedirect redirect;
    /**
     * Next factory in the selection chain. It must be set before selectEngine runs on a device
     * that fails the Huawei checks, because that path calls it without a null check.
     */
    private PushBuilderFactory fallbackEngine;

    public HuaweiPushEngine(Context context) {
        super(context);
    }

    /**
     * Runs in order: clear existing subscriptions, install the log bridge, initialize the agent,
     * then request a token. Any Throwable from initialization or the token request is caught and
     * dropped, so those failures never reach the caller.
     */
    @Override
    public final void register() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("push", "push hw HMSAgent start");
        unsubscribeAll();
        // Installing the logger has its own patch hook, so a patch can skip it while the rest of
        // register still runs.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 18393, new Class[0], Void.TYPE).isSupported) {
            PushLogger.setCallback(new HuaweiLogger(this));
        }
        try {
            // Initializes the HMS agent after checking that its major version matches the SDK
            Application application = (Application) this.context;
            // The engine's context must be the Application itself. Any other Context makes this
            // cast throw, and the outer catch then skips the token request as well.
            PatchProxyResult initResult = PatchProxy.proxy(new Object[]{application}, null, PushAgent.changeQuickRedirect,
                    true, 18403, new Class[]{Application.class}, Boolean.TYPE);
            // If a patch handles agent init, its boolean result is discarded and the built-in init
            // below is skipped.
            if (initResult.isSupported) {
                ((Boolean) initResult.result).booleanValue();
            } else {
                PatchProxyResult initWithActivityResult = PatchProxy.proxy(new Object[]{application, null}, null,
                        PushAgent.changeQuickRedirect, true, 18404,
                        new Class[]{Application.class, Activity.class}, Boolean.TYPE);
                if (initWithActivityResult.isSupported) {
                    ((Boolean) initWithActivityResult.result).booleanValue();
                } else if (application == null) {
                    PushLogger.error("the param of method HMSAgent.init can not be null !!!");
                } else {
                    if (application == null) {
                        application = ((Activity) null).getApplication();
                    }
                    if (application == null) {
                        PushLogger.error("the param of method HMSAgent.init app can not be null !!!");
                    } else {
                        PatchProxyResult versionResult = PatchProxy.proxy(new Object[]{application}, null,
                                PushAgent.changeQuickRedirect, true, 18401, new Class[]{Context.class},
                                Boolean.TYPE);
                        boolean versionMatches;
                        if (versionResult.isSupported) {
                            versionMatches = (Boolean) versionResult.result;
                        } else {
                            // The major version is the agent version string divided by 1000.
                            // "020603306" parses to 20603306, and long division gives 20603, which
                            // equals the expected SDK major code, so init continues. A mismatch
                            // logs the message and shows a long Toast instead.
                            long majorVersion = Long.parseLong("020603306") / 1000L;
                            if (20603L != majorVersion) {
                                String message = "error: HMSAgent major version code (" + majorVersion
                                        + ") does not match HMSSDK major version code (20603)";
                                PushLogger.error(message);
                                Toast.makeText(application, message, Toast.LENGTH_LONG).show();
                                versionMatches = false;
                            } else {
                                versionMatches = true;
                            }
                        }
                        // The client and lifecycle managers are initialized only after the version
                        // check passes; unregister releases the same two singletons.
                        if (versionMatches) {
                            PushLogger.info("init HMSAgent 020603306 with hmssdkver 20603306");
                            ClientManager.INSTANCE.init(application);
                            LifecycleManager.INSTANCE.init(application);
                        }
                    }
                }
            }
            // Requests a push token
            HuaweiAgentListener listener = new HuaweiAgentListener(this);
            // The token request sits outside the init branches, so it runs even when agent init
            // was skipped or logged an error.
            if (!PatchProxy.proxy(new Object[]{listener}, null, PushAgent.Holder.changeQuickRedirect, true, 18410,
                    new Class[]{TokenListener2.class}, Void.TYPE).isSupported) {
                new TokenCallbackRegistrar().register(listener);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void unregister() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both managers are released only when no patch handles the agent's destroy hook, client
        // manager first, as in init.
        if (!PatchProxy.proxy(new Object[0], null, PushAgent.changeQuickRedirect, true, 18405, new Class[0],
                Void.TYPE).isSupported) {
            PushLogger.info("destroy HMSAgent");
            ClientManager.INSTANCE.release();
            LifecycleManager.INSTANCE.release();
        }
    }

    @Override
    public final void setPushEnabled(boolean enabled) {
        // The boolean is boxed as Byte 1 or 0 for the patch arguments. Beyond that, enabled does
        // not change what the method sends.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)}, this, redirect, false, 18394, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A missing or empty stored token means nothing is reported.
        String token = CommonPrefs.getInstance(this.context).getString("hw_push_token_key");
        if (!TextUtils.isEmpty(token)) {
            // The report runs asynchronously with the application context, and HuaweiSetupCallback
            // does nothing with the reply.
            new TokenReporter(this.context.getApplicationContext(), token).asyncJsonRequest(new HuaweiSetupCallback(this));
        }
    }

    /**
     * Returns this so a chain of engines can be built in one expression.
     */
    public final PushBuilderFactory setFallbackEngine(PushBuilderFactory other) {
        this.fallbackEngine = other;
        return this;
    }

    @Override
    public final PushController selectEngine(PushChannel channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{channel}, this, redirect, false, 18395, new Class[]{PushChannel.class}, PushController.class);
        if (result.isSupported) {
            return (PushController) result.result;
        }
        // isHuaweiMobileServicesAvailable returns 0 on success and gets the manifest HMS version
        // as its second argument. On a non-EMUI device the && short-circuits, so HMS is never
        // queried and the fallback decides. An EMUI level above 9 with result 0 returns this; any
        // non-zero result delegates.
        return (PushUtils.isEmuiDevice() && HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(this.context, PushUtils.getHmsVersionCode(this.context)) == 0) ? this : this.fallbackEngine.selectEngine(channel);
    }
}
