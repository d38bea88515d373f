package com.dangdang.buy2.push.hw.agent.callback.listener;

import com.dangdang.buy2.push.hw.agent.common.contract.HwAgentContract;

/**
 * Token 监听
 *
 * @ClassName com.dangdang.buy2.push.hw.agent.callback.listener.TokenListener2
 */
public interface TokenListener2 extends HwAgentContract {
}
