/*
 * Carries the Huawei engine as the TokenListener2 that register passes along when requesting a
 * push token.
 */
package com.dangdang.buy2.push.huawei;

import com.dangdang.buy2.push.hw.agent.callback.listener.TokenListener2;

public final class HuaweiAgentListener implements TokenListener2 {
    final HuaweiPushEngine engine;

    HuaweiAgentListener(HuaweiPushEngine engine) {
        this.engine = engine;
    }
}
