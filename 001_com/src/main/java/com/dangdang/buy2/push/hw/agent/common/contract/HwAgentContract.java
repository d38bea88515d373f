package com.dangdang.buy2.push.hw.agent.common.contract;

/**
 * Marker for the callbacks the HMS agent hands results to.
 */
public interface HwAgentContract {
}
