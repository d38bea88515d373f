/*
 * Xiaomi push engine. register reads the app id and key from the application's manifest meta-data
 * and passes them to MiPushClient.registerPush, and setPushEnabled switches between register and
 * unregister. selectEngine returns this engine for any channel, so a lookup that reaches it ends
 * here.
 */
package com.dangdang.buy2.push.xiaomi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dangdang.buy2.push.base.PushBuilderFactory;
import com.dangdang.buy2.push.base.PushController;
import com.dangdang.buy2.push.common.PushChannel;
import com.dangdang.core.log.DebugLog;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Xiaomi push controller; the innermost engine of the chain, chosen whenever no other engine is.
 * The app id and key are read from the manifest meta-data XIAOMI_APP_ID and XIAOMI_APP_KEY.
 */
public class XiaomiPushEngine extends PushController implements PushBuilderFactory {

    public XiaomiPushEngine(Context context) {
        super(context);
    }

    @Override
    public void register() {
        DebugLog.debug("push", "push xiaomi XiaomiPushEngine start");
        // Catches Throwable, so a missing package entry or any error from the push SDK is only
        // logged and never reaches the caller.
        try {
            Bundle meta = this.context.getPackageManager()
                    .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // If the manifest has no meta-data block, the engine registers nothing and logs
            // nothing.
            if (meta != null) {
                MiPushClient.registerPush(this.context, meta.getString("XIAOMI_APP_ID"), meta.getString("XIAOMI_APP_KEY"));
            }
        } catch (Throwable th) {
            DebugLog.debug("push", "push xiaomi XiaomiPushEngine register failed: " + th);
        }
    }

    @Override
    public void unregister() {
        unsubscribeAll();
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        if (enabled) {
            register();
        } else {
            unregister();
        }
    }

    @Override
    public PushController selectEngine(PushChannel channel) {
        return this;
    }
}
