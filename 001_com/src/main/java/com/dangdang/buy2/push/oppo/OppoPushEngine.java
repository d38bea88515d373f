package com.dangdang.buy2.push.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.push.base.PushBuilderFactory;
import com.dangdang.buy2.push.base.PushController;
import com.dangdang.buy2.push.common.PushChannel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.request.ApiRequest;

/**
 * OPPO push controller. No OPPO push SDK is part of this build, so the device never counts as
 * supported and selectEngine always defers to the fallback.
 */
public final class OppoPushEngine extends PushController implements PushBuilderFactory {
    private PushBuilderFactory fallbackEngine;

    public OppoPushEngine(Context context) {
        super(context);
    }

    @Override
    public final void register() {
        DebugLog.debug("push", "push oppo OppoPushEngine start");
        unsubscribeAll();
    }

    @Override
    public final void unregister() {
    }

    @Override
    public final void setPushEnabled(boolean enabled) {
        // Re-reports the stored OPPO token; with no stored token nothing is sent.
        String token = CommonPrefs.getInstance(this.context).getString("oppo_push_token_key");
        if (!TextUtils.isEmpty(token)) {
            new OppoMaintainRequest(this.context, token).asyncJsonRequest(new ApiRequest.RequestCallback2() {
                @Override
                public void callBack() {
                    DebugLog.debug("push", "oppo push token reported");
                }
            });
        }
    }

    @Override
    public final PushController selectEngine(PushChannel channel) {
        return this.fallbackEngine.selectEngine(channel);
    }

    /**
     * Returns this so the engine chain can be built in one expression.
     */
    public final PushBuilderFactory setFallbackEngine(PushBuilderFactory other) {
        this.fallbackEngine = other;
        return this;
    }
}
