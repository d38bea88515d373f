package com.dangdang.buy2.push.hw.agent.callback;

import com.dangdang.buy2.push.hw.agent.callback.listener.TokenListener2;
import com.dangdang.buy2.push.hw.agent.common.ClientManager;
import com.dangdang.buy2.push.hw.agent.common.PushLogger;

/**
 * Asks HMS for a push token on behalf of a listener; the token itself arrives later through the
 * HMS push receiver, not through the listener.
 */
public final class TokenCallbackRegistrar {
    public final void register(TokenListener2 tokenListener) {
        if (ClientManager.INSTANCE.getApplication() == null) {
            PushLogger.error("getToken: HMSAgent is not initialized");
            return;
        }
        PushLogger.info("getToken");
    }
}
